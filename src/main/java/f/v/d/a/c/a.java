package f.v.d.a.c;

/**
 * A list item that tells a multi-type adapter which view type it is shown with.
 */
public interface a {
    int getItemType();
}
