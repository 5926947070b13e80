package com.valmeren.teacher.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T. A row's view is made once by findView and kept with its
 * holder as the view's tag; bindView fills it for each position.
 */
public abstract class AbsLVAdapter<T> extends BaseAdapter {

    /**
     * Holds the root view of one row.
     */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Holder of one data-bound row; subclasses cast mBinding to the row's binding class.
     */
    public static class BindingViewHolder extends ViewHolder {

        public final ViewDataBinding mBinding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    protected Context context;

    private final LayoutInflater mInflater;

    private final List<T> mDataList = new ArrayList<>();

    public AbsLVAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract ViewHolder findView(ViewGroup parent, LayoutInflater inflater, int viewType);

    public abstract void bindView(ViewHolder holder, int position, int viewType);

    /**
     * Replaces all rows; a null list leaves the adapter empty.
     */
    public void setData(List<T> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = findView(parent, mInflater, viewType);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position, viewType);
        return convertView;
    }
}
