package com.pelmevex.app73284.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.live.LiveEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;

import app.api.LiveApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Watching a live room (the "live" link): String extras "roomId" and "liveId" ("-1" when the link has
 * none), and "isFromLiveList". The live-streaming SDK can't be had: a running live shows its anchor, viewers and
 * follow state (live/view), no video. A live that has ended gives way to the viewer's finish page (LiveLookFinishActivity).
 */
public class LookLiveActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_look_live));
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_live_format,
                getIntent().getStringExtra("roomId"), getIntent().getStringExtra("liveId")));
        RetrofitManager.getInstance().create(LiveApi.class).getLive(getIntent().getStringExtra("liveId")).enqueue(new HttpCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> entity) {
                LiveEntity live = entity.getData();
                if (live != null && live.getStatus() == 1 && live.getUser() != null) {
                    String nickname = live.getUser().getNickname();
                    startActivity(new Intent(LookLiveActivity.this, LiveLookFinishActivity.class)
                            .putExtra("username", TextUtils.isEmpty(nickname) ? live.getUser().getUsername() : nickname)
                            .putExtra("avatar", live.getUser().getAvatar())
                            .putExtra("looknum", live.getLook_num()).putExtra("isfollow", live.getIs_follow())
                            .putExtra("uid", live.getUser().getUser_id())
                            .putExtra("isFromLiveList", getIntent().getBooleanExtra("isFromLiveList", false)));
                    finish();
                } else if (live != null && live.getUser() != null) {
                    // A running live: its anchor, viewers and whether the viewer follows the anchor.
                    String nickname = live.getUser().getNickname();
                    ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_live_running_format,
                            TextUtils.isEmpty(nickname) ? live.getUser().getUsername() : nickname, live.getLook_num(),
                            getString(live.getIs_follow() == 1 ? R.string.targetsb_followed : R.string.targetsb_not_followed)));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int err_type) {
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
            }
        });
    }
}
