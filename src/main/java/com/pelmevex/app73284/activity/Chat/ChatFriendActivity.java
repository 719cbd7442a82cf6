/*
 * Lists the contacts the app keeps in MyApplication, the fixed ones before the rest, and opens
 * ChatActivity for a tapped one. init fills the contacts field and a list of nicknames in the same
 * order, so the row position that onRowClick receives indexes the matching contact.
 */
package com.pelmevex.app73284.activity.Chat;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * My chat friends: the contacts the app holds (pinned first); a tap opens the chat with one.
 */
public class ChatFriendActivity extends SimpleScreenActivity {
    /**
     * Runs parallel to the row names handed to setRows, so row n is contacts.get(n). It is filled
     * once in init.
     */
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_chat_friend));
        ResultContactsEntity.ContactsDataEntity data = MyApplication.getContactsDataEntity();
        List<String> names = new ArrayList<>();
        // With no contacts data, both lists stay empty and setRows shows the empty-friend text
        // instead.
        if (data != null) {
            contacts.addAll(data.getFixed());
            contacts.addAll(data.getList());
        }
        for (ContactsDetailEntity contact : contacts) {
            names.add(contact.getNickname());
        }
        setRows(names, getString(R.string.targetsa_empty_friend));
    }

    @Override
    protected void onRowClick(int position) {
        ContactsDetailEntity contact = contacts.get(position);
        Intent intent = new Intent(this, ChatActivity.class);
        // Concatenating with "" makes the uid a String, which ChatActivity reads with
        // getStringExtra; a uid of 42 goes as "42".
        intent.putExtra("uid", "" + contact.getUid());
        intent.putExtra("nickname", contact.getNickname());
        intent.putExtra("headimagename", contact.getAvatar());
        startActivity(intent);
    }
}
