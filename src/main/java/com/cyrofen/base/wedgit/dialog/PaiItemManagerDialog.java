/*
 * Shows a one-item action sheet for a short-post card: the post's author gets a delete item,
 * anyone else gets a blacklist item for the author. The ids arrive through the fragment arguments,
 * and the listener is held in a plain field. A tap sends a logged-out user to LoginActivity.
 * Otherwise the tap sends the delete or blacklist request, and Result calls back into the listener
 * only once the server reports success.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;

import blacklist.BlacklistApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import user.UserManager;

/**
 * The manage sheet of a short-post card: the author may delete the post (side/delete), anyone else
 * may put the author on the blacklist (user/blacklist). The listener hears what was done.
 */
public class PaiItemManagerDialog extends DialogFragment {

    public interface OnUpdateListListener {
        void onDelete(int id);

        void onAddBlackList(int uid);
    }

    private OnUpdateListListener listener;

    /**
     * The two ids go into the arguments so they survive the system re-creating the fragment. The
     * listener is only a field, so it is null after re-creation, which onCreateDialog checks
     * first.
     */
    public static PaiItemManagerDialog newInstance(int sideId, int uid, OnUpdateListListener listener) {
        PaiItemManagerDialog dialog = new PaiItemManagerDialog();
        Bundle args = new Bundle();
        args.putInt("side_id", sideId);
        args.putInt("uid", uid);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) {
            // re-created by the system: the card that listened is gone
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        int sideId = requireArguments().getInt("side_id");
        int uid = requireArguments().getInt("uid");
        // A logged-out viewer is never treated as the owner, so they see the blacklist item.
        boolean own = UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == uid;
        // Result toasts after the request ends, possibly after this dialog is gone, so it is given
        // the application context rather than the dialog's.
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{getString(own ? R.string.pai_manager_delete : R.string.pai_manager_blacklist)}, (d, which) -> {
                    // Login is checked again at tap time, because the state may have changed since
                    // the sheet was built.
                    if (!UserManager.getInstance().isLogin()) {
                        startActivity(new Intent(context, LoginActivity.class));
                    } else if (own) {
                        RetrofitManager.getInstance().create(PaiService.class).requestPaiDelete(sideId)
                                .enqueue(new Result(context, () -> listener.onDelete(sideId)));
                    } else {
                        new BlacklistApi().changeBlacklist("0", String.valueOf(uid), new Result(context, () -> listener.onAddBlackList(uid)));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /** Runs done on success, else shows the server's or the network's failure. */
    private static class Result extends HttpCallback<BaseEntity<Void>> {
        private final Context context;
        private final Runnable done;

        Result(Context context, Runnable done) {
            this.context = context;
            this.done = done;
        }

        @Override
        public void onSuc(BaseEntity<Void> entity) {
            done.run();
        }

        @Override
        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int err_type) {
            Toast.makeText(context, R.string.pai_manager_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onOtherRet(BaseEntity<Void> entity, int ret) {
            // Any non-success return code shows the server's own message text.
            Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
