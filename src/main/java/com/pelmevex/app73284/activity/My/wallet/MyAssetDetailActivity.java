package com.pelmevex.app73284.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.AssetRecordEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import app.api.WalletApi;
import callback.ToastCallback;
import network.RetrofitManager;

/**
 * The wallet's records: index 0 balance, 1 reward coins, 2 gold (named by the extra gold_name).
 * Tabs switch the kind; records come from wallet/records, page by page (a tap on the footer at
 * the list's end loads the next one).
 */
public class MyAssetDetailActivity extends BaseActivity {
    private static final String[] KINDS = {"cash", "reward", "gold"};

    private FormLayout form;
    private TextView listText;
    private TextView moreText;
    private final StringBuilder text = new StringBuilder();
    private String kind;
    private int page = 1;

    public static void navToActivity(Context context, int index, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String goldName = getIntent().getStringExtra("gold_name");
        String[] titles = {"余额明细", "奖励明细", (goldName == null ? "金币" : goldName) + "明细"};
        form = new FormLayout(this, title());
        // the kind tabs are the asset detail's; a screen of one kind (打赏明细) has none
        for (int i = 0; getClass() == MyAssetDetailActivity.class && i < titles.length; i++) {
            final int index = i;
            form.addButton(titles[i], v -> load(KINDS[index]));
        }
        listText = form.addText("");
        moreText = form.addText("点击加载更多");
        moreText.setVisibility(View.GONE);
        moreText.setOnClickListener(v -> {
            page++;
            loadPage();
        });
        setContentView(form.inScrollView());
        load(kindToShow());
    }

    protected String title() {
        return "资产明细";
    }

    /** The record kind this screen opens on. */
    protected String kindToShow() {
        int index = getIntent().getIntExtra("index", 0);
        return KINDS[Math.max(0, Math.min(KINDS.length - 1, index))];
    }

    protected void load(String kind) {
        this.kind = kind;
        page = 1;
        loadPage();
    }

    private void loadPage() {
        mLoadingView.showLoading(false);
        final int requested = page;
        RetrofitManager.getInstance().create(WalletApi.class).getRecords(kind, page).enqueue(new ToastCallback<BaseEntity<AssetRecordEntity>>(this) {
            private boolean loaded;

            @Override
            public void onSuc(BaseEntity<AssetRecordEntity> entity) {
                loaded = true;
                if (page == 1) {
                    text.setLength(0);
                }
                int rows = 0;
                if (entity.getData() != null && entity.getData().getList() != null) {
                    for (AssetRecordEntity.Item item : entity.getData().getList()) {
                        text.append(item.getDesc()).append("  ").append(item.getAmount()).append("\n").append(item.getCreated_at()).append("\n\n");
                        rows++;
                    }
                }
                listText.setText(text.length() == 0 ? "暂无记录" : text.toString());
                // a full page (10 rows) may have another after it
                moreText.setVisibility(rows >= 10 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter() {
                // a page that did not arrive is asked for again on the next tap
                if (!loaded && requested > 1 && page == requested) {
                    page--;
                }
                mLoadingView.dismissLoadingView();
            }
        });
    }
}
