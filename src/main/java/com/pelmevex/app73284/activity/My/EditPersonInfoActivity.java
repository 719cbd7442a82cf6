/*
 * Edits the signed-in user's profile form. init fills the name, gender, signature and birthday
 * from the session user, wires each row to a picker, a dialog or another screen, fetches the
 * dating info for the album photos and the eight basic values, and registers on the app bus.
 * Results from those screens and dialogs come back as ListItemSelectedEvent through onEvent, which
 * updates the matching field by type. save requires a signature, posts it with the birthday and
 * the basic values, and on success keeps the birthday on the session user. The bus registration
 * ends in onDestroy.
 */
package com.pelmevex.app73284.activity.My;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.databinding.ActivityEditPersonInfoBinding;
import com.pelmevex.app73284.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app73284.wedgit.ListDialog;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.api.LoginApi;
import app.state.ListItemSelectedEvent;
import callback.ToastCallback;
import image.ImageLoader;
import network.RetrofitManager;
import user.UserManager;

/**
 * Edits the signed-in user's profile (extra type 2: opened after a rejected review). Shows the
 * current name, gender and signature; saving sends the edited signature to user/update. The
 * signature is also the dating declaration: its row opens DeclarationActivity, whose text
 * (ListItemSelectedEvent type 10) comes back into the signature. The album rows open one's own dating
 * photos (user/jiaoyou-info): the header row to pick one, which shows on the row; the preview to
 * reorder them, kept for the next opening. The name row opens the dating-name editor,
 * whose saved name (type 23) shows here. The basic-info rows show their values (the birthday from the
 * session user, the others from user/jiaoyou-info's list); a tap sets one: the birthday in a date
 * picker, the others in a ListDialog (type BASIC + the row's index). Saving sends them with the
 * signature under KEYS and keeps the birthday on the session user.
 */
public class EditPersonInfoActivity extends BaseActivity {
    /**
     * The first event type for the basic rows: row i uses type 30 + i, so height is 30 and car is
     * 37.
     */
    private static final int BASIC = 30;
    /**
     * The parameter names save sends, in the same order as values, rows and options in init. All
     * four must stay aligned by index.
     */
    private static final String[] KEYS = {"height", "weight", "education", "job", "income", "marital_status", "house", "car"};
    private ActivityEditPersonInfoBinding binding;
    /**
     * Starts empty, so opening the album before the fetch returns passes an empty list. It is
     * replaced by the fetch and by type 13 events.
     */
    private List<PhotoInfoEntity> photos = new ArrayList<>();
    /**
     * Filled in init and indexed by row; onEvent and save both depend on it being set.
     */
    private TextView[] values;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLoadingView.dismissLoadingView();
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        if (user != null) {
            binding.nameText.setText(user.getNickname());
            // Gender 1 shows as 男, 2 as 女, and any other value as blank.
            binding.genderText.setText(user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "");
            binding.bakInfoEdit.setText(user.getSign());
            binding.birthdayText.setText(user.getBirthday());
        }
        // DatePickerDialog months start at zero, hence m + 1. For example, 1 March 1995 arrives as
        // y 1995, m 2, d 1 and shows as "1995-03-01". The picker always opens at 1 January 1995,
        // not at the current birthday.
        binding.birthdayLayout.setOnClickListener(v -> new DatePickerDialog(this, (picker, y, m, d) ->
                binding.birthdayText.setText(String.format(Locale.US, "%d-%02d-%02d", y, m + 1, d)), 1995, 0, 1).show());
        values = new TextView[]{binding.statureText, binding.weightText, binding.educationText, binding.professionText, binding.incomeText, binding.feelingText, binding.addrText, binding.carText};
        View[] rows = {binding.statureLayout, binding.weightLayout, binding.educationLayout, binding.professionLayout, binding.incomeLayout, binding.feelingLayout, binding.addrLayout, binding.carLayout};
        // range(140, 200, "cm") gives 61 items, from "140cm" to "200cm"; the weight range 35 to
        // 120 gives 86.
        String[][] options = {range(140, 200, "cm"), range(35, 120, "kg"), getResources().getStringArray(R.array.dating_educations),
                getResources().getStringArray(R.array.dating_professions), getResources().getStringArray(R.array.dating_incomes), getResources().getStringArray(R.array.dating_feelings),
                getResources().getStringArray(R.array.dating_houses), getResources().getStringArray(R.array.dating_cars)};
        for (int i = 0; i < rows.length; i++) {
            // Copied into locals so that each lambda captures its own row's type and items.
            int type = BASIC + i;
            String[] items = options[i];
            rows[i].setOnClickListener(v -> new ListDialog(this, items).showList(type));
        }
        binding.declarationLayout.setOnClickListener(v -> startActivity(new Intent(this, DeclarationActivity.class)
                .putExtra("DECLARATION", binding.bakInfoEdit.getText().toString())));
        binding.setHeaderLayout.setOnClickListener(v -> openAlbum(true));
        binding.previewAlbumText.setOnClickListener(v -> openAlbum(false));
        binding.nickLayout.setOnClickListener(v -> startActivity(new Intent(this, EditDatingNameActivity.class)
                .putExtra("name", binding.nameText.getText().toString())));
        RetrofitManager.getInstance().create(UserService.class).userJiaoyouInfo(UserManager.getInstance().getUid())
                .enqueue(new ToastCallback<BaseEntity<MakeFriendsData>>(this) {
                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> entity) {
                        // The fetched photos replace the list that openAlbum passes on.
                        photos = entity.getData().getPhotos();
                        MakeFriendsData.UserInfo info = entity.getData().getList();
                        if (info != null) {
                            // In the same order as KEYS and values, so shown[i] lands in row i.
                            String[] shown = {info.getHeight(), info.getWeight(), info.getEducation(), info.getJob(), info.getIncome(), info.getMarital_status(), info.getHouse(), info.getCar()};
                            for (int i = 0; i < shown.length; i++) {
                                values[i].setText(shown[i]);
                            }
                        }
                    }
                });
        MyApplication.getBus().register(this);
        binding.finishLayout.setOnClickListener(v -> finish());
        binding.commitText.setOnClickListener(v -> save());
    }

    public void onEvent(ListItemSelectedEvent event) {
        // Type 10 comes from DeclarationActivity, 23 from the name editor, 24 carries a header
        // image URL, and 13 the reordered photos.
        if (event.getType() == 10) {
            binding.bakInfoEdit.setText(event.getValue());
        } else if (event.getType() == 23) {
            binding.nameText.setText(event.getBasicInfo().getNickname());
        } else if (event.getType() == 24 && event.getUrl() != null) {
            ImageLoader.INSTANCE.loadImage(binding.headImage, event.getUrl(), null);
        } else if (event.getType() == 13) {
            photos = event.getPhotoList();
        } else if (event.getType() >= BASIC && event.getType() < BASIC + KEYS.length) {
            values[event.getType() - BASIC].setText(event.getContent());
        }
    }

    private static String[] range(int from, int to, String unit) {
        // Both ends are included, hence to - from + 1.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + unit;
        }
        return items;
    }

    private void openAlbum(boolean select) {
        // A header pick (select true) allows choosing but not dragging; the preview (select false)
        // allows dragging to reorder.
        startActivity(new Intent(this, DatingalbumActivity.class).putExtra("data", (Serializable) photos)
                .putExtra("isMySelf", true).putExtra("canSelect", select).putExtra("canDrag", !select));
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void save() {
        String sign = binding.bakInfoEdit.getText().toString().trim();
        // Without a signature, nothing is sent.
        if (TextUtils.isEmpty(sign)) {
            Toast.makeText(this, "请填写个人签名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sign", sign);
        // The birthday is sent as shown, which may be empty if it was never set.
        String birthday = binding.birthdayText.getText().toString();
        params.put("birthday", birthday);
        for (int i = 0; i < KEYS.length; i++) {
            // Each basic value is sent as its shown text, for example "170cm"; a row never set
            // sends whatever text it holds, which may be empty.
            params.put(KEYS[i], values[i].getText().toString());
        }
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(params).enqueue(new ToastCallback<BaseEntity<NewUserInfoEntity>>(this) {
            @Override
            public void onSuc(BaseEntity<NewUserInfoEntity> entity) {
                // The session birthday changes only after the server accepts, and is then written
                // out through UserDataManager.
                UserManager.getInstance().getUserDataEntity().setBirthday(birthday);
                UserDataManager.getInstance().update();
                Toast.makeText(EditPersonInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
