/*
 * Holds the five text fields of one novel entry. The constructor sets them all at once, and
 * setters change them one at a time. NovelManager reads them back through the getters to build a
 * NovelRecord for each item of the reading record.
 */
package novel;

/**
 * A serialized novel in a list: id, cover image, title, reading progress and reader url.
 */
public class NovelListItem {
    private String id;
    private String cover;
    private String bookName;
    private String readProgress;
    private String webUrl;

    /**
     * No argument is checked, so any field may be null, and the record copy passes such values on
     * unchanged.
     */
    public NovelListItem(String id, String cover, String bookName, String readProgress, String webUrl) {
        this.id = id;
        this.cover = cover;
        this.bookName = bookName;
        this.readProgress = readProgress;
        this.webUrl = webUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(String readProgress) {
        this.readProgress = readProgress;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
