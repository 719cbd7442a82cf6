/*
 * Shows the user's novel reading records in a three-column grid. init binds the views, sets up the
 * toolbar and the list, then asks NovelManager for the records. The result is applied on the UI
 * thread: it either fills the adapter or shows the empty state on the loading view. The close
 * button finishes the activity.
 */
package com.pelmevex.app73284.activity.pangolin;

import novel.NovelManager;
import novel.NovelRecord;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.adapter.NovelReadRecordAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.pangolin.novel.GetNovelDataListener;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {
    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    TextView titleTv;
    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // Fills the @BindView fields from the layout just set, so it must come after
        // setContentView and before any of those fields are used.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0); //取消左边的空白
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before; the
        // toolbar's built-in title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);

        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        // The callback's list is applied inside runOnUiThread because it touches views, whichever
        // thread delivers it. A null or empty list shows the empty state and leaves the adapter
        // untouched; otherwise the whole list goes to the adapter.
        NovelManager.getInstance().goNovelReadRecord(new GetNovelDataListener<List<NovelRecord>>() {
            @Override
            public void getNovelData(final List<NovelRecord> list) {
                NovelReadRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null || list.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(list);
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
