/*
 * Does what ApiCallBack does, but for paged lists, delivering the items and the has-next flag to a
 * DataListCallBack. Most outcomes are reported twice: once through the plain overload and once
 * through the overload that also takes a code. onComplete follows every onResponse.
 */
package cn.evmerix.data.http.callBack;

import android.text.TextUtils;

import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiListCallBack<T> implements Callback<ApiResponseListBean<T>> {

    DataListCallBack dataListCallBack;

    public ApiListCallBack(DataListCallBack<T> dataListCallBack) {
        this.dataListCallBack = dataListCallBack;
    }

    @Override
    public void onResponse(Call<ApiResponseListBean<T>> call, Response<ApiResponseListBean<T>> response) {
        if(response.isSuccessful()){
            System.out.println("body= "+response.body());
            ApiResponseListBean apiBean = response.body();
            System.out.println("apiBean= "+GsonUtil.objectToJson(apiBean));
            try {
            if(apiBean.isSuccess()){
                if (apiBean.getCode() == 101){
                    //token失效，重新登录
                    EventBus.getDefault().post(new ErrorLoginEven());
                }else if(1 == apiBean.getCode()){
                    // With code 1 and no data object, neither onSuccess nor onError fires; the
                    // caller gets only onComplete.
                    if(apiBean.getData() != null){
                        dataListCallBack.onSuccess(apiBean.getData().list, apiBean.isHasNext());
                        dataListCallBack.onSuccess(apiBean.getData().list, apiBean.isHasNext(), apiBean.getCode());
                    }
                }else if(apiBean.getCode() == 0){
                    if(apiBean.getData() != null) {
                        dataListCallBack.onSuccess(apiBean.getData().list, apiBean.isHasNext());
                        dataListCallBack.onSuccess(apiBean.getData().list, apiBean.isHasNext(), apiBean.getCode());
                    }else {
                        // Code 0 without data is treated as an empty last page: a null list with
                        // hasNext false.
                        dataListCallBack.onSuccess(null, false);
                        dataListCallBack.onSuccess(null, false, apiBean.getCode());
                    }
                }else {
                    if(TextUtils.isEmpty(apiBean.getInfo())){
                        dataListCallBack.onError(ApiErrorBean.create("网络请求错误"));
                    }else{
                        dataListCallBack.onError(ApiErrorBean.create(apiBean.getInfo()));
                    }
                }
            }else{
                // A rejected response passes the server code and message on unchanged. Unlike
                // ApiCallBack, no logout or login event is posted here.
                dataListCallBack.onError(ApiErrorBean.create(apiBean.getCode(),apiBean.getInfo()));
                dataListCallBack.onError(ApiErrorBean.create(apiBean.getCode(),apiBean.getInfo()),apiBean.getCode());
            }
            }catch (Exception e){
                e.printStackTrace();
                // The exception message, possibly null, is reported under -10080. An exception
                // thrown by a success handler also lands here, after the list was already
                // delivered.
                dataListCallBack.onError(ApiErrorBean.create(e.getMessage()));
                // A null body has no code, so only the message above is reported for it.
                if (apiBean != null) {
                    dataListCallBack.onError(ApiErrorBean.create(apiBean.getCode(),apiBean.getInfo()),apiBean.getCode());
                }
            }
        }else{
            // HTTP errors report the status-line text under -10080, then repeat it with the HTTP
            // status code as the extra argument; the error body is not read.
            dataListCallBack.onError(ApiErrorBean.create(response.message()));
            dataListCallBack.onError(ApiErrorBean.create(response.message()),response.code());
        }
        dataListCallBack.onComplete();
    }

    @Override
    public void onFailure(Call<ApiResponseListBean<T>> call, Throwable t) {
        // A call cancelled with its screen (BaseRepository.onDestroy) reports nothing.
        if (call != null && call.isCanceled()) return;
        if (t != null) {
            ApiErrorBean errorBean;
            // A null message falls through to the generic error below.
            if(t.getMessage() != null && (t.getMessage().contains("unexpected end of stream on okhttp3.Address@") || t.getMessage().contains("Unable to resolve host"))){
                errorBean = ApiErrorBean.create(-10090,"网络连接不可用，请稍后重试");
            }else{
                errorBean = ApiErrorBean.create(t.getMessage());
            }
            dataListCallBack.onError(errorBean);
            // As in ApiCallBack, a null Throwable ends without onComplete.
            dataListCallBack.onComplete();
        }
    }
}
