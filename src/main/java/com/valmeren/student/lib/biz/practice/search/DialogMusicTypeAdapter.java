/*
 * Lists a 全部 entry followed by each course type from the bean's pagination result list, and
 * highlights the item at selectedPosition. Changing the bean or the selection rebinds every item.
 * The shared click listener reads the Integer tag on btnItem to know which position was tapped.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;

/**
 * The course-type filter of the search screens: position 0 is "全部" (all), position n the course
 * type n-1. Each btnItem carries its position as tag; the selected one is highlighted.
 */
public class DialogMusicTypeAdapter extends RecyclerView.Adapter<DialogMusicTypeAdapter.ItemHolder> {

    private PracticeMusicTypeBean musicTypeBean;
    private View.OnClickListener onClickListener;
    /**
     * Defaults to 0, so 全部 starts highlighted.
     */
    private int selectedPosition;

    public DialogMusicTypeAdapter() {
    }

    public void setMusicTypeBean(PracticeMusicTypeBean musicTypeBean) {
        this.musicTypeBean = musicTypeBean;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Items take the listener only while being bound, so items bound earlier keep the previous
        // one until the next rebind.
        this.onClickListener = onClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_music_type_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Positions are shifted by one for the leading entry: with three course types there are
        // four items, and position 2 shows the type at list index 1.
        String name = position == 0 ? "全部"
                : musicTypeBean.getPagination().getResultList().get(position - 1).getCourseType();
        boolean selected = position == selectedPosition;
        holder.btnItem.setText(name);
        holder.btnItem.setSelected(selected);
        holder.btnItem.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.btnItem.setBackgroundColor(selected ? Color.parseColor("#2E9BF0") : Color.parseColor("#F1F1F1"));
        holder.btnItem.setTag(position);
        holder.btnItem.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // Without a bean, pagination or list only the 全部 item exists, and position 0 never reads
        // the list.
        if (musicTypeBean == null || musicTypeBean.getPagination() == null
                || musicTypeBean.getPagination().getResultList() == null) {
            return 1;
        }
        return musicTypeBean.getPagination().getResultList().size() + 1;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView btnItem;

        ItemHolder(View itemView) {
            super(itemView);
            btnItem = itemView.findViewById(R.id.btnItem);
        }
    }
}
