package adapter;

/**
 * A list item that tells a multi-type adapter which view type it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
