/*
 * Keeps the signed-in account's session in key-value storage: tokens, phone, password, a user
 * object, a lock value, an onboarding flag and cached dock and service list strings. Most reads
 * and writes go through SpHelper under keys from Constants.SP. The unlock error counter instead
 * goes through SPUtils with DataInterface.context, so that context must be set before those two
 * methods run. Login state is derived from the stored token, and clearUseData resets the session
 * keys by writing empty strings.
 */
package cn.evmerix.data.data.provider.user;

import android.text.TextUtils;

import cn.evmerix.base.util.SPUtils;
import cn.evmerix.base.util.StringUtils;
import cn.evmerix.data.Constants;
import cn.evmerix.data.data.DataInterface;
import cn.evmerix.data.data.SpHelper;
import cn.evmerix.data.data.bean.user.UserBean;

public class AccountRepository {
    /**
     * Login state is derived from the stored token alone: true only when it is non-empty. Since
     * clearUseData writes "" to the token key, this turns false after logout.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return SpHelper.getString(Constants.SP.USER_TOKEN);
    }

    public static void saveToken(String token) {
        SpHelper.saveData(Constants.SP.USER_TOKEN, token);
    }

    public static String getUserPhone() {
        return SpHelper.getString(Constants.SP.USER_PHONE);
    }

    public static void saveUserPhone(String phone) {
        SpHelper.saveData(Constants.SP.USER_PHONE, phone);
    }

    public static String getRefreshToken() {
        return SpHelper.getString(Constants.SP.USER_REFRESH_TOKEN);
    }

    public static void saveRefreshToken(String token) {
        SpHelper.saveData(Constants.SP.USER_REFRESH_TOKEN, token);
    }

    public static String getTokenType() {
        return SpHelper.getString(Constants.SP.USER_TOKEN_TYPE);
    }

    public static void saveTokenType(String tokenType) {
        SpHelper.saveData(Constants.SP.USER_TOKEN_TYPE, tokenType);
    }

    public static UserBean getUser() {
        return SpHelper.getData(Constants.SP.USER_DATA, UserBean.class);
    }

    public static void saveUser(UserBean userBean) {
        SpHelper.saveData(Constants.SP.USER_DATA, userBean);
    }

    public static String getPassword() {
        return SpHelper.getString(Constants.SP.USER_PASSWORD);
    }

    public static void savePassword(String password) {
        SpHelper.saveData(Constants.SP.USER_PASSWORD, password);
    }

    public static void setDockListData(String dockListData) {
        // Null and empty input both store "", so the dock key holds a string rather than null.
        if (TextUtils.isEmpty(dockListData)) {
            SpHelper.saveData(Constants.SP.DOCK_LIST, "");
        } else {
            SpHelper.saveData(Constants.SP.DOCK_LIST, dockListData);
        }
    }

    public static String getDockData() {
        return SpHelper.getString(Constants.SP.DOCK_LIST);
    }

    public static void setServiceListData(String serviceListData) {
        SpHelper.saveData(Constants.SP.SERVICE_LIST, serviceListData);
    }

    /**
     * Keys are overwritten with "" rather than removed. The phone, lock, first-login flag, dock
     * list and service list are not touched here, so they persist after this call. The unlock
     * error counter goes back to 0.
     */
    public static void clearUseData() {
        SpHelper.saveData(Constants.SP.USER_DATA, "");
        SpHelper.saveData(Constants.SP.USER_TOKEN, "");
        SpHelper.saveData(Constants.SP.USER_REFRESH_TOKEN, "");
        SpHelper.saveData(Constants.SP.USER_TOKEN_TYPE, "");
        SpHelper.saveData(Constants.SP.USER_INDIVIDUAL, "");
        SpHelper.saveData(Constants.SP.USER_PASSWORD, "");
        setUnLockErrorCount(0);
    }


    /**
     * 存入新手引导标识
     */
    public static void setFirstLogin(String mFirstLogin) {
        SpHelper.saveData(Constants.SP.FIRST_LOGIN, mFirstLogin);
    }

    /**
     * 获取新手引导标识
     *
     */
    public static String getFirstLogin() {
        return SpHelper.getString(Constants.SP.FIRST_LOGIN);
    }

    public static String getLock() {
        return SpHelper.getString(Constants.SP.USER_LOCK);
    }

    public static void setLock(String lock) {
        SpHelper.saveData(Constants.SP.USER_LOCK, lock);
    }

    public static void clearLock() {
        SpHelper.saveData(Constants.SP.USER_LOCK, "");
    }

    /**
     * True only when a non-empty lock value is stored. clearLock writes "", which makes this
     * false.
     */
    public static boolean hasUserLock() {
        return !StringUtils.isEmpty(getLock());
    }

    /**
     * 设置解锁错误次数
     */
    public static void setUnLockErrorCount(int count) {
        SPUtils.setSP(DataInterface.context, Constants.SP.USER_UNLOCK_ERROR_COUNT, count);
    }

    /**
     * 获取解锁错误次数
     */
    public static int getUnLockErrorCount() {
        // 0 is passed as the default, and the result is cast to int. The key should therefore only
        // be written through setUnLockErrorCount, which stores an int.
        return (int) SPUtils.getSp(DataInterface.context, Constants.SP.USER_UNLOCK_ERROR_COUNT, 0);
    }
}
