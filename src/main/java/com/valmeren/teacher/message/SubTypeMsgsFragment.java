/*
 * One tab of the message centre, made by createInstance with its MessageType as an argument. It
 * first shows whatever SubTypeManager already holds, then on every resume, and on retry, fetches
 * all sub-types with MessageApi.getMsgType. The full answer goes into the SubTypeManager
 * singleton, which every tab shares, and this tab then shows only its own type's entries through
 * getListByType. With no network or a failed request, rows already shown stay, and the error view
 * with a retry button appears only when the list is empty.
 */
package com.valmeren.teacher.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.MessageApi;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.utils.NetUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentSubtypeMsgsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the message centre: the sub-types of one MessageType with their unread counts. The
 * counts are fetched again on every resume, so they drop after the messages have been read.
 */
public class SubTypeMsgsFragment extends BaseFragment implements RetryCallback {

    private static final String ARG_TYPE = "type";

    private FragmentSubtypeMsgsBinding mBinding;
    private SubTypeAdapter mAdapter;
    private MessageType mType;

    public static SubTypeMsgsFragment createInstance(MessageType type) {
        SubTypeMsgsFragment fragment = new SubTypeMsgsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // mType is set here, before showData and loadSubTypes use it; onResume always comes after
        // onCreateView.
        mType = (MessageType) getArguments().getSerializable(ARG_TYPE);
        mBinding = FragmentSubtypeMsgsBinding.inflate(inflater, container, false);
        mBinding.subtypeMsgEmpty.setRetryCallback(this);
        mBinding.subtypeMsgList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SubTypeAdapter(getActivity());
        mBinding.subtypeMsgList.setAdapter(mAdapter);
        // What the home page already fetched is shown at once; onResume brings it up to date.
        showData(SubTypeManager.getInstance().getListByType(mType));
        return mBinding.getRoot();
    }

    @Override
    public String getTitle() {
        // Reads the arguments rather than mType, so the title is available before the view is
        // created.
        return ((MessageType) getArguments().getSerializable(ARG_TYPE)).getTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSubTypes();
    }

    @Override
    public void onRetryClicked() {
        loadSubTypes();
    }

    private void loadSubTypes() {
        // Offline, rows already shown stay; only an empty list switches to the error view with
        // retry.
        if (!NetUtils.hasNetwork(getActivity())) {
            if (mAdapter.isEmpty()) {
                showEmptyView(R.string.network_error_retry, true);
            }
            showToast(R.string.network_not_available);
            return;
        }
        manageRequestHandle(MessageApi.getMsgType(new ResponseHandler<SubTypeRespBean>() {
            @Override
            public void onSuccess(SubTypeRespBean respBean) {
                // A null response passes null on, and showData then treats the result as an empty
                // list.
                SubTypeManager.getInstance().updateData(respBean == null ? null : respBean.resultList);
                showData(SubTypeManager.getInstance().getListByType(mType));
            }

            @Override
            public void onFailure(int status, int code, String message) {
                if (mAdapter.isEmpty()) {
                    showEmptyView(R.string.network_error_retry, true);
                }
                showToast(message);
            }
        }));
    }

    private void showData(List<SubTypeBean> subTypes) {
        // A null list is shown as an empty one, which switches the tab to the no-data hint.
        mAdapter.setData(subTypes == null ? new ArrayList<SubTypeBean>() : subTypes);
        if (mAdapter.isEmpty()) {
            showEmptyView(R.string.no_data, false);
        } else {
            mBinding.subtypeMsgEmpty.getRoot().setVisibility(View.GONE);
        }
    }

    private void showEmptyView(int hint, boolean canRetry) {
        mBinding.subtypeMsgEmpty.emptyHint.setText(hint);
        // INVISIBLE keeps the retry button's space, so the hint stays in place whichever mode is
        // shown.
        mBinding.subtypeMsgEmpty.emptyRetry.setVisibility(canRetry ? View.VISIBLE : View.INVISIBLE);
        mBinding.subtypeMsgEmpty.getRoot().setVisibility(View.VISIBLE);
    }
}
