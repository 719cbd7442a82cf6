/*
 * Mutable page state for publishing a forum post, filled in while the user edits. It covers the
 * chosen board and categories, anonymity, location, title, tag and function name, plus three
 * lists. The strings start as empty strings and the lists as empty lists, so callers can read or
 * append without null checks. The latitude and longitude are boxed and stay null until set.
 * toString prints the fields for logging, including each NewAddImgTextEntity through that class's
 * own toString.
 */
package com.pelmevex.app73284.newforum.entity;

import com.pelmevex.app73284.entity.forum.ClassifyInfoEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    //版块
    public ForumInitEntity.DataEntity mDataEntity;
    //二级分类
    public int typePosition;
    public ThemeTypeEntity mThemeType;
    //一级分类是否必填
    public int mThemeRequired = -1;
    public SortTypeEntity classifyEntity;
    //匿名类型
    public int anonymous = 0;
    //当前选中位置
    public int mCurrentPosition = -1;
    //地址数据
    public Double mLatitude;
    public Double mLongitude;
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;
    /**
     * All three lists start empty rather than null, so callers can append right away.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();

    public int typeId = 0;
    public int sortId = 0;
    public int aiDeclarationId = 0;
    /**
     * The lists print through their elements' toString; entries in mAddList use
     * NewAddImgTextEntity's own format.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
