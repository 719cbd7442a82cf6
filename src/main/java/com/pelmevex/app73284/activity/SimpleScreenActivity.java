package com.pelmevex.app73284.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import retrofit2.Call;

/**
 * Base of the plain screens: a toolbar title over either a list of text rows
 * (activity_targetsa_list) or a small form (activity_targetsa_form), and a request helper that
 * drives the loading view (loading, failed with retry, empty).
 */
public abstract class SimpleScreenActivity extends BaseActivity {
    protected final List<String> rows = new ArrayList<>();
    protected ArrayAdapter<String> rowAdapter;
    protected ListView listView;
    protected Button bottomButton;
    protected EditText searchView;
    protected ImageView avatarView;
    protected TextView contentView;
    protected EditText inputView;
    protected Button actionButton;

    /** Receives the data of a successful reply. */
    public interface DataListener<D> {
        void onData(D data);
    }

    @Override
    protected void setAppTheme() {
    }

    /** Lays out the list screen with [title]; a tap on a row goes to onRowClick. */
    protected void showList(String title) {
        setContentView(R.layout.activity_targetsa_list);
        setBaseBackToolbar(findViewById(R.id.toolbar), title);
        listView = findViewById(R.id.lv_content);
        bottomButton = findViewById(R.id.btn_bottom);
        searchView = findViewById(R.id.et_search);
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(rowAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
    }

    /** Lays out the form screen with [title]; avatar, input and button stay hidden until used. */
    protected void showForm(String title) {
        setContentView(R.layout.activity_targetsa_form);
        setBaseBackToolbar(findViewById(R.id.toolbar), title);
        avatarView = findViewById(R.id.iv_avatar);
        contentView = findViewById(R.id.tv_content);
        inputView = findViewById(R.id.et_input);
        actionButton = findViewById(R.id.btn_action);
    }

    /** Shows the input with [hint] and [text], and the action button with [label]. */
    protected void showInput(String hint, String text, String label, View.OnClickListener onAction) {
        inputView.setVisibility(View.VISIBLE);
        inputView.setHint(hint);
        inputView.setText(text);
        showAction(label, onAction);
    }

    protected void showAction(String label, View.OnClickListener onAction) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(label);
        actionButton.setOnClickListener(onAction);
    }

    protected void onRowClick(int position) {
    }

    /** Replaces the rows; an empty list shows [emptyText] over the list. */
    protected void setRows(List<String> list, String emptyText) {
        rows.clear();
        rows.addAll(list);
        rowAdapter.notifyDataSetChanged();
        if (rows.isEmpty()) {
            mLoadingView.showEmpty(emptyText, true);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    /**
     * Runs [call] behind the loading view. ret 0 hands the data to [listener]; a server error
     * shows its text, a failed request the failure; both retry the call on a tap.
     */
    public <D> void request(final Call<BaseEntity<D>> call, final DataListener<D> listener) {
        mLoadingView.showLoading(true);
        mLoadingView.setOnFailedClickListener(v -> request(call.clone(), listener));
        call.enqueue(new HttpCallback<BaseEntity<D>>() {
            @Override
            public void onSuc(BaseEntity<D> entity) {
                mLoadingView.dismissLoadingView();
                listener.onData(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<D>> c, Throwable t, int err_type) {
                mLoadingView.showFailed(true, err_type);
            }

            @Override
            public void onOtherRet(BaseEntity<D> entity, int ret) {
                mLoadingView.showFailed(true, entity.getText());
            }
        });
    }

    /** An extra that callers pass as a String or as a number, as a String ("" when absent). */
    protected String extraString(String key) {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The data objects of a module page's feed, in order. */
    public static List<JSONObject> feed(ModuleDataEntity.DataEntity data) {
        List<JSONObject> list = new ArrayList<>();
        if (data != null && data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                if (item.getData() instanceof JSONObject) {
                    list.add((JSONObject) item.getData());
                }
            }
        }
        return list;
    }

    /** The text a row shows for a feed object: its title, else the user's nickname or name. */
    public static String label(JSONObject o) {
        for (String key : new String[]{"title", "nickname", "username", "name"}) {
            if (!TextUtils.isEmpty(o.getString(key))) {
                return o.getString(key);
            }
        }
        return "";
    }
}
