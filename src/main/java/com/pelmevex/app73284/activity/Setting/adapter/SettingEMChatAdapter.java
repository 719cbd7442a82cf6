/*
 * Lists chat notification settings as rows, each holding a title and an on/off toggle, fed through
 * addData. Each toggle change sends that row's item and the new state to the server through
 * UserService.changeSettingEMCha via Retrofit. The listener updates the toggle display itself, and
 * the user sees a toast only when the request fails. Static accessors expose the tag, the list,
 * the context and the request as static calls.
 */
package com.pelmevex.app73284.activity.Setting.adapter;

import network.RetrofitManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.SettingEMChatEntity;
import com.wangjing.utilslibrary.LogUtil;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String tag;
    public List<SettingEMChatEntity.SettingEMChatData> dataList;
    public Context context;
    /**
     * View type constants; getItemViewType returns TYPE_CONTENT for every position.
     */
    public final int TYPE_CONTENT = 1204;
    public final int TYPE_FOOTER = 1203;

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        // The class name serves as the log tag.
        tag = getClass().getName();
    }

    public static String getTag(SettingEMChatAdapter adapter) {
        return adapter.tag;
    }

    public static List getDataList(SettingEMChatAdapter adapter) {
        return adapter.dataList;
    }

    public static Context getContext(SettingEMChatAdapter adapter) {
        return adapter.context;
    }

    public static void changeSetting(SettingEMChatAdapter adapter, int item, int status) {
        adapter.requestSettingChange(item, status);
    }

    public void addData(List<SettingEMChatEntity.SettingEMChatData> list) {
        // Null or empty input appends nothing but still rebinds the rows; otherwise the items are
        // appended after the existing ones.
        if (list == null || list.size() == 0) {

        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per setting item, with no extra footer row counted.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    /**
     * Fills one row: the title from item_name, the toggle from ignore_notice, a listener that
     * sends changes, and the divider.
     */
    public final void bindContentHolder(final MyViewHolder holder, final int position) {
        // An empty name leaves the title text as it is and is only logged.
        if (!dataList.get(position).getItem_name().equals("")) {
            holder.title.setText(dataList.get(position).getItem_name());
        } else {
            LogUtil.e(tag, "没有获取到名称");
        }
        /**
         * 未忽略通知时设置togglebutton开启
         *
         * */
        if (!dataList.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.turnOn();
        } else holder.setting_togglebutton.turnOff();
        // The listener is replaced on each bind, so a recycled holder sends changes for the
        // position it was bound to last.
        holder.setting_togglebutton
                .setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
                    @Override
                    public void onToggleChanged(boolean on) {
                        if (on) {
                            /**
                             * on 为状态位
                             * item为请求参数
                             *
                             * */
                            holder.setting_togglebutton.turnOn();
                            // Status follows the display rule above: on pairs with ignore_notice
                            // false and sends 0, while off sends 1.
                            requestSettingChange(dataList.get(position).getItem(), 0);
                        } else {
                            holder.setting_togglebutton.turnOff();
                            requestSettingChange(dataList.get(position).getItem(), 1);
                        }
                    }
                });
        /**
         * 底部分割线显示 移到最后隐藏
         *
         * */
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else holder.line.setVisibility(View.VISIBLE);
    }

    /**
     * request
     * 请求改变状态
     *
     * @param result
     * @param status
     */
    public final void requestSettingChange(int result, int status) {
        // Creates the service from the shared Retrofit instance and sends item and status
        // asynchronously; the parameter named result receives the row's getItem() value.
        RetrofitManager.getInstance().create(UserService.class)
                .changeSettingEMCha(result, status)
                .enqueue(new HttpCallback<BaseEntity<SettingEMChatEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable t,
                                       int errorType) {
                        // Only a failed call is shown to the user; a reply with non-zero ret is
                        // logged, and the other outcomes do nothing.
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<SettingEMChatEntity> result, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<SettingEMChatEntity> result) {
                        if (result.getRet() == 0) {

                        } else {
                            LogUtil.e(tag, "no such ret");
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; only MyViewHolder rows are filled.
        if (holder instanceof MyViewHolder) {
            bindContentHolder((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            LogUtil.e("onBindViewHolder", "FooterViewHolder");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the content or footer layout for the two known types; any other type returns
        // null.
        if (viewType == TYPE_CONTENT) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    /**
     * Row holder whose fields are filled through ButterKnife.bind by the matching view-binding
     * class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_title)
        TextView title;
        @BindView(R.id.setting_togglebutton)
        ToggleButton setting_togglebutton;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the footer layout; it declares no bound fields.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
