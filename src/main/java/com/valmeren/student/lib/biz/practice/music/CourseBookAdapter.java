/*
 * Shows the course books from one CourseBookBean's paged result list in a RecyclerView. Each row
 * uses a student layout or one of two teacher layouts. The caller sets the student and layout
 * flags before views are first created. Data then comes in through setBookBean, or page by page
 * through addAll, and clearAll empties it. Every bound row carries its position and the book's id,
 * name and favourite id as view tags, and all rows share one click listener, so the listener reads
 * those tags instead of calling back into the adapter.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.CourseBookBean;

public class CourseBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The whole data set; null means empty, and getItemCount then returns 0. addAll changes this
     * bean's result list in place.
     */
    private CourseBookBean bookBean;

    /**
     * Read only when isStudent is false, to choose the teacher params layout over the plain
     * teacher layout.
     */
    private boolean isLayoutParams = false;

    /**
     * Chooses both the holder class built in onCreateViewHolder and the cast made in
     * onBindViewHolder, so holders created under one value would be cast to the other class if it
     * changed while views exist.
     */
    private boolean isStudent;

    public void setBookBean(CourseBookBean bookBean) {
        this.bookBean = bookBean;
        notifyDataSetChanged();
    }

    /**
     * Affects only views created afterwards; no notify call is made here.
     */
    public void setIsLayoutParams(boolean isLayoutParams) {
        this.isLayoutParams = isLayoutParams;
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void clearAll() {
        bookBean = null;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. With existing data, the new results are added to the current list and only
     * the new range is announced: 20 rows plus a page of 10 gives notifyItemRangeInserted(20, 10).
     * With no data yet, the incoming bean is adopted whole and a full refresh is sent. start is
     * read before the append, so it is the first new index.
     */
    public void addAll(CourseBookBean bookBean) {
        int start = getItemCount();
        if (this.bookBean != null) {
            this.bookBean.getPagination().getResultList().addAll(bookBean.getPagination().getResultList());
            notifyItemRangeInserted(start, getItemCount() - start);
        } else {
            this.bookBean = bookBean;
            notifyDataSetChanged();
        }
    }

    public CourseBookBean getBookBean() {
        return bookBean;
    }

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the layout depends only on the two flags.
        if (isStudent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item, parent, false);
            return new BookHolder(view);
        } else {
            View view;
            if (isLayoutParams) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item_teacher_params, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_book_item_teacher, parent, false);
            }
            return new TeacherBookHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isStudent) {
            CourseBookBean.PaginationBean.ResultListBean bookBean = this.bookBean.getPagination().getResultList().get(position);
            BookHolder bookHolder = (BookHolder) holder;
            Glide.with(bookHolder.ivCover.getContext()).load("" + bookBean.getImgUrl()).into(bookHolder.ivCover);
            bookHolder.tvName.setText(bookBean.getName());
            // The untagged slot holds the position and the keyed tags hold id, name and favourite
            // id; the shared click listener reads these to find which book was tapped.
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, bookBean.getId());
            bookHolder.itemView.setTag(R.id.name, bookBean.getName());
            bookHolder.itemView.setTag(R.id.collect, bookBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            // The count gets a counter suffix appended as plain text.
            bookHolder.studnetSongNumTv.setText(bookBean.getTextBookNum() + "本");

            // Visibility is set in both branches because recycled holders would otherwise keep the
            // previous row's badge state.
            if (bookBean.isCommon()){
                bookHolder.mfreeImg.setVisibility(View.VISIBLE);
            }else {
                bookHolder.mfreeImg.setVisibility(View.GONE);
            }
        } else {
            CourseBookBean.PaginationBean.ResultListBean bookBean = this.bookBean.getPagination().getResultList().get(position);
            TeacherBookHolder bookHolder = (TeacherBookHolder) holder;
            Glide.with(bookHolder.ivCover.getContext()).load("" + bookBean.getImgUrl()).into(bookHolder.ivCover);
            bookHolder.tvName.setText(bookBean.getName());
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, bookBean.getId());
            bookHolder.itemView.setTag(R.id.name, bookBean.getName());
            bookHolder.itemView.setTag(R.id.collect, bookBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            bookHolder.songNumTv.setText(bookBean.getTextBookNum() + "本");
        }
    }

    @Override
    public int getItemCount() {
        // The same null check as clearAll uses, so an empty adapter reports no rows instead of
        // touching the bean.
        return bookBean == null ? 0 : bookBean.getPagination().getResultList().size();
    }

    /**
     * Student row holder; unlike the teacher holder it also binds the free badge view.
     */
    static class BookHolder extends RecyclerView.ViewHolder {
        @BindView(com.landerix.teacher.R.mipmap.icon_zhishijian)
        ImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.studnetSongNumTv)
        TextView studnetSongNumTv;
        @BindView(R.id.mfreeImg)
        ImageView mfreeImg;
        public BookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Teacher row holder, used with either teacher layout; both layouts need the same three views.
     */
    static class TeacherBookHolder extends RecyclerView.ViewHolder {
        @BindView(com.landerix.teacher.R.mipmap.icon_zhishijian)
        ImageView ivCover;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.songNumTv)
        TextView songNumTv;
        public TeacherBookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
