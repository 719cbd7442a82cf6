/*
 * Loads the receiver's name and the user's own gold for the RewardDataEntity passed in, then sends
 * a gold reward built from that entity plus the entered amount and note. init reads the extra
 * before loadData or reward runs, since both take the receiver uid and target fields from it. The
 * loading view covers the page until the info request succeeds, and a network failure there offers
 * a retry tap. The reward button is disabled while a reward request is pending and enabled again
 * in onAfter.
 */
package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.entity.reward.RewardInfoEntity;
import com.cyrofen.base.entity.reward.RewardResultEntity;

import app.api.RewardApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Rewarding an author with the site's gold, opened with the RewardDataEntity extra "data" (who and what is
 * rewarded). Shows the receiver and the user's own gold (reward/user-info); the amount entered, with an optional
 * message, is sent by reward/reward, and the page closes once it is taken. A refusal (not enough gold) is shown by
 * NetErrorHandler.
 */
public class RewardActivity extends BaseActivity {
    /** rewardtype of a gold reward (the gift dialog sends 2). */
    private static final int REWARD_TYPE_GOLD = 1;

    private RewardDataEntity data;
    private TextView tvContent;
    private EditText etGold;
    private EditText etDesc;
    private Button btnReward;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_reward));
        data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        tvContent = findViewById(R.id.tv_content);
        etGold = findViewById(R.id.et_gold);
        etDesc = findViewById(R.id.et_desc);
        btnReward = findViewById(R.id.btn_reward);
        btnReward.setOnClickListener(v -> reward());
        // The loading view stays up until the info reply arrives; onSuc dismisses it only when a
        // user is present.
        mLoadingView.showLoading();
        loadData();
    }

    private void loadData() {
        RetrofitManager.getInstance().create(RewardApi.class).getRewardUserInfo(data.getToUid())
                .enqueue(new HttpCallback<BaseEntity<RewardInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RewardInfoEntity> entity) {
                        RewardInfoEntity info = entity.getData();
                        // A reply without data or without a user leaves nothing to show, so the
                        // page shows the empty state instead of the text.
                        if (info == null || info.getUser() == null) {
                            mLoadingView.showEmpty(true);
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        tvContent.setText(getString(R.string.targetsb_reward_format, info.getUser().getUsername(), info.getMy_gold()));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int err_type) {
                        mLoadingView.showFailed(err_type);
                        // A tap re-issues the whole info request, which comes back through this
                        // same callback.
                        mLoadingView.setOnFailedClickListener(v -> loadData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RewardInfoEntity> entity, int ret) {
                        // A non-zero ret puts the server's text on the failure view, and this path
                        // sets no retry listener.
                        mLoadingView.showFailed(true, entity.getText());
                    }
                });
    }

    private void reward() {
        String text = etGold.getText().toString().trim();
        // Empty text counts as 0 so it falls into the same rejection as 0 or a negative amount;
        // for example "2.5" gives 2.5 and is sent as is.
        float gold = TextUtils.isEmpty(text) ? 0 : Float.parseFloat(text);
        if (gold <= 0) {
            Toast.makeText(this, R.string.targetsb_reward_gold_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot send a second reward while this one is pending.
        btnReward.setEnabled(false);
        RetrofitManager.getInstance().create(RewardApi.class)
                .reward(REWARD_TYPE_GOLD, data.getTargetTid(), data.getTargetType(), data.getTargetLink(), data.getTargetSource(),
                        data.getToUid(), gold, etDesc.getText().toString())
                .enqueue(new HttpCallback<BaseEntity<RewardResultEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RewardResultEntity> entity) {
                        // The toast shows the gold figure from the reply, or 0 when the reply has
                        // no data.
                        Toast.makeText(RewardActivity.this, getString(R.string.targetsb_reward_done,
                                entity.getData() == null ? 0 : entity.getData().getGold()), Toast.LENGTH_SHORT).show();
                        // The page closes only on success, so after a failure or refusal the
                        // entered amount and note stay for another try.
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable t, int err_type) {
                        Toast.makeText(RewardActivity.this, "网络请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RewardResultEntity> entity, int ret) {
                        // the refusal's text (e.g. 金币不足) is shown by NetErrorHandler
                    }

                    @Override
                    public void onAfter() {
                        // Brings the button back so the user can tap again after a failure or
                        // refusal.
                        btnReward.setEnabled(true);
                    }
                });
    }
}
