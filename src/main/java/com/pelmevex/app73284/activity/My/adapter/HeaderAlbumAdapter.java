/*
 * Fills each horizontal album cell from a CommonAttachEntity. The photo is loaded resized to 300
 * by 400, and a small gif marker appears only when the url is non-empty and ImageTypeUtils reports
 * it as a gif.
 */
package com.pelmevex.app73284.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;
import common.toolkit.utils.image.ImageTypeUtils;

import java.util.List;

public class HeaderAlbumAdapter extends BaseQuickAdapter<CommonAttachEntity> {

    public HeaderAlbumAdapter(int layoutResId, List<CommonAttachEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, CommonAttachEntity attach) {
        // The casts assume the item layout holds a SimpleDraweeView at sdv_photo and an ImageView
        // at iv_gif.
        SimpleDraweeView imv_photo = (SimpleDraweeView) viewHolder.getView(R.id.sdv_photo);
        ImageView imv_gif = (ImageView) viewHolder.getView(R.id.iv_gif);

        //按300x400尺寸加载图片
        ImageLoader.loadResized(imv_photo, attach.getUrl(), 300, 400);

        //设置gif小标
        if (StringUtils.isEmpty(attach.getUrl()) || !ImageTypeUtils.isGif(attach.getUrl())) {
            // Because of short-circuiting, isGif is only asked about non-empty urls. Both branches
            // set the visibility, so a reused cell never keeps the marker from an earlier photo.
            imv_gif.setVisibility(View.GONE);
        } else {
            imv_gif.setVisibility(View.VISIBLE);
        }
    }
}
