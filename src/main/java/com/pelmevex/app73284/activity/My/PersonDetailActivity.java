/*
 * Fills the personal detail screen from the UserDataEntity that UserManager holds. The labels are
 * set first, so they show even when no user is logged in; in that case the loading view shows a
 * not-logged-in empty state, and the value fields keep whatever the layout gave them.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.databinding.ActivityPersonDetailBinding;
import com.wangjing.dbhelper.model.UserDataEntity;

import image.ImageLoader;
import user.UserManager;

/**
 * My personal data (activity_person_detail): avatar, nickname, gender, birthday, signature and
 * phone of the logged-in user.
 */
public class PersonDetailActivity extends BaseActivity {
    private ActivityPersonDetailBinding binding;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.tvTitle.setText(R.string.targetsa_person_detail);
        binding.tvUsernameStr.setText(R.string.targetsa_nickname);
        binding.tvPhone.setText(R.string.targetsa_phone);
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        // Returning here skips every value field, so none of the getters below ever runs on a null
        // user.
        if (user == null) {
            mLoadingView.showEmpty(getString(R.string.targetsa_not_login), true);
            return;
        }
        ImageLoader.load(binding.imgHead, user.getAvatar(), null);
        binding.tvUsername.setText(user.getNickname());
        // Gender code 1 shows the male label and 2 the female label; any other value, such as 0 or
        // 3, shows the secret label.
        binding.tvGender.setText(user.getGender() == 1 ? R.string.targetsa_male : user.getGender() == 2 ? R.string.targetsa_female : R.string.targetsa_secret);
        binding.tvBirthday.setText(user.getBirthday());
        binding.tvSignature.setText(user.getSign());
        binding.tvPhoneNum.setText(user.getPhone());
    }
}
