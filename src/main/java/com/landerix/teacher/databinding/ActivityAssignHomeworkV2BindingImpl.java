/*
 * Connects the layout's views to an AssignHomeworkActivityV2 presenter through six click listeners
 * and the TitleBar. The constructor takes views from the mapBindings array and creates listeners
 * with source ids 1 to 6. setPresenter and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the bits, attaches all six listeners on a full bind
 * and passes the presenter to the TitleBar. Each click lands in _internalCallbackOnClick, which
 * reads the presenter at that moment and forwards to one of its handlers, or does nothing when
 * none is set.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAssignHomeworkV2BindingImpl extends ActivityAssignHomeworkV2Binding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 are views located only by id; slots 0 to 7 are the views the bindings act
        // on, including selectStudentIm at slot 2.
        sViewsWithIds.put(com.landerix.teacher.R.id.ll_root, 8);
        sViewsWithIds.put(com.landerix.teacher.R.id.assign_homework_student_list, 9);
        sViewsWithIds.put(com.landerix.teacher.R.id.tag_container, 10);
        sViewsWithIds.put(com.landerix.teacher.R.id.assign_homework_request, 11);
        sViewsWithIds.put(com.landerix.teacher.R.id.m_photo_linear, 12);
        sViewsWithIds.put(com.landerix.teacher.R.id.m_photo_recycler, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    // Inverse Binding Event Handlers

    public ActivityAssignHomeworkV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 14 covers slots 0 to 13: eight bound views and six views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAssignHomeworkV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange never handles a case. The slot
        // order below follows the parent's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[10]
            );
        // The tag is cleared through the field the parent constructor just set, since this view
        // has no private field of its own here.
        this.selectStudentIm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback156 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback157 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback158 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback159 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback160 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback161 = new com.landerix.teacher.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, yet 0x2 still passes the 0x3 mask, so a full
                // bind also rebinds the presenter.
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
        // Only BR.presenter is accepted; other ids return false, and a value of another class
        // throws ClassCastException.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.course.AssignHomeworkActivityV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.course.AssignHomeworkActivityV2 Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so it is either applied by
            // a running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the presenter change before the rebind is scheduled.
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
            // Snapshot and clear happen together, so changes made during this pass leave bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one presenter value.
        com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.selectStudentIm.setOnClickListener(mCallback156);
            this.mboundView3.setOnClickListener(mCallback157);
            this.mboundView4.setOnClickListener(mCallback158);
            this.mboundView5.setOnClickListener(mCallback159);
            this.mboundView6.setOnClickListener(mCallback160);
            this.mboundView7.setOnClickListener(mCallback161);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The mapping from executeBindings is: 1, selectStudentIm, to onAllStudentClicked; 2,
            // mboundView3, to selectChapterClicked; 3, mboundView4, to onAddPhotoClicked; 4,
            // mboundView5, to onAddRecordClicked; 5, mboundView6, to onAddVideoClicked; 6,
            // mboundView7, to onEnsureClicked.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set the click is dropped; every case uses this same guard.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAllStudentClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.selectChapterClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddPhotoClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddRecordClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAddVideoClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from mboundView7, the last listener set in executeBindings.
                    presenter.onEnsureClicked();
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
