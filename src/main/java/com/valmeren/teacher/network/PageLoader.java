/*
 * Drives offset-based paging over any request supplied as a PageRequestImpl, which receives a row
 * offset and a page size and returns the RequestHandle. refresh always asks from row 0 and resets
 * the counters from the reply; loadMore asks from the rows loaded so far and adds to them, and
 * hasMore compares those rows with the server's total. Each call wraps the caller's handler,
 * updating the counters on success, forwarding every callback, and clearing the stored handle on
 * finish or cancel, so hasRequest reports whether a call is still in flight.
 */
package com.valmeren.teacher.network;

import com.loopj.android.http.RequestHandle;

import java.lang.reflect.Type;

public class PageLoader<E> {

    private static final int PAGE_SIZE = 15;
    public static final int TOTAL_PAGE = -1;
    private static final int ROWS_START = 0;
    private int mPageSize = PAGE_SIZE;
    private RequestHandle mRequestHandle;
    /**
     * Rows loaded so far, which is also the next offset; mTotalRows holds the last total the
     * server reported.
     */
    private int mCurRows = ROWS_START;
    private int mTotalRows = 0;
    private Type mResultType;
    private PageRequestImpl mRequestImpl;

    /**
     * pageSize is used for every request; the other constructor keeps the default of 15.
     */
    public PageLoader(Type resultType, int pageSize, PageRequestImpl requestImpl) {
        mPageSize = pageSize;
        mResultType = resultType;
        mRequestImpl = requestImpl;
    }

    public PageLoader(Type resultType, PageRequestImpl requestImpl) {
        mResultType = resultType;
        mRequestImpl = requestImpl;
    }

    public void refresh(final ResponseHandler<PageBean<E>> responseHandler) {
        mRequestHandle = mRequestImpl.onPageRequest(ROWS_START, mPageSize, new ResponseHandler<PageBean<E>>(mResultType) {
            @Override
            public void onStart() {
                responseHandler.onStart();
            }

            @Override
            public void onSuccess(PageBean<E> bean) {
                // A success with no data arrives as null; it counts as an empty page.
                if (bean == null) {
                    bean = new PageBean<>();
                }
                // A null list or a non-positive total resets both counters to 0, so hasMore turns
                // false. With 40 total rows and pages of 15, this step sets 15 of 40.
                if (bean.getList() != null && bean.getTotalRows() > 0) {
                    mCurRows = bean.getList().size();
                    mTotalRows = bean.getTotalRows();
                } else {
                    mCurRows = 0;
                    mTotalRows = 0;
                }
                responseHandler.onSuccess(bean);
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                responseHandler.onFailure(statusCode, errorCode, errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mRequestHandle = null;
                responseHandler.onCancel();
            }

            @Override
            public void onFinish() {
                mRequestHandle = null;
                responseHandler.onFinish();
            }
        });
    }

    public void loadMore(final ResponseHandler<PageBean<E>> responseHandler) {
        // When nothing more is expected this returns without touching the handler, so no onStart
        // or onFinish arrives.
        if (!hasMore()) {
            return;
        }
        mRequestHandle = mRequestImpl.onPageRequest(mCurRows, mPageSize, new ResponseHandler<PageBean<E>>(mResultType) {
            @Override
            public void onStart() {
                responseHandler.onStart();
            }

            @Override
            public void onSuccess(PageBean<E> bean) {
                // A success with no data arrives as null; it counts as an empty page.
                if (bean == null) {
                    bean = new PageBean<>();
                }
                // Continuing 15 of 40, the next pages give 30 and then 40, after which hasMore is
                // false. An empty page sets the total to the loaded count, which stops further
                // loads even if the server total was larger.
                if (bean.getList() != null && !bean.getList().isEmpty()) {
                    mCurRows += bean.getList().size();
                    mTotalRows = bean.getTotalRows();
                } else {
                    mTotalRows = mCurRows;
                }
                responseHandler.onSuccess(bean);
            }

            // Failures leave the counters unchanged, so a later loadMore retries from the same
            // offset.
            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                responseHandler.onFailure(statusCode, errorCode, errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mRequestHandle = null;
                responseHandler.onCancel();
            }

            @Override
            public void onFinish() {
                mRequestHandle = null;
                responseHandler.onFinish();
            }
        });
    }

    public boolean hasRequest() {
        return mRequestHandle != null;
    }

    public void cancelRequest() {
        // Only a request that is neither finished nor cancelled is cancelled and forgotten here;
        // otherwise the handle is left for the wrapped onFinish or onCancel to clear.
        if (mRequestHandle != null && !mRequestHandle.isFinished() && !mRequestHandle.isCancelled()) {
            mRequestHandle.cancel(true);
            mRequestHandle = null;
        }
    }

    public boolean hasMore() {
        return mCurRows < mTotalRows;
    }

    /**
     * Implementations build the actual request, such as a CourseApi call, from start and pageSize,
     * pass the given handler on, and return its handle.
     */
    public interface PageRequestImpl {
        RequestHandle onPageRequest(int start, int pageSize, ResponseHandler responseHandler);
    }

}
