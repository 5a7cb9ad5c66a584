package scm.paging;

import common.BackgroundTask;

import java.io.IOException;

/** Loads the next page in the background and hands it to the adapter. */
final class PageLoadTask extends BackgroundTask {
    private final PagingAdapter adapter;

    PageLoadTask(PagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Object doInBackground() {
        try {
            return adapter.loadPage();
        } catch (IOException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        adapter.onPageLoaded(result);
    }
}
