/*
 * Notified to preview the item at a list position.
 */
package selection;

public interface ItemClickListener {
    void onItemPreview(int position, Object item);
}
