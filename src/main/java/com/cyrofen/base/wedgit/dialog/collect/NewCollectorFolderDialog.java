/*
 * Builds, in code, a name field and an OK button. Tapping OK sends the typed name to the server to
 * create a collect folder. On success the dialog closes, an EditCollectFolderEvent is posted on
 * DefaultBus so folder lists reload, and then the optional onCreated runs. Failures keep the
 * dialog open and show a toast.
 */
package com.cyrofen.base.wedgit.dialog.collect;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.EditCollectFolderEvent;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.R;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Asks for a folder name and creates the folder (favorite/create-folder); on success the folder
 * lists reload (EditCollectFolderEvent) and onCreated, if given, runs.
 */
public class NewCollectorFolderDialog extends Dialog {
    /**
     * Public, so the caller can read or prefill the name before or after showing the dialog.
     */
    public final EditText nameView;

    public NewCollectorFolderDialog(Context context, Runnable onCreated) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        nameView = new EditText(context);
        nameView.setHint(R.string.profile_new_folder_hint);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        root.addView(nameView);
        root.addView(confirm);
        setContentView(root);
        // The text is sent exactly as typed. A blank name is left to the server, whose answer
        // comes back through onOtherRet.
        confirm.setOnClickListener(v -> RetrofitManager.getInstance().create(UserService.class)
                .createCollectFolder(nameView.getText().toString()).enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // Closed first, so listeners reacting to the event or to onCreated no
                        // longer see this dialog.
                        dismiss();
                        DefaultBus.post(new EditCollectFolderEvent());
                        if (onCreated != null) {
                            onCreated.run();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                        // The reply can arrive after the dialog's window is gone, so the toast is
                        // skipped when there is no context.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
