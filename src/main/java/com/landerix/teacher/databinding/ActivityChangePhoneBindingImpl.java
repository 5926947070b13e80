/*
 * Connects the change-phone screen's views to a ChangePhoneActivity presenter. The constructor
 * locates six views, creates two click relays and marks everything dirty. setPresenter stores the
 * presenter and marks it dirty, and executeBindings later applies whichever flags are set.
 * mDirtyFlags is the shared state: every read and write of it happens under the binding's own
 * lock, and executeBindings snapshots and clears it before touching any view. Clicks come back
 * through _internalCallbackOnClick, which picks the presenter method by the relay's source id.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id, and the numbers are their slots in the bindings array, so
        // slot 4 holds edt_phone and slot 5 holds edt_code.
        sViewsWithIds.put(com.landerix.teacher.R.id.edt_phone, 4);
        sViewsWithIds.put(com.landerix.teacher.R.id.edt_code, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    // Inverse Binding Event Handlers

    public ActivityChangePhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 to 3 are the views this binding updates, and 4 and 5 come from
        // sViewsWithIds; sIncludes is null because no nested binding is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.valmeren.teacher.view.CountDownButton) bindings[2]
            );
        // The send button in slot 2 has its tag cleared like the other views updated here, and it
        // is the one that later receives mCallback170.
        this.retrievePwdSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback170 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback171 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones initial value with 0x2, so the first executeBindings attaches
        // both listeners and passes the still-null presenter to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns rather than ORs, because bit 0x2 alone already passes both checks in
                // executeBindings, so a pending presenter bit would add nothing.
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
        if (com.landerix.teacher.BR.presenter == variableId) {
            // A value of another type for this id throws ClassCastException; any other id is left
            // alone and reported as not set.
            setPresenter((com.valmeren.teacher.user.ChangePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.user.ChangePhoneActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0 is set, so the next pass updates the title bar without reattaching
            // listeners. For example, flags 0x1 give 0x1 & 0x2 = 0 and 0x1 & 0x3 = 1.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a setPresenter arriving while
            // views are updated sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so both blocks below use the same presenter even if setPresenter
        // runs meanwhile.
        com.valmeren.teacher.user.ChangePhoneActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full invalidate, because the relay objects never
            // change after construction.
            this.retrievePwdSend.setOnClickListener(mCallback170);
            this.mboundView3.setOnClickListener(mCallback171);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs when either bit is set, after invalidateAll (0x2) or setPresenter (0x1),
            // and the title bar may receive null.
            this.mboundView1.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.ChangePhoneActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // The null check makes a click before any presenter is set do nothing.
                    presenter.onSendCodeClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.ChangePhoneActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source id 2 belongs to mCallback171, which is attached to mboundView3.
                    presenter.onClickConfirm();
                }
                break;
            }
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
