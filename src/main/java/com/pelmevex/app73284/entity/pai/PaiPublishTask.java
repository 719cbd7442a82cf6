/*
 * Overrides two hooks of UploadTask. publish builds the request from the uploaded files and
 * returns an UploadPaiSuccessEvent carrying the new post's id. onFailed saves the post as a failed
 * draft and returns an UploadPaiFailedEvent.
 */
package com.pelmevex.app73284.entity.pai;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import draft.DraftManager;
import events.UploadPaiFailedEvent;
import events.UploadPaiSuccessEvent;
import network.RetrofitManager;
import upload.UploadTask;
import user.UserManager;

/**
 * Publishes a local-circle (pai) post: its pictures and videos are uploaded, then the post is sent
 * (PaiService.publishPai) with their URLs. On failure it is kept as a failed draft.
 */
public class PaiPublishTask extends UploadTask {
    public final PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
        // Registers the same list that publish reads later, so the order of the URLs follows the
        // order of the files.
        addFiles(uploadData.fileEntityList);
    }

    @Override
    protected Object publish() throws Exception {
        List<String> urls = new ArrayList<>();
        // URLs keep the file order and are sent as one JSON array string.
        for (FileEntity file : uploadData.fileEntityList) {
            urls.add(file.getUrl());
        }
        UploadPaiSuccessEvent event = new UploadPaiSuccessEvent();
        // Retrofit's execute runs the call synchronously on the current thread; the id of what
        // data returns becomes the event's sid.
        event.setSid(data(RetrofitManager.getInstance().create(PaiService.class).publishPai(uploadData.content, JSON.toJSONString(urls)).execute()).id);
        return event;
    }

    @Override
    protected Object onFailed(Exception e) {
        // With no files the stored path is empty; otherwise it is the first file's path.
        String path = uploadData.fileEntityList.isEmpty() ? "" : uploadData.fileEntityList.get(0).getPath();
        // The whole page data is stored as JSON, so the draft keeps the content and the file list
        // together.
        DraftManager.insertDraft(null, 0, String.valueOf(UserManager.getInstance().getUid()), "", uploadData.content,
                DraftManager.STATE_FAILED, "", "", 0, path, JSON.toJSONString(uploadData), 3);
        return new UploadPaiFailedEvent();
    }
}
