/*
 * Fetches the whole dock list in one blocking request on the IntentService worker thread and
 * caches it as a JSON string through AccountRepository. start queues the work. onHandleIntent runs
 * the call and passes the finished Retrofit response to ApiListCallBack, and the anonymous
 * DataListCallBack decides what is cached. A non-null success list overwrites the cache, an API
 * error stores an empty string, and an IOException leaves the cache as it was.
 */
package cn.evmerix.tongGuangYi.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.evmerix.data.data.bean.order.DockBean;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.api.OrderApi;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * 加载码头列表
 */
public class DockListIntentService extends IntentService {

    public DockListIntentService() {
        super("DockListIntentService");
    }

    public static void start(Context context) {
        Intent service = new Intent(context, DockListIntentService.class);
        context.startService(service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("DockListIntentService onDestroy");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.i("DockListIntentService start");
        try {
            // Page 1 with Integer.MAX_VALUE as the page size asks for every dock in a single page.
            // The blocking execute() is allowed because onHandleIntent runs off the main thread.
            Response<ApiResponseListBean<DockBean>> response = OrderApi.getInstance()
                    .getDockList(1, Integer.MAX_VALUE).execute();

            // onResponse is called by hand with a null Call because the request has already run
            // synchronously.
            new ApiListCallBack<>(new DataListCallBack<DockBean>() {
                @Override
                public void onSuccess(List<DockBean> data, boolean isHasNext) {
                    // A null list keeps whatever JSON was cached before rather than clearing it.
                    if (data == null)
                        return;

                    String listData = new Gson().toJson(data);
                    AccountRepository.setDockListData(listData);
                }

                @Override
                public void onError(ApiErrorBean response) {
                    // An API error resets the cache to an empty string. If execute() throws, this
                    // callback is never built, so an IOException leaves the old value.
                    AccountRepository.setDockListData("");
                }

                @Override
                public void onComplete() {

                }
            }).onResponse(null, response);

        } catch (IOException e) {
            e.printStackTrace();
        }
        stopSelf();
    }
}
