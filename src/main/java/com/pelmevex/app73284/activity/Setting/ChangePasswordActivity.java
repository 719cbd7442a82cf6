/*
 * Lets a logged-in user change the login password and then forces a fresh login. init sets the
 * layout, looks up views in initViews and attaches listeners in bindListeners. The shared
 * textWatcher keeps the next button enabled only while all three fields are non-empty. Tapping
 * next runs a chain of local checks in onClick, and if all of them pass, submitPasswordChange
 * sends the old and new password. On success the stored login record for the current uid gets the
 * new password, LogoutHelper logs out, and a non-cancelable dialog sends the user to
 * MainTabActivity with a login request.
 */
package com.pelmevex.app73284.activity.Setting;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.WalletApi;

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.PhoneCheckUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import db.ViewHistoryManager;

import retrofit2.Call;

import user.UserManager;

import dialog.ConfirmDialog;
import dialog.LoadingDialogUtil;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ChangePasswordActivity";

    public VariableStateButton nextButton;
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;
    public LinearLayout findPasswordLayout;
    public WarningView warningView;
    /**
     * Created on the first submit and reused for later submits.
     */
    public ProgressDialog progressDialog;
    /**
     * Fetched by touchListener on first use.
     */
    public InputMethodManager inputMethodManager;

    public View passwordDivider;
    public View confirmDivider;
    public View confirmAgainDivider;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        // initViews must run first, because bindListeners dereferences the views it assigns.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        // Each field colours an underline while focused. The old password drives passwordDivider,
        // the new password drives confirmAgainDivider, and the confirmation drives confirmDivider.
        oldPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        confirmPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    private void initViews() {
        passwordDivider = findViewById(R.id.v_password_divider);
        confirmDivider = findViewById(R.id.v_confirm);
        confirmAgainDivider = findViewById(R.id.v_confirm_again);
        oldPasswordEdit = (EditText) findViewById(R.id.et_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);
        // Starts disabled; the text watcher enables it once all three fields have text.
        nextButton.setEnabled(false);

        // The find-password entry is shown only when PhoneCheckUtil reports a bound phone.
        if (PhoneCheckUtil.hasBoundPhone(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by all three fields, so an edit to any of them re-evaluates the button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateNextButtonState();
        }
    };

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void updateNextButtonState() {
        // Checks only that each field has text, not what the text is; any empty field dims the
        // button to 0.8 alpha and disables it.
        if (TextUtils.isEmpty(oldPasswordEdit.getText()) || TextUtils.isEmpty(newPasswordEdit.getText()) || TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        } else {
            nextButton.setAlpha(1f);
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The button is disabled before validation so repeated taps cannot submit twice.
                // Every failing check returns with it still disabled, and the text watcher
                // re-enables it on the next edit.
                nextButton.setEnabled(false);
                String oldPassword = oldPasswordEdit.getText().toString();
                String newPassword = newPasswordEdit.getText().toString();
                String confirmPassword = confirmPasswordEdit.getText().toString();
                // Checks run in this order and stop at the first failure, so only one warning is
                // shown.
                if (TextUtils.isEmpty(oldPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // "[0-9]*" also matches an empty string, so an empty new password fails here with
                // the style message; digit-only input such as "123456" is rejected as well.
                if (newPassword.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // Letter-only input such as "abcdef" is rejected here, while "abc123" passes both
                // style checks.
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }

                // The confirmation must match exactly, and the next check requires the new
                // password to differ from the old one.
                if (!newPassword.equals(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                if (oldPassword.equals(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // StringUtils.isValidPassword is applied last; its warning text describes a length
                // of 6 to 16 characters.
                if (!StringUtils.isValidPassword(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                submitPasswordChange(oldPassword, newPassword);
                // The button is re-enabled as soon as the request is queued, not when the response
                // arrives.
                nextButton.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // Opening find-password disables the next button, and the next text edit
                // re-enables it.
                nextButton.setEnabled(false);
                PhoneCheckUtil.openFindPassword(ChangePasswordActivity.this);
                break;
            default:
                break;
        }
    }

    public final void submitPasswordChange(String oldPassword, String password) {
        if (progressDialog == null) {
            progressDialog = LoadingDialogUtil.create(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        RetrofitManager.getInstance().create(WalletApi.class).changePassword(oldPassword, password).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                // The stored login record for the current uid is looked up before logout runs.
                // When a record exists, its saved password is replaced so it stays in step with
                // the server.
                UserLoginEntity userLoginEntity = (UserLoginEntity) ViewHistoryManager.getInstance().getUserLoginQuery()
                        .where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(password);
                    ViewHistoryManager.getInstance().updateUserLogin(userLoginEntity);
                }
                //LogOut
                LogoutHelper.logout(new LogoutHelper.LogoutCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
                // The dialog is not cancelable, so the only way out is the confirm button, which
                // opens MainTabActivity with should_login set to true.
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setCancelable(false);
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                confirmDialog.showInfo("修改登录密码成功之后,需要重新登录哟~", "确定");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
                // Non-success replies and failed calls only dismiss the progress dialog; no
                // warning is shown.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        // On a finger-down, hides the soft keyboard for the focused view's window; returning false
        // lets the touch be handled normally.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
}
