package com.pelmevex.app73284.activity.My.wallet;

/**
 * Reward records (rewards given and received), on the asset-detail list.
 */
public class MyRewardDetailActivity extends MyAssetDetailActivity {

    @Override
    protected String title() {
        return "打赏明细";
    }

    @Override
    protected String kindToShow() {
        return "reward";
    }
}
