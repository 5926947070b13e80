/*
 * Keeps one homework row in step with a HomeworkBean and routes its clicks to a HomeworkAdapter.
 * Setting the bean or adapter, a change notice from the bean, or a change in the bean's isPlay
 * observable each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and recomputes only the views those bits cover. Five click
 * listeners, created once in the constructor, report to _internalCallbackOnClick with their own
 * source id, and that method reads the current adapter and bean at click time. The bean is
 * observed as local field 1 and its isPlay field as local field 0, matching the count of 2 passed
 * to the base constructor.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.teacher.homework.HomeworkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.landerix.teacher.R;

public class ItemCheckedHomeworkBindingImpl extends ItemCheckedHomeworkBinding implements com.landerix.teacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views carry ids but no binding tag, so mapBindings finds them by id and stores
        // them at slots 15 and 16, after the tagged slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lianxi_linear, 15);
        sViewsWithIds.put(R.id.fenshu_linear, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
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
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ItemCheckedHomeworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: tags 0 to 14 plus the two id-only views at 15 and 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCheckedHomeworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for data.isPlay, slot 1 for the bean itself. Slots 16 and 15 are
        // the layouts found by id; 12, 6, 7 and 13 are the history text, play icon, video icon and
        // share icon.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            );
        this.historyTv.setTag(null);
        this.imgPlay.setTag(null);
        this.imgPlayVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback9 = new com.landerix.teacher.generated.callback.OnClickListener(this, 5);
        // Like mCallback9 above (id 5, share), each listener carries the source id that
        // _internalCallbackOnClick switches on: 4 history, 3 video, 2 play, 1 song name.
        mCallback8 = new com.landerix.teacher.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.landerix.teacher.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.landerix.teacher.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.landerix.teacher.generated.callback.OnClickListener(this, 1);
        // Called last so the listeners exist before the first executeBindings attaches them to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: on its own it attaches the click listeners and sets
                // the video icon's background, and it is part of every other mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 2 are the data and adapter variables; other ids return false.
        if (3 == variableId) {
            setData((HomeworkBean) variable);
        }
        else if (2 == variableId) {
            setAdapter((HomeworkAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable HomeworkBean Data) {
        // Re-registers local field 1 on the new bean so its change notices reach onFieldChange; a
        // previous bean stops being watched.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(@Nullable HomeworkAdapter Adapter) {
        this.mAdapter = Adapter;
        // Bit 0x4 is in none of the masks in executeBindings: the adapter is read only when a
        // click arrives, so a new adapter takes effect without redrawing.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the isPlay field, 1 the bean. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsPlay((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeData((com.valmeren.teacher.homework.HomeworkBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsPlay(android.databinding.ObservableField<java.lang.Boolean> DataIsPlay, int fieldId) {
        // Only field id 0, which an ObservableField sends when its value changes, sets bit 0x1;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valmeren.teacher.homework.HomeworkBean Data, int fieldId) {
        // Only a whole-object notice (field id 0) sets the bean bit 0x2; a notice for a single
        // property returns false and redraws nothing.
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
        synchronized(this) {
            // Copy and reset under the lock so changes arriving during the rebind set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmeren.teacher.homework.HomeworkBean data = mData;
        int dataPracticeTimes = 0;
        int dataHaveSongVisibility = 0;
        boolean dataHaveSong = false;
        java.lang.String dataHeadImgUrl = null;
        int dataIsVideoUploadVisibility = 0;
        java.lang.String dataHeadImgFileUrl = null;
        java.lang.String dataCourseType = null;
        java.lang.String dataHomeworkDescribe = null;
        java.lang.String dataSongName = null;
        boolean dataIsVideoUpload = false;
        java.lang.String dataGradeDesc = null;
        java.lang.Boolean dataIsPlayGet = null;
        int dataPoint = 0;
        android.databinding.ObservableField<java.lang.Boolean> dataIsPlay = null;
        java.lang.String dataPracticeTimesText = null;
        android.graphics.drawable.Drawable dataIsPlayDrawable = null;
        java.lang.String dataStudentName = null;
        java.lang.String dataHomeworkContent = null;
        java.lang.String dataCreateTm = null;
        java.lang.String dataPointText = null;
        boolean dataIsPlaySafeUnbox = false;

        // 0xb covers isPlay (0x1), the bean (0x2) and a full refresh (0x8); any of these requires
        // recomputing the play icon.
        if ((dirtyFlags & 0xbL) != 0) {


            // 0xa leaves out 0x1, so a change to isPlay alone skips reading the text fields and
            // redraws only the icon.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null bean every value keeps its default: zero counts, null strings and
                // both media flags false.
                if (data != null) {
                    // read data.practiceTimes
                    dataPracticeTimes = data.practiceTimes;
                    // read data.homeworkDescribe
                    dataHomeworkDescribe = data.homeworkDescribe;
                    // read data.songName
                    dataSongName = data.songName;
                    // read data.studentName
                    dataStudentName = data.studentName;
                    // read data.homeworkContent
                    dataHomeworkContent = data.homeworkContent;
                    // read data.point
                    dataPoint = data.point;
                    // read data.createTm
                    dataCreateTm = data.createTm;
                    // read data.haveSong()
                    dataHaveSong = data.haveSong();
                    // read data.headImgUrl
                    dataHeadImgUrl = data.headImgUrl;
                    // read data.isVideoUpload()
                    dataIsVideoUpload = data.isVideoUpload();
                    // read data.getGradeDesc()
                    dataGradeDesc = data.getGradeDesc();
                    // read data.courseType
                    dataCourseType = data.courseType;
                }
                // Bits 0x100/0x200 and 0x10/0x20 record which branch of the haveSong and
                // isVideoUpload choices was taken; they are set only on the local copy.
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataHaveSong) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataIsVideoUpload) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read ("" + data.practiceTimes)
                dataPracticeTimesText = ("" + dataPracticeTimes);


                // read data.haveSong() ? View.VISIBLE : View.INVISIBLE
                dataHaveSongVisibility = ((dataHaveSong) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read data.isVideoUpload() ? View.VISIBLE : View.GONE
                dataIsVideoUploadVisibility = ((dataIsVideoUpload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ("+" + data.point)
                dataPointText = ("+" + dataPoint);
                // read ServiceInfo.getFileUrl(data.headImgUrl)
                dataHeadImgFileUrl = com.valmeren.teacher.network.ServiceInfo.getFileUrl(dataHeadImgUrl);
            }

            // Read on every 0xb pass, even when only isPlay changed, because the registration
            // below needs the current field object.
            if (data != null) {
                // read data.isPlay
                dataIsPlay = data.isPlay;
            }
            // Re-registering slot 0 on each pass follows the bean's current isPlay object; a null
            // value drops the observer.
            updateRegistration(0, dataIsPlay);

            // safeUnbox turns a null Boolean, or a missing isPlay, into false, so the play icon
            // shows until isPlay holds true.
            if ((dataIsPlay != null)) {
                // read data.isPlay.get()
                dataIsPlayGet = dataIsPlay.get();
            }

                // read ViewDataBinding.safeUnbox(data.isPlay.get())
                dataIsPlaySafeUnbox = android.databinding.ViewDataBinding.safeUnbox(dataIsPlayGet);
            // Likewise 0x40/0x80 record the isPlay branch on the local copy only.
            if((dirtyFlags & 0xbL) != 0) {
                if(dataIsPlaySafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // pause icon while playing, play icon otherwise
                dataIsPlayDrawable = ((dataIsPlaySafeUnbox) ? (getDrawableFromResource(this.imgPlay, R.drawable.homework_item_pause)) : (getDrawableFromResource(this.imgPlay, R.drawable.homework_item_play_voice)));
        }
        // Only on a full refresh: the listeners and the video icon's background never depend on
        // the bean, so later bean changes leave them alone.
        if ((dirtyFlags & 0x8L) != 0) {

            // historyTv gets source id 4, imgPlay 2, imgPlayVideo 3, the song-name text 1 and
            // shareIm 5.
            this.historyTv.setOnClickListener(mCallback8);
            this.imgPlay.setOnClickListener(mCallback6);
            this.imgPlayVideo.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback5);
            this.shareIm.setOnClickListener(mCallback9);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlayVideo, getDrawableFromResource(this.imgPlayVideo, R.drawable.homework_item_play));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Also runs for isPlay changes alone, swapping the pause and play drawables without
            // touching the text views.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imgPlay, dataIsPlayDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A missing song leaves the play icon INVISIBLE, so it keeps its space; a missing
            // video makes its icon GONE, so it collapses.
            this.imgPlay.setVisibility(dataHaveSongVisibility);
            this.imgPlayVideo.setVisibility(dataIsVideoUploadVisibility);
            // The avatar URL goes through ServiceInfo.getFileUrl first, and default_avatar is
            // passed to showImage along with it.
            com.valmeren.teacher.utils.BindingUtils.showImage(this.mboundView1, dataHeadImgFileUrl, getDrawableFromResource(mboundView1,R.drawable.default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataGradeDesc);
            // Example: point 5 and practiceTimes 3 show "+5" and "3"; a null bean shows "+0" and
            // "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataPointText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataHomeworkContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStudentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCourseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCreateTm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataSongName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataHomeworkDescribe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataPracticeTimesText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. mAdapter and mData
        // are read at click time, so the latest values apply.
        switch(sourceId) {
            case 1: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;
                // data
                com.valmeren.teacher.homework.HomeworkBean data = mData;



                // A click with no adapter set is dropped; the bean is passed on even if it is
                // null.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onSongClicked(data);
                }
                break;
            }
            case 2: {
                // adapter
                com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    // Play and video clicks pass the clicked view instead of the bean.
                    adapter.onPlay(callbackArg_0);
                }
                break;
            }
            case 3: {
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.playVideo(callbackArg_0);
                }
                break;
            }
            case 4: {
                // data
                com.valmeren.teacher.homework.HomeworkBean data = mData;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    // History and share clicks, like the song-name click, hand over the current
                    // bean.
                    adapter.onHistoryClick(data);
                }
                break;
            }
            case 5: {
                // adapter
                com.valmeren.teacher.homework.HomeworkAdapter adapter = mAdapter;
                // data
                com.valmeren.teacher.homework.HomeworkBean data = mData;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.onShareClicked(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
