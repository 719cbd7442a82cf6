/*
 * Shows the dating membership screen for the logged-in user: the title, the user's name and avatar
 * read from UserManager, and an open button. The open button only answers with a toast saying
 * payment is unavailable. Back closes the screen, and nothing here changes the user's state.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.databinding.ActivityPayDatingBinding;

import image.ImageLoader;
import user.UserManager;

/**
 * Opening the dating membership (activity_pay_dating) for the logged-in user. Payment cannot
 * happen here: opening answers that the membership stays unpaid.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    private ActivityPayDatingBinding binding;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The binding is inflated before setContentView so that its root becomes the content view
        // and every later binding field points at the views on screen.
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBackPayDating.setOnClickListener(v -> finish());
        binding.tvTitlePayDating.setText(R.string.targetsa_open_vip);
        binding.tvNamePayDating.setText(UserManager.getInstance().getUserName());
        ImageLoader.load(binding.ivAvatarPayDating, UserManager.getInstance().getAvatar(), null);
        binding.ivOpenpayDating.setOnClickListener(v -> showToast(getString(R.string.targetsa_pay_unavailable)));
    }
}
