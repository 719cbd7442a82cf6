/*
 * Single-choice list dialog over a string array. The constructor inflates the list layout and
 * sizes it by item count. showList binds the items and records a type tag. Tapping an item posts a
 * ListItemSelectedEvent on the application bus and dismisses the dialog, so results reach
 * subscribers rather than a callback.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;

import app.state.ListItemSelectedEvent;

/**
 * 列表对话框
 */
public class ListDialog extends Dialog {

    public ListView listView;
    public String[] items;
    /**
     * Tag set by showList and copied into every selection event, so subscribers can tell which
     * dialog the event came from.
     */
    public int dialogType;
    public Context context;

    /**
     * Loads the items from a string-array resource id.
     */
    public ListDialog(Context context, int stringArrayId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        String[] items = context.getResources().getStringArray(stringArrayId);
        initList(items);
    }

    public ListDialog(Context context, String[] dataSource) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initList(dataSource);
    }

    public ListView getListView() {
        return listView;
    }

    public final void initList(String[] items) {
        this.items = items;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // More than six items use a fixed height of 580 pixels so the list scrolls. Six or fewer
        // wrap their content. The width is 600 pixels in both cases.
        if (this.items.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(view, params);
        listView = (ListView) view.findViewById(R.id.lv_content);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped entry from the stored array rather than the adapter. This works
                // because the adapter in showList is built from the same array.
                String selectedItem = ListDialog.this.items[position];
                ListItemSelectedEvent listItemSelectedEvent = new ListItemSelectedEvent();
                listItemSelectedEvent.setType(dialogType);
                listItemSelectedEvent.setContent(selectedItem);
                //位置从1 开始
                listItemSelectedEvent.setPosition(position + 1);
                // The event goes to whatever subscribers the bus holds. The dialog then dismisses
                // itself, so one tap ends the choice.
                MyApplication.getBus().post(listItemSelectedEvent);
                dismiss();
            }
        });
    }

    /**
     * 显示列表
     */
    public void showList(int dialogType) {
        // A new adapter is built on each call, so the list always reflects the current items
        // array.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_content_detail, R.id.tv_content, items);
        listView.setAdapter(adapter);
        // dialogType must be set before the user can tap, which holds because show() runs after
        // it.
        this.dialogType = dialogType;
        show();
    }

}
