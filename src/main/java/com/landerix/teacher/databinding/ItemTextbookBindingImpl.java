/*
 * Implements the item_textbook binding by caching the five views returned by mapBindings and
 * tracking changed inputs in a bit mask. setData and setAdapter store the value, set a bit and
 * request a rebind. executeBindings later takes and clears the mask under the lock, reads name,
 * getNum() and textbookImgUrl from the bean, and writes them to the image view and two text views.
 * The LinearLayout's click listener is attached only on a full invalidate; it forwards each click
 * to the current adapter together with the current bean.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemTextbookBindingImpl extends ItemTextbookBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: the layout includes no other layouts, and every view is found
        // through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 data, 0x2 adapter, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    public ItemTextbookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 5 tagged views and returns them in an array indexed by
        // tag number, which the private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTextbookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag after lookup removes the binding marker from the view, so its tag is
        // free again for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Storing this binding on the root lets a later bind of the same view return this instance
        // instead of building another.
        setRootTag(root);
        // listeners
        mCallback74 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback74 exists, so the first executeBindings sees bit 0x4 and
        // attaches the listener in the same pass as the first view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone enters every branch of
                // executeBindings (0x4 & 0x5 and 0x4 & 0x4 are both non-zero), so bits set earlier
                // are not needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value that stands
            // until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 2 match the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable does not belong to this layout, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.valmeren.teacher.course.TextbookBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.course.TextbookAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.course.TextbookBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the mask,
            // so a change made during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of touching views now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.course.TextbookAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No view shows the adapter. The click callback reads mAdapter only when a click
            // happens, so a new adapter takes effect on the next click without rewriting any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no change
        // notifications arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.course.TextbookBean data = mData;
        com.valmeren.teacher.course.TextbookAdapter adapter = mAdapter;
        java.lang.String dataName = null;
        java.lang.String dataNum = null;
        java.lang.String dataTextbookImgUrl = null;

        // 0x5 means data (0x1) or full invalidate (0x4). Example: after only setData the mask is
        // 0x1, so 0x1 & 0x5 = 1 and the bean is read, while 0x1 & 0x4 = 0 and the listener is not
        // set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the three strings stay null. The text views are then set to
                // null, and getFileUrlForHQMS is still called, with null.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.getNum()
                    dataNum = data.getNum();
                    // read data.textbookImgUrl
                    dataTextbookImgUrl = data.textbookImgUrl;
                }


                // read com.valmeren.teacher.network.ServiceInfo.getFileUrlForHQMS(data.textbookImgUrl)
                dataTextbookImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrlForHQMS(dataTextbookImgUrl);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback74);
        }
        // Uses the same 0x5 test as the read block above, so the views are written only in passes
        // where those strings were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView2, dataTextbookImgUrl);
            // TextViewBindingAdapter.setText skips the update when the text is equal to what is
            // shown, so rebinding a row with unchanged values does not reset its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.valmeren.teacher.course.TextbookAdapter adapter = mAdapter;
        // data
        com.valmeren.teacher.course.TextbookBean data = mData;



        // The fields were copied into locals, so a concurrent setter cannot swap the adapter
        // between this null check and the call. With no adapter the click is dropped; a null bean
        // is still passed on. sourceId is not checked because the only listener built here has id
        // 1.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClicked(data);
        }
    }
}
