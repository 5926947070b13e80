/*
 * Keeps the favourite-book row in step with its bean. The name and cover image follow the bean
 * reference. The checkbox's visibility and checked state follow two observable Boolean fields on
 * the bean, which are registered for change callbacks. Setters and observable changes each set
 * their own bit in a dirty mask. executeBindings clears that mask and reruns only the reads and
 * view writes whose masks hit a set bit. A tap on the row hands the current bean to the adapter,
 * and the mask is touched only inside synchronized(this).
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.network.ServiceInfo;

public class ItemFavouriteBookBindingImpl extends ItemFavouriteBookBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 isEditMode changed, 0x2 isSelected changed, 0x4 data, 0x8 adapter, 0x10 full
     * refresh. 0x20 and 0x40 record the edit-mode branch taken inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public ItemFavouriteBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: root at 0, cover image at 1, checkbox at 2, name text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFavouriteBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for data.isEditMode and 1 for data.isSelected, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.cbxSelect.setTag(null);
        this.imgCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so a full refresh rereads
                // everything and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.valmeren.teacher.user.favorite.FavorBookBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.user.favorite.FavorBookAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.user.favorite.FavorBookBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.user.favorite.FavorBookAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 appears in no mask below, because the adapter is read only when the row is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for observables registered through updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsEditMode((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsEditMode(android.databinding.ObservableField<Boolean> DataIsEditMode, int fieldId) {
        // ObservableField reports a change to its own value with field id 0, so only that id sets
        // the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSelected(android.databinding.ObservableField<Boolean> DataIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<Boolean> dataIsEditMode = null;
        com.valmeren.teacher.user.favorite.FavorBookBean data = mData;
        boolean dataIsEditModeGet = false;
        java.lang.String dataImageUrlForHQMSDataTextbookImgUrl = null;
        com.valmeren.teacher.user.favorite.FavorBookAdapter adapter = mAdapter;
        android.databinding.ObservableField<Boolean> dataIsSelected = null;
        boolean dataIsSelectedGet = false;
        java.lang.String dataTextbookImgUrl = null;
        java.lang.String dataName = null;
        int visibilityEditModeVISIBLEVISIBLEVISIBLEGoneGONEGone = 0;

        // 0x17 covers both observable bits, data and full refresh, so an adapter-only change (0x8)
        // skips every read.
        if ((dirtyFlags & 0x17L) != 0) {

            // Name and image URL depend only on the bean reference. They are reread on a data
            // change or full refresh, but not when an observable flips.
            if((dirtyFlags & 0x14L) != 0) {

                    if (data != null) {
                        // read data.textbookImgUrl
                        dataTextbookImgUrl = data.textbookImgUrl;
                        // read data.name
                        dataName = data.name;
                    }

                    // read ServiceInfo.getFileUrlForHQMS(data.textbookImgUrl)
                    dataImageUrlForHQMSDataTextbookImgUrl = ServiceInfo.getFileUrlForHQMS(dataTextbookImgUrl);
            }
            // A null bean or a null isEditMode value unboxes to false, which hides the checkbox
            // with GONE.
            if((dirtyFlags & 0x15L) != 0) {

                    if (data != null) {
                        // read data.isEditMode
                        dataIsEditMode = data.isEditMode;
                    }
                    // Re-registers slot 0 on the current field. When the bean or its field is null
                    // the slot is cleared, so changes on a previous bean's field no longer reach
                    // this row.
                    updateRegistration(0, dataIsEditMode);

                    // read data.isEditMode.get()
                    dataIsEditModeGet = ViewDataBinding.safeUnbox(dataIsEditMode != null ? dataIsEditMode.get() : null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(dataIsEditModeGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read data.isEditMode.get() ? View.VISIBLE : View.GONE
                    visibilityEditModeVISIBLEVISIBLEVISIBLEGoneGONEGone = ((dataIsEditModeGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Worked case: data.isSelected.set(true) makes onChangeDataIsSelected set 0x2. Here
            // 0x17 and 0x16 match but 0x14 and 0x15 do not, so only the checked state is
            // rewritten.
            if((dirtyFlags & 0x16L) != 0) {

                    if (data != null) {
                        // read data.isSelected
                        dataIsSelected = data.isSelected;
                    }
                    updateRegistration(1, dataIsSelected);

                    // read data.isSelected.get()
                    dataIsSelectedGet = ViewDataBinding.safeUnbox(dataIsSelected != null ? dataIsSelected.get() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.cbxSelect.setVisibility(visibilityEditModeVISIBLEVISIBLEVISIBLEGoneGONEGone);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbxSelect, dataIsSelectedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The image is reloaded only under mask 0x14, so toggling edit mode or selection does
            // not fetch it again.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.imgCover, dataImageUrlForHQMSDataTextbookImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set once per full refresh; the listener reads mAdapter and mData when clicked.
            this.mboundView0.setOnClickListener(mCallback65);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
            com.valmeren.teacher.user.favorite.FavorBookAdapter adapter = mAdapter;
            com.valmeren.teacher.user.favorite.FavorBookBean data = mData;

            // A null adapter drops the click; a null bean is still passed on.
            boolean adapterDataNullable = (adapter) != (null);

            if (adapterDataNullable) {
                adapter.onItemClicked(data);
            }
            break;
            }
        }
    }
}
