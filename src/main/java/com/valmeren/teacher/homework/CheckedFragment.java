/*
 * Supplies the checked-homework screen with its adapter, list type CHECKED and tab title;
 * HomeworkListFragment does the rest.
 */
package com.valmeren.teacher.homework;

public class CheckedFragment extends HomeworkListFragment {

    private CheckedAdapter mCheckedAdapter;

    @Override
    protected HomeworkAdapter getAdapter() {
        // Created on first call only, so every later call returns the same adapter.
        if (mCheckedAdapter == null) {
            mCheckedAdapter = new CheckedAdapter(getActivity(), getLifecycle());
        }
        return mCheckedAdapter;
    }

    @Override
    protected HomeworkType getType() {
        return HomeworkType.CHECKED;
    }

    @Override
    public String getTitle() {
        return " 已批改";
    }
}
