/*
 * Holds one process-wide settings object, fetched with Retrofit from site/base-setting, and reads
 * typed values from it. addObserver and requestBaseSetting start a fetch. The fetch callback
 * replaces settings and sets loaded only when data arrived. Every outcome then goes through
 * notifyObservers, which tells each waiting observer once and empties the list. The getters read
 * the current settings object. A missing key gives 0 through fastjson's getIntValue, "" for texts,
 * and a new empty list or object for arrays and objects. clear() resets settings to empty and
 * loaded to false, so the next addObserver fetches again.
 */
package com.cyrofen.base.util.basesetting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The site's base settings (switches, texts, modes) that the server sends from site/base-setting,
 * and the user's privacy consent. Until they are fetched every switch reads 0 and every text "".
 */
public class BaseSettingUtils {

    /** The user agreed to the privacy policy (stored as checkIsAgreePrivacyPolicy); gates SDK start-up. */
    public static boolean agreePrivacyPolicy;

    /** Contacts picked to be mentioned in the post being written, and their ids. */
    public static final List<Object> selectedContacts = new ArrayList<>();
    /**
     * Process-wide and separate from selectedContacts; nothing in this class keeps the two lists
     * in step or clears them.
     */
    public static final List<Integer> selectedContactIds = new ArrayList<>();

    /**
     * Retrofit interface; the path is relative to the base URL that RetrofitManager configures.
     */
    interface Service {
        @GET("site/base-setting")
        Call<BaseEntity<JSONObject>> baseSetting();
    }

    /**
     * Single shared instance; every caller reads the same settings object and observer list.
     */
    private static final BaseSettingUtils INSTANCE = new BaseSettingUtils();

    /**
     * CopyOnWriteArrayList lets callbacks call addObserver while notifyObservers is running
     * without a concurrent-modification failure.
     */
    private final List<BaseSettingObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Starts as an empty object, so the getters work before any fetch and return their defaults.
     */
    private volatile JSONObject settings = new JSONObject();
    /**
     * Becomes true only after a successful reply that carried data; only clear() sets it back to
     * false.
     */
    private volatile boolean loaded;
    /**
     * Stops addObserver from starting a second request while one is in flight; requestBaseSetting
     * itself does not check it.
     */
    private volatile boolean fetching;

    public static BaseSettingUtils getInstance() {
        return INSTANCE;
    }

    public boolean isBaseSettingLoaded() {
        return loaded;
    }

    /**
     * observer is told once: at once when the settings are loaded, else after the next fetch
     * (settings not loaded yet are fetched). Told observers are dropped, so an observer that fetches
     * again is not called back in a loop and a closed screen is not kept.
     */
    public void addObserver(BaseSettingObserver observer) {
        // The observer is called at once and is not stored, so it is never told again by a later
        // fetch.
        if (loaded) {
            observer.onBaseSettingReceived(true);
            return;
        }
        // Not added twice, so one fetch cannot call the same observer twice.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        // If a request is already in flight, the observer waits for that request's result.
        if (!fetching) {
            requestBaseSetting(null);
        }
    }

    /** Forgets the fetched settings (the account changed); the next fetch loads them again. */
    public void clear() {
        // A fresh empty object rather than a cleared one, so getters keep returning defaults until
        // the next successful fetch. The observers and fetching are left as they are.
        settings = new JSONObject();
        loaded = false;
    }

    /** Fetches the settings; once = an observer told of this fetch only (may be null). */
    public void requestBaseSetting(BaseSettingObserver once) {
        // Set before enqueueing, so an addObserver call made in the meantime waits instead of
        // starting another request.
        fetching = true;
        RetrofitManager.getInstance().create(Service.class).baseSetting()
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> entity) {
                        // A success without data leaves the previous settings and loaded unchanged
                        // and reports false.
                        if (entity.getData() != null) {
                            settings = entity.getData();
                            loaded = true;
                        }
                        notifyObservers(once, entity.getData() != null);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int err_type) {
                        // Failure leaves the settings as they were; observers are told false and
                        // dropped, and must call addObserver again to wait for another fetch.
                        notifyObservers(once, false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                        // The same as a failure: settings untouched, observers told false.
                        notifyObservers(once, false);
                    }
                });
    }

    private void notifyObservers(BaseSettingObserver once, boolean success) {
        // Cleared before any callback runs, so an observer that calls addObserver from its
        // callback starts a new fetch.
        fetching = false;
        // If once is also registered, it is skipped here and told through the list, so it gets a
        // single call.
        if (once != null && !observers.contains(once)) {
            once.onBaseSettingReceived(success);
        }
        // Snapshot of the observers being told now.
        List<BaseSettingObserver> told = new java.util.ArrayList<>(observers);
        // Removed before calling, so an observer that registers again from its own callback stays
        // in the list for the next fetch. Without this step it would be dropped along with the
        // others.
        observers.removeAll(told);
        for (BaseSettingObserver observer : told) {
            observer.onBaseSettingReceived(success);
        }
    }

    public boolean isUseX5Webview() {
        // Only the exact value 1 counts; a missing key reads 0, so this gives false.
        return settings.getIntValue("use_x5_webview") == 1;
    }

    public int getAdReopenInterval() {
        // fastjson's getIntValue returns 0 when the key is missing.
        return settings.getIntValue("ad_reopen_interval");
    }

    public int getAdReopenSwitch() {
        return settings.getIntValue("ad_reopen_switch");
    }

    public String getAppDomain() {
        String value = settings.getString("app_domain");
        // getString returns null for a missing key; callers get "" instead and never need a null
        // check.
        return value == null ? "" : value;
    }

    public int getAuthorSetting() {
        return settings.getIntValue("author_setting");
    }

    public int getCloseGift() {
        return settings.getIntValue("close_gift");
    }

    public int getCollectSetting() {
        return settings.getIntValue("collect_setting");
    }

    public String getContentPlaceholder() {
        String value = settings.getString("content_placeholder");
        return value == null ? "" : value;
    }

    public List<String> getCredentialImages() {
        JSONArray list = settings.getJSONArray("credential_images");
        // A missing array gives a new empty list on each call. Otherwise fastjson converts each
        // element to String.
        return list == null ? new ArrayList<>() : list.toJavaList(String.class);
    }

    public List<String> getCredentialsList() {
        // The same list as getCredentialImages, read from the same key.
        return getCredentialImages();
    }

    public int getDatingMode() {
        return settings.getIntValue("dating_mode");
    }

    public int getDatingType() {
        return settings.getIntValue("dating_type");
    }

    public String getDefaultCountry() {
        String value = settings.getString("default_country");
        return value == null ? "" : value;
    }

    public String getDefaultCountryName() {
        String value = settings.getString("default_country_name");
        return value == null ? "" : value;
    }

    public int getDefaultFid() {
        return settings.getIntValue("default_fid");
    }

    public String getDefaultIntelCode() {
        String value = settings.getString("default_intel_code");
        return value == null ? "" : value;
    }

    public String getDefaultMobilePrefix() {
        String value = settings.getString("default_mobile_prefix");
        return value == null ? "" : value;
    }

    public String getDefaultPhonePrefix() {
        String value = settings.getString("default_phone_prefix");
        return value == null ? "" : value;
    }

    /**
     * Kept as text: fastjson's getString turns a numeric value such as 9 into "9", and a missing
     * key gives "".
     */
    public String getForumMaxSelectNum() {
        String value = settings.getString("forum_max_select_num");
        return value == null ? "" : value;
    }

    public int getForumPublishMode() {
        return settings.getIntValue("forum_publish_mode");
    }

    public int getForumPublishVersion() {
        return settings.getIntValue("forum_publish_version");
    }

    public int getForumTitleSetting() {
        return settings.getIntValue("forum_title_setting");
    }

    public String getGoldName() {
        String value = settings.getString("gold_name");
        return value == null ? "" : value;
    }

    public String getHideAccountItems() {
        String value = settings.getString("hide_account_items");
        return value == null ? "" : value;
    }

    public int getHidePayEntry() {
        return settings.getIntValue("hide_pay_entry");
    }

    /** 1: publishing and replying need a bound phone. */
    public int getBindPhoneSwitch() {
        // Missing key reads 0, which is not 1.
        return settings.getIntValue("bind_phone_switch");
    }

    /** The actions that need a real-name verified account (face_auth_limit, a list of type codes). */
    public java.util.List<Integer> getFaceAuthLimit() {
        com.alibaba.fastjson.JSONArray a = settings.getJSONArray("face_auth_limit");
        // Each element is converted to Integer; a missing key gives a new empty list.
        return a == null ? new java.util.ArrayList<Integer>() : a.toJavaList(Integer.class);
    }

    public int getHideRedPacket() {
        return settings.getIntValue("hide_red_packet");
    }

    public int getIntelCodeSwitch() {
        return settings.getIntValue("intel_code_switch");
    }

    public int getInternationalPhoneSwitch() {
        return settings.getIntValue("international_phone_switch");
    }

    public int getIsEnterprise() {
        return settings.getIntValue("is_enterprise");
    }

    public int getLoginAccountType() {
        return settings.getIntValue("login_account_type");
    }

    public int getLoginInputType() {
        return settings.getIntValue("login_input_type");
    }

    public String getMatchmakerAvatar() {
        String value = settings.getString("matchmaker_avatar");
        return value == null ? "" : value;
    }

    public int getMatchmakerMode() {
        return settings.getIntValue("matchmaker_mode");
    }

    public String getMatchmakerNickname() {
        String value = settings.getString("matchmaker_nickname");
        return value == null ? "" : value;
    }

    public Integer getMatchmakerUid() {
        // getIntValue's int is boxed, so this is never null; a missing uid comes back as 0.
        return settings.getIntValue("matchmaker_uid");
    }

    public int getOpenPay() {
        return settings.getIntValue("open_pay");
    }

    public int getPhoneRegionMode() {
        return settings.getIntValue("phone_region_mode");
    }

    public int getPostAdSwitch() {
        return settings.getIntValue("post_ad_switch");
    }

    public String getPublishFid() {
        String value = settings.getString("publish_fid");
        return value == null ? "" : value;
    }

    public int getPublishMode() {
        return settings.getIntValue("publish_mode");
    }

    public int getPublishSelectMode() {
        return settings.getIntValue("publish_select_mode");
    }

    public int getPublishType() {
        return settings.getIntValue("publish_type");
    }

    public int getRedPacketSwitch() {
        return settings.getIntValue("red_packet_switch");
    }

    public int getRegisterType() {
        return settings.getIntValue("register_type");
    }

    public String getReplyForbiddenHint() {
        String value = settings.getString("reply_forbidden_hint");
        return value == null ? "" : value;
    }

    public String getReplyHint() {
        String value = settings.getString("reply_hint");
        return value == null ? "" : value;
    }

    public int getSearchMode() {
        return settings.getIntValue("search_mode");
    }

    /** The search settings as the server sends them (an object). */
    public JSONObject getSearchSetting() {
        JSONObject value = settings.getJSONObject("search_setting");
        // A missing key gives a new empty object on each call.
        return value == null ? new JSONObject() : value;
    }

    public int getSearchType() {
        return settings.getIntValue("search_type");
    }

    public String getSearchUrl() {
        String value = settings.getString("search_url");
        return value == null ? "" : value;
    }

    public int getShareButtonSetting() {
        return settings.getIntValue("share_button_setting");
    }

    public int getShareMode() {
        return settings.getIntValue("share_mode");
    }

    public int getShareRedPointSwitch() {
        return settings.getIntValue("share_red_point_switch");
    }

    public int getSpecialRemindSwitch() {
        return settings.getIntValue("special_remind_switch");
    }

    public String getSystemImAccount() {
        String value = settings.getString("system_im_account");
        return value == null ? "" : value;
    }

    public int getThirdLoginBindType() {
        return settings.getIntValue("third_login_bind_type");
    }

    public String getVideoCommentHint() {
        String value = settings.getString("video_comment_hint");
        return value == null ? "" : value;
    }

    public String getWebBaseUrl() {
        String value = settings.getString("web_base_url");
        return value == null ? "" : value;
    }

    public String getWebDomain() {
        String value = settings.getString("web_domain");
        return value == null ? "" : value;
    }

    public String getWxAccount() {
        String value = settings.getString("wx_account");
        return value == null ? "" : value;
    }

    public String getWxQrCodeUrl() {
        String value = settings.getString("wx_qr_code_url");
        return value == null ? "" : value;
    }
}
