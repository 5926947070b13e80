/*
 * Stand-in for EndLessRecyclerView of smoothendlesslibrary, which no registry serves. Written from
 * this project's callers: a RecyclerView that counts pages from the index given to
 * setStartPageIndex; when it is scrolled to its last item while a listener is set and no page is
 * loading, it moves to the next page index and asks the listener for that page. completeLoadMore
 * ends the load, so the next one can start.
 */
package smoothendlesslibrary;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EndLessRecyclerView extends RecyclerView {

    private EndLessListener endLessListener;
    private int currentPageIndex;
    private boolean loading;

    public EndLessRecyclerView(Context context) {
        this(context, null);
    }

    public EndLessRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndLessRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
    }

    /** null stops further pages (the last page was short). */
    public void setEndLessListener(@Nullable EndLessListener endLessListener) {
        this.endLessListener = endLessListener;
    }

    public void setStartPageIndex(int startPageIndex) {
        this.currentPageIndex = startPageIndex;
        this.loading = false;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void completeLoadMore() {
        loading = false;
    }

    private void loadNextPage() {
        if (endLessListener == null || loading) {
            return;
        }
        loading = true;
        currentPageIndex++;
        endLessListener.onLoadMoreData(currentPageIndex);
    }
}
