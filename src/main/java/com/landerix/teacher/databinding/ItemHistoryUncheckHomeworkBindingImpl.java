/*
 * Binds one HomeworkBean row to eleven views and sends clicks from four of them to a
 * HistoryWorkAdapter. Each setter stores its value, ORs a dirty bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock and rewrites only the
 * views whose inputs changed. The bean and its isPlay field are observed, so a change notice from
 * either marks the row dirty without another setData call. The adapter and position are read only
 * when a click arrives, so changing them rewrites no view.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.homework.HistoryWorkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.utils.BindingUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements OnClickListener.Listener so that each of the four listener objects calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ItemHistoryUncheckHomeworkBindingImpl extends ItemHistoryUncheckHomeworkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 data.isPlay, 0x2 data, 0x4 adapter, 0x8 position, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView commentText;
    @NonNull
    private final TextView studentNameText;
    @NonNull
    private final TextView courseTypeText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView songNameText;
    @NonNull
    private final TextView homeworkDescribeText;
    @NonNull
    private final TextView practiceTimesText;
    // listeners
    @Nullable
    private final View.OnClickListener commentClickListener;
    @Nullable
    private final View.OnClickListener playClickListener;
    @Nullable
    private final View.OnClickListener playVideoClickListener;
    @Nullable
    private final View.OnClickListener songClickListener;

    public ItemHistoryUncheckHomeworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 11 views into an array indexed 0 to 10, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHistoryUncheckHomeworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds data.isPlay and slot 1 holds
        // data, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
        );
        this.headerIm.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlayVideo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentText = (TextView) bindings[10];
        this.commentText.setTag(null);
        this.studentNameText = (TextView) bindings[2];
        this.studentNameText.setTag(null);
        this.courseTypeText = (TextView) bindings[3];
        this.courseTypeText.setTag(null);
        this.createTimeText = (TextView) bindings[4];
        this.createTimeText.setTag(null);
        this.songNameText = (TextView) bindings[5];
        this.songNameText.setTag(null);
        this.homeworkDescribeText = (TextView) bindings[8];
        this.homeworkDescribeText.setTag(null);
        this.practiceTimesText = (TextView) bindings[9];
        this.practiceTimesText.setTag(null);
        setRootTag(root);
        // listeners
        commentClickListener = new OnClickListener(this, 4);
        // Source ids 1 to 4 choose the case taken in _internalCallbackOnClick, and the comment
        // listener above uses 4.
        playClickListener = new OnClickListener(this, 2);
        playVideoClickListener = new OnClickListener(this, 3);
        songClickListener = new OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 alone passes every mask test in
                // executeBindings, because 0x12, 0x13 and 0x10 all contain it.
                mDirtyFlags = 0x10L;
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
        // Ids 3, 2 and 12 go to data, adapter and position, and any other id returns false so the
        // caller knows the variable was not taken.
        if (3 == variableId) {
            setData((HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((HistoryWorkAdapter) variable);
        }
        else if (12 == variableId) {
            // A null Integer here throws NullPointerException when it is unboxed for setPosition.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HomeworkBean Data) {
        // Registers the new bean as observed slot 1 in place of any earlier bean, so its later
        // change notices reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable HistoryWorkAdapter Adapter) {
        // Neither the adapter nor the position gets an observer, and their bits 0x4 and 0x8 match
        // no test in executeBindings, so both take effect only at the next click.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. Returning true marks the row dirty and schedules a
        // rebind, and false ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsPlay((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeData((HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsPlay(ObservableField<Boolean> Data_IsPlay, int fieldId) {
        // Only fieldId 0 is acted on, and a notice for any other property id returns false and
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(HomeworkBean Data, int fieldId) {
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
        // The flags are copied and zeroed inside the lock, so a setter running during this pass
        // sets a fresh bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataStudentName = null;
        Drawable imgPlayBackground = null;
        int dataPracticeTimes = 0;
        int imgPlayVisibility = 0;
        String dataCourseType = null;
        int imgPlayVideoVisibility = 0;
        String dataHomeworkDescribe = null;
        String stringValueOfDataPracticeTimes = null;
        String dataSongName = null;
        boolean dataIsUpload = false;
        ObservableField<Boolean> dataIsPlay = null;
        String dataCreateTm = null;
        boolean dataIsVideoUpload = false;
        // The bean is read once into a local, so every value below comes from the same object even
        // if setData runs meanwhile.
        HomeworkBean data = mData;
        boolean dataIsPlayValue = false;
        String dataHeadImgUrl = null;
        String headImageFileUrl = null;

        // 0x13 covers isPlay, data and full rebind. For example, if only isPlay changed, the flags
        // are 0x1: that passes here and reaches the background step, but it fails the 0x12 test,
        // so the texts and visibilities are not rewritten.
        if ((dirtyFlags & 0x13L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // With a null bean every value keeps its default: the texts are null, the practice
                // count shows "0", imgPlay is INVISIBLE and imgPlayVideo is GONE.
                if (data != null) {
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.practiceTimes
                    dataPracticeTimes = data.practiceTimes;
                    // read data.isUpload
                    dataIsUpload = data.isUpload();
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
                if ((dirtyFlags & 0x12L) != 0) {
                    if(dataIsUpload) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if(dataIsVideoUpload) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read ("" + data.practiceTimes)
                stringValueOfDataPracticeTimes = ("" + dataPracticeTimes);
                // read data.isUpload ? View.VISIBLE : View.INVISIBLE
                imgPlayVisibility = ((dataIsUpload) ? (View.VISIBLE) : (View.INVISIBLE));
                // read data.isVideoUpload ? View.VISIBLE : View.GONE
                imgPlayVideoVisibility = ((dataIsVideoUpload) ? (View.VISIBLE) : (View.GONE));
                // read ServiceInfo.getFileUrl(data.headImgUrl)
                headImageFileUrl = ServiceInfo.getFileUrl(dataHeadImgUrl);
            }

            if (data != null) {
                // read data.isPlay
                dataIsPlay = data.isPlay;
            }
            // isPlay is re-read and re-registered on each pass that reaches here, so slot 0
            // follows the field of the current bean, and null is passed when there is no bean.
            updateRegistration(0, dataIsPlay);

            // read safeUnbox(data.isPlay.get())
            dataIsPlayValue = ViewDataBinding.safeUnbox((dataIsPlay != null) ? (dataIsPlay.get()) : (null));
            // dataIsPlayValue is false when the bean, its isPlay field or the held value is null,
            // because safeUnbox maps null to false. Only true selects the pause drawable over the
            // play-voice one.
            if ((dirtyFlags & 0x13L) != 0) {
                if(dataIsPlayValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read data.isPlay.get() ? @drawable/homework_item_pause : @drawable/homework_item_play_voice
            imgPlayBackground = ((dataIsPlayValue) ? (getDrawableFromResource(imgPlay, R.drawable.homework_item_pause)) : (getDrawableFromResource(imgPlay, R.drawable.homework_item_play_voice)));
        }

        // Runs on a data or full-rebind bit. headerIm gets the URL built from headImgUrl plus
        // default_avatar as its fallback. INVISIBLE keeps imgPlay's space in the row, while GONE
        // removes imgPlayVideo's.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingUtils.showImage(this.headerIm, headImageFileUrl, getDrawableFromResource(headerIm, R.drawable.default_avatar));
            this.imgPlay.setVisibility(imgPlayVisibility);
            this.imgPlayVideo.setVisibility(imgPlayVideoVisibility);
            TextViewBindingAdapter.setText(this.studentNameText, dataStudentName);
            TextViewBindingAdapter.setText(this.courseTypeText, dataCourseType);
            TextViewBindingAdapter.setText(this.createTimeText, dataCreateTm);
            TextViewBindingAdapter.setText(this.songNameText, dataSongName);
            TextViewBindingAdapter.setText(this.homeworkDescribeText, dataHomeworkDescribe);
            TextViewBindingAdapter.setText(this.practiceTimesText, stringValueOfDataPracticeTimes);
        }
        // Any of the three bits reaches this, so toggling isPlay swaps the play button's drawable
        // without touching the texts.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.imgPlay, imgPlayBackground);
        }
        // The listeners and the video button's fixed background depend on no variable, so they are
        // set only on a full rebind: the first pass, or the one after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgPlay.setOnClickListener(playClickListener);
            ViewBindingAdapter.setBackground(this.imgPlayVideo, getDrawableFromResource(imgPlayVideo, R.drawable.homework_item_play));
            this.imgPlayVideo.setOnClickListener(playVideoClickListener);
            this.commentText.setOnClickListener(commentClickListener);
            this.songNameText.setOnClickListener(songClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Cases follow the ids given at construction: 1 is the song name, 2 is play, 3 is video
        // and 4 is comment. A click with no adapter set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HistoryWorkAdapter adapter = mAdapter;
                HomeworkBean data = mData;

                if (adapter != null) {
                    // Passes the bean held at click time, which may be null.
                    adapter.onSongClicked(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                HistoryWorkAdapter adapter = mAdapter;

                if (adapter != null) {
                    adapter.onPlay(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                HistoryWorkAdapter adapter = mAdapter;

                if (adapter != null) {
                    adapter.playVideo(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                int position = mPosition;
                HistoryWorkAdapter adapter = mAdapter;
                HomeworkBean data = mData;

                if (adapter != null) {
                    // Passes the bean and the position last given to the setters, not values
                    // captured at the last rebind.
                    adapter.onCommentClicked(data, position);
                }
                break;
            }
        }
    }
}
