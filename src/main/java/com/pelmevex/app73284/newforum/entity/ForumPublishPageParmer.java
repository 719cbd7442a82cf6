/*
 * Serializable bundle of arguments for opening the publish page. It carries the chosen files, a
 * draft, an entry code, forum ids, a tag and a function name from H5, a draft id, extension data
 * and a flag. The numeric fields default to zero, and ext defaults to an empty string.
 */
package com.pelmevex.app73284.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {


    /**
     * Java serialization of this object succeeds only if every FileEntity in the list, and the
     * draft below, are Serializable as well.
     */
    public List<FileEntity> list;
    public NewDraftEntity myDraftEntity;

    public int forumPublishEnterFrom;
    /**
     * H5中传递过来的参数
     */
    public int forumId;
    public int fid;
    public String tag;
    public String functionName;

    /**
     * 草稿箱中的Id
     */
    public int publishId=0;

    /**
     * 用于H5模式的拓展数据
     */
    public String ext="";

    public int sid=0;

    public boolean isGoToMain = false;

}
