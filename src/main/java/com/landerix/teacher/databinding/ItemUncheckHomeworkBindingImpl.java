/*
 * Binds one unchecked-homework row. A HomeworkBean fills the avatar, the text views and the play
 * and video icons, while an UncheckAdapter and a row position serve five tap targets. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the instance lock and refreshes only the views whose bits are set. The bean and
 * its isPlay field are observed, so their change notices also become dirty bits through
 * onFieldChange, and taps go through _internalCallbackOnClick, which reads the current adapter,
 * data and position when the tap fires.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.network.ServiceInfo;
import com.landerix.teacher.R;

public class ItemUncheckHomeworkBindingImpl extends ItemUncheckHomeworkBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * every view comes from the indexed array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView11;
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
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root's view tree into a 12-slot array, indices 0 to 11, ordered by
     * binding tag. The private constructor then casts each slot to its view type.
     */
    public ItemUncheckHomeworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemUncheckHomeworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for data.isPlay and id 1 for the data
        // bean itself. Slots 10, 6 and 7 become historyTv, imgPlay and imgPlayVideo in the
        // superclass.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.historyTv.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlayVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback27 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        // Each callback holds this binding and a source id from 1 to 5 that
        // _internalCallbackOnClick switches on. Because they hold the binding rather than the
        // adapter, a later setAdapter takes effect without attaching them again.
        mCallback30 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        // Sets only bit 0x10 and requests the first pass. That pass attaches every tap listener
        // and the fixed video background as well as the data-driven content.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x10, the full-refresh bit. Every mask tested in executeBindings
     * (0x10, 0x12, 0x13) includes it, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the adapter (0x4) and position (0x8) bits that
        // no view reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 3, 2 and 12 map to data, adapter and position. Any other id returns false,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.valmeren.teacher.homework.HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.valmeren.teacher.homework.UncheckAdapter) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valmeren.teacher.homework.HomeworkBean Data) {
        // Moves the id 1 observation to the new bean, so notices from a replaced bean no longer
        // mark this row dirty.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.valmeren.teacher.homework.UncheckAdapter Adapter) {
        // No view is drawn from the adapter, so bit 0x4 only schedules a pass. Taps still use the
        // new adapter because they read mAdapter when they fire.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // As with the adapter, the position matters only at tap time, where it is handed to
        // onCommentClicked.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the isPlay field and id 1 is the bean, matching the updateRegistration
        // calls. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsPlay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeData((com.valmeren.teacher.homework.HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsPlay(android.databinding.ObservableField<java.lang.Boolean> DataIsPlay, int fieldId) {
        // A change to isPlay sets 0x1, which falls only inside the 0x13 mask. So it redraws the
        // play icon without rewriting the text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valmeren.teacher.homework.HomeworkBean Data, int fieldId) {
        // Only fieldId 0 marks the whole bean dirty (0x2). A notice for any other single property
        // returns false and leaves the row as it is.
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
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSongName = null;
        java.lang.String dataStudentName = null;
        java.lang.String dataCreateTm = null;
        com.valmeren.teacher.homework.UncheckAdapter adapter = mAdapter;
        int dataPracticeTimes = 0;
        boolean dataIsUpload = false;
        int dataIsUploadInt0Int4 = 0;
        int dataIsUploadVideoInt0Int8 = 0;
        android.graphics.drawable.Drawable dataIsPlayDrawable = null;
        java.lang.String dataPracticeTimesString = null;
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        java.lang.String dataHomeworkDescribe = null;
        boolean dataIsUploadVideo = false;
        java.lang.String dataCourseType = null;
        java.lang.String dataHeadImgUrl = null;
        java.lang.String dataHeadImgFileUrl = null;

        // 0x13 is the full-refresh bit 0x10 plus data 0x2 plus isPlay 0x1. 0x12 drops the isPlay
        // bit, so a play-state change alone skips rereading the bean's text fields.
        if ((dirtyFlags & 0x13L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // With null data every value keeps its default: null texts, a practice count of 0
                // and both upload flags false.
                if (data != null) {
                    // read data.songName
                    dataSongName = data.songName;
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.practiceTimes
                    dataPracticeTimes = data.practiceTimes;
                    // read data.isUpload
                    dataIsUpload = data.isUpload();
                    // read data.createTm
                    dataCreateTm = data.createTm;
                    // read data.isVideoUpload
                    dataIsUploadVideo = data.isVideoUpload();
                    // read data.courseType
                    dataCourseType = data.courseType;
                    // read data.headImgUrl
                    dataHeadImgUrl = data.headImgUrl;
                    // read data.homeworkDescribe
                    dataHomeworkDescribe = data.homeworkDescribe;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (dataIsUpload) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (dataIsUploadVideo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read ("" + data.practiceTimes)
                dataPracticeTimesString = ("" + dataPracticeTimes);
                // read data.isUpload ? 0 : 4
                dataIsUploadInt0Int4 = (dataIsUpload) ? (0) : (4);
                // read data.isVideoUpload ? 0 : 8
                dataIsUploadVideoInt0Int8 = ((dataIsUploadVideo) ? (0): (8));
                // read ServiceInfo.getFileUrl(data.headImgUrl)
                dataHeadImgFileUrl = ServiceInfo.getFileUrl(dataHeadImgUrl);
            }
        }
        android.databinding.ObservableField<java.lang.Boolean> dataIsPlay = null;

        // The isPlay observation is redone here on each such pass, so when data changes the
        // listener moves to the new bean's field. When data is null, null is passed for id 0.
        if ((dirtyFlags & 0x13L) != 0) {

                if (data != null) {
                    // read data.isPlay
                    dataIsPlay = data.isPlay;
                }
            updateRegistration(0, dataIsPlay);


                // read data.isPlay.get()
                boolean dataIsPlayGet = ViewDataBinding.safeUnbox((dataIsPlay != null) ? (dataIsPlay.get()) : (null));
            if ((dirtyFlags & 0x13L) != 0) {
                if (dataIsPlayGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.isPlay.get() ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
                dataIsPlayDrawable = ((dataIsPlayGet) ? (getDrawableFromResource(imgPlay, R.drawable.homework_item_pause)) : (getDrawableFromResource(imgPlay, R.drawable.homework_item_play_voice)));
        }
        // Runs only on a full refresh. The callbacks are fixed objects that read the adapter at
        // tap time, so attaching them once is enough, and the video background never depends on
        // data. Source ids 4, 2, 3, 5 and 1 route taps on history, audio play, video play, comment
        // and song name.
        if ((dirtyFlags & 0x10L) != 0) {

            this.historyTv.setOnClickListener(mCallback29);
            this.imgPlay.setOnClickListener(mCallback27);
            this.imgPlayVideo.setOnClickListener(mCallback28);
            ViewBindingAdapter.setBackground(this.imgPlayVideo, getDrawableFromResource(imgPlayVideo, R.drawable.homework_item_play));
            this.mboundView11.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback26);
        }
        // The play icon follows isPlay: true shows the pause image and false shows the play-voice
        // image. A null field or null value also counts as false, since safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x13L) != 0) {

            ViewBindingAdapter.setBackground(this.imgPlay, dataIsPlayDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.imgPlay.setVisibility(dataIsUploadInt0Int4);
            this.imgPlayVideo.setVisibility(dataIsUploadVideoInt0Int8);
            // The avatar URL is ServiceInfo.getFileUrl applied to headImgUrl. It is passed to
            // BindingUtils.showImage together with the default_avatar drawable.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView1, dataHeadImgFileUrl, getDrawableFromResource(mboundView1, R.drawable.default_avatar));
            TextViewBindingAdapter.setText(this.mboundView2, dataStudentName);
            TextViewBindingAdapter.setText(this.mboundView3, dataCourseType);
            TextViewBindingAdapter.setText(this.mboundView4, dataCreateTm);
            TextViewBindingAdapter.setText(this.mboundView5, dataSongName);
            TextViewBindingAdapter.setText(this.mboundView8, dataHomeworkDescribe);
            TextViewBindingAdapter.setText(this.mboundView9, dataPracticeTimesString);
        }
    }
    /**
     * Takes a snapshot of the adapter, data and position fields and does nothing when no adapter
     * is set. Ids 1 and 4 pass the bean, ids 2 and 3 pass the tapped view, and id 5 passes the
     * bean plus the row position.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter == null
        boolean adapterJavaLangObjectNull = false;
        // adapter != null
        boolean adapterJavaLangObjectNull1 = false;
        // adapter
        com.valmeren.teacher.homework.UncheckAdapter adapter = mAdapter;
        // data
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        // position
        int position = mPosition;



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
                // adapter == null
                adapterJavaLangObjectNull = (adapter) == (null);
                if (!adapterJavaLangObjectNull) {



                    adapter.onPlay(callbackArg_0);
                }
                break;
            }
            case 3: {
                // adapter == null
                adapterJavaLangObjectNull = (adapter) == (null);
                if (!adapterJavaLangObjectNull) {



                    adapter.playVideo(callbackArg_0);
                }
                break;
            }
            case 4: {
                // adapter != null
                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {



                    adapter.onHistoryClick(data);
                }
                break;
            }
            case 5: {
                // adapter != null
                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {


                    // adapter.onCommentClicked(data, position)
                    adapter.onCommentClicked(data, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
