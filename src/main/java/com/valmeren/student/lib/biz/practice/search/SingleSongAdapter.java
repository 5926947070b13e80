/*
 * Adapter that shows song results as list rows. The rows are the result list inside one held
 * PracticeMusicTypeBean: setPracticeMusicTypeBean replaces that bean and addAll extends it. Each
 * row's click frame carries the item id and position as tags and uses one caller-supplied
 * listener.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;

public class SingleSongAdapter extends RecyclerView.Adapter<SingleSongAdapter.SSAdapter> {

    private PracticeMusicTypeBean practiceMusicTypeBean;

    private View.OnClickListener onClickListener;

    /**
     * Read only in onCreateViewHolder, so changing it affects only holders inflated afterwards,
     * not rows already created.
     */
    private boolean isStudnet;

    public SingleSongAdapter() {
    }

    public void setIsStudent(boolean isStudnet) {
        this.isStudnet = isStudnet;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPracticeMusicTypeBean(PracticeMusicTypeBean practiceMusicTypeBean) {
        this.practiceMusicTypeBean = practiceMusicTypeBean;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place and does not notify the RecyclerView. A null bean makes it a
     * no-op, and a later addAll appends into this same list and then notifies.
     */
    public void clearAll() {
        if (practiceMusicTypeBean == null) {
            return;
        }
        practiceMusicTypeBean.getPagination().getResultList().clear();
    }

    /**
     * With a bean already held, only the incoming result list is appended and the rest of the
     * incoming bean is ignored. With none held, the incoming object itself is kept, so later
     * appends write into that object's list.
     */
    public void addAll(PracticeMusicTypeBean practiceMusicTypeBean) {
        if (this.practiceMusicTypeBean != null) {
            this.practiceMusicTypeBean.getPagination().getResultList().addAll(practiceMusicTypeBean.getPagination().getResultList());
        } else {
            this.practiceMusicTypeBean = practiceMusicTypeBean;
        }
        notifyDataSetChanged();
    }

    public PracticeMusicTypeBean getPracticeMusicTypeBean() {
        return practiceMusicTypeBean;
    }

    @Override
    public SSAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = isStudnet ? LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_search_single_song_result_item, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_search_single_song_result_item_teacher, parent, false);
        return new SingleSongAdapter.SSAdapter(view);
    }

    @Override
    public void onBindViewHolder(SingleSongAdapter.SSAdapter holder, int position) {
        // getItemCount reports 0 while the bean is null, so binding runs only once a bean is held.
        PracticeMusicTypeBean.PaginationBean.ResultListBean resultListBean = practiceMusicTypeBean.getPagination().getResultList().get(position);
        holder.tvName.setText(resultListBean.getName());
        // The page number gets a P prefix, e.g. 12 shows as "P12".
        holder.tvName2.setText("P" + resultListBean.getPageNum());
        // The plain tag holds the item id and the R.id.id tag holds the adapter position, so the
        // shared listener can read both from the clicked view.
        holder.frameSingleSong.setTag(resultListBean.getId());
        holder.frameSingleSong.setTag(R.id.id, position);
        holder.frameSingleSong.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return practiceMusicTypeBean == null ? 0 : practiceMusicTypeBean.getPagination().getResultList().size();
    }

    /**
     * Row holder whose three views ButterKnife binds from the inflated row.
     */
    static class SSAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.frameSingleSong)
        FrameLayout frameSingleSong;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name2)
        TextView tvName2;

        public SSAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
