package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.FaceAuthResultEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.FormLayout;

import callback.ToastCallback;
import network.RetrofitManager;
import router.QfRouter;

/**
 * The user's authentication applications (extra TYPE: 3 company, else personal). The server offers no list of
 * applications, only the state of the real-name submission (user/face-result): the personal list shows it as one row,
 * which opens the verification result; without a submission, and for a company, the list is empty.
 */
public class AuthApplyListActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        boolean company = getIntent().getIntExtra("TYPE", 0) == 3;
        FormLayout form = new FormLayout(this, "");
        TextView row = form.addText("暂无认证申请");
        setContentView(R.layout.activity_coupon);
        setBaseBackToolbar(findViewById(R.id.toolbar), company ? "企业认证" : "个人认证");
        ((ViewGroup) findViewById(R.id.fl_container)).addView(form.inScrollView());
        if (!company) {
            RetrofitManager.getInstance().create(UserService.class).faceResult(1).enqueue(new ToastCallback<BaseEntity<FaceAuthResultEntity>>(this) {
                @Override
                public void onSuc(BaseEntity<FaceAuthResultEntity> entity) {
                    // status as VerifiedResultActivity reads it: 0 under review, 1 passed, 2 rejected, 4 forbidden, else none
                    FaceAuthResultEntity result = entity.getData();
                    int status = result == null ? -1 : result.getStatus();
                    String reason = result == null || TextUtils.isEmpty(result.getReason()) ? "" : "（" + result.getReason() + "）";
                    String state = status == 0 ? "审核中" : status == 1 ? "已通过" : status == 2 ? "未通过" + reason : status == 4 ? "已禁止认证" : null;
                    if (state != null) {
                        row.setText("实名认证：" + state);
                        row.setOnClickListener(v -> startActivity(QfRouter.getIntent(AuthApplyListActivity.this, QfRouterClass.VerifiedResultActivity)));
                    }
                }
            });
        }
    }
}
