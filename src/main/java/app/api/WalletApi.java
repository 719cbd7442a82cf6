package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.AssetRecordEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.base.entity.wallet.BindThirdEntity;
import com.cyrofen.base.entity.wallet.MyWalletDetailEntity;
import com.cyrofen.base.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app73284.entity.my.ShippingAddressEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The wallet, withdrawal and the account's password and third-party bindings.
 */
public interface WalletApi {

    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    @GET("wallet/withdraw-info")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getWithdrawalInfo();

    /** Withdraws amount to account (type 1 Alipay, 2 WeChat); pay_pwd is the salted pay password. */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<String>> withdraw(@Field("amount") float amount, @Field("pay_pwd") String payPwd, @Field("type") int type,
                                      @Field("account") String account, @Field("name") String name);

    /** Changes the login password; the server checks old_pwd. */
    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String oldPassword, @Field("new_pwd") String newPassword);

    /** The third-party accounts bound to the user. */
    @GET("user/bind-third-info")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getBindThirdInfo();

    /** Sets the pay password (pay_pwd salted like withdraw's) after an SMS code sent to the bound phone. */
    @FormUrlEncoded
    @POST("wallet/set-pay-pwd")
    Call<BaseEntity<String>> setPayPassword(@Field("code") String code, @Field("pay_pwd") String payPwd);

    /** The user's records of kind cash (balance), gold or reward, newest first. */
    @GET("wallet/records")
    Call<BaseEntity<AssetRecordEntity>> getRecords(@Query("kind") String kind, @Query("page") int page);

    /** Creates an order to top the balance up by amount (yuan); it is paid on the pay screen. */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> recharge(@Field("amount") String amount);

    /** The user's shipping addresses. */
    @GET("address/list")
    Call<BaseEntity<List<ShippingAddressEntity>>> getAddresses();

    @FormUrlEncoded
    @POST("address/add")
    Call<BaseEntity<ShippingAddressEntity>> addAddress(@Field("name") String name, @Field("mobile") String mobile, @Field("address") String address);

    @FormUrlEncoded
    @POST("address/delete")
    Call<BaseEntity<Object>> deleteAddress(@Field("id") int id);
}
