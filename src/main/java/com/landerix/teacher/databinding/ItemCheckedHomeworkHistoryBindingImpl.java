/*
 * Binds one HomeworkBean and its HomeworkAdapter to a list-item view tree, filling in text,
 * visibility, images and click handlers. Setters and observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them under the
 * lock, and refreshes only the view groups whose bits are set. Bit 0x1 tracks data.isPlay, 0x2 the
 * data object, 0x4 the adapter and 0x8 the full first-time setup. Five click listeners each carry
 * an id from 1 to 5, and _internalCallbackOnClick routes that id to the matching adapter method.
 */
package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landerix.teacher.R;

/**
 * Implementing the callback Listener lets each OnClickListener created in the constructor forward
 * its click, tagged with its id, to _internalCallbackOnClick.
 */
public class ItemCheckedHomeworkHistoryBindingImpl extends ItemCheckedHomeworkHistoryBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound expression, so they take slots 15 and 16, after
        // the bound views in slots 0 to 14, in the 17-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.lianxi_linear, 15);
        sViewsWithIds.put(R.id.fenshu_linear, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Every bit starts set, but the constructor's call to invalidateAll replaces this with 0x8
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public ItemCheckedHomeworkHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slots 0 to 14 for tagged views plus slots 15 and 16 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCheckedHomeworkHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local slots: slot 0 for data.isPlay and slot 1 for data,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            );
        // mapBindings has already located these views through their layout tags, so the tags are
        // cleared here.
        this.headerIm.setTag(null);
        this.historyTv.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlayVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.shareIm.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback136 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback137 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback134 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback135 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback138 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        // Runs after the listeners are built, so the first binding pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced. Every mask
                // tested in executeBindings includes 0x8, so this bit alone refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a change that no branch tests on its own, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: data, 2: adapter
        if (3 == variableId) {
            setData((com.valmeren.teacher.homework.HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.homework.HomeworkAdapter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valmeren.teacher.homework.HomeworkBean Data) {
        // Registers the new bean in local slot 1 so its change notifications arrive at
        // onFieldChange case 1. The bean's isPlay field is registered separately, during the next
        // binding pass.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the data variable changed. Id 3 matches
        // setVariable's mapping.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.valmeren.teacher.homework.HomeworkAdapter Adapter) {
        // The adapter is not observed. _internalCallbackOnClick reads mAdapter at click time, so a
        // newly set adapter handles the very next click.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings with the current data.isPlay field, and slot 1
        // is registered in setData. Any other slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsPlay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeData((com.valmeren.teacher.homework.HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsPlay(android.databinding.ObservableField<java.lang.Boolean> DataIsPlay, int fieldId) {
        // ObservableField reports a new value with property id 0. Only that id marks the play icon
        // dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valmeren.teacher.homework.HomeworkBean Data, int fieldId) {
        // Only property id 0 marks the whole bean dirty. Notifications with any other property id
        // are ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed atomically, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCourseType = null;
        android.graphics.drawable.Drawable androidDatabindingCollectionEmptyDrawableDataIsPlayBooleanDrawableHomeworkItemPauseHomeworkItemPlayVoice = null;
        java.lang.String androidDatabindingCollectionEmptyStringDataPracticeTimes = null;
        int dataHaveSongViewVISIBLEViewINVISIBLE = 0;
        java.lang.String androidDatabindingCollectionEmptyStringDataPoint = null;
        int androidDatabindingCollectionEmptyIntDataIsVideoUploadViewVISIBLEViewGONE = 0;
        com.valmeren.teacher.homework.HomeworkBean Data = mData;
        java.lang.Boolean dataIsPlayGet = null;
        java.lang.String androidDatabindingCollectionEmptyStringDataHeadImgUrl = null;
        com.valmeren.teacher.homework.HomeworkAdapter Adapter = mAdapter;
        java.lang.String dataSongName = null;
        java.lang.String dataCreateTm = null;
        java.lang.String dataGradeDesc = null;
        java.lang.String dataHomeworkDescribe = null;
        boolean safeUnboxDataIsPlayGet = false;
        java.lang.String dataHeadImgUrl = null;
        java.lang.String dataStudentName = null;
        int dataPracticeTimes = 0;
        int dataPoint = 0;
        android.databinding.ObservableField<java.lang.Boolean> dataIsPlay = null;
        java.lang.String dataHomeworkContent = null;
        boolean dataIsVideoUpload = false;
        boolean dataHaveSong = false;

        // 0xa is data (0x2) plus full setup (0x8). The text, avatar and visibility values are
        // recomputed only then, not when only isPlay (0x1) changes.
        if ((dirtyFlags & 0xaL) != 0) {



                // With null data every local keeps its default. For example, point 0 becomes the
                // text "+0", practiceTimes becomes "0", imgPlay turns INVISIBLE and imgPlayVideo
                // turns GONE.
                if (Data != null) {
                    // read data.studentName
                    dataStudentName = Data.studentName;
                    // read data.practiceTimes
                    dataPracticeTimes = Data.practiceTimes;
                    // read data.haveSong()
                    dataHaveSong = Data.haveSong();
                    // read data.isVideoUpload
                    dataIsVideoUpload = Data.isVideoUpload();
                    // read data.point
                    dataPoint = Data.point;
                    // read data.courseType
                    dataCourseType = Data.courseType;
                    // read data.songName
                    dataSongName = Data.songName;
                    // read data.createTm
                    dataCreateTm = Data.createTm;
                    // read data.headImgUrl
                    dataHeadImgUrl = Data.headImgUrl;
                    // read data.getGradeDesc()
                    dataGradeDesc = Data.getGradeDesc();
                    // read data.homeworkContent
                    dataHomeworkContent = Data.homeworkContent;
                    // read data.homeworkDescribe
                    dataHomeworkDescribe = Data.homeworkDescribe;
                }


                // dirtyFlags is a local copy, so the bits set here and below record which branch
                // of each condition was chosen and never reach mDirtyFlags.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (dataHaveSong) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (dataIsVideoUpload) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read "" + data.practiceTimes
                androidDatabindingCollectionEmptyStringDataPracticeTimes = "" + dataPracticeTimes;
                // read data.haveSong() ? View.VISIBLE : View.INVISIBLE
                dataHaveSongViewVISIBLEViewINVISIBLE = ((dataHaveSong) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read data.isVideoUpload ? View.VISIBLE : View.GONE
                androidDatabindingCollectionEmptyIntDataIsVideoUploadViewVISIBLEViewGONE = ((dataIsVideoUpload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "+" + data.point
                androidDatabindingCollectionEmptyStringDataPoint = "+" + dataPoint;
                // read com.valmeren.teacher.network.ServiceInfo.getFileUrl(data.headImgUrl)
                androidDatabindingCollectionEmptyStringDataHeadImgUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrl(dataHeadImgUrl);
        }
        // 0xb adds isPlay (0x1) to 0xa. The play/pause drawable is recomputed when isPlay changes,
        // when data changes, or on a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Data != null) {
                    // read data.isPlay
                    dataIsPlay = Data.isPlay;
                }
                // Runs on every pass that reaches here, moving the slot-0 watch to the current
                // bean's isPlay field. Replacing the bean therefore stops updates from the old
                // bean's field, and null stops watching it.
                updateRegistration(0, dataIsPlay);


                // If data or isPlay is null, or the field holds null, safeUnbox yields false, so
                // imgPlay shows homework_item_play_voice. It shows homework_item_pause only when
                // the field holds true.
                if (dataIsPlay != null) {
                    // read data.isPlay.get()
                    dataIsPlayGet = dataIsPlay.get();
                }
            // read safeUnbox(data.isPlay.get())
            safeUnboxDataIsPlayGet = android.databinding.ViewDataBinding.safeUnbox(dataIsPlayGet);
            if ((dirtyFlags & 0xbL) != 0) {
                if(safeUnboxDataIsPlayGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(data.isPlay.get()) ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
                androidDatabindingCollectionEmptyDrawableDataIsPlayBooleanDrawableHomeworkItemPauseHomeworkItemPlayVoice = ((safeUnboxDataIsPlayGet) ? (getDrawableFromResource(imgPlay, R.drawable.homework_item_pause)) : (getDrawableFromResource(imgPlay, R.drawable.homework_item_play_voice)));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The avatar URL passes through ServiceInfo.getFileUrl first, and default_avatar is
            // handed over as the fallback drawable.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.headerIm, androidDatabindingCollectionEmptyStringDataHeadImgUrl, getDrawableFromResource(headerIm, R.drawable.default_avatar));
            // INVISIBLE keeps the play button's space in the row when there is no song, while GONE
            // removes the video button from the layout entirely.
            this.imgPlay.setVisibility(dataHaveSongViewVISIBLEViewINVISIBLE);
            this.imgPlayVideo.setVisibility(androidDatabindingCollectionEmptyIntDataIsVideoUploadViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataGradeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidDatabindingCollectionEmptyStringDataPoint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataHomeworkContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStudentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCourseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCreateTm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataSongName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataHomeworkDescribe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, androidDatabindingCollectionEmptyStringDataPracticeTimes);
        }
        // The listeners and the video background do not depend on data, so they are set only on
        // the full pass and stay in place through later data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.historyTv.setOnClickListener(mCallback137);
            this.imgPlay.setOnClickListener(mCallback135);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlayVideo, getDrawableFromResource(imgPlayVideo, R.drawable.homework_item_play));
            this.imgPlayVideo.setOnClickListener(mCallback136);
            this.mboundView5.setOnClickListener(mCallback134);
            this.shareIm.setOnClickListener(mCallback138);
        }
        // Applied under the same 0xb mask that computed the drawable, so it is never set from the
        // null default when the computing branch was skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlay, androidDatabindingCollectionEmptyDrawableDataIsPlayBooleanDrawableHomeworkItemPauseHomeworkItemPlayVoice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter != null
        boolean Adapter_JavaLangObjectNull = false;
        // adapter
        com.valmeren.teacher.homework.HomeworkAdapter Adapter = mAdapter;
        // data
        com.valmeren.teacher.homework.HomeworkBean Data = mData;



                // Data and mAdapter are read at click time. Ids 1, 4 and 5 pass the bean, which
                // may be null, while ids 2 and 3 pass the clicked view. With a null adapter the
                // click does nothing.
                switch(sourceId) {
                    case 1: {
                        adapterJavaLangObjectNull = (Adapter != null);
                        Adapter_JavaLangObjectNull = adapterJavaLangObjectNull;
                        if (Adapter_JavaLangObjectNull) {


                            Adapter.onSongClicked(Data);
                        }
                        break;
                    }
                    case 2: {
                        adapterJavaLangObjectNull = (Adapter != null);
                        Adapter_JavaLangObjectNull = adapterJavaLangObjectNull;
                        if (Adapter_JavaLangObjectNull) {


                            Adapter.onPlay(callbackArg_0);
                        }
                        break;
                    }
                    case 3: {
                        adapterJavaLangObjectNull = (Adapter != null);
                        Adapter_JavaLangObjectNull = adapterJavaLangObjectNull;
                        if (Adapter_JavaLangObjectNull) {


                            Adapter.playVideo(callbackArg_0);
                        }
                        break;
                    }
                    case 4: {
                        adapterJavaLangObjectNull = (Adapter != null);
                        Adapter_JavaLangObjectNull = adapterJavaLangObjectNull;
                        if (Adapter_JavaLangObjectNull) {


                            Adapter.onHistoryClick(Data);
                        }
                        break;
                    }
                    case 5: {
                        adapterJavaLangObjectNull = (Adapter != null);
                        Adapter_JavaLangObjectNull = adapterJavaLangObjectNull;
                        if (Adapter_JavaLangObjectNull) {


                            Adapter.onShareClicked(Data);
                        }
                        break;
                    }
                }
    }
    /* flag mapping
        flag 0 (0x1L): data.isPlay
        flag 1 (0x2L): data
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
        flag 4 (0x10L): data.isVideoUpload ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.isVideoUpload ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(data.isPlay.get()) ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
        flag 7 (0x80L): safeUnbox(data.isPlay.get()) ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
        flag 8 (0x100L): data.haveSong() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): data.haveSong() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
