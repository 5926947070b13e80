/*
 * Binds one favourite-song row, made of a root LinearLayout, a CheckBox and a TextView, to a
 * FavorSongBean and a FavoureteSongsAdapter. Setters and changes to the bean's observable fields
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and pushes only the affected values to the views. The bits are 0x1 for
 * isEditMode, 0x2 for isSelected, 0x4 for data, 0x8 for adapter and 0x10 for a full invalidation.
 * A click on the root row reaches _internalCallbackOnClick, which hands the current bean to the
 * adapter when one is set.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemFavouriteMusicBindingImpl extends ItemFavouriteMusicBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    public ItemFavouriteMusicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three views into the bindings array: index 0 is the root layout, 1 the
        // check box and 2 the text view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFavouriteMusicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration slot 0 for
        // isEditMode and slot 1 for isSelected.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            );
        this.cbxSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every mask in executeBindings (0x17,
                // 0x15, 0x14, 0x16), and it is the only bit that attaches the click listener.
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
        // Id 3 maps to data and id 2 to adapter; any other id returns false so the caller knows
        // the variable was not taken, while a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setData((com.valmeren.teacher.user.favorite.FavorSongBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.user.favorite.FavoureteSongsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.user.favorite.FavorSongBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 lies in masks 0x15, 0x14 and 0x16, so a new bean re-reads edit mode, name and
            // selection.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.user.favorite.FavoureteSongsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is in none of executeBindings' masks, so a new adapter changes no view; the
            // click handler reads mAdapter at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for isEditMode, 1 for
        // isSelected; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsEditMode((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataIsSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsEditMode(android.databinding.ObservableField<java.lang.Boolean> DataIsEditMode, int fieldId) {
        // Only a change reported as BR._all marks the field dirty; returning true signals that a
        // rebind is needed.
        if (fieldId == com.landerix.teacher.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSelected(android.databinding.ObservableField<java.lang.Boolean> DataIsSelected, int fieldId) {
        if (fieldId == com.landerix.teacher.BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.user.favorite.FavorSongBean Data = mData;
        com.valmeren.teacher.user.favorite.FavoureteSongsAdapter Adapter = mAdapter;
        boolean androidDatabindingViewDataBindingSafeUnboxDataIsEditMode = false;
        java.lang.Boolean DataIsEditModeGet = null;
        int DataIsEditModeViewVISIBLEViewGONE = 0;
        java.lang.String DataName = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDataIsSelected = false;
        java.lang.Boolean DataIsSelectedGet = null;
        android.databinding.ObservableField<java.lang.Boolean> DataIsEditMode = null;
        android.databinding.ObservableField<java.lang.Boolean> DataIsSelected = null;

        // 0x17 is the union of 0x15, 0x14 and 0x16, so no bean value is read when none of them is
        // dirty.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (Data != null) {
                        // read Data.isEditMode
                        DataIsEditMode = Data.isEditMode;
                    }
                    // Points slot 0 at the current bean's isEditMode field, so later changes to
                    // that field reach onFieldChange.
                    updateRegistration(0, DataIsEditMode);


                    if (DataIsEditMode != null) {
                        // read Data.isEditMode.get()
                        DataIsEditModeGet = DataIsEditMode.get();
                    }
                    // read android.databinding.ViewDataBinding.safeUnbox(Data.isEditMode.get())
                    androidDatabindingViewDataBindingSafeUnboxDataIsEditMode = ViewDataBinding.safeUnbox(DataIsEditModeGet);
                // Records in the local copy only which branch was taken: 0x40 for visible, 0x20
                // for gone.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxDataIsEditMode) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                        // read android.databinding.ViewDataBinding.safeUnbox(Data.isEditMode.get()) ? View.VISIBLE : View.GONE
                        DataIsEditModeViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxDataIsEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


            if ((dirtyFlags & 0x14L) != 0) {



                    // With a null bean, DataName stays null and the text view is given null text.
                    if (Data != null) {
                        // read Data.name
                        DataName = Data.name;
                    }
            }


            if ((dirtyFlags & 0x16L) != 0) {

                    if (Data != null) {
                        // read Data.isSelected
                        DataIsSelected = Data.isSelected;
                    }
                    updateRegistration(1, DataIsSelected);


                    if (DataIsSelected != null) {
                        // read Data.isSelected.get()
                        DataIsSelectedGet = DataIsSelected.get();
                    }
                    // read android.databinding.ViewDataBinding.safeUnbox(Data.isSelected.get())
                    androidDatabindingViewDataBindingSafeUnboxDataIsSelected = ViewDataBinding.safeUnbox(DataIsSelectedGet);
            }
        }
        // The check state is refreshed on a selection change, a new bean or a full invalidation,
        // but not on an edit-mode change alone.
        if ((dirtyFlags & 0x16L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbxSelect, androidDatabindingViewDataBindingSafeUnboxDataIsSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.cbxSelect.setVisibility(DataIsEditModeViewVISIBLEViewGONE);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback139);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, DataName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.valmeren.teacher.user.favorite.FavoureteSongsAdapter Adapter = mAdapter;
        // Data
        com.valmeren.teacher.user.favorite.FavorSongBean Data = mData;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Adapter and bean are read once into locals; a null adapter makes the click do nothing,
        // while a null bean is passed on as is.
        adapterJavaLangObjectNull = (Adapter) != (null);
        if (adapterJavaLangObjectNull) {




            Adapter.onItemClicked(Data);
        }
    }
}
