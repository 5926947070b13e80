/*
 * The pager's calls share one pending transaction: instantiateItem and destroyItem queue add,
 * attach or detach steps, and finishUpdate commits them and runs them at once. Each fragment is
 * tagged with the container id and its position. A fragment the manager already holds under that
 * tag is reattached instead of adding the array's one. setPrimaryItem moves the menu and
 * user-visible flags to the page that is shown.
 */
package com.valmeren.teacher.common;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.base.BaseFragment;

/**
 * ViewPager adapter with one page for each of the given fragments, in order. The fragments are
 * platform fragments, added to the pager through the given FragmentManager; a page that leaves the
 * pager is detached, not destroyed, and comes back with its state. A page's title is its
 * fragment's getTitle().
 */
public class NormalFragmentAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;

    private final BaseFragment[] mFragments;

    /**
     * Pending transaction of the current pager update; null between updates.
     */
    private FragmentTransaction mCurTransaction;

    /**
     * The page last marked visible; instantiateItem hides every other page it returns.
     */
    private Fragment mCurrentPrimaryItem;

    public NormalFragmentAdapter(FragmentManager fragmentManager, BaseFragment[] fragments) {
        mFragmentManager = fragmentManager;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments[position].getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        // A fragment already in the manager under this tag is reattached, and it, not
        // mFragments[position], becomes the page.
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = mFragments[position];
            mCurTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    /**
     * Only the shown page is told it is visible to the user.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing while allowing state loss avoids the exception a commit throws after
            // state is saved. Running the pending transactions at once gives the fragments their
            // views before the pager calls isViewFromObject.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager matches a child view to its page through the fragment's view.
        return ((Fragment) object).getView() == view;
    }

    private static String makeFragmentName(int viewId, int position) {
        // Container id 100 and position 2 give android:switcher:100:2.
        return "android:switcher:" + viewId + ":" + position;
    }
}
