/*
 * Adapts a Retrofit callback for single-object responses onto a DataCallBack. onResponse sorts the
 * result into success, server error or HTTP error and always finishes with onComplete. onFailure
 * turns transport failures into an ApiErrorBean unless the call was cancelled. Token expiry is
 * broadcast on EventBus rather than returned to the caller.
 */
package cn.evmerix.data.http.callBack;

import android.text.TextUtils;

import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.event.ErrorLoginEven;
import cn.evmerix.data.event.LogoutEvent;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.data.http.apiBean.ApiResponseBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallBack<T> implements Callback<ApiResponseBean<T>> {

    DataCallBack callBack;

    public ApiCallBack(DataCallBack<T> callBack){
        this.callBack =callBack;
    }

    @Override
    public void onResponse(Call<ApiResponseBean<T>> call, Response<ApiResponseBean<T>> response) {
        if(response.isSuccessful()){
            // Prints the body; a null body is reported through onError by the try block below.
            System.out.println("body= "+response.body());
            ApiResponseBean apiBean = response.body();
            try {
                // Codes 0 and 1 take the same path; any other code that isSuccess accepts is
                // reported as an error built from the server message, or a fixed message when that
                // is empty.
                if(apiBean.isSuccess()){
                    if (apiBean.getCode() == 101){
                        //token失效，重新登录
                        EventBus.getDefault().post(new ErrorLoginEven());
                    }else if(1 == apiBean.getCode()){
                        // All three onSuccess overloads are called in turn, so a callback that
                        // overrides more than one gets the same data once per override.
                        callBack.onSuccess(apiBean.getData());
                        callBack.onSuccess(apiBean.getData(), apiBean.getCode());
                        callBack.onSuccess(apiBean.getData(), apiBean.getInfo());
                    }else if(apiBean.getCode() == 0){
                        callBack.onSuccess(apiBean.getData());
                        callBack.onSuccess(apiBean.getData(), apiBean.getCode());
                        callBack.onSuccess(apiBean.getData(), apiBean.getInfo());
                    }else{
                        if(TextUtils.isEmpty(apiBean.getInfo())){
                            callBack.onError(ApiErrorBean.create("网络请求错误"));
                        }else{
                            callBack.onError(ApiErrorBean.create(apiBean.getInfo()));
                        }
                    }
                }else {
                    // The two token checks are independent, so one response may both log the user
                    // out and post ErrorLoginEven; onError still follows with the server's own
                    // code and message.
                    if (apiBean.isTokenOut()) {
                        AccountRepository.clearUseData();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                    if (apiBean.getCode() == 101) {
                        EventBus.getDefault().post(new ErrorLoginEven());
                    }
                    if (apiBean.isFailure()) {
                    }
                    callBack.onError(ApiErrorBean.create(apiBean.getCode(),apiBean.getInfo()));

                }
            }catch (Exception e){
                // Any exception above becomes a generic -10080 error, including a null body or one
                // thrown inside the caller's onSuccess after the data was delivered.
                callBack.onError(ApiErrorBean.create("服务错误"));
            }
        }else{
            try {
                // For non-2xx replies the error body is parsed as an ApiErrorBean so the server's
                // code and msg reach the caller; an unparsable body falls back to the generic
                // error.
                final String s = new String(response.errorBody().bytes());
                System.out.println("s-->"+s);
                ApiErrorBean errorBean = GsonUtil.jsonToBean(s, ApiErrorBean.class);
                if (null == errorBean) {
                    errorBean = ApiErrorBean.create("服务错误");
                }
                callBack.onError(errorBean);
            } catch (Exception e) {
                callBack.onError(ApiErrorBean.create("服务错误"));
            }
        }
        callBack.onComplete();
    }

    @Override
    public void onFailure(Call<ApiResponseBean<T>> call, Throwable t) {
        // A call cancelled with its screen (BaseRepository.onDestroy) reports nothing.
        if (call != null && call.isCanceled()) return;
        if (t != null) {
            ApiErrorBean errorBean;
            // These two message fragments come from a dropped connection or a failed host lookup
            // and map to -10090 with a fixed connection message; any other failure keeps its
            // message under -10080.
            if(t.getMessage() != null && (t.getMessage().contains("unexpected end of stream on okhttp3.Address@") || t.getMessage().contains("Unable to resolve host"))){
                errorBean = ApiErrorBean.create(-10090,"网络连接不可用，请稍后重试");
            }else{
                errorBean = ApiErrorBean.create(t.getMessage());
            }
            callBack.onError(errorBean);
            // onComplete runs only inside this branch, so a null Throwable produces no callback at
            // all.
            callBack.onComplete();


        }
    }
}
