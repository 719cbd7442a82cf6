package com.cyrofen.base.entity.photo;

/**
 * An image of the preview pager: src, the original big_src, and the download state and progress.
 */
public class PhotoPreviewEntity {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /**
     * The address a long press saves: the original image when there is one, else the shown one.
     */
    public String getDownLoadPic() {
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
