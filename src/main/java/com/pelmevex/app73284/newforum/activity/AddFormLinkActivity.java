/*
 * Lets the user type or pick a link address and a description, then hands them back to whoever
 * opened the screen. navToActivity stores the caller's callback in a static field and passes an
 * optional AddLinkEntity as a serializable extra. init either prefills the two edit texts from
 * that entity or starts with an empty one. Two text watchers keep addLinkEntity.url and introduce
 * in step with the edit texts, so the complete button validates and returns the entity without
 * reading the views. The search bar and the "to my article" entry open
 * ChooseAndSearchArticleActivity in mode 0 or 1, and the post picked there is written into the
 * edit texts, where the watchers copy it into the entity.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.entity.AddLinkEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.wangjing.utilslibrary.StringUtils;

import keyboard.KeyboardUtils;

public class AddFormLinkActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_search_bar)
    RRelativeLayout rlSearchBar;
    @BindView(R.id.tv_to_my_article)
    TextView tvToMyArticle;
    @BindView(R.id.et_my_address)
    EditText etMyAddress;
    @BindView(R.id.et_describe_content)
    EditText etDescribeContent;
    /**
     * Static so the callback survives the hop through the Intent. It is cleared after one delivery
     * on complete; while it is null, a valid complete neither returns data nor closes the screen.
     */
    public static GetDataListener<AddLinkEntity> linkDataListener;

    /**
     * addLinkEntity may be null for a new link; init then creates an empty entity instead of
     * prefilling.
     */
    public static void navToActivity(Context context, AddLinkEntity addLinkEntity, GetDataListener<AddLinkEntity> listener) {
        Intent intent = new Intent(context, AddFormLinkActivity.class);
        linkDataListener = listener;
        intent.putExtra("addLinkEntity", addLinkEntity);
        context.startActivity(intent);
    }

    /**
     * Working copy that complete returns as-is; the watchers below keep its url and introduce
     * equal to the edit texts.
     */
    AddLinkEntity addLinkEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_form_link);
        ButterKnife.bind(this);

        // The prefill runs before the watchers are added, so it does not go through them; the
        // entity already holds these values anyway.
        if (getIntent().getSerializableExtra("addLinkEntity") != null) {
            addLinkEntity = (AddLinkEntity) getIntent().getSerializableExtra("addLinkEntity");
            etMyAddress.setText(addLinkEntity.url);
            etDescribeContent.setText(addLinkEntity.introduce);
        } else {
            addLinkEntity = new AddLinkEntity();
        }

        // Fires on every change, including text set by the picker callbacks further down, so
        // picked values reach the entity too.
        etMyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.url = s.toString();
            }
        });

        etDescribeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addLinkEntity.introduce = s.toString();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_cancel, R.id.rl_search_bar, R.id.tv_to_my_article, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                if (StringUtils.isEmpty(addLinkEntity.url)) {
                    showToast("请输入链接地址");
                } else if (!(addLinkEntity.url.startsWith("http://") || addLinkEntity.url.startsWith("https://") || addLinkEntity.url.startsWith(getResources().getString(R.string.app_name_pinyin)))) {
                    showToast("请填写正确的链接地址");
                } else if (linkDataListener != null) {
                    linkDataListener.getData(addLinkEntity);
                    // Cleared right after delivery so the static field does not keep this
                    // callback; the keyboard is hidden before finish.
                    linkDataListener = null;
                    KeyboardUtils.hideKeyboard(AddFormLinkActivity.this);
                    finish();
                }
                break;
            case R.id.rl_search_bar:
                // Mode 0 opens keyword search. The chosen post's title and link come back here and
                // are set on the edit texts, whose watchers then update addLinkEntity.
                ChooseAndSearchArticleActivity.navToActivity(mContext, 0, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity object) {
                        etDescribeContent.setText(object.introduce);
                        etMyAddress.setText(object.url);
                    }
                });
                break;
            case R.id.tv_to_my_article:
                // Mode 1 lists the user's own posts instead of searching; the result is handled
                // the same way.
                ChooseAndSearchArticleActivity.navToActivity(mContext, 1, new GetDataListener<AddLinkEntity>() {
                    @Override
                    public void getData(AddLinkEntity object) {
                        etDescribeContent.setText(object.introduce);
                        etMyAddress.setText(object.url);

                    }
                });
                break;
        }
    }
}
