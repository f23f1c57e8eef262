/*
 * Holds a user's profile and account data: identity, contact fields, a birthday both as a long and
 * as separate day, month and year strings, permission flags and a code. getDisplayUserName picks
 * which name to show.
 */
package cn.evmerix.data.data.bean.user;

import android.text.TextUtils;

public class UserBean {

    /*
    * 用户类型
    * */

    public int type;

    /*
    * 用户token
    * */
    public String token;

    /*
    * 用户名
    * */
    public String account;

    /*
    * 别名
    * */
    public String alias;

    /*
    * 真实姓名
    * */
    public String realName;

    /*
    * 性别
    * */
    public String gender;

    /*
    * 生日
    * */
    public long birthday;

    public String day;

    public String month;

    public String year;

    /*
    * 办公电话
    * */
    public String telephone;

    /*
    * 传真
    * */
    public String fax;

    /*
    * 移动电话
    * */
    public String mobile;

    /*
    * 电子邮箱
    * */
    public String email;

    /*
    * QQ
    * */
    public String oicq;

    /*
    * 头像图片地址
    * */
    public String imageUrl;

    /*
    * 所属行业
    * */
    public String industry;

    /*
    * 注册公司
    * */
    public String regCompany;

    /*
    * 办公地址
    * */
    public String officeAddress;

    public int orderEnable;

    public int fundEnable;

    public int customerEnable;

    /*
    * 验证码
    * */
    public String code;

    public int userType;

    /**
     * Falls back to account when realName is null or empty, so realName "" with account "abc"
     * yields "abc"; the result is still null if both are unset.
     */
    public String getDisplayUserName(){
        return TextUtils.isEmpty(realName)?account:realName;
    }



}
