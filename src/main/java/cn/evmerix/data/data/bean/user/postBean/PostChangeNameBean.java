/*
 * Request body pairing an account with the realName to set.
 */
package cn.evmerix.data.data.bean.user.postBean;

public class PostChangeNameBean {

    public String account;

    public String realName;
}
