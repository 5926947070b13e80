/*
 * Lists the pieces of a book as RecyclerView rows that show a selected or unselected icon and text
 * color, depending on whether the row's "bookId:pieceId" key is in a list passed in by the caller.
 * Each row has two click targets, the whole row and a preview image, and both report to the same
 * OnItemClickListener with the row position. The adapter never changes the selection list or
 * rebinds on a tap. A changed selection appears only after the caller updates the list and
 * notifies the adapter.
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
import com.valmeren.teacher.video.model.ScanpiecesModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class PieceAdapter extends RecyclerView.Adapter<PieceAdapter.MyViewHolder> {
    private ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> slist;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts empty so that an adapter built with no arguments finds nothing selected. The
     * constructor swaps in the caller's list by reference.
     */
    private ArrayList<String> list=new ArrayList<>();
    private Context mContext;

    public PieceAdapter() {
    }

    public PieceAdapter(Context context, ArrayList<ScanpiecesModel.ResultDataBean.ItemsBean> slist,ArrayList<String> list) {
        this.mContext = context;
        this.slist = slist;
        this.list=list;
        Log.e("PieceAdapter: ", " "+slist.size());
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_piece, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        myViewHolder.text.setText(slist.get(i).getName());
        // The distinct tags, 2 for the row and 1 for the preview, let the listener tell the two
        // targets apart from the view it receives.
        myViewHolder.all.setTag(2);
        myViewHolder.preview.setTag(1);

        // Key format is bookId:pieceId, so book 3 and piece 15 give "3:15". This is the same
        // format BookAdapter splits on the colon.
        String bookPiece=""+slist.get(i).getBookId()+":"+slist.get(i).getPieceId();

        // contains uses String.equals, so the key must match an entry exactly.
        if(list.contains(bookPiece)){
            myViewHolder.pic.setImageResource(R.mipmap.icon_select);
            myViewHolder.text.setTextColor(Color.parseColor("#00B2C1"));
        }
        else {
            myViewHolder.pic.setImageResource(R.mipmap.icon_select_moren);
            myViewHolder.text.setTextColor(Color.parseColor("#979797"));
        }
        // Without a listener set before binding, neither target gets a click handler.
        if(mOnItemClickListener!=null) {
            myViewHolder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(myViewHolder.preview, i);
                }
            });
            myViewHolder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(myViewHolder.all, i);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return slist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout all;
        private TextView text;
        private ImageView pic;
        private ImageView preview;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            all=itemView.findViewById(R.id.all);
            pic=itemView.findViewById(R.id.pic);
            preview=itemView.findViewById(R.id.preview);
            text=itemView.findViewById(R.id.text);
        }
    }
}
