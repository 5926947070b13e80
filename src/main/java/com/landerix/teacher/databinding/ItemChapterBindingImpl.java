/*
 * Binds one chapter row: the chapter name goes to the first TextView, a page label built as "P"
 * plus pageNum goes to the second, and a click on the row is forwarded to the adapter with the
 * current chapter. Setters record in mDirtyFlags whether data (0x1) or adapter (0x2) changed, with
 * 0x4 meaning a full rebind, and executeBindings later reads and clears these bits to decide which
 * views to update.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemChapterBindingImpl extends ItemChapterBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills just the three tagged
        // slots: root, name text and page text.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback67;

    public ItemChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass installs the click listener and writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 3 expects a ChapterBean and id 2 a ChapterAdapter; a value of the wrong type throws on
     * the cast and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.valmeren.teacher.course.ChapterBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.course.ChapterAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.course.ChapterBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Changing the adapter sets only 0x2, which no step in executeBindings tests on its own; the
     * click handler picks up the new adapter by reading mAdapter when the row is clicked.
     */
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.course.ChapterAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNamePPrefixStringDataPage = null;
        int dataPage = 0;
        java.lang.String dataName = null;
        com.valmeren.teacher.course.ChapterBean data = mData;
        com.valmeren.teacher.course.ChapterAdapter adapter = mAdapter;

        // Mask 0x5 covers a data change or a full rebind. With null data the name stays null and
        // the page stays 0, so the label reads "P0"; with pageNum 12 it reads "P12".
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.pageNum
                    dataPage = data.pageNum;
                }


                // read ("P" + data.pageNum)
                dataNamePPrefixStringDataPage = ("P" + dataPage);
        }
        // The listener only needs installing on a full rebind because it resolves adapter and data
        // at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataName);
            TextViewBindingAdapter.setText(this.mboundView2, dataNamePPrefixStringDataPage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.valmeren.teacher.course.ChapterAdapter adapter = mAdapter;
        // data
        com.valmeren.teacher.course.ChapterBean data = mData;



        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        // adapter != null
        adapterJavaLangObjectNull = (adapter) != (null);
        // Without an adapter the click is dropped; data is not checked and reaches onItemClicked
        // even when it is null.
        if (adapterJavaLangObjectNull) {




            adapter.onItemClicked(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
