/*
 * Shows a LabelBean's text in one TextView and reports clicks on the whole row to an
 * OnLabelClickListener, passing the row's position and bean. Each setter stores its value, sets a
 * dirty bit and requests a rebind, and executeBindings reads and clears the bits and writes only
 * what changed. Nothing is observed, so edits made inside a bean after setData reach the view only
 * when setData or invalidateAll runs again. Position and listener are read only when a click
 * arrives.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmeren.teacher.course.LabelAdapter;
import com.landerix.teacher.generated.callback.OnClickListener;

public class ItemLabelBindingImpl extends ItemLabelBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 data, 0x2 position, 0x4 labelClickListener, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView labelText;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ItemLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root at index 0 and the label text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // The single listener uses source id 1. invalidateAll leaves only 0x8 set, so the first
        // pass attaches it and writes the label text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setData((LabelAdapter.LabelBean) variable);
        }
        else if (12 == variableId) {
            // A null Integer here throws NullPointerException when it is unboxed for setPosition.
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setLabelClickListener((LabelAdapter.OnLabelClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LabelAdapter.LabelBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        // Bit 0x2 matches no test in executeBindings, so the scheduled pass changes no view and
        // the new position is used at the next click.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLabelClickListener(@Nullable LabelAdapter.OnLabelClickListener LabelClickListener) {
        this.mLabelClickListener = LabelClickListener;
        // As with position, bit 0x4 changes no view, and the new listener is simply the one called
        // at the next click.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
        String dataLabelText = null;
        LabelAdapter.LabelBean data = mData;

        // 0x9 covers data and full rebind, and a null bean sets the label text to null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (data != null) {
                    // read data.labelText
                    dataLabelText = data.getLabelText();
                }
        }
        // The listener object never changes, so it is attached to the root only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, dataLabelText);
        }
    }

    /**
     * sourceId is not checked because the only listener uses id 1. Nothing happens when no
     * listener is set, and a null bean is passed through as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        LabelAdapter.OnLabelClickListener labelClickListener = mLabelClickListener;
        LabelAdapter.LabelBean data = mData;

        if (labelClickListener != null) {
            labelClickListener.onLabelClick(position, data);
        }
    }
}
