/*
 * Keeps one shared, lazily created instance whose public fields carry the state of a forum post
 * being published: the page data in two entity forms, an entry value, a send status and a tid.
 * getStateText turns the send status into a label, and resetData clears that state.
 */
package com.pelmevex.app73284.newforum.utils;

import com.pelmevex.app73284.newforum.entity.OldPublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {
    private static FakeDataManager fakeDataManager;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;

    public Integer publishEnter;



    public int mSendStatus = 0;//发送状态  0:发送中 1:无提示 其他:发送失败
    public int tid = 0;

    private FakeDataManager() {

    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    public String getStateText(){
        String state;
        if (mSendStatus == 0) {
            state = "发送中...";
        } else if (mSendStatus == 1) {
            state = "";
        } else {
            state = "发送失败";
        }
        return state;
    }

    /**
     * Sets publishEnter to -1 rather than null, and leaves tid as it was.
     */
    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }
}
