/*
 * Lists the logged-in user's chat notification switches, fetched from the server, in a
 * RecyclerView. init closes the screen with a toast when no one is logged in, before any view or
 * request is set up, so load only runs for a logged-in user. Each load shows the loading view, and
 * both kinds of failure offer a tap that repeats it.
 */
package com.pelmevex.app73284.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.SettingEMChatEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Setting.adapter.SettingEMChatAdapter;

import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import user.UserManager;

/** The chat notification switches of the logged-in user. */
public class ChatSettingActivity extends BaseActivity {
    private SettingEMChatAdapter adapter;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_setting);
        setSlideBack();
        // The return matters: without it init would go on to wire views and fire the request on a
        // finishing screen.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("聊天设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingEMChatAdapter(this);
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        mLoadingView.showLoading();
        RetrofitManager.getInstance().create(UserService.class).getSettingEMChat()
                .enqueue(new HttpCallback<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity) {
                        mLoadingView.dismissLoadingView();
                        // load is only called from init or from a failure tap, so the adapter
                        // receives the list of one successful reply.
                        adapter.addData(entity.getData());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> call, Throwable t, int errType) {
                        mLoadingView.showFailed(errType);
                        mLoadingView.setOnFailedClickListener(v -> load());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<SettingEMChatEntity.SettingEMChatData>> entity, int ret) {
                        // A non-zero ret is shown by its code rather than the server text, and
                        // gets the same retry as a network failure.
                        mLoadingView.showFailedWithRet(false, ret);
                        mLoadingView.setOnFailedClickListener(v -> load());
                    }
                });
    }
}
