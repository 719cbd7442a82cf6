/*
 * Receives the result of the register request sent by ThirdLoginFillUserInfoActivity.registerUser.
 * It carries that request's third-party identity, avatar and gender so later steps can save them
 * and pass them on. Network failures and most non-zero codes re-enable the form, but code 10004
 * leaves it disabled behind a dialog that finishes the activity. A zero code reports the login,
 * then either logs out an existing session first through AccountBindListener, or saves the account
 * directly and opens the avatar upload screen.
 */
package com.pelmevex.app73284.activity.login;

import android.content.Intent;

import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdReportUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.HttpCallback;

import retrofit2.Call;

import user.UserManager;

import dialog.TipDialog;

public class ThirdLoginCallback extends HttpCallback<BaseEntity<UserDataEntity>> {
    public final ThirdLoginFillUserInfoActivity activity;
    public final String thirdType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public ThirdLoginCallback(ThirdLoginFillUserInfoActivity activity, String thirdType, String openId, String unionId, String avatar, int gender) {
        this.activity = activity;
        this.thirdType = thirdType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int stateCode) {
        // Undoes the setViewEnableStatus(false) done before submission so the user can retry. The
        // null and showing checks make dismissal harmless if the dialog is missing or already
        // closed.
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For 10004 the form stays disabled, and the dialog's only way on is ReloginClickListener,
        // which finishes the activity.
        if (ret == 10004) {
            TipDialog tipDialogLogin = new TipDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            tipDialogLogin.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            tipDialogLogin.getConfirmButton().setOnClickListener(new ReloginClickListener(this, tipDialogLogin));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> entity) {
        final int ret = entity.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {
            // Maps the third-party type to the platform name for the ad report: "qq" and "wechat"
            // pass through unchanged, "sinaweibo" becomes "sina", and any other type is reported
            // with an empty string.
            String platForm = "";
            if ("qq".equals(thirdType)) {
                platForm = "qq";
            } else if ("wechat".equals(thirdType)) {
                platForm = "wechat";
            } else if ("sinaweibo".equals(thirdType)) {
                platForm = "sina";
            }
            UserDataEntity userDataEntity = entity.getData();
            AdReportUtils.reportLogin(ThirdLoginFillUserInfoActivity.getUserInfoContext(activity), userDataEntity, platForm);
            // A logged-in session is logged out before the new account is stored.
            // AccountBindListener then runs the same save-and-navigate steps as the else branch.
            if (UserManager.getInstance().isLogin()) {
                LogoutHelper.logout(new AccountBindListener(this, userDataEntity));
            } else {
                LogoutHelper.saveThirdLoginInfo(userDataEntity, thirdType, openId, unionId);
                LogoutHelper.updateUserInfo(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getRegistContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
