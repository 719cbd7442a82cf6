/*
 * Shows the user's shipping addresses in a RecyclerView driven by a single local list. load()
 * fills the list from WalletApi.getAddresses. The add dialog sends addAddress and appends the
 * entity the server returns. A confirmed long press sends deleteAddress and removes that row.
 * After the initial load, changes are applied to the local list from the responses instead of
 * reloading it. showList then redraws the rows and switches between the list and the empty
 * placeholder.
 */
package com.pelmevex.app73284.activity.My.wallet;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.databinding.ActivityMyShippingAddressBinding;
import com.pelmevex.app73284.entity.my.ShippingAddressEntity;
import com.pelmevex.app73284.wedgit.FormLayout;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.WalletApi;
import callback.HttpCallback;
import callback.ToastCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The user's shipping addresses: the list (address/list), "新增" adds one, a long press deletes one.
 */
public class ManageShippingAddressActivity extends BaseActivity {
    private ActivityMyShippingAddressBinding binding;
    /**
     * Backs the adapter; load replaces its content, an add appends to it and a delete removes from
     * it.
     */
    private final List<ShippingAddressEntity> addresses = new ArrayList<>();

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityMyShippingAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.finishLayout.setOnClickListener(v -> finish());
        // manageLayout opens the add dialog.
        binding.manageLayout.setOnClickListener(v -> showAddDialog());
        binding.addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.addressRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are plain TextViews with 14dp padding, built in code.
                TextView row = new TextView(parent.getContext());
                int pad = DensityUtil.dp2px(parent.getContext(), 14);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ShippingAddressEntity a = addresses.get(position);
                ((TextView) holder.itemView).setText(a.getName() + "  " + a.getMobile() + "\n" + a.getAddress());
                // The listener is set again on every bind, so it always captures the address
                // currently shown in that row.
                holder.itemView.setOnLongClickListener(v -> {
                    confirmDelete(a);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return addresses.size();
            }
        });
        load();
    }

    private void load() {
        mLoadingView.showLoading();
        RetrofitManager.getInstance().create(WalletApi.class).getAddresses().enqueue(new HttpCallback<BaseEntity<List<ShippingAddressEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<ShippingAddressEntity>> entity) {
                mLoadingView.dismissLoadingView();
                // Clearing first makes a reload replace the rows instead of duplicating them; null
                // data leaves the list empty and the placeholder shown.
                addresses.clear();
                if (entity.getData() != null) {
                    addresses.addAll(entity.getData());
                }
                showList();
            }

            @Override
            public void onFail(Call<BaseEntity<List<ShippingAddressEntity>>> call, Throwable t, int errType) {
                // The retry listener calls load() again, which shows the loading view and repeats
                // the request.
                mLoadingView.showFailed(errType);
                mLoadingView.setOnFailedClickListener(v -> load());
            }

            @Override
            public void onOtherRet(BaseEntity<List<ShippingAddressEntity>> entity, int ret) {
                // A non-success ret shows the server's text along with the code.
                mLoadingView.showFailed(ret, entity.getText());
                mLoadingView.setOnFailedClickListener(v -> load());
            }
        });
    }

    private void showList() {
        // A full redraw follows every change, whether a load, an add or a delete.
        binding.addressRecyclerView.getAdapter().notifyDataSetChanged();
        binding.addressRecyclerView.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyAddressStub.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showAddDialog() {
        FormLayout form = new FormLayout(this, "新增收货地址");
        EditText name = form.addField("收货人", 0);
        EditText mobile = form.addField("手机号", InputType.TYPE_CLASS_PHONE);
        EditText address = form.addField("详细地址", 0);
        new AlertDialog.Builder(this).setView(form.inScrollView()).setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, w) -> RetrofitManager.getInstance().create(WalletApi.class)
                        .addAddress(name.getText().toString().trim(), mobile.getText().toString().trim(), address.getText().toString().trim())
                        .enqueue(new ToastCallback<BaseEntity<ShippingAddressEntity>>(this) {
                            @Override
                            public void onSuc(BaseEntity<ShippingAddressEntity> entity) {
                                // The saved address from the reply goes to the end of the list
                                // without reloading.
                                addresses.add(entity.getData());
                                showList();
                            }
                        })).show();
    }

    private void confirmDelete(ShippingAddressEntity a) {
        new AlertDialog.Builder(this).setMessage("删除该收货地址？").setNegativeButton("取消", null)
                .setPositiveButton("删除", (d, w) -> RetrofitManager.getInstance().create(WalletApi.class).deleteAddress(a.getId())
                        .enqueue(new ToastCallback<BaseEntity<Object>>(this) {
                            @Override
                            public void onSuc(BaseEntity<Object> entity) {
                                // Removes the same object that was bound to the long-pressed row.
                                addresses.remove(a);
                                showList();
                                // The confirmation toast appears only after the server accepts the
                                // delete.
                                Toast.makeText(ManageShippingAddressActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            }
                        })).show();
    }
}
