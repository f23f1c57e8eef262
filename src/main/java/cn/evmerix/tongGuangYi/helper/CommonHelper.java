/*
 * Gates an action on login. It returns true when the user is logged in; otherwise it opens the
 * login screen and returns false, so the caller can stop.
 */
package cn.evmerix.tongGuangYi.helper;

import android.content.Context;
import android.content.Intent;

import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

/**
 * 公共的帮助类
 */

public class CommonHelper {

    /**
     * 公共方法，通过判断当前的用户是否登录，如果用户没有登录还跳转到LoginActivity,如果用户已经登录就什么也不做，跳转到用户想要去的地方即可
     */
    public static boolean isLoginOrOpenLogin(Context context){
        if (AccountRepository.isLogin()) {
            return true;
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            // SINGLE_TOP together with REORDER_TO_FRONT brings an existing login screen forward
            // instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            return false;
        }
    }

}
