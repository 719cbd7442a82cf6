/*
 * Backs a drop-down of saved accounts, with one row per UserLoginEntity showing its user name.
 * Rows are reused through convertView, and the bound ViewHolder is kept in the view's tag. Every
 * bind sets fresh click handlers, so a tap on the delete area or on the phone area reports the
 * row's position to the matching listener. The listeners decide what happens with that index.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/***
 * 用户账户下拉框
 */
public class LoginDropDownAdapter extends BaseAdapter {

    /**
     * Both listeners are called directly on click, so each must be set before its area is tapped.
     */
    public PhoneClickListener phoneListener;
    public DeleteClickListener deleteListener;
    public Context context;
    /**
     * Held by reference. The count, items and names are read from it each time.
     */
    public List<UserLoginEntity> users;
    public LayoutInflater inflater;


    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(DeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setPhoneClickListener(PhoneClickListener listener) {
        this.phoneListener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay stable when the list changes.
        return position;
    }

    /**
     * Holds only the three bound views. This list adapter keeps it in the row's tag and never
     * hands it to a RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A new row is inflated and bound only when there is none to reuse. Otherwise the holder
        // stored in its tag is taken back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, arg2, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.phone.setText(users.get(position).getUserName());
        // The handlers capture this call's position, and each bind replaces them, so a reused row
        // reports its current index.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //回调接口出去
                deleteListener.onClick(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //回调接口出去
                phoneListener.onClick(position);
            }
        });

        return convertView;

    }

    // 删除按钮的点击
    public interface DeleteClickListener {
        void onClick(int index);
    }

    // item点击
    public interface PhoneClickListener {
        void onClick(int index);
    }

}
