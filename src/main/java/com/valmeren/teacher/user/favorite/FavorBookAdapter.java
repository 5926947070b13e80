/*
 * Grid adapter for favourite textbooks that keeps each item's selection and edit-mode flags on the
 * bean itself, so bound views follow them. A checkbox change updates its bean, rescans the whole
 * list and reports the all-selected result to FavouriteActivity, which mContext must therefore be.
 * The bulk methods set a flag on every bean. A tap passes the textbook id, name, favourite id and
 * isStudent false in a Bundle to ActivityUtils.openStudentMoreSongActivity.
 */
package com.valmeren.teacher.user.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemFavouriteBookBinding;

public class FavorBookAdapter extends AbsRVAdapter<FavorBookBean, BindingViewHolder> {

    private Context mContext;

    public FavorBookAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFavouriteBookBinding binding = ItemFavouriteBookBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final FavorBookBean bookBean = getItem(position);
        final ItemFavouriteBookBinding mBinding = (ItemFavouriteBookBinding) holder.mBinding;
        // Cleared before rebinding so checked-state changes made while a recycled view takes its
        // new item never reach the listener of the item it showed before.
        mBinding.cbxSelect.setOnCheckedChangeListener(null);
        mBinding.setData(bookBean);
        mBinding.executePendingBindings();
        mBinding.cbxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Returns when the bean already matches, for example after selectAll set it, so a
                // programmatic refresh doesn't rescan the list and notify the activity.
                if (b == bookBean.isSelected.get()) return;
                bookBean.isSelected.set(b);
                //同步是否全选状态
                boolean allSelected = true;
                // Scans every item without stopping early; with three items and one unchecked, the
                // result is false.
                for (FavorSongBean bean : getDataList()) {
                    if (!bean.isSelected.get()) {
                        allSelected = false;
                    }
                }
                ((FavouriteActivity) mContext).updateSelectState(allSelected);
            }
        });
        mBinding.setAdapter(this);
    }

    public void enterEditMode() {
        if (isEmpty()) return;
        for (FavorSongBean bean : getDataList()) {
            bean.isEditMode.set(true);
        }
    }

    public void exitEditMode() {
        if (isEmpty()) return;
        for (FavorSongBean bean : getDataList()) {
            bean.isEditMode.set(false);
        }
    }

    public void selectAll() {
        if (isEmpty()) return;
        for (FavorSongBean bean : getDataList()) {
            bean.isSelected.set(true);
        }
    }

    public void resetSelectState() {
        if (isEmpty()) return;
        for (FavorSongBean bean : getDataList()) {
            bean.isSelected.set(false);
        }
    }

    public void onItemClicked(FavorBookBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("tbid", bean.id);
        bundle.putString("tbName", bean.name);
        bundle.putBoolean("isStudent", false);
        bundle.putInt("collectId", bean.favouriteId);
        ActivityUtils.openStudentMoreSongActivity(mContext, bundle);
    }
}
