/*
 * Fills a list widget with one row per liker, showing an avatar, a name and a liked count. The
 * widget calls getCount and then getView for each visible position. getView inflates item_liker
 * only when no recycled row is passed in, caches the row's three child views in a LikerViewHolder
 * kept as the row's tag, and then fills them from the liker at that position. The list is stored
 * as given, not copied.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.util.AvatarLoader;

import java.util.List;

/**
 * 点赞列表适配器
 */
public class LikerListAdapter extends BaseAdapter {

    public List<MakeFriendsData.Liker> likers;
    public Context context;
    public LayoutInflater inflater;

    public LikerListAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //复用convertView
        LikerViewHolder item = null;
        // A null convertView means there is no row to recycle, so a row and holder are built once;
        // later calls reuse the holder from the tag and avoid repeated findViewById lookups.
        if(convertView == null){
            item = new LikerViewHolder();
            //把布局文件变成View对象
            convertView = inflater.inflate(R.layout.item_liker, null);
            //从获得的子view中，把需要的子view取到并保存在holder中
            LikerViewHolder.setHeadImage(item, (ImageView) convertView.findViewById(R.id.img_head));
            LikerViewHolder.setNameText(item, (TextView) convertView.findViewById(R.id.tv_name));
            LikerViewHolder.setPopularityText(item, (TextView) convertView.findViewById(R.id.tv_popularity_num));
            //并且将新建的holder保存到convertView中去
            convertView.setTag(item);
        } else {
            //已经实例化则在getTag中直接拿
            item = (LikerViewHolder) convertView.getTag();
        }

        // Every view is rebound on each call, because a recycled row still shows the previous
        // liker's avatar and text.
        MakeFriendsData.Liker liker = likers.get(position);

        AvatarLoader.instance.display(LikerViewHolder.getHeadImage(item), Uri.parse(liker.getAvatar()));
        LikerViewHolder.getNameText(item).setText(liker.getUser_name());
        LikerViewHolder.getPopularityText(item).setText(liker.getLiked_times());

        return convertView;
    }

    /**
     * Plain holder for one row's three child views. Its static getters and setters only read and
     * write the public fields of the holder passed to them.
     */
    public static class LikerViewHolder {

        public ImageView headImage;
        public TextView nameText;
        public TextView popularityText;

        public static ImageView getHeadImage(LikerViewHolder likerViewHolder) {
            return likerViewHolder.headImage;
        }

        public static TextView getNameText(LikerViewHolder likerViewHolder) {
            return likerViewHolder.nameText;
        }

        public static TextView getPopularityText(LikerViewHolder likerViewHolder) {
            return likerViewHolder.popularityText;
        }

        public static void setHeadImage(LikerViewHolder likerViewHolder, ImageView imageView) {
            likerViewHolder.headImage = imageView;
        }

        public static void setNameText(LikerViewHolder likerViewHolder, TextView textView) {
            likerViewHolder.nameText = textView;
        }

        public static void setPopularityText(LikerViewHolder likerViewHolder, TextView textView) {
            likerViewHolder.popularityText = textView;
        }
    }

}
