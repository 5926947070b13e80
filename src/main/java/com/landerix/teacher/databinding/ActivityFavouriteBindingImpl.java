/*
 * Concrete binding for activity_favourite that turns five user actions into presenter calls. The
 * constructor maps nine view slots, clears the lookup tags on the tagged ones, and creates four
 * click listeners and one checked-change listener with source ids 1 to 5. executeBindings attaches
 * all five listeners when the full-invalidation bit 0x2 is set, which invalidateAll does in the
 * constructor. A presenter change only raises bit 0x1, which executeBindings never reads, because
 * each callback fetches mPresenter when the event fires.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityFavouriteBindingImpl extends ActivityFavouriteBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener, com.landerix.teacher.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 (indicator, pager, edit bar) are found by id; slots 0 to 5 are found by
        // tags that the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.indicator, 6);
        sViewsWithIds.put(com.landerix.teacher.R.id.view_pager, 7);
        sViewsWithIds.put(com.landerix.teacher.R.id.layout_edit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    // Inverse Binding Event Handlers

    public ActivityFavouriteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 back label, 2 title delete, 3 title cancel, 4 select-all checkbox,
        // 5 delete label, 6 indicator, 7 pager, 8 edit bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: checkbox
        // 4, indicator 6, edit bar 8, cancel 3, delete 2, pager 7.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        this.cbxSelectAll.setTag(null);
        this.titleCancel.setTag(null);
        this.titleDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback183 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback184 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback185 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback186 = new com.landerix.teacher.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback187 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. It is the one bit executeBindings acts on, so each full
                // invalidation reattaches all five listeners.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.presenter returns false, and a value that is not a
        // FavouriteActivity fails the cast.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.user.favorite.FavouriteActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.user.favorite.FavouriteActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Raises bit 0x1 and schedules a rebind, although that pass has no presenter-dependent
            // work; the callbacks pick up the new value on the next event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any bit raised during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener 1 goes on the back label, 2 on the title delete, 3 on the title cancel and
            // 5 on the delete label.
            this.mboundView1.setOnClickListener(mCallback183);
            this.titleDelete.setOnClickListener(mCallback184);
            this.titleCancel.setOnClickListener(mCallback185);
            // The adapter installs mCallback186 as the checkbox's checked-change listener. The
            // null inverse listener means the checked state is not written back into any variable.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbxSelectAll, mCallback186, (android.databinding.InverseBindingListener)null);
            this.mboundView5.setOnClickListener(mCallback187);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter once and calls it only when it is non-null, so with no
        // presenter set the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Only the back action receives the clicked view.
                    presenter.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickTitleDelete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickTitleCancel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickDelete();
                }
                break;
            }
        }
    }
    /**
     * Only source 4 reaches this method, so sourceId is not inspected. callbackArg_1 is the
     * checkbox's new checked state and is passed straight on, and the event is dropped when no
     * presenter is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.valmeren.teacher.user.favorite.FavouriteActivity presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onSelectAllCheckChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
