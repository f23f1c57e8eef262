/*
 * Fetches every service for one wharf and caches the list as JSON via
 * AccountRepository.setServiceListData. start stores the wharf id in the intent under "wharfId",
 * and onHandleIntent reads it back. It then runs the blocking Retrofit call on the worker thread
 * and feeds the response to ApiListCallBack by hand. Only a non-null success list writes the
 * cache. API errors and IOExceptions leave the earlier value in place, so the cache can still hold
 * another wharf's list.
 */
package cn.evmerix.tongGuangYi.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.evmerix.data.data.bean.order.ServiceListBean;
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

public class ServiceListIntentService extends IntentService {

    public ServiceListIntentService() {
        super("ServiceListIntentService");
    }

    /**
     * Each call queues a separate intent, and IntentService handles them one at a time in arrival
     * order. The cache therefore ends up holding the last request that succeeded.
     */
    public static void start(Context context, long wharfId) {
        Intent service = new Intent(context, ServiceListIntentService.class);
        service.putExtra("wharfId", wharfId);
        context.startService(service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("ServiceListIntentService onDestroy");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.i("ServiceListIntentService start");
        try {
            // A missing extra yields -1, which is still sent to the server as the wharf id.
            long wharfId = intent.getLongExtra("wharfId", -1);
            // Page 1 with page size Integer.MAX_VALUE fetches the whole list in one request.
            Response<ApiResponseListBean<ServiceListBean>> response = OrderApi
                    .getInstance().serviceList(1, Integer.MAX_VALUE, wharfId)
                    .execute();

            new ApiListCallBack<>(new DataListCallBack<ServiceListBean>() {
                @Override
                public void onSuccess(List<ServiceListBean> data,
                        boolean isHasNext) {
                    if (data == null)
                        return;

                    String listData = new Gson().toJson(data);
                    AccountRepository.setServiceListData(listData);
                }

                // Unlike DockListIntentService, an error here does not clear the cached list.
                @Override
                public void onError(ApiErrorBean response) {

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
