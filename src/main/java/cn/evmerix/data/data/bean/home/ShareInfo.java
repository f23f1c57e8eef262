/*
 * Read-only holder for the invitation share data returned by HomeApi.getShareInfo. The converter
 * fills the private fields by reflection, and callers can only read them through the getters.
 */
package cn.evmerix.data.data.bean.home;

/**
 * 邀请分享信息（金额与人数为字符串，直接显示）
 */
public class ShareInfo {

    private String shareImgUrl;
    /**
     * Spelled sharUrl. The converter matches this field by its exact name, so renaming it stops it
     * being filled unless a serialized name is added.
     */
    private String sharUrl;
    private String imgUrl;
    private String title;
    private String content;
    private String titleImgUrl;
    private String income;
    private String balance;
    private String inviteesNum;

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getSharUrl() {
        return sharUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public String getIncome() {
        return income;
    }

    public String getBalance() {
        return balance;
    }

    public String getInviteesNum() {
        return inviteesNum;
    }
}
