package cn.evmerix.data.data.bean.home;

/**
 * 首页报关费用：export 0 出口，1 进口；cost 现价，oldCost 原价
 */
public class FeedsBean {

    /**
     * 0 is export and 1 is import. Prices are strings, so parse them before doing any arithmetic.
     */
    public int export;
    public String cost;
    public String oldCost;
}
