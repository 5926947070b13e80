/*
 * Binds the team-detail screen. A student bean's name and creation time fill two texts, the
 * activity becomes the title bar's presenter, and the fourth text sends clicks to
 * activity.onDelClick(). Each setter records a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose bits
 * are set: 0x1 student bean, 0x2 activity, 0x4 full rebind from invalidateAll. The one click
 * listener is built in the constructor and attached on the first full rebind, and it reads
 * mActivity only when a click happens.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTeamDetailBindingImpl extends ActivityTeamDetailBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts these two view ids in slots 5 and 6 of the bindings array, which the private
        // constructor passes to the base class as the avatar and the organization text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landerix.teacher.R.id.mine_avatar, 5);
        sViewsWithIds.put(com.landerix.teacher.R.id.organization_tv, 6);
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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    // Inverse Binding Event Handlers

    public ActivityTeamDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the five views kept here and the two the base class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTeamDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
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
        setRootTag(root);
        // listeners
        mCallback214 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Runs last so that the listener already exists when the first full rebind attaches it to
        // the fourth text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; pending 0x1 or 0x2 bits are not
                // lost, because masks 0x5 and 0x6 both include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable returns false, which tells the caller this layout
        // does not declare it.
        if (com.landerix.teacher.BR.studentBean == variableId) {
            setStudentBean((com.valmeren.teacher.lesson.fregment.bean.BindStudentBean) variable);
        }
        else if (com.landerix.teacher.BR.activity == variableId) {
            setActivity((com.valmeren.teacher.lesson.activity.TeamDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudentBean(@Nullable com.valmeren.teacher.lesson.fregment.bean.BindStudentBean StudentBean) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // bean.
        this.mStudentBean = StudentBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.studentBean);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.valmeren.teacher.lesson.activity.TeamDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landerix.teacher.BR.activity);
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
        // Bits are copied and cleared under the lock; a setter that runs during binding sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.lesson.fregment.bean.BindStudentBean studentBean = mStudentBean;
        com.valmeren.teacher.lesson.activity.TeamDetailActivity activity = mActivity;
        java.lang.String studentBeanStudentName = null;
        java.lang.String studentBeanCreateTm = null;

        // Mask 0x5 is the bean or a full rebind; setStudentBean alone gives 0x1, which passes here
        // (0x1 & 0x5 = 1) but skips the title bar (0x1 & 0x6 = 0).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean both strings stay null and both texts are set to null.
                if (studentBean != null) {
                    // read studentBean.studentName
                    studentBeanStudentName = studentBean.studentName;
                    // read studentBean.getCreateTm()
                    studentBeanCreateTm = studentBean.getCreateTm();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, because the listener object never changes.
            this.mboundView4.setOnClickListener(mCallback214);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, studentBeanStudentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, studentBeanCreateTm);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6: a new activity or a full rebind, so a null activity is passed on as well.
            this.mboundView1.setPresenter(activity);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.valmeren.teacher.lesson.activity.TeamDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click that arrives while no activity is set does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.onDelClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentBean
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
