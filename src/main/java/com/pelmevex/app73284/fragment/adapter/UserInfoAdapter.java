/*
 * Shows one user's profile details as a single list row. getCount is fixed at one. getView ignores
 * convertView and inflates item_userinfo_data on every call, then fills the gender, birthday and
 * level text from the entity passed to the constructor.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {

    public ResultUserInformationEntity.UserInformationEntity userInfo;
    public LayoutInflater inflater;

    public UserInfoAdapter(Context context, ResultUserInformationEntity.UserInformationEntity userinfo) {
        inflater = LayoutInflater.from(context);
        userInfo = userinfo;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers of getItem get null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.item_userinfo_data, parent, false);
            TextView tv_gender = rootView.findViewById(R.id.tv_gender);
            TextView tv_birthday = rootView.findViewById(R.id.tv_birthday);
            TextView tv_level = rootView.findViewById(R.id.tv_level);

            // Placeholder text used when the gender is neither 1 nor 2, or when the birthday is
            // empty.
            String emptyFill = "保密";
            //性别1 男 2女
            if (userInfo.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInfo.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText(emptyFill);
            }

            String birthday = userInfo.getBirthday();
            if (!StringUtils.isEmpty(birthday)) {
                tv_birthday.setText(birthday);
            } else {
                tv_birthday.setText(emptyFill);
            }

            String level = userInfo.getLevel();
            String levelName = userInfo.getLevel_name();
            // Empty parts become empty strings but the separating space is always kept. For
            // example, level "3" with no level name shows "3 ", and both empty shows a single
            // space.
            tv_level.setText((StringUtils.isEmpty(level) ? "" : level) + " "
                    + (StringUtils.isEmpty(levelName) ? "" : levelName));
            return rootView;
        } catch (Exception e)
        {
            // Any exception, for example from a null userInfo, is only logged, and getView then
            // returns null instead of a row.
            e.printStackTrace();
            return null;
        }
    }
}
