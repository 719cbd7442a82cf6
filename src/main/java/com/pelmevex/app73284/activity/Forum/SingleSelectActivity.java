/*
 * Shows a vertical list of options passed in through the intent and reports the one the user taps.
 * init binds the views, copies the option list from the serialized sort-type record into
 * multiLevelList, and hands that same list to the adapter, so adapter positions index straight
 * into it. A tap builds a SelectResultEvent of type single_select, posts it on the application bus
 * and closes the screen. The finish row and the back key close the screen without posting
 * anything.
 */
package com.pelmevex.app73284.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.adapter.SingleSelectAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.util.ArrayList;
import java.util.List;

import events.SelectResultEvent;

public class SingleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;

    public SingleSelectAdapter adapter;
    public List<MultiLevelEntity> multiLevelList;
    public SortTypeEntity.DataBean selectedData;
    /**
     * Stays -1 when the intent carries no record, and that -1 is then sent in the posted event.
     */
    public int kindId = -1;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        // Must follow setContentView so the annotated fields resolve against the inflated layout;
        // every listener below uses them.
        ButterKnife.bind(this);
        setSlideBack();

        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);

        // The commit button is hidden because tapping an item is itself the submission.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        multiLevelList = new ArrayList<>();

        // Null if the extra is missing; then the list stays empty and kindId keeps -1.
        selectedData = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("SINGLE_SELECT");
        if (selectedData != null) {
            List<MultiLevelEntity> select = selectedData.getSelect();
            // A null or empty option list leaves multiLevelList empty, so the screen shows no
            // rows.
            if (select != null && select.size() > 0) {
                multiLevelList.addAll(select);
            }
            kindId = selectedData.getKindid();
        }

        // The adapter gets the same list instance, so the position passed to onItemClick indexes
        // multiLevelList directly.
        adapter = new SingleSelectAdapter(this, multiLevelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_select_content.setLayoutManager(layoutManager);
        rv_select_content.setAdapter(adapter);

        // Posts the chosen option on the bus and closes the page
        adapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SelectResultEvent e = new SelectResultEvent();
                e.setType("single_select");
                e.setContent(multiLevelList.get(position).getContent());
                e.setOptionId(multiLevelList.get(position).getOptionid());
                e.setKindId(kindId);
                // The whole record travels with the choice, so the receiver sees which record the
                // option came from.
                e.setDataBean(selectedData);
                // The event is posted before finish, so listeners receive it while this screen is
                // still closing.
                MyApplication.getBus().post(e);
                SingleSelectActivity.this.finish();
            }
        });

        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleSelectActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so leaving by the back key never posts a selection.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
