package scm.paging;

import java.util.ArrayList;
import java.util.List;

/** One page of items, as loaded by a {@link PagingAdapter}. */
public class Page<T> {
    public final List<T> items = new ArrayList<T>();
    /** True when no page follows this one. */
    public boolean lastPage;
}
