/*
 * Exposes the views and variables of the activity_user_info layout through Android data binding.
 * The abstract class holds the head image view and two bindable variables: a UserInfoActivity
 * presenter and a UserInfoBean.TeacherInfo user. The concrete subclass supplies setPresenter and
 * setUser and writes the values into the views. Callers get an instance from one of the static
 * inflate overloads, which build the view tree from the layout, or from bind, which wraps a view
 * already inflated from that layout.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.user.UserInfoActivity;
import com.valmeren.teacher.user.UserInfoBean;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgHead;
    /**
     * The subclass click handlers read this when a click arrives, so it may stay null until
     * setPresenter runs; clicks made before then are ignored.
     */
    @Bindable
    protected UserInfoActivity mPresenter;
    @Bindable
    protected UserInfoBean.TeacherInfo mUser;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the subclass
     * passes 1, for the user object.
     */
    protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
    }

    public abstract void setPresenter(@Nullable UserInfoActivity presenter);

    @Nullable
    public UserInfoActivity getPresenter() {
        return mPresenter;
    }

    public abstract void setUser(@Nullable UserInfoBean.TeacherInfo user);

    @Nullable
    public UserInfoBean.TeacherInfo getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if the layout maps to a subtype of this class, otherwise a
        // ClassCastException is thrown; root and attachToRoot follow LayoutInflater rules.
        return (ActivityUserInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a container.
        return (ActivityUserInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view hierarchy inflated from activity_user_info instead of inflating a
        // new one.
        return (ActivityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
