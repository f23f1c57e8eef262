/*
 * Holds version update data: url, force flag, version, content and type.
 */
package cn.evmerix.data.data.bean.user;

public class NewVersionBean {

    public String url;
    public int isForce;
    public String version;
    public String updateContent;
    public String type;
}
