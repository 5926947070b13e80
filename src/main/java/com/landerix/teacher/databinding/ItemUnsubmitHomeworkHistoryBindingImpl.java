/*
 * Fills one row from an observable HomeworkBean and sends taps on the song name and on the history
 * label to a HomeworkAdapter. The bean is registered as observed field 0, so a change it reports
 * with field id 0 sets the data bit and schedules a rebind, as a new setData call would.
 * executeBindings reads the bean's fields once, turns the practice count into text and the avatar
 * path into a file address, and writes seven views. The two click listeners are attached only on a
 * full rebind and read the adapter and bean at click time.
 */
package com.landerix.teacher.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

/**
 * Binds one unsubmitted-homework row of a student's homework history. Dirty bits: 0x1 data or
 * its fields, 0x2 adapter, 0x4 full rebind.
 */
public class ItemUnsubmitHomeworkHistoryBindingImpl extends ItemUnsubmitHomeworkHistoryBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public ItemUnsubmitHomeworkHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven data views at 1 to 7 and historyTv at 8, which is
        // handed to the base class as a public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUnsubmitHomeworkHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed bean, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            );
        this.historyTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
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
        setRootTag(root);
        // listeners
        mCallback140 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view was tapped: 1 for the song
        // name and 2 for the history label.
        mCallback141 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so the first pass sees only the full-rebind
                // bit, which attaches the listeners and, through the 0x5 mask, writes the data
                // views.
                mDirtyFlags = 0x4L;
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
        // Ids other than 3 and 2 return false so the caller knows the variable is not this
        // layout's; a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setData((com.valmeren.teacher.homework.HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.homework.HomeworkAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valmeren.teacher.homework.HomeworkBean Data) {
        // Moves the observation from the previous bean, if any, to this one before storing it, so
        // changes reported by an old item no longer reach this binding.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.valmeren.teacher.homework.HomeworkAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Setting only the adapter leaves the flags at 0x2, which no test in executeBindings
        // matches; the new adapter is picked up at the next tap.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valmeren.teacher.homework.HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valmeren.teacher.homework.HomeworkBean Data, int fieldId) {
        // Only a change reported with field id 0 counts; any other id returns false and leaves the
        // flags alone, so the row does not rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String dataSongName = null;
        java.lang.String dataStudentName = null;
        java.lang.String dataCreateTm = null;
        java.lang.String dataPracticeTimesString = null;
        com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;
        int dataPracticeTimes = 0;
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        java.lang.String dataHomeworkDescribe = null;
        java.lang.String dataCourseType = null;
        java.lang.String dataHeadImgUrl = null;
        java.lang.String dataHeadImgFileUrl = null;

        // Runs on a data change or a full rebind. Example: a bean with practiceTimes 3 yields the
        // text "3"; with no bean the reads are skipped, the strings stay null and the count stays
        // 0, so the count view shows "0".
        if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.songName
                    dataSongName = data.songName;
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.practiceTimes
                    dataPracticeTimes = data.practiceTimes;
                    // read data.courseType
                    dataCourseType = data.courseType;
                    // read data.createTm
                    dataCreateTm = data.createTm;
                    // read data.headImgUrl
                    dataHeadImgUrl = data.headImgUrl;
                    // read data.homeworkDescribe
                    dataHomeworkDescribe = data.homeworkDescribe;
                }


                // read ("" + data.practiceTimes)
                dataPracticeTimesString = ("" + dataPracticeTimes);

                // read ServiceInfo.getFileUrl(data.headImgUrl)
                dataHeadImgFileUrl = ServiceInfo.getFileUrl(dataHeadImgUrl);
        }
        // Listeners are attached only on a full rebind; they never change, and they read the
        // adapter and bean when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.historyTv.setOnClickListener(mCallback141);
            this.mboundView5.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The address comes from ServiceInfo.getFileUrl, which is called with null when there
            // is no bean or path; the default_avatar drawable is resolved from the image view's
            // resources and passed along with it.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView1, dataHeadImgFileUrl, getDrawableFromResource(mboundView1, R.drawable.default_avatar));
            TextViewBindingAdapter.setText(this.mboundView2, dataStudentName);
            TextViewBindingAdapter.setText(this.mboundView3, dataCourseType);
            TextViewBindingAdapter.setText(this.mboundView4, dataCreateTm);
            TextViewBindingAdapter.setText(this.mboundView5, dataSongName);
            TextViewBindingAdapter.setText(this.mboundView6, dataHomeworkDescribe);
            TextViewBindingAdapter.setText(this.mboundView7, dataPracticeTimesString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter
        com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull1 = false;
        // data
        com.valmeren.teacher.homework.HomeworkBean data = mData;



        // Adapter and bean are read at tap time; an unknown source id does nothing, and with no
        // adapter a tap is dropped, while a null bean is passed on as it is.
        switch(sourceId) {
            case 1: {
                // adapter != null
                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {



                    adapter.onSongClicked(data);
                }
                break;
            }
            case 2: {
                // adapter != null
                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {



                    adapter.onHistoryClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
