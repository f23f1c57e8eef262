/*
 * Login request body carrying username and password; grant_type stays "password" unless
 * reassigned.
 */
package cn.evmerix.data.data.bean.user.postBean;

public class GetTokenPostBean {

    public String username;
    public String password;
    public String grant_type = "password";

    public GetTokenPostBean(String username,String password){
        this.username = username;
        this.password = password;
    }
}
