package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Info-flow module: post without picture (module 111). A post row shows its title over a line of its author's name,
 * time, likes and replies; the picture modules (112, 113) add the post's pictures under it.
 */
public class InfoFlowNoImageAdapter extends InfoFlowModuleAdapter<InfoFlowListEntity, BaseView> {
    private final int pictures;

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        this(context, entity, 111, 0);
    }

    /**
     * @param pictures how many of the post's pictures the row shows at most
     */
    protected InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, int viewType, int pictures) {
        super(context, entity, viewType);
        this.pictures = pictures;
    }

    @Override
    protected String title() {
        return entity.getTitle();
    }

    /** A row without an author (not a post, e.g. an activity) shows only its title. */
    @Override
    protected List<String> lines() {
        return entity.getAuthor() == null ? null : Collections.singletonList(context.getString(R.string.info_flow_post_line,
                entity.getAuthor().getNickname(), entity.getCreated_at(), entity.getLike_num(), entity.getReply_num()));
    }

    @Override
    protected List<String> images() {
        List<String> images = entity.getImages() == null ? Collections.emptyList() : entity.getImages();
        return images.subList(0, Math.min(pictures, images.size()));
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
