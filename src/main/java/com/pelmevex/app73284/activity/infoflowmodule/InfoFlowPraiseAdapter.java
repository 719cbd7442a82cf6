/*
 * Praise list row that shows one user. It inflates item_liker itself, and on each bind it fills in
 * the avatar, the name and an optional distance, then sets a tap that opens that user's page
 * through NavigationUtils.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app73284.util.NavigationUtils;

/**
 * Info-flow module: praise list (module 141), one user a row (layout item_liker): avatar, name and distance (nearby list); a tap opens
 * the user's home.
 */
public class InfoFlowPraiseAdapter extends InfoFlowModuleAdapter<InfoFlowPraiseEntity, BaseView> {
    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        super(context, entity, 141);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach (false), so the row gets the parent's
        // layout params while RecyclerView stays in charge of adding the view.
        return createHolder(LayoutInflater.from(context).inflate(R.layout.item_liker, parent, false));
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        // AvatarLoader loads the user's avatar URL into img_head.
        AvatarLoader.display((ImageView) holder.itemView.findViewById(R.id.img_head), entity.getAvatar());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(entity.getNickname());
        TextView distance = holder.itemView.findViewById(R.id.tv_popularity_num);
        distance.setText(entity.getDistance());
        // Sets visibility both ways, because a recycled row may have been hidden by an earlier
        // bind. A null or empty distance hides the view; "1.2km" shows it.
        distance.setVisibility(TextUtils.isEmpty(entity.getDistance()) ? View.GONE : View.VISIBLE);
        // Set again on every bind, so a recycled row's tap opens the current entity's user and not
        // the one it showed before.
        holder.itemView.setOnClickListener(v -> NavigationUtils.navToMessageTarget(context, 4, 0, entity.getUser_id(), null, null));
    }
}
