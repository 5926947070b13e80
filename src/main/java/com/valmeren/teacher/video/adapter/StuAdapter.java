/*
 * Shows students in RecyclerView rows, where each row takes an item from the list and shows its
 * avatar, nickname and bind date. Views are looked up once per holder and filled on every bind, so
 * recycled rows are overwritten with the new student's data.
 */
package com.valmeren.teacher.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valmeren.teacher.video.model.StudentModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class StuAdapter extends RecyclerView.Adapter<StuAdapter.MyViewHolder> {
    private ArrayList<StudentModel.ResultDataBean.ItemsBean> slist;
    private Context mContext;


    public StuAdapter(Context context, ArrayList<StudentModel.ResultDataBean.ItemsBean> slist) {
        this.mContext=context;
        this.slist=slist;
    }

    public StuAdapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mystudent, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Glide's into on this view replaces any earlier load still pending on it, which keeps
        // recycled rows from showing a previous student's avatar.
        Glide.with(mContext).load(slist.get(i).getAvatar()).into(myViewHolder.spic);
        myViewHolder.sname.setText(slist.get(i).getNickname());
        // The bind date is shown as the raw string from the model.
        myViewHolder.stime.setText(slist.get(i).getBind_date());
    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView stime;
        private AppCompatTextView sname;
        private AppCompatImageView spic;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            stime=itemView.findViewById(R.id.stutimes);
            sname=itemView.findViewById(R.id.stuname);
            // The avatar image view has the id title in item_mystudent.
            spic=itemView.findViewById(R.id.title);
        }
    }
}
