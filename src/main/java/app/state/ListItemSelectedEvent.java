/*
 * Holds a choice made on a profile screen as a mutable bean. Its sender fills only the fields that
 * make sense for its type, and each getter returns null, or 0 for the two ints, until its setter
 * is called.
 */
package app.state;

import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app73284.entity.my.BasicInfoEntity;

import java.util.List;

/**
 * A choice made in a list or edit screen of the profile; type tells which screen sent it.
 */
public class ListItemSelectedEvent {
    /**
     * Receivers read this to know which of the other fields hold data; this class checks no value.
     */
    private int type;
    /** 1-based position of the chosen list item */
    private int position;
    private String content;
    private String value;
    private BasicInfoEntity basicInfo;
    /**
     * The setter keeps the caller's list object itself, so later changes the sender makes to that
     * list show through getPhotoList.
     */
    private List<PhotoInfoEntity> photoList;
    private String url;
    private String key;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfoEntity> photoList) {
        this.photoList = photoList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
