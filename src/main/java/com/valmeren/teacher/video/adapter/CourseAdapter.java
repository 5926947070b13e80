/*
 * Lists course types as selectable RecyclerView rows in which only the row at defItem shows green
 * text over a bottom-border drawable, while the rest show gray text with no background.
 * setDefSelect or a tap moves that position and rebinds every row. A tap then goes on to the
 * OnItemClickListener.
 */
package com.valmeren.teacher.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmeren.teacher.video.interfaces.OnItemClickListener;
import com.valmeren.teacher.video.model.GetCourseModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    private ArrayList<GetCourseModel.Course> slist;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Selected position. It starts at 0, so the first course type is selected until changed.
     */
    private int defItem;

    public CourseAdapter() {
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }


    public CourseAdapter(Context context, ArrayList<GetCourseModel.Course> slist) {
        this.mContext = context;
        this.slist = slist;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        myViewHolder.name.setText(slist.get(i).getCourseType());
        if (i == defItem) {
            Log.e("defItem: ", i + " ");
            myViewHolder.name.setTextColor(Color.parseColor("#3FB33E"));
            myViewHolder.name.setBackgroundResource(R.drawable.course_border_bottom);
        } else {
            myViewHolder.name.setTextColor(Color.parseColor("#555555"));
            // The background is cleared here because a recycled holder may still carry the border
            // from a row that was selected.
            myViewHolder.name.setBackground(null);
        }
        // Rows bound before a listener is set get no click handler until they are rebound.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("onBindVi onClick ", i + " ");
                    // Storing i and rebinding everything keeps a single selected row. The listener
                    // is told only after the new state is applied.
                    defItem = i;
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(myViewHolder.itemView, i);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView bar;
        private RelativeLayout all;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            all = itemView.findViewById(R.id.all);
        }
    }
}
