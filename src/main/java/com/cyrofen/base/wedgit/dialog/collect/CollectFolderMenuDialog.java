/*
 * Shows a single delete button for one collect folder and, on tap, asks the server to delete it.
 * The optional delete listener runs only after the server reports success, and the dialog closes
 * after that. A failure leaves the dialog open and shows a toast.
 */
package com.cyrofen.base.wedgit.dialog.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CollectFolderEntity;
import com.pelmevex.app73284.R;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The menu of one collect folder: delete it (favorite/delete-folder); the delete listener runs once
 * the server has removed it.
 */
public class CollectFolderMenuDialog extends DialogFragment {
    private final CollectFolderEntity folder;
    private Runnable onDelete;

    /**
     * Used when the fragment manager re-creates the dialog. The folder is then null and
     * onCreateDialog dismisses at once.
     */
    public CollectFolderMenuDialog() {
        this.folder = null;
    }

    public CollectFolderMenuDialog(CollectFolderEntity folder) {
        this.folder = folder;
    }

    public void setOnDeleteListener(Runnable listener) {
        onDelete = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty Dialog is still returned in the null-folder case, because onCreateDialog must
        // return a non-null dialog.
        Dialog dialog = new Dialog(requireContext());
        if (folder == null) {
            dismissAllowingStateLoss();
            return dialog;
        }
        Button delete = new Button(requireContext());
        delete.setText(R.string.profile_delete_folder);
        delete.setOnClickListener(v -> RetrofitManager.getInstance().create(UserService.class).deleteCollectFolder(folder.getId())
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        if (onDelete != null) {
                            onDelete.run();
                        }
                        // Dismissed after the listener runs, so the listener sees the dialog still
                        // attached.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                        // The button's context is used for the toast. requireContext() would throw
                        // if the fragment had already been detached when the reply arrives.
                        Toast.makeText(delete.getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        Toast.makeText(delete.getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }));
        dialog.setContentView(delete);
        return dialog;
    }
}
