package jsevent;

/**
 * A web page (tag = its url) asks to save the image at imageUrl.
 */
public class SaveImageEvent {
    private String tag;
    private String imageUrl;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
