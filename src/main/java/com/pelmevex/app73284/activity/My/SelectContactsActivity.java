package com.pelmevex.app73284.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts to mention in a post, from the contacts the app holds (pinned first). Confirming
 * hands the picks to the listener (and records them in BaseSettingUtils.selectedContacts/Ids);
 * leaving without confirming hands it null; the screen made again after a configuration change
 * keeps the listener.
 */
public class SelectContactsActivity extends SimpleScreenActivity {
    private static GetDataListener<List<ContactsDetailEntity>> pendingListener;
    private GetDataListener<List<ContactsDetailEntity>> listener;
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();

    /** Opens the picker from the post editor; [listener] gets the picked contacts, or null. */
    public static void navToActivityFromForum(Activity activity, GetDataListener<List<ContactsDetailEntity>> listener) {
        pendingListener = listener;
        activity.startActivity(new Intent(activity, SelectContactsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listener = pendingListener;
        pendingListener = null;
        showList(getString(R.string.targetsa_select_contacts));
        rowAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows);
        listView.setAdapter(rowAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ResultContactsEntity.ContactsDataEntity data = MyApplication.getContactsDataEntity();
        if (data != null) {
            contacts.addAll(data.getFixed());
            contacts.addAll(data.getList());
        }
        List<String> names = new ArrayList<>();
        for (ContactsDetailEntity contact : contacts) {
            names.add(contact.getNickname());
        }
        setRows(names, getString(R.string.targetsa_empty_friend));
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setText(R.string.targetsa_confirm);
        bottomButton.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        List<ContactsDetailEntity> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            if (checked.get(i)) {
                picked.add(contacts.get(i));
                BaseSettingUtils.selectedContacts.add(contacts.get(i));
                BaseSettingUtils.selectedContactIds.add(contacts.get(i).getUid());
            }
        }
        deliver(picked);
        finish();
    }

    private void deliver(List<ContactsDetailEntity> picked) {
        if (listener != null) {
            GetDataListener<List<ContactsDetailEntity>> l = listener;
            listener = null;
            l.getData(picked);
        }
    }

    @Override
    protected void onDestroy() {
        // A screen made again (the device turned) takes the listener over.
        if (isChangingConfigurations()) {
            pendingListener = listener;
        } else {
            deliver(null);
        }
        super.onDestroy();
    }
}
