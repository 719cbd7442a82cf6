/*
 * Builds the profile header modules from a page's top and head items and keeps a mutable JSON copy
 * of the user card, so later changes show without reloading. setData clears the modules and
 * rebuilds them; createModules replaces the card object whenever it meets a type 134 item. For
 * that reason the remark from ext is written after building, so it lands on the new card. Each
 * setter writes into the card or its nested user object and calls refresh, which redraws the list
 * and asks the scroll layout to measure again.
 */
package com.pelmevex.app73284.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.my.CompanyHeadItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import image.ImageLoader;

/**
 * The header of a user's home page: the "top" and "head" modules of the profile. Type 134 is the
 * user card (avatar, name, remark, signature, counts, follow state), type 140 a notice text (the
 * privacy message), type 135 a company's header (CompanyHeaderModuleAdapter); other types are the
 * info-flow modules. Follow, remark, name and avatar changes are written into the card's data and
 * redrawn.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Null when built through the shorter constructor; refresh then only notifies the list.
     */
    private final ScrollableLayout scrollableLayout;
    /**
     * When true, bindCard always hides the follow button.
     */
    private final boolean anonymous;
    /**
     * Starts empty so the setters work before any data arrives; createModules swaps it for the
     * type 134 item's data, and bindCard reads the remark, city and counts from it.
     */
    private JSONObject card = new JSONObject();
    /**
     * Read in bindCard on each bind, so a listener set later takes effect on the next refresh.
     */
    private View.OnClickListener followClickListener;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                     ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, pool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, boolean anonymous) {
        this(context, pool, layoutManager, null, anonymous);
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        // Clearing first makes setData a full replacement, so calling it twice does not repeat
        // modules.
        clearModules();
        List<ModuleItemEntity> items = new ArrayList<>();
        // Top items are added before head items, so they are built first and come above them.
        if (data.getTop() != null) {
            items.addAll(data.getTop());
        }
        if (data.getHead() != null) {
            items.addAll(data.getHead());
        }
        for (ModuleItemEntity item : items) {
            buildModule(getModules(), item);
        }
        // A missing or empty remark in ext leaves any remark already in the card as it is.
        if (data.getExt() != null && !TextUtils.isEmpty(data.getExt().getRemark_name())) {
            card.put("remark_name", data.getExt().getRemark_name());
        }
        update();
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        // fastjson converts whatever object the entity holds into a JSONObject; a null result
        // drops the item.
        JSONObject data = (JSONObject) JSON.toJSON(item.getData());
        if (data == null) {
            return;
        }
        // Types other than 134, 140 and 135 add nothing in this method.
        if (item.getType() == 134) {
            // The module's single row is this very JSONObject, so setters that change card are
            // seen by bindCard on the next bind.
            card = data;
            modules.add(new JsonRowsModule(R.layout.item_user_header, Collections.singletonList(card), this::bindCard).setLine(item.getLine()));
        } else if (item.getType() == 140) {
            modules.add(new JsonRowsModule(R.layout.item_module_text, Collections.singletonList(data),
                    (row, d, p) -> ((TextView) row).setText(d.getString("text"))).setLine(item.getLine()));
        } else if (item.getType() == 135) {
            modules.add(new CompanyHeaderModuleAdapter(context, data.toJavaObject(CompanyHeadItemEntity.class), recycledViewPool).setLine(item.getLine()));
        }
    }

    /**
     * Returns the card's nested user object, creating and attaching an empty one when it is
     * missing, so the setters and bindCard never read from null.
     */
    private JSONObject user() {
        JSONObject user = card.getJSONObject("user");
        if (user == null) {
            user = new JSONObject();
            card.put("user", user);
        }
        return user;
    }

    private void bindCard(View row, JSONObject data, int position) {
        JSONObject user = user();
        ImageLoader.INSTANCE.loadImage((ImageView) row.findViewById(R.id.iv_avatar), user.getString("avatar"), null);
        ((TextView) row.findViewById(R.id.tv_name)).setText(user.getString("username"));
        // The remark is read from the card's top level, while avatar, name, signature and follow
        // state come from the nested user object.
        String remark = data.getString("remark_name");
        TextView remarkView = row.findViewById(R.id.tv_remark);
        remarkView.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        remarkView.setText("备注：" + remark);
        String sign = user.getString("signature");
        String city = data.getString("ip_city");
        TextView signView = row.findViewById(R.id.tv_sign);
        // Both signature and city present gives signature, a newline, then city; only one present
        // gives that one; neither gives empty text, and the next line then hides the view. For
        // example, signature "Hi" with a null city shows "Hi".
        signView.setText(TextUtils.isEmpty(sign) ? (city == null ? "" : city) : TextUtils.isEmpty(city) ? sign : sign + "\n" + city);
        signView.setVisibility(signView.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.tv_counts)).setText("粉丝 " + data.getIntValue("fans") + "   关注 " + data.getIntValue("follows") + "   获赞 " + data.getIntValue("hot"));
        // A missing is_followed reads as 0 and shows 未关注; a negative value hides the button, as
        // anonymous does.
        int followed = user.getIntValue("is_followed");
        TextView follow = row.findViewById(R.id.tv_follow);
        follow.setVisibility(anonymous || followed < 0 ? View.GONE : View.VISIBLE);
        follow.setText(followed == 1 ? "已关注" : "未关注");
        follow.setOnClickListener(followClickListener);
    }

    /** The card's follow button: the page follows, or offers to unfollow when already followed. */
    public void setOnFollowClickListener(View.OnClickListener listener) {
        followClickListener = listener;
    }

    public void setFollowStatus(int followStatus) {
        // Writes into user(), not the card's top level, because bindCard reads is_followed from
        // the user object.
        user().put("is_followed", followStatus);
        refresh();
    }

    public void setRemarkName(String remarkName) {
        // The remark lives on the card's top level, unlike name and avatar.
        card.put("remark_name", remarkName);
        refresh();
    }

    /** A remark set elsewhere for user [uid]: shown when this page is that user's. */
    public void updateUserRemark(int uid, String remark) {
        // A missing user_id reads as 0, so in that case the remark applies only when uid is also
        // 0.
        if (user().getIntValue("user_id") == uid) {
            setRemarkName(remark);
        }
    }

    public void updateAvatar(String avatar) {
        user().put("avatar", avatar);
        refresh();
    }

    public void setAvatar(String avatar) {
        updateAvatar(avatar);
    }

    public void setUserName(String userName) {
        user().put("username", userName);
        refresh();
    }

    public void setUsername(String username) {
        setUserName(username);
    }

    /** Redraws the header; the scroll layout re-measures it (its height may have changed). */
    public void refresh() {
        // notifyDataSetChanged redraws every module of the header, not just the card.
        notifyDataSetChanged();
        if (scrollableLayout != null) {
            scrollableLayout.requestLayout();
        }
    }

    public void refreshHeader() {
        refresh();
    }

    public void refreshData() {
        refresh();
    }
}
