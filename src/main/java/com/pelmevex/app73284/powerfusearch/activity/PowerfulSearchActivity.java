package com.pelmevex.app73284.powerfusearch.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;

/**
 * The search screen of search mode 2, opened with the String extra "keyword" put into the search box.
 */
public class PowerfulSearchActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_targetsb_search);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_search));
        String keyword = getIntent().getStringExtra("keyword");
        EditText etKeyword = findViewById(R.id.et_keyword);
        etKeyword.setText(keyword);
        etKeyword.setSelection(etKeyword.getText().length());
    }
}
