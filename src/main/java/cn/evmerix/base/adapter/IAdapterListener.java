/*
 * Lets callers read the list of items that an adapter displays.
 */
package cn.evmerix.base.adapter;

import java.util.List;

/**
 * 提供适配器的数据列表
 */
public interface IAdapterListener<T> {

    List<T> getEntities();
}
