/*
 * Holds a type string together with the chosen filter option's SortData.DataEntity. Both stay null
 * until their setters are called.
 */
package event;

import com.cyrofen.base.entity.forum.SortData;

/**
 * An option was chosen in a forum's classify filter.
 */
public class FilterSelectEvent {
    private String type;
    private SortData.DataEntity data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SortData.DataEntity getData() {
        return data;
    }

    public void setData(SortData.DataEntity data) {
        this.data = data;
    }
}
