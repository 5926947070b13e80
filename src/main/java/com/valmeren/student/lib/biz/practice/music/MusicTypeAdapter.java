/*
 * Shows one row per entry of the bean's pagination result list, labelled with its course type, and
 * highlights the row whose position equals selectedId. Setting the bean or the selection rebinds
 * every row. All rows share one click listener, which tells them apart by the Integer position
 * stored as frameMusic's tag. The student flag only picks the highlight text colour.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;

/**
 * The course-type column of the book screens: one row per course type, the selected row
 * highlighted. Each row's frameMusic carries its position as tag and reports clicks to the shared
 * listener.
 */
public class MusicTypeAdapter extends RecyclerView.Adapter<MusicTypeAdapter.TypeHolder> {

    private PracticeMusicTypeBean practiceMusicTypeBean;
    private View.OnClickListener onClickListener;
    /**
     * Chooses green highlight text for students and blue otherwise. Setting it does not rebind, so
     * it must be set before the data or selection to affect rows already shown.
     */
    private boolean isStudent;
    /**
     * Holds a row position that is compared directly with the bound position; it defaults to 0, so
     * the first row starts highlighted.
     */
    private int selectedId;

    public MusicTypeAdapter() {
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Rows get the listener only while being bound, so rows bound before this call keep the
        // old one until the next rebind.
        this.onClickListener = onClickListener;
    }

    public void setPracticeMusicTypeBean(PracticeMusicTypeBean practiceMusicTypeBean) {
        this.practiceMusicTypeBean = practiceMusicTypeBean;
        notifyDataSetChanged();
    }

    /** Marks the row at this position as the chosen course type. */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_music_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // getItemCount returns 0 unless the bean, its pagination and its list are all present, so
        // this lookup only runs against a non-null list.
        PracticeMusicTypeBean.PaginationBean.ResultListBean bean =
                practiceMusicTypeBean.getPagination().getResultList().get(position);
        boolean selected = position == selectedId;
        holder.tvName.setText(bean.getCourseType());
        holder.frameMusic.setSelected(selected);
        int selectedColor = isStudent ? Color.parseColor("#24B200") : Color.parseColor("#00B6FF");
        holder.tvName.setTextColor(selected ? selectedColor : Color.parseColor("#333333"));
        holder.frameMusic.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        holder.frameMusic.setTag(position);
        holder.frameMusic.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (practiceMusicTypeBean == null || practiceMusicTypeBean.getPagination() == null
                || practiceMusicTypeBean.getPagination().getResultList() == null) {
            return 0;
        }
        return practiceMusicTypeBean.getPagination().getResultList().size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final FrameLayout frameMusic;
        final TextView tvName;

        TypeHolder(View itemView) {
            super(itemView);
            frameMusic = itemView.findViewById(R.id.frameMusic);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
