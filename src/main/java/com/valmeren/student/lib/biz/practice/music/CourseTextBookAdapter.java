/*
 * Textbook version of the course book adapter. It shows one CourseBookBean's paged result list in
 * a RecyclerView with a student layout or one of two teacher layouts, and each row shows the
 * textbook image and a count from getNum. Data comes in through setBookBean or addAll and is
 * dropped by clearAll. The flags set before views are created decide the layout and holder class.
 * Every row is tagged with its position, id, name and favourite id and wired to one shared click
 * listener that reads those tags.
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

public class CourseTextBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The whole data set; null means empty. addAll appends into this bean's own result list.
     */
    private CourseBookBean bookBean;

    private boolean isLayoutParams = false;

    /**
     * Picks both the holder built and the cast used when binding, so it should stay fixed once
     * views exist.
     */
    private boolean isStudent;

    public void setBookBean(CourseBookBean bookBean) {
        this.bookBean = bookBean;
        notifyDataSetChanged();
    }

    /**
     * Only matters for teacher rows and only for views created after the call.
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
     * Appending to existing data announces just the new range: 12 rows plus 8 more gives
     * notifyItemRangeInserted(12, 8). With no data yet, the incoming bean becomes the data set and
     * everything is refreshed. start is taken before the append so it marks the first new row.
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
        // viewType is ignored; the two flags alone choose the layout.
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
        // The student branch never sets mfreeImg, so the badge keeps whatever visibility the
        // inflated layout gives it.
        if (isStudent) {
            CourseBookBean.PaginationBean.ResultListBean bookBean = this.bookBean.getPagination().getResultList().get(position);
            BookHolder bookHolder = (BookHolder) holder;
            // Uses the textbook image URL rather than the general image URL the course book
            // adapter loads.
            Glide.with(bookHolder.ivCover.getContext()).load("" + bookBean.getTextbookImgUrl()).into(bookHolder.ivCover);
            bookHolder.tvName.setText(bookBean.getName());
            // The position and keyed tags are the only way the shared click listener learns which
            // textbook was tapped.
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, bookBean.getId());
            bookHolder.itemView.setTag(R.id.name, bookBean.getName());
            bookHolder.itemView.setTag(R.id.collect, bookBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            // The count shown comes from getNum with its own counter suffix, not from
            // getTextBookNum.
            bookHolder.studnetSongNumTv.setText(bookBean.getNum()+ "首");

        } else {
            CourseBookBean.PaginationBean.ResultListBean bookBean = this.bookBean.getPagination().getResultList().get(position);
            TeacherBookHolder bookHolder = (TeacherBookHolder) holder;
            Glide.with(bookHolder.ivCover.getContext()).load("" + bookBean.getTextbookImgUrl()).into(bookHolder.ivCover);
            bookHolder.tvName.setText(bookBean.getName());
            bookHolder.itemView.setTag(position);
            bookHolder.itemView.setTag(R.id.id, bookBean.getId());
            bookHolder.itemView.setTag(R.id.name, bookBean.getName());
            bookHolder.itemView.setTag(R.id.collect, bookBean.getFavouriteId());
            bookHolder.itemView.setOnClickListener(onClickListener);
            bookHolder.songNumTv.setText(bookBean.getNum()+ "首");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no data is set or after clearAll.
        return bookBean == null ? 0 : bookBean.getPagination().getResultList().size();
    }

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
