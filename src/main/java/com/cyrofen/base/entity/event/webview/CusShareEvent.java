package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.CusShareEntity;
import java.util.List;

/**
 * The custom share targets a web page sets.
 */
public class CusShareEvent {
    private List<CusShareEntity> list;

    public List<CusShareEntity> getList() {
        return list;
    }

    public void setList(List<CusShareEntity> list) {
        this.list = list;
    }
}
