/*
 * Lists textbooks and gives each row a badge with the number of entries stored for that book's id
 * in the JSON map cached in SPCache under "workJson". onBindViewHolder asks getSelectSongNUm for
 * the count as a string, hides the three badge views when it is "0" and otherwise shows them with
 * the number. onItemClicked forwards a tap to SelectTextbookActivityV2. The Gson instance and map
 * Type are created on the first count lookup and reused.
 */
package com.valmeren.teacher.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.course.SelectTextbookActivityV2;
import com.valmeren.teacher.course.TextbookBean;
import com.valmeren.teacher.course.WorkJsonBeanV2;
import com.valmeren.teacher.utils.SPCache;
import com.landerix.teacher.databinding.ItemTextbookV2Binding;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class TextbookAdapterV2 extends AbsRVAdapter<TextbookBean, BindingViewHolder> {
    private SelectTextbookActivityV2 mActivity;

    public TextbookAdapterV2(SelectTextbookActivityV2 activity)
    {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        ItemTextbookV2Binding binding = ItemTextbookV2Binding.inflate(mInflater, viewGroup , false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position)
    {
        TextbookBean data = getItem(position);
        ItemTextbookV2Binding mBinding = (ItemTextbookV2Binding) holder.mBinding;
        mBinding.setData(data);

        // 选歌的数量
        String selectNum = getSelectSongNUm(String.valueOf(data.id));

        // The count comes back as a String, so zero is detected by text; hiding all three views
        // removes the whole badge.
        if (selectNum.equals("0")) {
            mBinding.songSelectNumTv.setVisibility(View.GONE);
            mBinding.songSelectTv.setVisibility(View.GONE);
            mBinding.songSelectBg.setVisibility(View.GONE);
        } else {
            mBinding.songSelectNumTv.setVisibility(View.VISIBLE);
            mBinding.songSelectTv.setVisibility(View.VISIBLE);
            mBinding.songSelectBg.setVisibility(View.VISIBLE);
            mBinding.songSelectNumTv.setText(selectNum);
        }
        mBinding.setAdapter(this);
    }

    public void onItemClicked(TextbookBean data) {
        mActivity.onTextbookItemClicked(data);
    }

    /**
     * Both stay null until the first getSelectSongNUm call creates them.
     */
    private Gson gson;
    private Type type;

    /**
     * Rereads and reparses the whole cached map on every call and returns the size of the list
     * under bookId. For example, {"7":[a,b]} with bookId "7" gives "2"; a missing key or a null or
     * empty cache value gives "0", and any exception is printed and also gives "0".
     */
    public String getSelectSongNUm(String bookId) {
        try {
            String strJson = SPCache.getInstance().getString("workJson", null);
            if (type == null) {
                type = new TypeToken<Map<String, List<WorkJsonBeanV2>>>() {
                }.getType();
            }
            if (gson == null) {
                gson = new Gson();
            }
            int selectNum = 0;
            if (!TextUtils.isEmpty(strJson)) {
                Map<String, List<WorkJsonBeanV2>> dataMap = gson.fromJson(strJson, type);
                if (dataMap.containsKey(bookId)) {
                    // This is a plain list size, so repeated entries for the same song each count.
                    selectNum = dataMap.get(bookId).size();
                }
            }

            return String.valueOf(selectNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
