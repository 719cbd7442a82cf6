/*
 * Shows the owner's actions for one classify item and reports each choice to the host as an empty
 * message on the Handler it was given, with codes 0 to 3. newInstance sets both that handler and
 * the item, which it reads from the "bottomEntity" argument. Delete calls the server first and
 * sends 3 only on success; a failed request or a refusal shows a toast and sends nothing.
 */
package com.pelmevex.app73284.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.classify.entity.ClassifyBottomEntity;

import app.api.ClassifyApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Page 0 of the classify bottom sheet: what the owner can do with the item. Refresh and top go to
 * the refresh page (messages 1 and 2), delete removes the item on the server and then sends 3
 * (close and tell the list), cancel sends 0 (close).
 */
public class ClassifyManagerFragment extends Fragment {
    /**
     * Receives the empty messages 0 to 3; the host decides what each code does.
     */
    public Handler handler;
    public ClassifyBottomEntity bottomEntity;

    public static ClassifyManagerFragment newInstance(Bundle args, Handler handler) {
        ClassifyManagerFragment fragment = new ClassifyManagerFragment();
        fragment.setArguments(args);
        fragment.handler = handler;
        // The argument must hold a ClassifyBottomEntity under "bottomEntity"; if the key is
        // missing, bottomEntity is left null.
        fragment.bottomEntity = (ClassifyBottomEntity) args.getSerializable("bottomEntity");
        return fragment;
    }

    /**
     * delete reads bottomEntity only when tapped, so the item set here is the one the next delete
     * acts on.
     */
    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_manager, container, false);
        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> handler.sendEmptyMessage(1));
        view.findViewById(R.id.tv_top).setOnClickListener(v -> handler.sendEmptyMessage(2));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> delete(v));
        return view;
    }

    private void delete(View button) {
        // Disabled while the request runs so repeated taps send no duplicate deletes; onAfter
        // enables it again on success, failure or refusal alike.
        button.setEnabled(false);
        RetrofitManager.getInstance().create(ClassifyApi.class).deleteInfo(bottomEntity.getInfo_id())
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // Only a successful reply closes the sheet and lets the list drop the
                        // item.
                        handler.sendEmptyMessage(3);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int err_type) {
                        tell(getString(R.string.classify_request_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                        tell(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        button.setEnabled(true);
                    }
                });
    }

    private void tell(String text) {
        // The reply can arrive after the fragment has been detached; getContext() then returns
        // null and the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
