/*
 * Concrete binding for the homework-assignment layout: it locates sixteen views, keeps nine of
 * them privately, and routes clicks on seven of them to the presenter. Two dirty bits drive
 * executeBindings. Bit 0x2, set by invalidateAll, attaches the seven click listeners, and either
 * bit pushes the presenter into the title bar. Each listener is a numbered OnClickListener that
 * calls back into _internalCallbackOnClick, which reads mPresenter at click time, so replacing the
 * presenter needs no listener rebind. Every read and write of mDirtyFlags takes the object's lock
 * so that a set bit is not lost.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAssignHomeworkV2FreeBindingImpl extends ActivityAssignHomeworkV2FreeBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views found by id into slots 9 to 15 of the bindings array; slots 0 to 8 are
        // filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.ll_root, 9);
        sViewsWithIds.put(com.landerix.teacher.R.id.assign_homework_student_list, 10);
        sViewsWithIds.put(com.landerix.teacher.R.id.course_type_name, 11);
        sViewsWithIds.put(com.landerix.teacher.R.id.tag_container, 12);
        sViewsWithIds.put(com.landerix.teacher.R.id.assign_homework_request, 13);
        sViewsWithIds.put(com.landerix.teacher.R.id.m_photo_linear, 14);
        sViewsWithIds.put(com.landerix.teacher.R.id.m_photo_recycler, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title bar that is handed the presenter in executeBindings.
     */
    @NonNull
    private final com.valmeren.teacher.view.TitleBar mboundView1;
    /**
     * mboundView2 through mboundView8 each get one click listener, in order, carrying source ids 1
     * through 7.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    /**
     * mCallback162 to mCallback168 are created once in the constructor and are the only click
     * listeners this binding sets.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    // Inverse Binding Event Handlers

    public ActivityAssignHomeworkV2FreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a 16-slot array: 0 to 8 by binding tag and 9 to 15 by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAssignHomeworkV2FreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.valmeren.teacher.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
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
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback162 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick; ids 1 to 7
        // belong to mCallback162 through mCallback168.
        mCallback163 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback164 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback165 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback166 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback167 = new com.landerix.teacher.generated.callback.OnClickListener(this, 6);
        mCallback168 = new com.landerix.teacher.generated.callback.OnClickListener(this, 7);
        // Sets dirty to 0x2 and requests a rebind, so the first executeBindings attaches all
        // listeners and gives the title bar the current presenter, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: the all-ones start value and any pending 0x1 collapse
                // to 0x2, which still reaches both branches because 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is from a setter or invalidateAll until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is known; any other id returns false and changes nothing, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (com.landerix.teacher.BR.presenter == variableId) {
            setPresenter((com.valmeren.teacher.course.AssignHomeworkActivityV2Free) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valmeren.teacher.course.AssignHomeworkActivityV2Free Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified before the rebind is scheduled.
        notifyPropertyChanged(com.landerix.teacher.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable field is registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setter that runs during binding sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both branches below use the same presenter.
        com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Only runs after invalidateAll; setPresenter alone gives 0x1 & 0x2 = 0 and skips
            // this, because the listeners fetch mPresenter when clicked.
            this.mboundView2.setOnClickListener(mCallback162);
            this.mboundView3.setOnClickListener(mCallback163);
            this.mboundView4.setOnClickListener(mCallback164);
            this.mboundView5.setOnClickListener(mCallback165);
            this.mboundView6.setOnClickListener(mCallback166);
            this.mboundView7.setOnClickListener(mCallback167);
            this.mboundView8.setOnClickListener(mCallback168);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPresenter dirty is 0x1, and 0x1 & 0x3 = 1, so only this line runs;
            // after invalidateAll dirty is 0x2 and both blocks run.
            this.mboundView1.setPresenter(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 7 come from the listeners on mboundView2 to mboundView8; any other id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A click with no presenter set is dropped; every case below follows the same
                // check.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onAllStudentClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView3.
                    presenter.onSelectCourseType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView4.
                    presenter.selectChapterClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView5.
                    presenter.onAddPhotoClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView6.
                    presenter.onAddRecordClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView7.
                    presenter.onAddVideoClicked();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.course.AssignHomeworkActivityV2Free presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Reached from a click on mboundView8.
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
