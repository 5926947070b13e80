/*
 * Implements the item_textbook_v2 binding. mapBindings fills eight slots: tagged views go to 0–4
 * and three id-only views, listed in sViewsWithIds, go to 5–7. Slots 1, 5, 6 and 7 go to the
 * public fields, and slots 0, 2, 3 and 4 to private ones. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the bean into the image view and
 * two text views and, on a full invalidate, attaches the click listener to linear, which forwards
 * clicks to the adapter.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

public class ItemTextbookV2BindingImpl extends ItemTextbookV2Binding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id rather than by binding tag; each put assigns a fixed
        // slot after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.song_select_bg, 5);
        sViewsWithIds.put(R.id.song_select_tv, 6);
        sViewsWithIds.put(R.id.song_select_num_tv, 7);
    }
    // dirty flags: 0x1 data, 0x2 adapter, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemTextbookV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers five tagged slots (0–4) plus the three id slots (5–7) assigned
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTextbookV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. song_select_num_tv was put at 7 and song_select_tv
        // at 6, so bindings[7] becomes songSelectNumTv and bindings[6] becomes songSelectTv.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // linear comes from tagged slot 1, so its tag is cleared like the private views; the id
        // slots 5 to 7 are left untouched.
        this.linear.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root so a later bind of the same view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback25 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback25 is created, so the first pass sees bit 0x4 and attaches the
        // listener to linear in the same pass as the first view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits, since 0x4 alone satisfies both the 0x5
                // and the 0x4 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero covers both real changes and the all-ones starting value that stands before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 2 are the same ids the setters report through notifyPropertyChanged. Any other id
        // returns false, leaving this binding unchanged.
        if (3 == variableId) {
            setData((com.valmeren.teacher.course.TextbookBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.course.adapter.TextbookAdapterV2) variable);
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
            // Set under the lock that executeBindings uses to snapshot and clear the mask, so this
            // bit either joins the running snapshot or survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules a pass, so setting data and adapter back to back produces one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.course.adapter.TextbookAdapterV2 Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No view shows the adapter. The click callback reads mAdapter at click time, so the
            // new adapter is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are watched, so there is nothing to react
        // to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear makes each pass handle exactly the bits set before it
            // started.
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.course.TextbookBean data = mData;
        com.valmeren.teacher.course.adapter.TextbookAdapterV2 adapter = mAdapter;
        java.lang.String dataName = null;
        java.lang.String dataNum = null;
        java.lang.String dataTextbookImgUrl = null;

        // After setAdapter alone the mask is 0x2; 0x2 & 0x5 = 0, so the bean is not read again and
        // no view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves all three strings null, and getFileUrlForHQMS then receives
                // null.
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

            this.linear.setOnClickListener(mCallback25);
        }
        // Writes go to the private views in slots 2–4; this pass never touches the public
        // songSelect fields.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView2, dataTextbookImgUrl);
            // setText compares with the current text first, so an unchanged value leaves the view
            // as it is.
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
        com.valmeren.teacher.course.adapter.TextbookAdapterV2 adapter = mAdapter;
        // data
        com.valmeren.teacher.course.TextbookBean data = mData;



        // mAdapter and mData were copied into locals first, so the null check and the call see the
        // same adapter. Without an adapter the click is ignored; sourceId is unused because 1 is
        // the only listener id.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onItemClicked(data);
        }
    }
}
