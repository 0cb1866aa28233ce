/*
 * Keeps the app's user profile, login state and assorted settings in one private SharedPreferences
 * file, reached through a lazily built singleton. A login flow hands a UserConfigBean to
 * setLoginUser, which writes its fields and the nested UserInfoBean to one key each; getUserInfo
 * later rebuilds a bean from those keys. Every setter commits at once through one shared Editor,
 * and every getter supplies a fixed default when its key is absent. logout wipes the file but
 * carries three first-visit flags across the wipe. The static user entity and the userConfig field
 * live only in memory and are never written to the file.
 */
package com.solreren.familyservice.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.entity.UserEntity;
import com.solreren.familyservice.entity.bean.UserConfigBean;
import com.solreren.familyservice.entity.bean.UserInfoBean;
import com.solreren.familyservice.util.AppUtil;
import com.socks.library.KLog;

public class ConfigDao {

    public static final String SuperUser = "1000000189";

    /**
     * The preferences file is named by whatever AppUtil.getPackageInfo() returns, read once when
     * the class loads, so every instance and every process start uses the same file name.
     */
    private static final String SETTING_INFO = AppUtil.getPackageInfo();
    private final SharedPreferences mSharePref;
    /**
     * One Editor is reused by every setter; anything put on it and not yet committed goes out with
     * the next commit from any method.
     */
    private final SharedPreferences.Editor mEditor;
    private static ConfigDao sInstance;
    /**
     * setFirstUser copies six profile fields from this shared entity into preferences; logout
     * replaces it with a fresh UserEntity.
     */
    public static UserEntity user = new UserEntity();

    /**
     * Held only in memory: it is null after a process restart until setLoginUser or setUserConfig
     * runs again, and nothing reads it back from preferences.
     */
    private UserConfigBean userConfig;
    private UserInfoBean userInfo;

    private ConfigDao(Context context) {
        mSharePref = context.getSharedPreferences(SETTING_INFO, Context.MODE_PRIVATE);
        mEditor = mSharePref.edit();
    }

    /**
     * The first call builds the instance from MainApplication's context. The second null check
     * inside the lock stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static ConfigDao getInstance() {
        if (sInstance == null) {
            synchronized (ConfigDao.class) {
                if (sInstance == null) {
                    sInstance = new ConfigDao(MainApplication.getContext());
                }
            }
        }
        return sInstance;
    }

    public UserConfigBean getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfigBean userConfig) {
        this.userConfig = userConfig;
    }

    /**
     * userInfo must be non-null, since the first getter call on it would throw. Each of the
     * fifteen fields is written by its own setter, so this makes fifteen separate synchronous
     * commits. User ID and phone are not taken from the bean; they come from setLoginUser and
     * setUserTel.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        setGender(userInfo.getGender());
        setMail(userInfo.getMail());
        setNickname(userInfo.getNickname());
        setSurName(userInfo.getSurname());
        setGivenName(userInfo.getGivenName());
        setUserHdpic(userInfo.getUserHdpic());
        setIsVip(userInfo.getIsVip());
        setBusinessImage(userInfo.getImageUrl());
        setCategoryName(userInfo.getCategoryName());
        setSellerName(userInfo.getSellerName());
        setCategoryId(userInfo.getCategoryId());
        setPreCategoryId(userInfo.getPreCategoryId());
        setPreCategoryName(userInfo.getPreCategoryName());
        setUserSign(userInfo.getUserSign());
        setBusinessAddressInfo(userInfo.getUserAddressInfo());
    }

    /**
     * Returns the same cached bean on every call, creating it once, and overwrites its fields from
     * preferences each time. Callers therefore share one object, and any edits they made to it are
     * replaced on the next call. After logout the values come back as the getters' defaults.
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        userInfo.setIsVip(getIsVip());
        userInfo.setUserHdpic(getUserHdpic());
        userInfo.setGender(getGender());
        userInfo.setGivenName(getGivenName());
        userInfo.setSurname(getSurName());
        userInfo.setMail(getMail());
        userInfo.setNickname(getNickname());
        userInfo.setUserId(getUserId());
        userInfo.setUserTel(getUserTel());
        userInfo.setSellerName(getSellerName());
        userInfo.setImageUrl(getBusinessImage());
        userInfo.setCategoryName(getCategoryName());
        userInfo.setCategoryId(getCategoryId());
        userInfo.setPreCategoryName(getPreCategoryName());
        userInfo.setPreCategoryId(getPreCategoryId());
        userInfo.setUserSign(getUserSign());
        userInfo.setUserAddressInfo(getBusinessAddressInfo());
        return userInfo;
    }

    /**
     * Unlike logout, this clears every key, including the first-visit and first-start flags, so
     * their getters fall back to their defaults afterwards.
     */
    public void removeAll() {
        mEditor.clear().commit();
    }

    // 万能保存
    public void putString(String key, String values) {
        mEditor.putString(key, values).commit();
    }

    /**
     * Absent keys read as an empty string, so a stored empty value and a missing key look the
     * same.
     */
    public String getString(String key) {
        return mSharePref.getString(key, "");
    }

    public void putBoolean(String key, boolean values) {
        mEditor.putBoolean(key, values).commit();
    }

    public boolean getBoolean(String key) {
        return mSharePref.getBoolean(key, false);
    }

    /**
     * The Integer is unboxed for putInt, so passing null throws a NullPointerException before
     * anything is written.
     */
    public void putInteger(String key, Integer values) {
        mEditor.putInt(key, values).commit();
    }

    /**
     * Reads the same key space as getInteger with the same default of 0; the two pairs of methods
     * are interchangeable.
     */
    public Integer getRedInteger(String key) {
        return mSharePref.getInt(key, 0);
    }

    public void putRedInteger(String key, Integer values) {
        mEditor.putInt(key, values).commit();
    }

    public Integer getInteger(String key) {
        return mSharePref.getInt(key, 0);
    }

    public void setToken(String token) {
        mEditor.putString("token", token).commit();
    }

    public String getToken() {
        return mSharePref.getString("token", "");
    }

    /**
     * Same write as the one-line setters, split into a put followed by a commit on the shared
     * Editor.
     */
    public void setPwd(String pwd) {
        mEditor.putString("pwd", pwd);
        mEditor.commit();
    }

    public String getPwd() {
        return mSharePref.getString("pwd", "");
    }

    /**
     * Writes the in-memory user's six profile fields under the same keys that isNewUser and the
     * profile getters read.
     */
    public void setFirstUser() {
        mEditor.putString("gender", user.gender).
                putString("mail", user.mail).
                putString("nickname", user.nickname).
                putString("givenName", user.givenName).
                putString("surname", user.surname).
                putString("userHdpic", user.userHdpic);
        mEditor.commit();
    }

    /**
     * Order matters only in that setUserInfo comes last: it dereferences the nested bean, so a
     * null getUserInfo() would throw after the ID, token and other fields have already been
     * committed.
     */
    public void setLoginUser(UserConfigBean userConfig) {
        setUserConfig(userConfig);
        setUserId(userConfig.getUserID());
        setToken(userConfig.getToken());
        setReferCode(userConfig.getReferCode());
        setUserType(userConfig.getUserType());
        setweiXinNickName(userConfig.getWeiXinNickName());
        setUserInfo(userConfig.getUserInfo());
    }

    /**
     * True only when all six fields are null or empty. For example, a bean with just a nickname
     * set returns false.
     */
    public boolean isNewUser(UserInfoBean userInfoBean) {
        return TextUtils.isEmpty(userInfoBean.getGender())
                && TextUtils.isEmpty(userInfoBean.getGivenName())
                && TextUtils.isEmpty(userInfoBean.getSurname())
                && TextUtils.isEmpty(userInfoBean.getUserHdpic())
                && TextUtils.isEmpty(userInfoBean.getMail())
                && TextUtils.isEmpty(userInfoBean.getNickname());
    }

    /**
     * The three first-visit flags are read before the wipe, because clear() would otherwise reset
     * them to their default true. first_login_app is not carried over, so isFirstLogin reads true
     * again afterwards.
     */
    public void logout() {
        boolean isFirstInMain = isFirstInMain();
        boolean isFirstInCreateServiceOrder = isFirstInCreateServiceOrder();
        boolean isFirstInOrderList = isFirstInOrderList();
        // clear() only marks the Editor; nothing is removed from the file until the commit below.
        mEditor.clear();
        mEditor.commit();

        setFirstInMain(isFirstInMain);
        setFirstInCreateServiceOrder(isFirstInCreateServiceOrder);
        setFirstInOrderList(isFirstInOrderList);
        // The shared entity is dropped and replaced, so later setFirstUser calls write the fresh
        // entity's fields rather than the logged-out user's.
        user = null;
        user = new UserEntity();
        // Leaves first_start_app at false after logout, where a wipe alone would have made
        // isFirstStart return its default true.
        setFirstStart(false);
    }

    public void setUserTel(String tel) {
        mEditor.putString("user_phone", tel).commit();
    }

    // 存储的占位号码按默认号码返回
    public String getUserTel() {
        // If the stored value equals the sentinel string, the default is returned. If the key is
        // missing, getString already yields the default, which is not the sentinel, so the else
        // branch returns the default too. The key is read twice.
        if (mSharePref.getString("user_phone", "041100000000").equals("99999999999")) {
            return "041100000000";
        } else {
            return mSharePref.getString("user_phone", "041100000000");
        }
    }

    public void setIsServiceId(boolean isServiceId) {

        mEditor.putBoolean("isServiceId", isServiceId).commit();

    }

    public boolean getIsServiceId() {

        return mSharePref.getBoolean("isServiceId", false);

    }

    public void setAddressTel(String addressTel) {
        mEditor.putString("addressTel", addressTel).commit();
    }

    /**
     * Its default differs from getUserTel's default, so the two numbers can be told apart when
     * neither key has been set.
     */
    public String getAddressTel() {
        return mSharePref.getString("addressTel", "041100000001");
    }

    public void setPickupAddress(String pickupAddress) {
        mEditor.putString("pickupAddress", pickupAddress).commit();
    }

    public String getPickupAddress() {
        return mSharePref.getString("pickupAddress", "数码广场");
    }

    public void setProvince(String Province) {
        mEditor.putString("province", Province).commit();
    }

    public String getProvince() {
        return mSharePref.getString("province", "辽宁省");
    }

    public void setCity(String City) {
        mEditor.putString("city", City).commit();
    }

    public String getCity() {
        return mSharePref.getString("city", "大连市");
    }

    public void setCityId(String CityId) {
        mEditor.putString("cityId", CityId).commit();
    }

    public String getCityId() {

        return mSharePref.getString("cityId", "2");
    }

    // 取微信昵称
    public void setWXnickName(String nickName) {
        mEditor.putString("WXnickName", nickName).commit();
    }

    /**
     * Uses the key WXnickName, which is separate from the weiXinNickName key that setLoginUser
     * writes, and each key has a different default.
     */
    public String getWXnickName() {
        return mSharePref.getString("WXnickName", "1232435");
    }

    public void setReferCode(String code) {
        mEditor.putString("referCode", code).commit();
    }

    public String getReferCode() {
        return mSharePref.getString("referCode", "");
    }

    // 取用户ID
    public String getUserId() {
        // Every read is logged through KLog, and the fixed default is returned when no ID has been
        // stored.
        String userID = mSharePref.getString("userID", "9999999999");
        KLog.e(userID);
        return userID;
    }

    // 存用户ID
    public void setUserId(String userId) {
        mEditor.putString("userID", userId);
        mEditor.commit();
    }

    public void setFirstStart(boolean isFirst) {
        mEditor.putBoolean("first_start_app", isFirst).commit();
    }

    /**
     * Defaults to true until setFirstStart(false) is called; logout makes that call itself.
     */
    public boolean isFirstStart() {
        return mSharePref.getBoolean("first_start_app", true);
    }

    public void setFirstLogin(boolean isFirst) {
        mEditor.putBoolean("first_login_app", isFirst).commit();
    }

    /**
     * Not preserved by logout, so it reverts to its default true after a logout or a removeAll.
     */
    public boolean isFirstLogin() {
        return mSharePref.getBoolean("first_login_app", true);
    }


    // 取最新版本地址
    public void setNewVersionUrl(String url) {
        mEditor.putString("new_verison_url", url).commit();
    }

    public String getNewVersionUrl() {
        return mSharePref.getString("new_verison_url", "");
    }

    public void setLocalUrl(String url) {
        mEditor.putString("local_url", url).commit();
    }

    public String getLocalUrl() {
        return mSharePref.getString("local_url", "");
    }

    public void setGivenName(String givenName) {
        mEditor.putString("givenName", givenName).commit();
    }

    public String getGivenName() {

        return mSharePref.getString("givenName", "");
    }

    public void setSurName(String surName) {
        mEditor.putString("surname", surName).commit();
    }

    public String getSurName() {

        return mSharePref.getString("surname", "");
    }

    public void setNickname(String nickName) {
        mEditor.putString("nickname", nickName).commit();
    }

    public String getNickname() {

        return mSharePref.getString("nickname", "");
    }

    public void setGender(String gender) {
        mEditor.putString("gender", gender).commit();
    }

    public String getGender() {

        return mSharePref.getString("gender", "");
    }

    public void setMail(String mail) {
        mEditor.putString("mail", mail).commit();
    }

    public String getMail() {

        return mSharePref.getString("mail", "");
    }


    public void setUserHdpic(String userHdpic) {
        mEditor.putString("userHdpic", userHdpic).commit();
    }

    public String getUserHdpic() {

        return mSharePref.getString("userHdpic", "");
    }

    public void setIsVip(String isVip) {
        mEditor.putString("isVip", isVip).commit();
    }

    /**
     * Defaults to "1" when the key is absent, so getUserInfo fills isVip with "1" for a user whose
     * profile was never saved.
     */
    public String getIsVip() {

        return mSharePref.getString("isVip", "1");
    }


    public void setUserType(String userType) {
        mEditor.putString("userType", userType).commit();
    }

    public String getUserType() {

        // Defaults to "0" when absent; setLoginUser writes the value from the login response.
        return mSharePref.getString("userType", "0");
    }

    public void setBusinessImage(String businessImage) {
        mEditor.putString("businessImage", businessImage).commit();
    }

    public String getBusinessImage() {
        return mSharePref.getString("businessImage", "");
    }

    public void setCategoryId(String categoryId) {
        mEditor.putString("categoryId", categoryId).commit();
    }

    public String getCategoryId() {
        return mSharePref.getString("categoryId", "");
    }

    public void setCategoryName(String categoryName) {
        mEditor.putString("categoryName", categoryName).commit();
    }

    public String getCategoryName() {
        return mSharePref.getString("categoryName", "");
    }

    public void setPreCategoryName(String categoryName) {
        mEditor.putString("preCategoryName", categoryName).commit();
    }

    public String getPreCategoryName() {
        return mSharePref.getString("preCategoryName", "");
    }

    public void setPreCategoryId(String categoryId) {
        mEditor.putString("preCategoryId", categoryId).commit();
    }

    public String getPreCategoryId() {
        return mSharePref.getString("preCategoryId", "");
    }


    public void setSellerName(String name) {
        mEditor.putString("sellerName", name).commit();
    }

    public String getSellerName() {

        return mSharePref.getString("sellerName", "");
    }

    public void setUserSign(String userSign) {
        mEditor.putString("userSign", userSign).commit();
    }

    public String getUserSign() {
        return mSharePref.getString("userSign", "");
    }

    /**
     * Reads the userAddressInfo key, which setUserInfo fills from the bean's userAddressInfo and
     * getUserInfo copies back into it.
     */
    public String getBusinessAddressInfo() {
        return mSharePref.getString("userAddressInfo", "");
    }

    public void setBusinessAddressInfo(String userAddressInfo) {
        mEditor.putString("userAddressInfo", userAddressInfo).commit();
    }

    public void setLoginType(String type) {

        mEditor.putString("loginType", type).commit();
    }

    public String getLoginType() {

        return mSharePref.getString("loginType", "0");
    }

    /**
     * Called by setLoginUser with the login response's value, writing under the weiXinNickName
     * key.
     */
    public void setweiXinNickName(String weiXinNickName) {

        mEditor.putString("weiXinNickName", weiXinNickName).commit();

    }

    public String getweiXinNickName() {
        return mSharePref.getString("weiXinNickName", "0411-null-852");

    }

    public void setcleaningSkill(String flag) {
        mEditor.putString("cleaningSkill", flag).commit();
    }

    public String getcleaningSkill() {
        return mSharePref.getString("cleaningSkill", "");
    }

    /**
     * Stored like any other key, so logout and removeAll reset it and the getter then returns 0.
     */
    public void setUnreadMessageCount(int num) {
        mEditor.putInt("msg_count", num).commit();
    }

    public int getUnreadMessageCount() {
        return mSharePref.getInt("msg_count", 0);
    }

    public void setFirstInMain(boolean isFist) {
        mEditor.putBoolean("first_main", isFist).commit();
    }

    /**
     * One of the three flags that logout reads before clearing and writes back, so its value
     * survives a logout.
     */
    public boolean isFirstInMain() {
        return mSharePref.getBoolean("first_main", true);
    }

    public void setFirstInCreateServiceOrder(boolean isFist) {
        mEditor.putBoolean("first_serciveOrder", isFist).commit();
    }

    public boolean isFirstInCreateServiceOrder() {
        return mSharePref.getBoolean("first_serciveOrder", true);
    }

    public void setFirstInOrderList(boolean isFist) {
        mEditor.putBoolean("first_OrderList", isFist).commit();
    }

    public boolean isFirstInOrderList() {
        return mSharePref.getBoolean("first_OrderList", true);
    }
}
