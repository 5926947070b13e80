/*
 * Binds a list of lesson students to RecyclerView rows, each showing the student's name and an
 * avatar image that Glide loads into the row's image view with circle-crop options. The list is
 * held by reference, so each bind reflects its contents at that moment.
 */
package com.valmeren.teacher.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valmeren.teacher.video.model.LessonlistModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.MyViewHolder> {
    private ArrayList<LessonlistModel.ResultDataBean.ItemsBean> slist;

    private Context mContext;


    public LessonListAdapter(Context context, ArrayList<LessonlistModel.ResultDataBean.ItemsBean> slist) {
        this.mContext = context;
        this.slist = slist;
    }

    public LessonListAdapter() {
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lessonstudents, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        myViewHolder.name.setText(slist.get(i).getStudent_name());
        // Every bind logs the student name at error level.
        Log.e("LessonListAdapter: ", "" + slist.get(i).getStudent_name());
        // A fresh options object is built for each row. Glide then loads the value from
        // getStudent_avatar asynchronously into touxiang.
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(mContext).load(slist.get(i).getStudent_avatar()).apply(options).into(myViewHolder.touxiang);

    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView touxiang;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Uses the same item_lessonstudents ids, name2 and touxiang, as LessonStudentAdapter.
            name = itemView.findViewById(R.id.name2);
            touxiang = itemView.findViewById(R.id.touxiang);
        }
    }
}
