/*
 * Edits a copy of the company album shown in the extras. The photos appear in a three-column grid,
 * with a count in the toolbar title. A tap on a photo removes it and refreshes the count. Save
 * sends the album as JSON, and on success returns the album as COMPANY_ALBUM with RESULT_OK.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.adapter.HeaderAlbumAdapter;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * Edits a company's album (extras COMPANY_ALBUM: its photos, MAX_NUM: how many it may hold): a tap on a
 * photo takes it out; save sends the album to the server and returns RESULT_OK with the new album.
 */
public class CompanyEditAlbumActivity extends SimpleScreenActivity {
    private List<CommonAttachEntity> album;
    private int maxNum;

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_edit_album);
        List<CommonAttachEntity> extra = (List<CommonAttachEntity>) getIntent().getSerializableExtra("COMPANY_ALBUM");
        // The extra is copied into a new ArrayList; a missing extra gives an empty album.
        album = extra == null ? new ArrayList<>() : new ArrayList<>(extra);
        // Without MAX_NUM, the limit is the starting size; for example, an album of 5 photos shows
        // its count against 5.
        maxNum = getIntent().getIntExtra("MAX_NUM", album.size());
        setBaseBackToolbar(findViewById(R.id.toolbar), "");
        showCount();
        HeaderAlbumAdapter adapter = new HeaderAlbumAdapter(R.layout.item_header_album, album);
        adapter.setOnItemClickListener((view, position) -> {
            adapter.remove(position);
            // showCount reads album.size() again after each removal.
            showCount();
        });
        RecyclerView rv = findViewById(R.id.rv_album);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_save).setOnClickListener(v -> request(RetrofitManager.getInstance().create(UserService.class)
                .saveCompanyAlbum(JSON.toJSONString(album)), data -> {
            // The cast holds because album is an ArrayList, which is Serializable.
            setResult(RESULT_OK, new Intent().putExtra("COMPANY_ALBUM", (Serializable) album));
            finish();
        }));
    }

    /**
     * Formats the current size and maxNum into the toolbar title.
     */
    private void showCount() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.company_album_count, album.size(), maxNum));
    }
}
