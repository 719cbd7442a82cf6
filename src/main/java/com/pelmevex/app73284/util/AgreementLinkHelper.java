package com.pelmevex.app73284.util;

import android.widget.TextView;

/** Fills the agreement line under the login and register forms; its two links open the service agreement and the privacy policy. */
public class AgreementLinkHelper {
    public static final AgreementLinkHelper INSTANCE = new AgreementLinkHelper();

    public void bindAgreementText(TextView desc, TextView privacy, TextView service) {
        desc.setText("我已阅读并同意");
        privacy.setText("《隐私政策》");
        service.setText("《用户协议》");
        privacy.setOnClickListener(v -> AgreementNavigator.openPrivacyPolicy(v.getContext()));
        service.setOnClickListener(v -> AgreementNavigator.openServiceAgreement(v.getContext()));
    }
}
