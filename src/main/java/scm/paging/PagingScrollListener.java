package scm.paging;

import android.widget.AbsListView;

/** Asks for the next page when the end of the list comes into view. */
final class PagingScrollListener implements AbsListView.OnScrollListener {
    private final PagingAdapter adapter;

    PagingScrollListener(PagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            adapter.loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
