package novel;

/**
 * A novel from the user's reading record; it carries the same data as a list item.
 */
public class NovelRecord extends NovelListItem {

    public NovelRecord(String id, String cover, String bookName, String readProgress, String webUrl) {
        super(id, cover, bookName, readProgress, webUrl);
    }
}
