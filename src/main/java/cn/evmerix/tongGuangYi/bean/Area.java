/*
 * A tree node: each region carries its code, its name and its child regions.
 */
package cn.evmerix.tongGuangYi.bean;

import java.util.List;

/**
 * 省、市、县地区（china_city.json 中的一个节点）
 */
public class Area {

    public String code;

    public String name;

    /** 下级地区 */
    public List<Area> items;
}
