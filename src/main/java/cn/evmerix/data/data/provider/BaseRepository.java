/*
 * Keeps every Call that a subclass registers so that onDestroy can cancel them all together and
 * empty the list.
 */
package cn.evmerix.data.data.provider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 仓库基类：记录发出的请求，页面销毁时取消
 */
public class BaseRepository {

    private final List<Call<?>> calls = new ArrayList<>();

    protected void addApiCall(Call<?> call) {
        calls.add(call);
    }

    /**
     * Cancelling makes Retrofit deliver a failure instead of a result to each pending callback;
     * the list is cleared afterwards so later calls start from empty.
     */
    public void onDestroy() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
