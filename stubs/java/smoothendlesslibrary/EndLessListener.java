/*
 * Stand-in for EndLessListener of smoothendlesslibrary, which no registry serves. Written from this
 * project's callers: asked for the next page when the list has been scrolled to its end.
 */
package smoothendlesslibrary;

public interface EndLessListener {

    void onLoadMoreData(int page);
}
