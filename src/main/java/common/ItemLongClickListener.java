/*
 * Receives a long press on a list item by position; returning true consumes the press.
 */
package common;

public interface ItemLongClickListener {
    boolean onItemLongClick(int position);
}
