/*
 * List adapter for favourite songs that works like the textbook grid adapter: beans carry
 * observable selected and edit-mode flags, a checkbox change rescans all items and reports the
 * all-selected result to FavouriteActivity, and the bulk methods set a flag on every bean. A tap
 * opens the practice screen for the song id.
 */
package com.valmeren.teacher.user.favorite;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.teacher.base.AbsLVAdapter;
import com.landerix.teacher.databinding.ItemFavouriteMusicBinding;

public class FavoureteSongsAdapter extends AbsLVAdapter<FavorSongBean> {

    private Activity mContext;

    public FavoureteSongsAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder findView(ViewGroup container, LayoutInflater inflater, int position) {
        // Each row gets its own binding, wrapped in the holder so that bindView can reach the
        // generated views.
        return new BindingViewHolder(ItemFavouriteMusicBinding.inflate(inflater, container, false));
    }

    @Override
    public void bindView(ViewHolder holder, final int position, final int viewType) {
        final FavorSongBean bean = getItem(position);
        ItemFavouriteMusicBinding mBinding = (ItemFavouriteMusicBinding) ((BindingViewHolder) holder).mBinding;
        // Detached before setData so that a recycled row's checked change during rebinding doesn't
        // reach the previous bean's listener.
        mBinding.cbxSelect.setOnCheckedChangeListener(null);
        mBinding.setData(bean);
        mBinding.cbxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ignores changes that already match the bean, such as the view refresh after
                // selectAll or resetSelectState.
                if (b == bean.isSelected.get()) return;
                bean.isSelected.set(b);
                //同步是否全选状态
                boolean allSelected = true;
                // Full scan: any single unchecked item makes the reported state false.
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

    public void onItemClicked(FavorSongBean bean) {
        ActivityUtils.openPracticeMain(mContext, bean.id, false);
    }
}
