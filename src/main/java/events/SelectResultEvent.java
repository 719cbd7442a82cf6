/*
 * Mutable holder of one classify choice: the field type, the shown text, the option and kind ids,
 * and the chosen SortTypeEntity.DataBean. The id fields default to 0 and the others to null when
 * not set.
 */
package events;

import com.cyrofen.base.entity.forum.SortTypeEntity;

/**
 * The option chosen for a classify field of a post.
 */
public class SelectResultEvent {
    private String type;
    private String content;
    /**
     * optionId and kindId are separate ints. Nothing here ties them to dataBean, so the sender has
     * to keep the three consistent.
     */
    private int optionId;
    private int kindId;
    private SortTypeEntity.DataBean dataBean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public SortTypeEntity.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SortTypeEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
