package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.photo.FileEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A pai (moment) being published with its files.
 */
public class PaiPublishPageData {
    public List<FileEntity> fileEntityList = new ArrayList<>();
    public String content = "";
}
