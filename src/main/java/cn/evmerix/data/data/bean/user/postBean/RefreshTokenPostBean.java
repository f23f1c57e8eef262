/*
 * Request body for renewing a token: the constructor stores the refresh token and client
 * credentials, while grant_type stays "refresh_token" unless reassigned.
 */
package cn.evmerix.data.data.bean.user.postBean;

public class RefreshTokenPostBean {

    public String refresh_token;
    public String client_id;
    public String client_secret;
    public String grant_type = "refresh_token";

    public RefreshTokenPostBean(String refresh_token, String client_id, String client_secret){
        this.refresh_token = refresh_token;
        this.client_id = client_id;
        this.client_secret = client_secret;
    }

}
