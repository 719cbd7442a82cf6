/*
 * Finishes a third-party registration after an existing session has been logged out.
 * ThirdLoginCallback passes it to LogoutHelper.logout along with the newly registered user. The
 * success and failure outcomes run the same steps: save the third-party identity, store the user,
 * fetch the IM account and open RegistUploadAvatarActivity. The new account is therefore persisted
 * whether or not logout succeeded.
 */
package com.pelmevex.app73284.activity.login;

import android.content.Intent;

import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.util.LogoutHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

public class AccountBindListener implements LogoutHelper.LogoutCallback {
    /**
     * Provides the activity plus the third-party type, openId, unionId, avatar and gender captured
     * when the register request was sent.
     */
    public final ThirdLoginCallback callback;
    public final UserDataEntity userDataEntity;

    public AccountBindListener(ThirdLoginCallback callback, UserDataEntity userDataEntity) {
        this.callback = callback;
        this.userDataEntity = userDataEntity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        LogoutHelper.saveThirdLoginInfo(userDataEntity, callback.thirdType, callback.openId, callback.unionId);
        LogoutHelper.updateUserInfo(userDataEntity);
        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatar);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String errorMsg) {
        LogoutHelper.saveThirdLoginInfo(userDataEntity, callback.thirdType, callback.openId, callback.unionId);
        LogoutHelper.updateUserInfo(userDataEntity);
        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
        // Only the context getter differs from onSuccess, and both getters return the same
        // activity context.
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatar);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }
}
