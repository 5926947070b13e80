/*
 * Keeps the user info screen in step with its bound data. Each setter records what changed as a
 * bit in mDirtyFlags and asks for a rebind: 0x1 for the user, 0x2 for the presenter, 0x4 for the
 * user image URL and 0x8 for a full invalidation. executeBindings later takes and clears those
 * bits and updates only the views they cover. The user is observed in slot 0, so its property
 * changes arrive through onFieldChange and set bits too. Two click callbacks with source ids 1 and
 * 2 route back into _internalCallbackOnClick, which forwards each click to the presenter.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valmeren.teacher.user.UserInfoActivity;
import com.valmeren.teacher.user.UserInfoBean;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class  ActivityUserInfoBindingImpl extends ActivityUserInfoBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns nine view slots, indices 0 to 8, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the user, registered at slot 0, is
        // observed; bindings[2] becomes imgHead.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.imgHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback21 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        // Sets only 0x8. Because 0x8 lies in both the 0xd and 0x9 masks, the first pass attaches
        // the listeners and also fills every text and the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already forces every view group to
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 4: presenter
        if (4 == variableId) {
            setPresenter((UserInfoActivity) variable);
        }
        // 13: user
        else if (13 == variableId) {
            setUser((UserInfoBean.TeacherInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable UserInfoActivity Presenter) {
        // Bit 0x2 is never tested in executeBindings. The click handlers read mPresenter at click
        // time, so a new presenter takes effect without redrawing any view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setUser(@Nullable UserInfoBean.TeacherInfo User) {
        // Registers the new user in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserInfoBean.TeacherInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed. Field ids other than 0 and 10 leave
     * the flags unchanged and return false.
     */
    private boolean onChangeUser(UserInfoBean.TeacherInfo User, int fieldId) {
        // 0: any property of the user changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 10: user.userImgUrl changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfUserId = null;
        java.lang.String userPhone = null;
        java.lang.String userRealname = null;
        java.lang.String sex = null;
        // The variables are read once into locals so a concurrent setter cannot change them
        // partway through the pass.
        com.valmeren.teacher.user.UserInfoBean.TeacherInfo user = mUser;
        com.valmeren.teacher.user.UserInfoActivity presenter = mPresenter;
        java.lang.String campusName = null;
        int userId = 0;
        Drawable imgHeadAndroidDrawableDefaultAvatarMaleImgHeadAndroidDrawableDefaultAvatarFemale = null;
        java.lang.String userImgUrl = null;
        java.lang.String getFileUrlUserUserImgUrl = null;
        boolean isMale = false;

        // 0xd covers user, image URL and full invalidation. For example, a change to only
        // userImgUrl sets 0x4, which passes this test but fails the 0x9 test, so the avatar
        // reloads while the five texts stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null user every text stays null and userId stays 0, so the id view shows
                // "0".
                if (user != null) {
                    // read user.realName
                    userRealname = user.realName;
                    // read user.sex
                    sex = user.getSex();
                    // read user.campusName
                    campusName = user.campusName;
                    // read user.id
                    userId = user.id;
                    // read user.phone
                    userPhone = user.phone;
                }


                // read String.valueOf(user.id)
                stringValueOfUserId = java.lang.String.valueOf(userId);
            }

                // Read under the wider 0xd mask because the avatar depends on the image URL as
                // well as on isMale.
                if (user != null) {
                    // read user.isMale()
                    isMale = user.isMale();
                    // read user.userImgUrl
                    userImgUrl = user.getUserImgUrl();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read user.isMale() ? default_avatar_male : default_avatar_female
                imgHeadAndroidDrawableDefaultAvatarMaleImgHeadAndroidDrawableDefaultAvatarFemale = ((isMale) ? (getDrawableFromResource(imgHead, R.drawable.default_avatar_male)) : (getDrawableFromResource(imgHead, R.drawable.default_avatar_female)));
                // read com.valmeren.teacher.network.ServiceInfo.getFileUrl(user.userImgUrl)
                getFileUrlUserUserImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrl(userImgUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the URL from ServiceInfo.getFileUrl to BindingUtils.showImage together with
            // the default drawable for the user's sex.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.imgHead, getFileUrlUserUserImgUrl, imgHeadAndroidDrawableDefaultAvatarMaleImgHeadAndroidDrawableDefaultAvatarFemale);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on full invalidation because the callback objects are
            // final and never change.
            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
        }
        // 0x9 limits the text updates to a new user object, a change reported for all of the
        // user's properties (field id 0), or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, userRealname);
            TextViewBindingAdapter.setText(this.mboundView5, userPhone);
            TextViewBindingAdapter.setText(this.mboundView6, sex);
            TextViewBindingAdapter.setText(this.mboundView7, campusName);
            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfUserId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each callback was built; ids other than 1 and 2 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.UserInfoActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the head click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickHead();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.valmeren.teacher.user.UserInfoActivity presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Same guard as case 1: the phone click is dropped until a presenter is set.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
