/*
 * Builds a board post from a title, a growing list of text blocks, an optional theme type, an AI
 * declaration and picked pictures, then sends it. init reads the board, type and earlier picked
 * files from the intent, fills the type list and one empty text block, and points the emoji panel
 * at whichever EditText last took focus. publish checks login, turns each block into an item and
 * asks PublishForumPageData for a blocking tip. It then either queues an upload task when there
 * are pictures or calls forum/publish directly. A board picked elsewhere arrives through onEvent
 * on the app bus and resets the type selection.
 */
package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.photo.CameraConfig;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.CameraPermissionUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.AiDeclarationActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.SelectContactsActivity;
import com.pelmevex.app73284.activity.My.wallet.PayActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.wedgit.MyScrollView;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import callback.HttpCallback;
import event.ForumSelectEvent;
import events.UploadPublishForumSuccessEvent;
import network.RetrofitManager;
import retrofit2.Call;
import upload.ForumPublishTask;
import upload.UploadTaskManager;
import user.UserManager;

/**
 * The classic post editor of a board. Extras: "fid" (int or String), "fname", "ftheme"
 * (ThemeTypeEntity, the board's theme types), "type_id" (preselected type),
 * "beforeselectlist" (files picked before). The post (title, text blocks, type) goes to
 * forum/publish; a post that must be paid for opens PayActivity with the order. A post with
 * pictures (picked before or through imgPhoto) is queued as a ForumPublishTask, which uploads them first.
 * Views are bound by ForumPublishActivity_ViewBinding.
 */
public class ForumPublishActivity extends BaseActivity {
    /**
     * The request code for AiDeclarationActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_AI_DECLARATION = 1;

    /**
     * The view fields are filled by ButterKnife.bind in init and released by unbind in onDestroy.
     */
    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ChatExpressionView emojiViewpager;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    ImageView imvAi;
    MyScrollView sv_input_content;
    LinearLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    private Unbinder unbinder;
    /**
     * The target board id; it is 0 when the extra or the event's fid is missing or not a number.
     */
    private int fid;
    private String forumName;
    /**
     * The chosen theme type id, 0 for none. It is set from the "type_id" extra or by a tap in the
     * type list, and reset when the board changes.
     */
    private int typeId;
    /**
     * The current board's types whose typeid is not 0, which is what the type list adapter shows.
     */
    private final List<TypesBean> types = new ArrayList<>();
    /**
     * The text of each content block, indexed like the rv_add_content rows. Each block's EditText
     * writes back into its own slot as the user types.
     */
    private final List<String> blocks = new ArrayList<>();
    /**
     * The EditText that last gained focus; emoji and @ mentions go into it. It starts as the title
     * field.
     */
    private EditText focusedEdit;
    /** The pictures going with the post. */
    private final List<FileEntity> pictures = new ArrayList<>();
    /** The AI-content declaration picked for the post (AiDeclarationActivity's mark id), 0 for none. */
    private int aiDeclarationId;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        unbinder = ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        // fid may arrive as an int or a String, so it is read as an Object and its string form is
        // parsed. Integer 12 and " 12 " both give 12, while "abc" gives 0.
        Object fidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("fid");
        try {
            fid = fidExtra == null ? 0 : Integer.parseInt(String.valueOf(fidExtra).trim());
        } catch (NumberFormatException e) {
            fid = 0;
        }
        forumName = getIntent().getStringExtra("fname");
        typeId = getIntent().getIntExtra("type_id", 0);
        publish_forum_title.setText(TextUtils.isEmpty(forumName) ? getString(R.string.targetsa_publish_post) : forumName);
        tv_niming.setVisibility(View.GONE);
        // typeId must be read before this call, because initTypes compares each type against it to
        // show the preselected name.
        initTypes((ThemeTypeEntity) getIntent().getSerializableExtra("ftheme"));
        initBlocks();
        // Pictures picked before this screen opened are kept here and count against the picture
        // limit in pickPictures.
        List<FileEntity> files = (List<FileEntity>) getIntent().getSerializableExtra("beforeselectlist");
        if (files != null) {
            pictures.addAll(files);
        }
        showPictures();
        imgPhoto.setOnClickListener(v -> pickPictures());
        rl_tips.setOnClickListener(v -> seePictures());
        // The title owns the emoji panel until another field gains focus.
        focusedEdit = edit_forumPublishTitle;
        edit_forumPublishTitle.setOnFocusChangeListener((v, hasFocus) -> onEditFocus(edit_forumPublishTitle, hasFocus));
        emojiViewpager.bindEditText(focusedEdit);
        // The face button toggles the emoji panel's visibility.
        imgFace.setOnClickListener(v -> linFace.setVisibility(linFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        tv_forum_publish.setOnClickListener(v -> publish());
    }

    /**
     * Adds the board's usable types to the field and shows the name of the one matching typeId.
     * When no usable type remains, the selector row is hidden and no adapter is set.
     */
    private void initTypes(ThemeTypeEntity theme) {
        if (theme != null && theme.getTypes() != null) {
            for (TypesBean bean : theme.getTypes()) {
                // Types with id 0 are left out of the list.
                if (bean.getTypeid() != 0) {
                    types.add(bean);
                }
                // The typeId != 0 guard keeps an unset selection from matching an entry whose
                // typeid is 0 and showing its name.
                if (bean.getTypeid() == typeId && typeId != 0) {
                    tv_select_theme.setText(bean.getTypename());
                }
            }
        }
        if (types.isEmpty()) {
            ll_select_theme.setVisibility(View.GONE);
            return;
        }
        // Tapping the selector row folds the type list open or shut.
        ll_select_theme.setOnClickListener(v -> ll_sort.setVisibility(ll_sort.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        rv_themes.setLayoutManager(new LinearLayoutManager(this));
        // Each call sets a fresh adapter over the types field, so onEvent can rebuild the list for
        // a new board.
        rv_themes.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews made in code; the padding is in pixels.
                TextView view = new TextView(parent.getContext());
                view.setPadding(40, 24, 40, 24);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TypesBean bean = types.get(position);
                ((TextView) holder.itemView).setText(bean.getTypename());
                // A tap stores the type for publish, shows its name and folds the list away.
                holder.itemView.setOnClickListener(v -> {
                    typeId = bean.getTypeid();
                    tv_select_theme.setText(bean.getTypename());
                    ll_sort.setVisibility(View.GONE);
                });
            }

            @Override
            public int getItemCount() {
                return types.size();
            }
        });
    }

    /** The text blocks of the post, one EditText each; ll_add_imgtxt adds one. */
    private void initBlocks() {
        // The list starts with one empty block, so there is always a field to type into.
        blocks.add("");
        rv_add_content.setLayoutManager(new LinearLayoutManager(this));
        rv_add_content.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                final EditText edit = new EditText(parent.getContext());
                edit.setHint(R.string.targetsa_content_hint);
                edit.setMinLines(3);
                // The holder is created before the watcher so that the watcher can ask it for its
                // current row.
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(edit) {
                };
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The position is looked up when the text changes, not fixed at creation,
                        // because holders are reused for other rows. NO_POSITION, for a holder not
                        // tied to a row, writes nothing.
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            blocks.set(position, s.toString());
                        }
                    }
                });
                // Every block can take the emoji panel and mentions once focused.
                edit.setOnFocusChangeListener((v, hasFocus) -> onEditFocus(edit, hasFocus));
                return holder;
            }

            // Binding puts the row's saved text back into the EditText, which may have held
            // another row's text before.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((EditText) holder.itemView).setText(blocks.get(position));
            }

            @Override
            public int getItemCount() {
                return blocks.size();
            }
        });
    }

    /**
     * The tip row is hidden with no pictures; otherwise it shows the count, such as 3 for three
     * files.
     */
    private void showPictures() {
        rl_tips.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        tv_tips.setText(getString(R.string.targetsa_files_picked, pictures.size()));
    }

    /** The picked pictures, in the photo viewer from the first. */
    private void seePictures() {
        // Each picture's local path is wrapped as an AttachesEntity url so the photo viewer can
        // open the whole set.
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        for (FileEntity file : pictures) {
            AttachesEntity photo = new AttachesEntity();
            photo.setUrl(file.getPath());
            photos.add(photo);
        }
        startActivity(new Intent(this, PhotoSeeAndSaveActivity.class).putExtra("photo_list", photos).putExtra("position", 0));
    }

    /** Opens the album for more pictures, up to the site's limit for a post (forum_max_select_num, else 9). */
    private void pickPictures() {
        // The selector allows the limit minus the pictures already held: a limit of "9" with 4
        // picked lets 5 more be chosen.
        String max = BaseSettingUtils.getInstance().getForumMaxSelectNum();
        PictureSelector.create()
                .setCameraMode(CameraPermissionUtils.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.FORUM) ? -1 : 0)
                .setMaxSelectNum((TextUtils.isEmpty(max) ? 9 : Integer.parseInt(max)) - pictures.size())
                .start(files -> {
                    // New picks are appended and the count row is refreshed.
                    pictures.addAll(files);
                    showPictures();
                });
    }

    /**
     * Only gaining focus changes the target; losing focus leaves focusedEdit on the last field
     * that had it.
     */
    private void onEditFocus(EditText edit, boolean hasFocus) {
        if (hasFocus) {
            focusedEdit = edit;
            emojiViewpager.bindEditText(edit);
        }
    }

    /**
     * Acts on the clicked view's id; any other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.publish_forum_title) {
            // Opens the board picker with the current board. The choice comes back through
            // onEvent.
            Intent intent = new Intent(this, ForumPublishSelectActivity.class);
            intent.putExtra("fid", fid);
            startActivity(intent);
        } else if (id == R.id.ll_add_imgtxt) {
            // Only the new last row is announced, so the rows already shown keep their views and
            // text.
            blocks.add("");
            rv_add_content.getAdapter().notifyItemInserted(blocks.size() - 1);
        } else if (id == R.id.img_at) {
            // Picked contacts are inserted into the last focused field. A null result or no
            // focused field inserts nothing.
            SelectContactsActivity.navToActivityFromForum(this, contacts -> {
                if (contacts == null || focusedEdit == null) {
                    return;
                }
                for (com.cyrofen.base.entity.chat.ContactsDetailEntity contact : contacts) {
                    // Each contact goes in as "@nickname " at the cursor. Math.max turns a
                    // selection of -1, a field with no cursor, into position 0.
                    focusedEdit.getText().insert(Math.max(focusedEdit.getSelectionStart(), 0), "@" + contact.getNickname() + " ");
                }
            });
        } else if (id == R.id.img_ai) {
            // Passes the current declaration so the picker can show it; the new choice returns
            // through onActivityResult.
            startActivityForResult(new Intent(this, AiDeclarationActivity.class).putExtra("ai_declaration_id", aiDeclarationId), REQUEST_AI_DECLARATION);
        } else if (id == R.id.iv_fun_splash) {
            // Folds the emoji panel and the keyboard away.
            linFace.setVisibility(View.GONE);
            // This folds the emoji panel and the keyboard away together.
            hideSoftKeyboard();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data replaces the id; a cancel keeps the earlier declaration.
        if (requestCode == REQUEST_AI_DECLARATION && resultCode == RESULT_OK && data != null) {
            aiDeclarationId = data.getIntExtra("ai_declaration_id", 0);
        }
    }

    private void publish() {
        // Without a login, the login page opens and the draft stays on screen.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        PublishForumPageData data = new PublishForumPageData();
        data.target_fid = fid;
        data.forum_name = forumName;
        data.title = edit_forumPublishTitle.getText().toString().trim();
        data.ai_declaration_id = aiDeclarationId;
        // Every block becomes one item in block order, empty ones included, with its text trimmed.
        for (String text : blocks) {
            ForumItemEntity item = new ForumItemEntity();
            item.setType(7);
            item.content = text.trim();
            data.items_data.add(item);
        }
        // A type is attached only if typeId matches one of the current board's types, wrapped in a
        // new ThemeTypeEntity holding just that type.
        if (typeId != 0) {
            for (TypesBean bean : types) {
                if (bean.getTypeid() == typeId) {
                    data.themeTypeEntity = new ThemeTypeEntity();
                    data.themeTypeEntity.getTypes().add(bean);
                }
            }
        }
        // A non-empty tip means the post may not go yet; it is shown and nothing is sent.
        String tip = data.unablePublishTip(2);
        if (!tip.isEmpty()) {
            showToast(tip);
            return;
        }
        // With pictures, the queued task uploads them and then publishes, and the screen closes at
        // once. Its result is therefore not handled here.
        if (!pictures.isEmpty()) {
            data.uploadFiles.addAll(pictures);
            UploadTaskManager.getInstance().addTask(new ForumPublishTask(data, null));
            showToast(getString(R.string.targetsb_publishing));
            finish();
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send the post
        // twice; onAfter turns it back on.
        tv_forum_publish.setEnabled(false);
        RetrofitManager.getInstance().create(ForumService.class).addForum(data).enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // A positive order id means the post must be paid for, so PayActivity opens with
                // that id. Otherwise the success event is posted.
                if (entity.getData() != null && entity.getData().order_id > 0) {
                    Intent intent = new Intent(ForumPublishActivity.this, PayActivity.class);
                    intent.putExtra("pay_info", entity.getData().order_id);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.targetsa_publish_done));
                    UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
                    // The new post's id is taken from the response, or 0 when the response has no
                    // data.
                    event.setTid(entity.getData() == null ? 0 : entity.getData().id);
                    event.setFid(fid);
                    event.setTitle(data.title);
                    MyApplication.getBus().post(event);
                }
                // The screen closes after both the payment and the success branch.
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int err_type) {
                // On failure the screen stays open with the draft, so the user can retry.
                showToast(getString(R.string.targetsa_request_failed));
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                // The server's own text explains the other return codes; the draft stays as well.
                showToast(entity.getText());
            }

            @Override
            public void onAfter() {
                // This re-enables the button that was disabled before enqueue.
                tv_forum_publish.setEnabled(true);
            }
        });
    }

    /** The board picked in ForumPublishSelectActivity: the post goes there, text and pictures stay. */
    public void onEvent(ForumSelectEvent event) {
        // The event's fid is parsed the same way as the intent extra, with 0 for a non-number.
        try {
            fid = Integer.parseInt(String.valueOf(event.getFid()).trim());
        } catch (NumberFormatException e) {
            fid = 0;
        }
        forumName = event.getForumName();
        publish_forum_title.setText(TextUtils.isEmpty(forumName) ? getString(R.string.targetsa_publish_post) : forumName);
        // The old board's types no longer apply. The selection is cleared, the label is reset and
        // the list is folded. The selector is shown again because initTypes hides it only when the
        // new board has no usable types.
        typeId = 0;
        types.clear();
        tv_select_theme.setText(R.string.targetsa_select_theme);
        ll_sort.setVisibility(View.GONE);
        ll_select_theme.setVisibility(View.VISIBLE);
        // This rebuilds the type list and its adapter from the new board's types.
        initTypes(event.getThemeTypeEntity());
    }

    @Override
    protected void onDestroy() {
        // This undoes the bus registration made in init. The unbinder check covers an init that
        // ended before ButterKnife.bind ran.
        MyApplication.getBus().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
