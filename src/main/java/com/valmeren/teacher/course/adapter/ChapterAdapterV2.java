/*
 * Binds chapter rows whose checkbox shows whether the chapter's id is stored as a songId in the
 * JSON map cached in SPCache under "workSongJson", keyed by the adapter's bookId. Each bind
 * detaches the old checkbox listener, sets the data, attaches a new listener and then sets the
 * checkbox from the cache, so the cache rather than the incoming ChapterBean decides what is
 * shown. Toggles from the checkbox, the row container or onItemClicked flip ChapterBean.isSelected
 * and report the chapter to the owning ChapterListActivityV2.
 */
package com.valmeren.teacher.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.course.ChapterBean;
import com.valmeren.teacher.course.ChapterListActivityV2;
import com.valmeren.teacher.course.WorkJsonBeanV2;
import com.valmeren.teacher.utils.SPCache;
import com.landerix.teacher.databinding.ItemChapterV2Binding;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ChapterAdapterV2 extends AbsRVAdapter<ChapterBean, BindingViewHolder> {
    private ChapterListActivityV2 mActivity;
    private int bookId;
    /**
     * Gson cannot recover a generic map type from a Class object, so the TypeToken captures
     * Map<String, List<WorkJsonBeanV2>> once here and every cache lookup reuses it.
     */
    private final Type type;
    private final Gson gson;

    public ChapterAdapterV2(ChapterListActivityV2 activity, int id) {
        super(activity);
        this.mActivity = activity;
        this.bookId = id;

        type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
        }.getType();
        gson = new Gson();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemChapterV2Binding binding = ItemChapterV2Binding.inflate(mInflater, viewGroup, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ChapterBean data = getItem(position);
        ItemChapterV2Binding mBinding = (ItemChapterV2Binding) holder.mBinding;

        // A recycled holder still has the listener that captured the previous chapter; clearing it
        // first keeps setData and the later setChecked from firing that listener against the wrong
        // bean.
        mBinding.cbxSelect.setOnCheckedChangeListener(null);
        mBinding.setData(data);
        mBinding.cbxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The container click and the bind below set isSelected before calling setChecked,
                // so those calls arrive here with equal values and return early; only a direct tap
                // on the checkbox gets past this guard and notifies the activity.
                if (isChecked == data.isSelected) {
                    return;
                }
                data.isSelected = isChecked;
                mActivity.onChapterItemClicked(data);
            }
        });

        // Tapping the row container flips the flag and then the checkbox; the checkbox listener
        // sees matching values and returns, so the activity is notified once, by the call at the
        // end of this handler.
        mBinding.cbxLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isSelected) {
                    data.isSelected = false;
                    mBinding.cbxSelect.setChecked(false);
                } else {
                    data.isSelected = true;
                    mBinding.cbxSelect.setChecked(true);
                }
                mActivity.onChapterItemClicked(data);
            }
        });

        // For example, with bookId 4 and cached {"4":[{songId:"12"}]}, a chapter with id 12 binds
        // checked. The flag is set before setChecked so the listener returns early and the
        // activity is not notified during binding.
        boolean isSelected = isSelectSong(String.valueOf(data.id));
        if (isSelected) {
            data.isSelected = true;
            mBinding.cbxSelect.setChecked(true);
        } else {
            data.isSelected = false;
            mBinding.cbxSelect.setChecked(false);
        }
        mBinding.setAdapter(this);
    }

    /**
     * Toggles only the flag and notifies the activity. It does not call setChecked, so the
     * checkbox is updated only when the row is bound again.
     */
    public void onItemClicked(ChapterBean data) {
        if (data.isSelected) {
            data.isSelected = false;
        } else {
            data.isSelected = true;
        }
        mActivity.onChapterItemClicked(data);
    }

    /**
     * 判断该歌曲是否被选择
     *
     * @param songId 歌曲id
     */
    private boolean isSelectSong(String songId) {
        // A null default and TextUtils.isEmpty treat both a missing key and an empty string as
        // having no selection.
        String strJson = SPCache.getInstance().getString("workSongJson", null);
        if (TextUtils.isEmpty(strJson)) {
            return false;
        }
        Map<String, List<WorkJsonBeanV2>> dataMap = gson.fromJson(strJson, type);
        // Map keys are book ids as strings; the match within a book compares each row's songId
        // string with the chapter id string.
        if (!dataMap.containsKey(String.valueOf(bookId))) {
            return false;
        }

        List<WorkJsonBeanV2> rows = dataMap.get(String.valueOf(bookId));
        for (int i = 0; i < rows.size(); i++) {
            WorkJsonBeanV2 bean = rows.get(i);
            if (bean.songId.equals(songId)) {
                return true;
            }
        }

        return false;
    }
}
