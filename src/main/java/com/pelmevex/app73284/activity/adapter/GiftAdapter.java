/*
 * Shows gifts, each as its count and a cover image. The image is loaded through ImageLoader, with
 * a grey colour as both placeholder and error image. setGifts copies a new list into the adapter's
 * own list and redraws. Binding reads the entity at the position and fills the two views.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.gift.GiftDataEntity;

import image.ImageOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current gifts stay shown. An empty list clears them.
     */
    public void setGifts(List<GiftDataEntity> gifts) {
        if (gifts == null) return;
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding is printed and swallowed, so one bad gift does not end the
        // bind pass.
        try {
            GiftDataEntity gift = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Appending an empty string turns the count into text. setText then gets a
            // CharSequence instead of an int, which it would treat as a resource id.
            viewHolder.countText.setText(gift.getNum() + "");
            // Concatenating with an empty string passes the cover as text, so a null cover arrives
            // as the string null rather than as a null argument.
            ImageLoader.INSTANCE.loadImage(viewHolder.coverImage, gift.getCover() + "", ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView countText;
        public ImageView coverImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_num);
            coverImage = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
