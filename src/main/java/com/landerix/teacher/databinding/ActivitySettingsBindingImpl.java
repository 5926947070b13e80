/*
 * Binds the settings screen. It finds a root LinearLayout, a TitleBar, eight clickable TextViews
 * and a CheckBox, and routes each TextView's click to one SettingsActivity presenter method. The
 * click listeners are built once in the constructor, each with its own id, and attached only on a
 * full rebind (flag 0x2). Setting the presenter sets flag 0x1, which only pushes the presenter
 * into the TitleBar. Clicks read the presenter when they happen, so a later presenter change needs
 * no new listeners, and a click with no presenter does nothing.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only cbx_select is mapped by id, to slot 10; the views in
        // slots 0 to 9 are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.cbx_select, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    // Inverse Binding Event Handlers

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why the switch in onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            );
        // Each view is cast from the slot mapBindings filled for it. Clearing its tag afterwards
        // leaves the tag free once the binding has located the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback202 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback203 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback204 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback205 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback206 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback207 = new com.landerix.teacher.generated.callback.OnClickListener(this, 6);
        mCallback208 = new com.landerix.teacher.generated.callback.OnClickListener(this, 7);
        mCallback209 = new com.landerix.teacher.generated.callback.OnClickListener(this, 8);
        // Called last, so the first rebind attaches the listeners built above. It replaces the
        // all-ones starting value of the flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, so a pending 0x1 is dropped. The
                // presenter still reaches the TitleBar because 0x2 also passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work consists only of the local flags, since this layout has no included
        // binding.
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
        // Only BR.presenter is accepted; any other id returns false and leaves the value unused. A
        // value that is not a SettingsActivity fails the cast with ClassCastException.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.user.SettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.user.SettingsActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that presenter changed, and requestRebind then schedules
        // executeBindings to apply flag 0x1.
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
            mDirtyFlags = 0;
        }
        // The presenter is read once, so this pass uses a single value even if setPresenter runs
        // meanwhile.
        com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full rebind. A presenter change alone gives 0x1 &
            // 0x2 = 0 and skips this block, because the listeners never change.
            this.mboundView2.setOnClickListener(mCallback202);
            this.mboundView3.setOnClickListener(mCallback203);
            this.mboundView4.setOnClickListener(mCallback204);
            this.mboundView5.setOnClickListener(mCallback205);
            this.mboundView6.setOnClickListener(mCallback206);
            this.mboundView7.setOnClickListener(mCallback207);
            this.mboundView8.setOnClickListener(mCallback208);
            this.mboundView9.setOnClickListener(mCallback209);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The 0x3 mask matches either a presenter change or a full rebind. For example, flags
            // of 0x1 after setPresenter give 0x1 & 0x3 = 1, so the TitleBar receives the new
            // presenter, which may be null.
            this.mboundView1.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor, and an id outside 1 to 8
        // matches no case and does nothing. No case uses callbackArg_0.
        switch(sourceId) {
            // Id 1 comes from mboundView2. Like every case, it reads mPresenter once into a local
            // and calls it only when non-null, so a click before setPresenter or after setting
            // null is ignored.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // The change-password action.
                    presenter.onClickChangePwd();
                }
                break;
            }
            // Id 2 comes from mboundView3 and calls onClickClearAudio under the same null check.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickClearAudio();
                }
                break;
            }
            // Id 3 comes from mboundView4 and calls onClickClearCache.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickClearCache();
                }
                break;
            }
            // Id 4 comes from mboundView5 and calls onClickFeedback.
            case 4: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickFeedback();
                }
                break;
            }
            // Id 5 comes from mboundView6 and calls onClickAboutus.
            case 5: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickAboutus();
                }
                break;
            }
            // Id 6 comes from mboundView7 and calls onClickServiceAgreement.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickServiceAgreement();
                }
                break;
            }
            // Id 7 comes from mboundView8 and calls onClickPrivacy.
            case 7: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickPrivacy();
                }
                break;
            }
            // Id 8 comes from mboundView9, the last TextView, and calls onClickLogout.
            case 8: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.SettingsActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClickLogout();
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
