/*
 * Shows a list of books as RecyclerView rows, each with its name, a highlight for the one row
 * currently chosen, and an indicator when any of its pieces appears in a shared list of selected
 * "book:piece" strings. The chosen row is tracked in defItem and moved either by setDefSelect or
 * by a tap. Each move rebinds every row so that only one stays highlighted. Taps are passed on to
 * the registered OnItemClickListener after the highlight has moved.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.video.interfaces.OnItemClickListener;
import com.valmeren.teacher.video.model.ScanBooksModel;
import com.landerix.teacher.R;

import java.util.ArrayList;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {
    private ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> slist;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Position of the highlighted row. An int field starts at 0, so the first row is highlighted
     * until setDefSelect or a tap changes it.
     */
    private int defItem;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * rebind.
     */
    private ArrayList<String> selectedBookPieces;

    public BookAdapter() {
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    public BookAdapter(Context context, ArrayList<ScanBooksModel.ResultDataBean.ItemsBean> slist, ArrayList<String> selectedBookPieces) {
        this.mContext = context;
        this.slist = slist;
         this.selectedBookPieces = selectedBookPieces;
    }

    /**
     * 判断书是否选中
     */
    private boolean isSelectBook(String book){
        // With no list, every book counts as unselected.
        if(selectedBookPieces ==null){
            return false;
        }
        for (String select:selectedBookPieces){
            // Only the text before the first colon is compared, so an entry "12:7" marks book "12"
            // as selected. An entry with no colon is compared whole.
            if(book.equals(select.split(":")[0])
                   ){
                return true;
            }
        }
        return false;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        myViewHolder.name.setText(slist.get(i).getName());
        if (i == defItem) {
            Log.e("defItem: ", i + " ");
            myViewHolder.all.setBackgroundColor(Color.parseColor("#f6f6f6"));
            myViewHolder.bookActiveBar.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.all.setBackgroundColor(Color.parseColor("#FFFFFF"));
            myViewHolder.bookActiveBar.setVisibility(View.INVISIBLE);
        }
        // The id is turned into a string so it can match the book part of the entries.
        if(isSelectBook(""+slist.get(i).getId())){
            myViewHolder.bookIndicator.setVisibility(View.VISIBLE);
        }else{
            myViewHolder.bookIndicator.setVisibility(View.INVISIBLE);
        }

        // The listener is attached only if it was set before this row was bound.
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position this row had when it was bound. notifyDataSetChanged
                    // rebinds all rows, which clears the old highlight and refreshes i, before the
                    // listener hears of the tap.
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
        private LinearLayout all;
        private TextView name;
        private ImageView bookActiveBar;
        private ImageView bookIndicator;




        public MyViewHolder(@NonNull View itemView) {
           super(itemView);
            name = itemView.findViewById(R.id.name);
            all = itemView.findViewById(R.id.all);
            bookActiveBar = itemView.findViewById(R.id.bookActiveBar);
            bookIndicator = itemView.findViewById(R.id.bookIndicator);
        }
    }
}
