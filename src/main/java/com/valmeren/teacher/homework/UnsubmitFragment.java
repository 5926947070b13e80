/*
 * Not-submitted tab: it gives HomeworkListFragment a lazily created UnsubmitAdapter and
 * HomeworkType.UNSUBMIT, whose label "unSubmit" selects the list requested.
 */
package com.valmeren.teacher.homework;

public class UnsubmitFragment extends HomeworkListFragment {

    private UnsubmitAdapter mUnsubmitAdapter;

    @Override
    protected HomeworkAdapter getAdapter() {
        if (mUnsubmitAdapter == null) {
            mUnsubmitAdapter = new UnsubmitAdapter(getActivity(), getLifecycle());
        }
        return mUnsubmitAdapter;
    }

    @Override
    protected HomeworkType getType() {
        return HomeworkType.UNSUBMIT;
    }

    @Override
    public String getTitle() {
        return "未上传";
    }
}
