/*
 * Fills the mine page from a teacher-info bean and routes row clicks to a MineFragment presenter.
 * setData moves observation to the new bean on local field 0, so that bean's property changes come
 * back through onFieldChange and onChangeData as dirty bits. Setters and invalidateAll add bits
 * and request a rebind; executeBindings takes and clears them, derives the texts, avatar URL and
 * default drawable, and updates each group of views by its mask. Nine click listeners with source
 * ids 1 to 9 are attached only on a full rebind, and _internalCallbackOnClick reads mPresenter and
 * mData when each click happens.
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

import com.valmeren.teacher.user.MineFragment;
import com.valmeren.teacher.user.UserInfoBean;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the "mine" page: the teacher's avatar, name, campus and invite code, and the rows that open
 * the other screens through the presenter. Dirty bits: 0x1 data, 0x2 presenter, 0x4
 * data.userImgUrl, 0x8 full rebind.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot is found through the layout's own bound views.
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
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the header row at 1, the avatar at 2 and the texts and rows
        // at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, observes the teacher info for avatar changes.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[2]
            );
        // The avatar belongs to the base class, but its tag is cleared here together with the
        // other views.
        this.mineAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // listeners
        mCallback121 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback122 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback123 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback124 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback125 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback126 = new com.landerix.teacher.generated.callback.OnClickListener(this, 6);
        mCallback127 = new com.landerix.teacher.generated.callback.OnClickListener(this, 7);
        mCallback128 = new com.landerix.teacher.generated.callback.OnClickListener(this, 8);
        mCallback129 = new com.landerix.teacher.generated.callback.OnClickListener(this, 9);
        // Runs after every listener exists, because the first full rebind attaches all nine.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask in executeBindings (0xd, 0x9, 0x8) includes it,
                // so one full rebind redraws everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value makes this true until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the same numbers that setData and setPresenter pass to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setData((UserInfoBean.TeacherInfo) variable);
        }
        else if (4 == variableId) {
            setPresenter((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserInfoBean.TeacherInfo Data) {
        // Observation moves from the old teacher info to the new one before it is stored.
        updateRegistration(0, Data);
        // The registration comes first, so a change event from the old bean can no longer mark
        // this binding dirty.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 falls inside both mask 0x9 (texts) and mask 0xd (avatar), so a new bean
            // redraws both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable MineFragment Presenter) {
        // Clicks read the presenter when they happen, so no view depends on this bit.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, so any other slot returns false and schedules
            // nothing.
            case 0 :
                return onChangeData((UserInfoBean.TeacherInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(UserInfoBean.TeacherInfo Data, int fieldId) {
        // Field id 0 reports that any property may have changed, so it sets the full data bit
        // instead of the narrower avatar bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 10: data.userImgUrl changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so a change to a single text property does not redraw
        // the page.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets setters that run during binding queue bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRealName = null;
        java.lang.String dataCampusName = null;
        java.lang.String dataCode = null;
        java.lang.String inviteCodeDataCode = null;
        // The bean is read once into a local, so the whole pass uses one consistent reference even
        // if setData runs on another thread.
        UserInfoBean.TeacherInfo data = mData;
        boolean dataIsMale = false;
        java.lang.String dataUserImgUrl = null;
        java.lang.String getFileUrlDataUserImgUrl = null;
        Drawable mineAvatarDefaultAvatar = null;

        // Mask 0xd: data, avatar url or full rebind all redraw the avatar.
        if ((dirtyFlags & 0xdL) != 0) {

            // The inner mask 0x9 skips the texts when only the avatar bit is set: a userImgUrl
            // change gives 0x4, 0x4 & 0xd passes but 0x4 & 0x9 is 0; with null data the code stays
            // null, and Java string concatenation then gives the prefix followed by "null".
            if ((dirtyFlags & 0x9L) != 0) {

                if (data != null) {
                    // read data.realName
                    dataRealName = data.realName;
                    // read data.campusName
                    dataCampusName = data.campusName;
                    // read data.code
                    dataCode = data.code;
                }

                // read ("邀请码：") + (data.code)
                inviteCodeDataCode = ("\u9080\u8bf7\u7801\uff1a") + (dataCode);
            }

                // With null data dataIsMale stays false, so the female default is chosen and a
                // null URL is passed to ServiceInfo.getFileUrl.
                if (data != null) {
                    // read data.isMale()
                    dataIsMale = data.isMale();
                    // read data.userImgUrl
                    dataUserImgUrl = data.getUserImgUrl();
                }

                // read data.isMale() ? default_avatar_male : default_avatar_female
                mineAvatarDefaultAvatar = ((dataIsMale) ? (getDrawableFromResource(mineAvatar, R.drawable.default_avatar_male)) : (getDrawableFromResource(mineAvatar, R.drawable.default_avatar_female)));
                // read com.valmeren.teacher.network.ServiceInfo.getFileUrl(data.userImgUrl)
                getFileUrlDataUserImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrl(dataUserImgUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives both the resolved URL and the default drawable chosen by gender.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.mineAvatar, getFileUrlDataUserImgUrl, mineAvatarDefaultAvatar);
        }
        // Listeners are attached once; they read the presenter and data at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback121);
            this.mboundView4.setOnClickListener(mCallback122);
            this.mboundView5.setOnClickListener(mCallback123);
            this.mboundView6.setOnClickListener(mCallback124);
            this.mboundView7.setOnClickListener(mCallback125);
            this.mboundView8.setOnClickListener(mCallback126);
            this.mboundView9.setOnClickListener(mCallback127);
            this.mboundView10.setOnClickListener(mCallback128);
            this.mboundView11.setOnClickListener(mCallback129);
        }
        // Mask 0x9 leaves out the avatar-only bit, so an avatar change keeps the texts.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dataRealName);
            TextViewBindingAdapter.setText(this.mboundView4, dataCampusName);
            TextViewBindingAdapter.setText(this.mboundView5, inviteCodeDataCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        MineFragment presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // A click before setPresenter, or after it is set to null, does nothing.
        if (!presenterJavaLangObjectNull) {
            return;
        }
        // An unknown source id matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                presenter.onClickHeadImage();
                break;
            }
            case 2: {
                presenter.onSwitchSchoolClicked();
                break;
            }
            // The code is read at click time, so the copy uses the current bean; with no bean,
            // onCopyCodeClicked receives null.
            case 3: {
                // data
                UserInfoBean.TeacherInfo data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                java.lang.String dataCode = null;
                if (dataJavaLangObjectNull) {
                    // read data.code
                    dataCode = data.code;
                }
                presenter.onCopyCodeClicked(dataCode);
                break;
            }
            case 4: {
                presenter.onClickSalary();
                break;
            }
            case 5: {
                presenter.onClickEarnings();
                break;
            }
            case 6: {
                presenter.onLessonIncomeClicked();
                break;
            }
            case 7: {
                presenter.onClickCollect();
                break;
            }
            case 8: {
                presenter.onQrClicked();
                break;
            }
            case 9: {
                presenter.onClickSetting();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): presenter
        flag 2 (0x4L): data.userImgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
