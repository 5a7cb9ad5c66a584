package scm.paging;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.BackgroundTask;

import java.io.IOException;

/**
 * Adapter over data that arrives a page at a time. While more pages are pending the list ends
 * in a loading row; an error ends it in a row with the message.
 */
public abstract class PagingAdapter extends BaseAdapter {
    public final AbsListView.OnScrollListener scrollListener = new PagingScrollListener(this);
    public BackgroundTask loadTask;
    public int pageIndex;
    public PagedData data;
    protected int loadingLayoutId;

    private final Activity activity;
    /** True once the last page has arrived. */
    private boolean complete;

    protected PagingAdapter(Activity activity, PagedData data) {
        this.activity = activity;
        this.data = data;
    }

    protected abstract View createItemView(Activity context);

    protected abstract Page loadPage() throws IOException;

    protected abstract void bindItemView(Activity context, View item, Object data);

    protected abstract View createEmptyView(Activity context);

    public void loadNextPage() {
        if (loadTask == null && !complete && data.error == null) {
            loadTask = new PageLoadTask(this);
            loadTask.execute();
        }
    }

    final void onPageLoaded(Object result) {
        loadTask = null;
        if (result instanceof Exception) {
            data.error = (Exception) result;
        } else {
            Page page = (Page) result;
            data.items.addAll(page.items);
            complete = page.lastPage;
            pageIndex++;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = data.items.size();
        // the loading row, the error row or, at the end of an empty list, the empty view
        if (!complete || data.error != null || count == 0) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position < data.items.size() ? data.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.items.size() ? 0 : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position < data.items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < data.items.size()) {
            View view = convertView != null ? convertView : createItemView(activity);
            bindItemView(activity, view, data.items.get(position));
            return view;
        }
        if (data.error != null) {
            TextView text = new TextView(activity);
            text.setText(data.error.getMessage());
            return text;
        }
        if (!complete) {
            return activity.getLayoutInflater().inflate(loadingLayoutId, parent, false);
        }
        return createEmptyView(activity);
    }
}
