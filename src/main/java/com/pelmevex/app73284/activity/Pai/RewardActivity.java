package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.reward.RewardDataEntity;

/**
 * Rewarding an author, opened with the RewardDataEntity extra "data" (who and what is rewarded).
 * Payment can't be had here, so the screen shows the target only and takes no payment.
 */
public class RewardActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_plain);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_reward));
        RewardDataEntity data = (RewardDataEntity) getIntent().getSerializableExtra("data");
        if (data != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_reward_format,
                    data.getToUid(), data.getTargetType(), data.getTargetTid()));
        }
    }
}
