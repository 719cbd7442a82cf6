/*
 * Edits a short declaration text passed in the "DECLARATION" extra and reports the result through
 * the application bus. init fills the editor and the "(n/60)" counter, then the text watcher keeps
 * the counter and inputText current on every change. Leaving by back or by the close view posts
 * the current text as a type 10 ListItemSelectedEvent and finishes, so no exit discards an edit.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.wangjing.utilslibrary.LogUtil;

import app.state.ListItemSelectedEvent;

public class DeclarationActivity extends BaseActivity {
    @BindView(R.id.et_declaration)
    EditText et_declaration;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Starts as the incoming text and is set to inputText just before posting.
     */
    public String declaration;
    /**
     * Latest editor text; seeded in initTextWatcher so an exit without edits still posts the
     * original text.
     */
    public String inputText;


    private void initTextWatcher() {
        // Seeds inputText by hand, because the setText in init ran before the watcher existed and
        // so never reached afterTextChanged.
        inputText = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(s.toString() + s.toString().length());
                // The counter is the current length over 60; for example "hello" gives "(5/60)".
                tv_count.setText("("+s.toString().length()+"/60)");
            }

            @Override
            public void afterTextChanged(Editable s) {
                setInputText(s.toString());
            }

        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlideBack();
        ButterKnife.bind(this);
        declaration = getIntent().getStringExtra("DECLARATION");
        // A missing extra becomes an empty string, so the editor starts blank and the counter
        // reads "(0/60)".
        if (declaration == null) {
            declaration = "";
        }
        et_declaration.setText(declaration);
        tv_count.setText("("+declaration.length()+"/60)");
        // Must run after setText so that inputText is seeded with the incoming text.
        initTextWatcher();
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public final void saveDeclaration() {
        declaration = inputText;
        ListItemSelectedEvent event = new ListItemSelectedEvent();
        event.setType(10);
        event.setValue(inputText);
        // The event carries the text in its value; finish follows, so the activity closes after
        // each post.
        MyApplication.getBus().post(event);
        finish();
    }


    public final void submitDeclaration() {
        saveDeclaration();
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the screen; it posts the current text first.
        submitDeclaration();
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                submitDeclaration();
                break;
        }

    }

    @Override
    public void setAppTheme() {

    }

}
