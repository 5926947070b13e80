/*
 * Creates RecyclerView rows from the item_lessonstudents layout for a list of lesson students, one
 * row per list entry. Each holder finds a name text view and an image view by the name2 and
 * touxiang ids, the same ones LessonListAdapter uses.
 */
package com.valmeren.teacher.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.teacher.video.model.LessonModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class LessonStudentAdapter extends RecyclerView.Adapter<LessonStudentAdapter.MyViewHolder> {
   private ArrayList<LessonModel.ResultDataBean.ItemsBean> slist;
   private Context mContext;




    /**
     * The list is stored by reference, and getItemCount reports its current size.
     */
    public LessonStudentAdapter(Context context, ArrayList<LessonModel.ResultDataBean.ItemsBean> slist) {
        this.mContext=context;
        this.slist=slist;
    }

    public LessonStudentAdapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lessonstudents, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView sname;
        private ImageView spic;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sname=itemView.findViewById(R.id.name2);
            spic=itemView.findViewById(R.id.touxiang);
        }
    }
}
