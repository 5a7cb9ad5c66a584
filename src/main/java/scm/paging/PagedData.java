package scm.paging;

import java.util.ArrayList;
import java.util.List;

/** The items of all pages loaded so far, and the error that stopped the loading, if any. */
public class PagedData<T> {
    public final List<T> items = new ArrayList<T>();
    public Exception error;
}
