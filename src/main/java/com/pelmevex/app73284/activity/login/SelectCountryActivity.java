/*
 * Lists the countries whose phone numbers the site accepts and hands the tapped one back to the
 * caller through DefaultBus. init builds the list and adapter once and starts load. load shows the
 * loading view and fetches the list, then turns each row into a CountryDetailEntity with a
 * "+"-prefixed dial code. A failed or refused answer shows the failed state, and tapping it runs
 * load again. No result Intent is set, so a caller must be listening on the bus to receive the
 * choice.
 */
package com.pelmevex.app73284.activity.login;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.adapter.CountrySearchAdapter;
import com.pelmevex.app73284.entity.login.CountryDetailEntity;
import com.pelmevex.app73284.entity.login.SelectCountryEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.LoginApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/** Lists the countries the site takes phone numbers from (user/national-mobile); the one tapped is posted on the bus. */
public class SelectCountryActivity extends BaseActivity {
    /**
     * Created once in init; each successful load hands it a freshly built list.
     */
    private CountrySearchAdapter adapter;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        setSlideBack();
        RecyclerView list = findViewById(R.id.rv_country);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountrySearchAdapter(this);
        adapter.setListener(country -> {
            // Posting before finish delivers the country to bus subscribers; the caller reads
            // nothing back from this screen.
            DefaultBus.post(country);
            finish();
        });
        list.setAdapter(adapter);
        // a failed load (加载失败，点击重试) is asked for again when tapped
        mLoadingView.setOnFailedClickListener(v -> load());
        // The first request runs here; later ones come only from a tap on the failed view.
        load();
    }

    private void load() {
        mLoadingView.showLoading();
        RetrofitManager.getInstance().create(LoginApi.class).getNationalMobiles().enqueue(new HttpCallback<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity) {
                mLoadingView.dismissLoadingView();
                List<CountryDetailEntity> countries = new ArrayList<>();
                // Each row keeps only its name and dial code, in the order the server sent them.
                for (SelectCountryEntity.CountryDataEntity data : entity.getData()) {
                    CountryDetailEntity country = new CountryDetailEntity();
                    country.setCountry(data.getName());
                    // The leading "+" is added here: an intelcode of 86 becomes "+86".
                    country.setMobile_prefix("+" + data.getIntelcode());
                    countries.add(country);
                }
                adapter.replaceData(countries);
            }

            @Override
            public void onFail(Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> call, Throwable t, int err_type) {
                // err_type goes to the loading view, which picks the failure state from it.
                mLoadingView.showFailed(err_type);
            }

            @Override
            public void onOtherRet(BaseEntity<List<SelectCountryEntity.CountryDataEntity>> entity, int ret) {
                // The server's ret and message are shown in the failed state, which stays tappable
                // for a retry.
                mLoadingView.showFailed(ret, entity.getText());
            }
        });
    }
}
