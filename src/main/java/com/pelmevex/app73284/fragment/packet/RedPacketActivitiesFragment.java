/*
 * Lists activity red packets as plain text in a scrolling column built in code. load requests
 * record type 3 for the current page, appends one text block per item to a shared StringBuilder
 * (cleared first on page 1), and shows the whole text. The footer view appears only after a full
 * page, and tapping it requests the next page. Retrying a failed load calls load again with the
 * same page.
 */
package com.pelmevex.app73284.fragment.packet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * "活动红包": red packets the user received from activities (posts and pai), record type 3, page by
 * page (a tap on the footer at the list's end loads the next one).
 */
public class RedPacketActivitiesFragment extends BaseFragment {
    private TextView listText;
    private TextView moreText;
    /**
     * Holds the text of all loaded pages; it is kept across loads so each page adds to what is
     * already shown.
     */
    private final StringBuilder text = new StringBuilder();
    /**
     * Incremented before the request when the footer is tapped and never lowered on failure, so a
     * retry asks for that same page again.
     */
    private int page = 1;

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
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        listText = new TextView(mContext);
        // Converts 14 dp to pixels for the screen density, used on all four sides of both text
        // views.
        int pad = DensityUtil.dp2px(mContext, 14);
        listText.setPadding(pad, pad, pad, pad);
        column.addView(listText);
        moreText = new TextView(mContext);
        moreText.setPadding(pad, pad, pad, pad);
        moreText.setText("点击加载更多");
        // Hidden until a page returns at least 10 rows.
        moreText.setVisibility(View.GONE);
        moreText.setOnClickListener(v -> {
            page++;
            load();
        });
        column.addView(moreText);
        scroll.addView(column);
        return scroll;
    }

    @Override
    public void init() {
        mLoadingView.showLoading(false);
        // Resetting to page 1 makes the first response clear any text already held.
        page = 1;
        load();
    }

    private void load() {
        RetrofitManager.getInstance().create(PackageService.class).getRedPacketRecord(3, page).enqueue(new HttpCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> entity) {
                // The loader is dismissed before the data is checked, so a null or empty list
                // still shows text (the placeholder when nothing is held).
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    text.setLength(0);
                }
                int rows = 0;
                if (entity.getData() != null && entity.getData().getList() != null) {
                    for (RedPacketShareEntity.DataBean.ListBean item : entity.getData().getList()) {
                        // Each item becomes one block: its wish, then a line with its amount and
                        // time, then a blank line.
                        text.append(item.getWish()).append("\n领取").append(item.getAmount()).append("元  ").append(item.getCreated_at()).append("\n\n");
                        rows++;
                    }
                }
                // For example, a page 2 with no rows leaves page 1's text unchanged and hides the
                // footer.
                listText.setText(text.length() == 0 ? "暂无活动红包" : text.toString());
                // a full page (10 rows) may have another after it
                moreText.setVisibility(rows >= 10 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int err_type) {
                mLoadingView.showFailed(err_type);
                // Each failure sets a new click listener; tapping it runs load again with the
                // current page.
                mLoadingView.setOnFailedClickListener(v -> load());
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> entity, int ret) {
                // A non-success return code shows that code together with the response's own text.
                mLoadingView.showFailed(ret, entity.getText());
                mLoadingView.setOnFailedClickListener(v -> load());
            }
        });
    }
}
