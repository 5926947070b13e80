/*
 * Lists the salary records of type 7 for the current date in the list fragment declared in the
 * layout. onCreate binds the layout, finds that fragment and registers this activity as its retry
 * target, then loads only when a network is present, and otherwise shows the fragment's error view
 * with a toast. The retry button calls requestData again.
 */
package com.valmeren.teacher.user.salary;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.utils.NetUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityInstanceSalaryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 临时课时费
 */
public class InstanceSalaryActivity extends BaseActivity implements RetryCallback {
    ActivityInstanceSalaryBinding mBinding;
    SalaryListFragment mListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_instance_salary);
        mListFragment = (SalaryListFragment) getFragmentManager().findFragmentById(R.id.list_fragment);
        mListFragment.setRetryCallback(this);
        if (NetUtils.hasNetwork(this)) {
            requestData();
        } else {
            mListFragment.showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    private void requestData() {
        // Clears any empty view left from an earlier load before the new request starts.
        mListFragment.hideEmptyView();
        // Sends today's date as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        UserApi.getSalaryList(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), new ShowLoadingRH<PaymentMonthBean>(this) {
            @Override
            public void onSuccess(PaymentMonthBean bean) {
                // With no bean, page or list, the fragment keeps whatever it showed before.
                if (bean != null && bean.pagination != null && bean.pagination.resultList != null) {
                    List<SalaryBean> tmpList = new ArrayList<>();
                    for (SalaryBean salaryBean : bean.pagination.resultList) {
                        // Only type 7 records are kept; SalaryListFragment opens
                        // SalaryDetailDialog for this same type.
                        if (salaryBean.type == 7) {
                            tmpList.add(salaryBean);
                        }
                    }
                    mListFragment.setData(tmpList);
                }
            }

            // A failed request shows the error view, from which a retry can start.
            @Override
            public void onFailure(int code, int errorCode, String msg) {
                mListFragment.showErrorView();
            }
        });
    }

    @Override
    public void onRetryClicked() {
        requestData();
    }
}
