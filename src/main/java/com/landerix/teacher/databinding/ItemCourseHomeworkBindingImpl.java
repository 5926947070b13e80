/*
 * Keeps a homework row's twelve views in step with a HomeworkBean and routes four kinds of tap to
 * a CourseHomeworkAdapter. The bean and its isPlay ObservableField are watched through observer
 * slots 1 and 0, so their change events and the setters mark bits in mDirtyFlags: 0x1 isPlay, 0x2
 * bean, 0x4 adapter, 0x8 bean field 1, 0x10 full refresh. executeBindings takes and clears those
 * bits, computes text, visibility and drawables only for matching masks, and adds temporary bits
 * to its local copy so the grade is read only for uploaded homework. Taps read mAdapter and mData
 * when they arrive.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.course.CourseHomeworkAdapter;
import com.landerix.teacher.R;

/**
 * Implementing the callback Listener lets the four click wrappers built in the constructor call
 * back into _internalCallbackOnClick with ids 1 to 4.
 */
public class ItemCourseHomeworkBindingImpl extends ItemCourseHomeworkBinding  implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no id-only views to
     * map.
     */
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;

    public ItemCourseHomeworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns twelve slots; indices 2, 3, 7 and 8 go to the named views in the
        // base class and the other eight to the private fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCourseHomeworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved: slot 0 for data.isPlay and slot 1 for the bean itself,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.courseHomeworkItemAvatar.setTag(null);
        this.courseHomeworkItemName.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlayVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback125 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback123 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        // invalidateAll runs last so the scheduled rebind finds every view field and listener
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x1b, 0x1a, 0x12, 0x13 and
                // 0x10), so this single bit reruns every branch, including the one that attaches
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a fresh binding reports pending work until its
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 feeds setData and 2 feeds setAdapter; any other id stores nothing and
        // returns false.
        if (3 == variableId) {
            setData((com.valmeren.teacher.homework.HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((CourseHomeworkAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.homework.HomeworkBean Data) {
        // Registering before storing moves observer slot 1 from the previous bean to this one, so
        // only the current bean's change events reach onChangeData; null clears the slot.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x2 is in the 0x12, 0x13 and 0x1a masks, so a new bean refreshes every data-driven
            // view but leaves listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable CourseHomeworkAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new adapter repaints nothing; taps
            // pick it up from mAdapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result reports that a dirty bit was set for this change; slot ids follow the
        // updateRegistration calls for isPlay (0) and the bean (1).
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsPlay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeData((com.valmeren.teacher.homework.HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsPlay(android.databinding.ObservableField<java.lang.Boolean> DataIsPlay, int fieldId) {
        // Field id 0 sets 0x1, which only the 0x1b and 0x13 masks contain, so a play-state change
        // redraws only imgPlay's background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valmeren.teacher.homework.HomeworkBean Data, int fieldId) {
        // Field id 0 sets 0x2 for a full data refresh; field id 1 sets 0x8, which only the 0x1b
        // and 0x1a masks contain, so it recomputes just the status icon and mboundView11's
        // visibility; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside one lock means changes arriving during this pass
            // leave bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        int dataHomeworkGrade = 0;
        boolean homeworkGradeJavaLangObjectZero = false;
        boolean javaLangBooleanDataPlay = false;
        android.databinding.ObservableField<java.lang.Boolean> dataIsPlay = null;
        boolean homeworkGradeJavaLangObjectZero1 = false;
        com.valmeren.teacher.course.CourseHomeworkAdapter adapter = mAdapter;
        android.graphics.drawable.Drawable androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanDataPlayAndroidGraphicsDrawableDrawableHomeworkItemPauseAndroidGraphicsDrawableDrawableHomeworkItemPlayVoice = null;
        java.lang.String javaLangStringDataHeadImgUrl = null;
        android.graphics.drawable.Drawable androidGraphicsDrawableDrawableHomeworkCheckedAndroidGraphicsDrawableDrawableHomeworkUpload = null;
        java.lang.String dataHeadImgUrl = null;
        java.lang.String dataCourseType = null;
        java.lang.String dataHomeworkDescribe = null;
        android.graphics.drawable.Drawable dataIsUploadAndroidGraphicsDrawableDrawableHomeworkUnupload = null;
        java.lang.String dataSongName = null;
        int viewVISIBLEViewGONE = 0;
        java.lang.String dataStudentName = null;
        int viewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataPracticeTimesStringJavaLangStringDataPracticeTimes = null;
        int viewVISIBLEViewINVISIBLE1 = 0;
        java.lang.String dataCreateTm = null;
        boolean dataIsUpload = false;
        boolean dataIsUploadNot = false;
        boolean dataIsUploadHomeworkGradeJavaLangObjectZero = false;
        boolean dataIsUpload1 = false;
        int dataPracticeTimes = 0;
        boolean dataIsVideoUpload = false;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    // A null bean leaves isUpload false, so the row is treated as not uploaded.
                    if (data != null) {
                        // read data.isUpload
                        dataIsUpload = data.isUpload();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // An uploaded row adds 0x10000, the bit that makes the grade block below
                    // compute grade == 0.
                    if(dataIsUpload) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read !data.isUpload
                    dataIsUploadNot = !dataIsUpload;
                if((dirtyFlags & 0x1aL) != 0) {
                    // !isUpload false (uploaded) adds 0x200, the bit that makes the grade block
                    // pick the checked or upload icon; a row that is not uploaded adds neither
                    // 0x200 nor 0x10000, so its grade is never read.
                    if(dataIsUploadNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    // With a null bean the strings stay null, practiceTimes stays 0 and both flags
                    // stay false.
                    if (data != null) {
                        // read data.studentName
                        dataStudentName = data.studentName;
                        // read data.practiceTimes
                        dataPracticeTimes = data.practiceTimes;
                        // read data.isUpload
                        dataIsUpload1 = data.isUpload();
                        // read data.isVideoUpload
                        dataIsVideoUpload = data.isVideoUpload();
                        // read data.courseType
                        dataCourseType = data.courseType;
                        // read data.songName
                        dataSongName = data.songName;
                        // read data.createTm
                        dataCreateTm = data.createTm;
                        // read data.headImgUrl
                        dataHeadImgUrl = data.headImgUrl;
                        // read data.homeworkDescribe
                        dataHomeworkDescribe = data.homeworkDescribe;
                    }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataIsUpload1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataIsVideoUpload) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (data.practiceTimes) + ("")
                    dataPracticeTimesStringJavaLangStringDataPracticeTimes = (dataPracticeTimes) + ("");
                    // read data.isUpload ? View.VISIBLE : View.INVISIBLE
                    viewVISIBLEViewINVISIBLE1 = dataIsUpload1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read data.isVideoUpload ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = dataIsVideoUpload ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read com.valmeren.teacher.network.ServiceInfo.getFileUrl(data.headImgUrl)
                    javaLangStringDataHeadImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrl(dataHeadImgUrl);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (data != null) {
                        // read data.isPlay
                        dataIsPlay = data.isPlay;
                    }
                    // Registration is refreshed on each pass because the bean may now hold a
                    // different isPlay field; a null field clears slot 0, so an old field no
                    // longer triggers rebinds of this row.
                    updateRegistration(0, dataIsPlay);

                    // read android.databinding.ViewDataBinding.safeUnbox(data.isPlay.get())
                    javaLangBooleanDataPlay = android.databinding.ViewDataBinding.safeUnbox(dataIsPlay != null ? dataIsPlay.get() : null);
                if((dirtyFlags & 0x13L) != 0) {
                    if(javaLangBooleanDataPlay) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read data.isPlay.get() ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
                    androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanDataPlayAndroidGraphicsDrawableDrawableHomeworkItemPauseAndroidGraphicsDrawableDrawableHomeworkItemPlayVoice = javaLangBooleanDataPlay ? getDrawableFromResource(imgPlay, R.drawable.homework_item_pause) : getDrawableFromResource(imgPlay, R.drawable.homework_item_play_voice);
            }
        }
        // the grade is only needed for uploaded homework
        if ((dirtyFlags & 0x10200L) != 0) {

                // Worked case: isUpload true and grade 85 sets both 0x10000 and 0x200, so the
                // grade is read once and shared by the two blocks below.
                if (data != null) {
                    // read data.homeworkGrade
                    dataHomeworkGrade = data.getHomeworkGrade();
                }
            if ((dirtyFlags & 0x200L) != 0) {

                    // read (data.homeworkGrade) != (0)
                    homeworkGradeJavaLangObjectZero1 = (dataHomeworkGrade) != (0);
                if((dirtyFlags & 0x200L) != 0) {
                    if(homeworkGradeJavaLangObjectZero1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (data.homeworkGrade) != (0) ? @drawable/homework_checked : @drawable/homework_upload
                    androidGraphicsDrawableDrawableHomeworkCheckedAndroidGraphicsDrawableDrawableHomeworkUpload = homeworkGradeJavaLangObjectZero1 ? getDrawableFromResource(mboundView5, R.drawable.homework_checked) : getDrawableFromResource(mboundView5, R.drawable.homework_upload);
            }
            if ((dirtyFlags & 0x10000L) != 0) {

                    // read (data.homeworkGrade) == (0)
                    homeworkGradeJavaLangObjectZero = (dataHomeworkGrade) == (0);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // read !data.isUpload ? @drawable/homework_unupload : ((data.homeworkGrade) != (0) ? @drawable/homework_checked : @drawable/homework_upload)
                dataIsUploadAndroidGraphicsDrawableDrawableHomeworkUnupload = dataIsUploadNot ? getDrawableFromResource(mboundView5, R.drawable.homework_unupload) : androidGraphicsDrawableDrawableHomeworkCheckedAndroidGraphicsDrawableDrawableHomeworkUpload;
                // read data.isUpload ? (data.homeworkGrade) == (0) : false
                dataIsUploadHomeworkGradeJavaLangObjectZero = dataIsUpload ? homeworkGradeJavaLangObjectZero : false;
            if((dirtyFlags & 0x1aL) != 0) {
                if(dataIsUploadHomeworkGradeJavaLangObjectZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (data.isUpload && (data.homeworkGrade) == (0)) ? View.VISIBLE : View.INVISIBLE
                viewVISIBLEViewINVISIBLE = dataIsUploadHomeworkGradeJavaLangObjectZero ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // showImage receives both the built avatar URL and the default_avatar drawable.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.courseHomeworkItemAvatar, javaLangStringDataHeadImgUrl, getDrawableFromResource(courseHomeworkItemAvatar, R.drawable.default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.courseHomeworkItemName, dataStudentName);
            this.imgPlay.setVisibility(viewVISIBLEViewINVISIBLE1);
            this.imgPlayVideo.setVisibility(viewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCreateTm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataPracticeTimesStringJavaLangStringDataPracticeTimes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCourseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataSongName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataHomeworkDescribe);
        }
        // Listeners and imgPlayVideo's fixed background never depend on the bean, so they are set
        // only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgPlay.setOnClickListener(mCallback124);
            this.imgPlayVideo.setOnClickListener(mCallback125);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlayVideo, getDrawableFromResource(imgPlayVideo, R.drawable.homework_item_play));
            this.mboundView11.setOnClickListener(mCallback126);
            this.mboundView6.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Only imgPlay's background follows isPlay here; its visibility follows isUpload in
            // the 0x12 block.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlay, androidDatabindingViewDataBindingSafeUnboxJavaLangBooleanDataPlayAndroidGraphicsDrawableDrawableHomeworkItemPauseAndroidGraphicsDrawableDrawableHomeworkItemPlayVoice);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The comment view's visibility and the status icon change together under the 0x1a
            // mask, including field-1 changes that touch nothing else.
            this.mboundView11.setVisibility(viewVISIBLEViewINVISIBLE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, dataIsUploadAndroidGraphicsDrawableDrawableHomeworkUnupload);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // data
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        // adapter != null
        boolean adapterJavaLangObjectNull1 = false;
        // adapter
        com.valmeren.teacher.course.CourseHomeworkAdapter adapter = mAdapter;


        // Ids 1 and 4 pass the current bean, which may be null, to onSongClicked and
        // onCommentClicked; ids 2 and 3 pass the tapped view to onPlay and playVideo; with no
        // adapter set every tap is ignored.
        switch(sourceId) {
            case 1: {

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onSongClicked(data);
                }
                break;
            }
            case 2: {

                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {




                    adapter.onPlay(callbackArg_0);
                }
                break;
            }
            case 3: {

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.playVideo(callbackArg_0);
                }
                break;
            }
            case 4: {

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onCommentClicked(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
