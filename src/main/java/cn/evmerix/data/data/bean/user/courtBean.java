package cn.evmerix.data.data.bean.user;

/**
 * Lowercase class name is referenced as is by repositories; renaming it means updating every
 * generic use such as DataListCallBack<courtBean>.
 */
public class courtBean {
    /*
    * 法院id 法院的适用类型
    * */
    public int id;
    /*
    * 法院名字
    * */
    public String name;
    /*
    * key  法院对应的存入最低值 value  法院对应的最低起诉金额
    * */
    public double key;

    public int type;

    /**
     * Typed as Object, so callers must check the runtime type before casting.
     */
    public Object value;
}
