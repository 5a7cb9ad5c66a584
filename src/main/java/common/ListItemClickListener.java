/*
 * Receives a tap on a list item as its position in the adapter.
 */
package common;

public interface ListItemClickListener {
    void onItemClick(int position);
}
