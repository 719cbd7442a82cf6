package com.pelmevex.app73284.fragment.packet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.wangjing.utilslibrary.DensityUtil;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * "活动红包": red packets the user received from activities (posts and pai), record type 3.
 */
public class RedPacketActivitiesFragment extends BaseFragment {
    private TextView listText;

    public static RedPacketActivitiesFragment newInstance() {
        return new RedPacketActivitiesFragment();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(mContext);
        listText = new TextView(mContext);
        int pad = DensityUtil.dp2px(mContext, 14);
        listText.setPadding(pad, pad, pad, pad);
        scroll.addView(listText);
        return scroll;
    }

    @Override
    public void init() {
        mLoadingView.showLoading(false);
        RetrofitManager.getInstance().create(PackageService.class).getRedPacketRecord(3, 1).enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                mLoadingView.dismissLoadingView();
                StringBuilder text = new StringBuilder();
                if (entity.getData() != null && entity.getData().getList() != null) {
                    for (RedPacketShareEntity.DataBean.ListBean item : entity.getData().getList()) {
                        text.append(item.getWish()).append("\n领取").append(item.getAmount()).append("元  ").append(item.getCreated_at()).append("\n\n");
                    }
                }
                listText.setText(text.length() == 0 ? "暂无活动红包" : text.toString());
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int err_type) {
                mLoadingView.showFailed(err_type);
                mLoadingView.setOnFailedClickListener(v -> init());
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
                mLoadingView.showFailed(ret, entity.getText());
                mLoadingView.setOnFailedClickListener(v -> init());
            }
        });
    }
}
