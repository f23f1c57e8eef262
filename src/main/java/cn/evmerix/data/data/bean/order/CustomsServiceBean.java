/*
 * Public-field holder for one customs office: numeric id, customs code, alias and name.
 */
package cn.evmerix.data.data.bean.order;

/**
 * 海关（申报地海关、进出口口岸）
 */
public class CustomsServiceBean {

    public int id;
    public String customsCode;
    public String alias;
    public String name;
}
