/*
 * List fragment for salary records that opens a detail dialog on a tap. Records of type 7 go to
 * SalaryDetailDialog and all others to SalaryDetail2Dialog; each dialog is made on first use and
 * reused after.
 */
package com.valmeren.teacher.user.salary;

import android.view.View;
import android.widget.AdapterView;

import com.valmeren.teacher.base.AbsLVAdapter;
import com.valmeren.teacher.user.BaseListFragment;

public class SalaryListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    SalaryDetailDialog mDialog;
    SalaryDetail2Dialog mDialog2;

    @Override
    protected AbsLVAdapter getAdapter() {
        // Each call makes a new SalaryAdapter for the hosting activity.
        return new SalaryAdapter(getActivity());
    }

    @Override
    protected void initView() {
        // Registers this fragment so that onItemClick receives the row taps.
        mBinding.listview.setOnItemClickListener(this);
        mBinding.listview.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SalaryBean salary = (SalaryBean) mAdapter.getItem(position);
        if (salary.type == 7) {
            if (mDialog == null) {
                mDialog = new SalaryDetailDialog(getActivity());
            }
            mDialog.show(salary);
        } else {
            if (mDialog2 == null) {
                mDialog2 = new SalaryDetail2Dialog(getActivity());
            }
            mDialog2.show(salary);
        }
    }
}
