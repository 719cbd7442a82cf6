package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * The posts in one collect folder (extras favorite_id, favorite_name), one title a row.
 */
public class CollectFolderItemsActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getIntent().getStringExtra("favorite_name"));
        request(RetrofitManager.getInstance().create(UserService.class).collectList(getIntent().getIntExtra("favorite_id", 0), 1), data -> {
            List<String> titles = new ArrayList<>();
            if (data.getFeed() != null) {
                for (ModuleItemEntity item : data.getFeed()) {
                    titles.add(((JSONObject) item.getData()).getString("title"));
                }
            }
            setRows(titles, getString(R.string.profile_footer_none));
        });
    }
}
