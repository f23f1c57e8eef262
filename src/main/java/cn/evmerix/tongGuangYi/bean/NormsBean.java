/*
 * Holds a spec's name and tag. toString joins them with no separator, so "20" and "GP" give
 * "20GP".
 */
package cn.evmerix.tongGuangYi.bean;

/**
 * 规格
 */

public class NormsBean {

    public String name;
    public String tag;

    @Override
    public String toString() {
        return name + tag;
    }
}
