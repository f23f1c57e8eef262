/*
 * Adds no-op onSuccess overloads; subclasses must still implement all three interface methods.
 */
package cn.evmerix.data.data.callBack;

/**
 * 数据回调
 * @param <T>  对象泛型
 */
public abstract class DataCallBack<T> implements BaseDataCallBack<T> {

    public void onSuccess(T data, int code) {

    }

    public void onSuccess(T data, String info){

    }
}
