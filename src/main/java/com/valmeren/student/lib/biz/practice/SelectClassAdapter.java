/*
 * Shows one row per class in the given list, each with its start and end clock times, its course
 * type and its students joined by an ideographic comma. The song, book and subject given to the
 * constructor are the same for every row. A row click packs them, together with that row's class
 * bean, into a Bundle for ActivityUtils.openTeacherAssignHomeworkActivitySong. It then calls the
 * listener, if one is set. The adapter only reads the list and never changes it, so a caller that
 * changes it must notify the adapter itself.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.student.lib.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's classes of today in the assign-homework popup: time, course type and students of
 * each. Picking a class opens homework assignment for its students with this song, then asks the
 * listener to close the popup.
 */
public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ClassHolder> {

    /** Closes the popup that shows the classes. */
    public interface ClassOnClickListener {
        /**
         * Called only after a row click has started the assignment screen, never on binding.
         */
        void colstDialog();
    }

    private final Activity activity;
    private final List<courseNewBean.PaginationBean.ResultListBean> list;
    private final int songId;
    private final String bookId;
    private final String songName;
    private final int courseTypeId;
    private final String courseType;
    /**
     * Optional; when null, a row click still opens the assignment screen but nothing closes the
     * popup.
     */
    private ClassOnClickListener classOnClickListener;

    public SelectClassAdapter(Activity activity, List<courseNewBean.PaginationBean.ResultListBean> list, int songId,
                              String bookId, String songName, int courseTypeId, String courseType) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<courseNewBean.PaginationBean.ResultListBean>() : list;
        this.songId = songId;
        this.bookId = bookId;
        this.songName = songName;
        this.courseTypeId = courseTypeId;
        this.courseType = courseType;
    }

    public void setClassOnClickListener(ClassOnClickListener classOnClickListener) {
        this.classOnClickListener = classOnClickListener;
    }

    @Override
    public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_select_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, int position) {
        // Final so the click listener below captures this position's bean; a recycled holder gets
        // a fresh listener on its next bind, replacing the old one.
        final courseNewBean.PaginationBean.ResultListBean bean = list.get(position);
        holder.tvTime.setText(String.format("%s ~ %s", clock(bean.getStartTm()), clock(bean.getEndTm())));
        // Falls back to the adapter-wide courseType when the row's own course type is null or has
        // zero length.
        holder.tvName.setText(TextUtils.isEmpty(bean.getCourseType()) ? courseType : bean.getCourseType());
        StringBuilder students = new StringBuilder();
        if (bean.getCourseStudents() != null) {
            for (courseNewBean.PaginationBean.ResultListBean.CourseStudentsBean student : bean.getCourseStudents()) {
                // The separator goes before every name but the first, so students A, B and C give
                // A、B、C. A null or empty student list leaves the text blank.
                if (students.length() > 0) {
                    students.append("、");
                }
                students.append(student.getStudentName());
            }
        }
        holder.tvName2.setText(students);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The whole row bean goes under "students", so it must be Serializable. The
                // subject keys carry the adapter's courseTypeId and courseType, not the row's
                // course type shown in tvName.
                b.putSerializable("students", bean);
                b.putString("songName", songName);
                b.putInt("songId", songId);
                b.putString("bookId", bookId);
                b.putInt("subjectId", courseTypeId);
                b.putString("subjectName", courseType);
                // The popup is closed only after the next screen has been started, and only when a
                // listener is set.
                ActivityUtils.openTeacherAssignHomeworkActivitySong(activity, b);
                if (classOnClickListener != null) {
                    classOnClickListener.colstDialog();
                }
            }
        });
    }

    /** "2024-03-05T09:30:00" gives "09:30". */
    private static String clock(String time) {
        // Strings shorter than 16 characters are returned unchanged, so "09:30" stays "09:30".
        // Null becomes an empty string, so a row with both times missing shows just " ~ ".
        if (time == null || time.length() < 16) {
            return time == null ? "" : time;
        }
        // Characters 11 to 15, which are the hour and minute following the date and separator in a
        // timestamp laid out like the example above.
        return time.substring(11, 16);
    }

    @Override
    public int getItemCount() {
        // Reads the size on every call, so changes to the shared list show up once the adapter is
        // notified.
        return list.size();
    }

    /**
     * Finds its three text views once, so each bind only sets text and a listener.
     */
    static class ClassHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvName;
        final TextView tvName2;

        ClassHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvName2 = itemView.findViewById(R.id.tv_name2);
        }
    }
}
