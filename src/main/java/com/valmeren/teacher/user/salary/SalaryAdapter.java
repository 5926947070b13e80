/*
 * Fills a list with SalaryBean rows. findView inflates one item binding for each row holder, and
 * bindView hands the row's bean to that binding, whose layout then draws the fields.
 */
package com.valmeren.teacher.user.salary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsLVAdapter;
import com.landerix.teacher.databinding.ItemSalaryBinding;

public class SalaryAdapter extends AbsLVAdapter<SalaryBean> {
    public SalaryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewHolder findView(ViewGroup parent, LayoutInflater layoutInflater, int type) {
        return new BindingViewHolder(ItemSalaryBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, final int position, int type) {
        SalaryBean bean = (SalaryBean) getItem(position);
        ((ItemSalaryBinding) ((BindingViewHolder) holder).mBinding).setData(bean);
    }
}
