/*
 * Issues client requests: listing clients by name, requesting a verification code, creating a
 * client, and fetching a client's orders and details. Each method gets a Retrofit Call from the
 * ClientsApi singleton, passes it to addApiCall, then enqueues it with ApiCallBack or
 * ApiListCallBack built around the caller's callback, so results arrive asynchronously.
 */
package cn.evmerix.data.data.provider.clients;

import cn.evmerix.data.data.bean.clients.ClientDetailBean;
import cn.evmerix.data.data.bean.clients.ClientsBean;
import cn.evmerix.data.data.bean.clients.second_clientBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.BaseRepository;
import cn.evmerix.data.http.api.ClientsApi;
import cn.evmerix.data.http.apiBean.ApiResponseBean;
import cn.evmerix.data.http.apiBean.ApiResponseListBean;
import cn.evmerix.data.http.callBack.ApiCallBack;
import cn.evmerix.data.http.callBack.ApiListCallBack;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 客户
 */

public class ClientsRepository extends BaseRepository {

    public void getClientsList(final int page, int limit, String name, final DataListCallBack<ClientsBean> callback) {
        // name goes out unchanged together with page and limit.
        Call<ApiResponseListBean<ClientsBean>> call= ClientsApi.getInstance().getClientsList(page,limit,name);
        addApiCall(call);

        call.enqueue(new ApiListCallBack<ClientsBean>(callback));
    }

    //获取验证码
    public void getVerificationCode(String phone, final DataCallBack<ClientsBean> callback) {
        Call<ApiResponseBean<ClientsBean>> call= ClientsApi.getInstance().getVerificationCode(phone);
        addApiCall(call);

        call.enqueue(new ApiCallBack<ClientsBean>(callback));
    }

    //新建客户
    public void addCustomers(String phone, String name, String email, String address, String coName, String note, String code, int type, String sex, final DataCallBack<ClientsBean> callback) {
        // Builds the form as string pairs; HashMap accepts null values, so any null argument
        // becomes a null entry here rather than an error.
        HashMap<String, String> map=new HashMap<>();
            map.put("phone",phone);
            map.put("name",name);
            map.put("email",email);

        map.put("address",address);
        map.put("coName",coName);
        map.put("note",note);
        map.put("code",code);
        // type is converted to a string, so 2 becomes "2".
        map.put("type",String.valueOf( type));
        // The sex argument is stored under the key gender.
        map.put("gender",sex);
        Call<ApiResponseBean<ClientsBean>> call= ClientsApi.getInstance().addCustomers(map);
        addApiCall(call);

        call.enqueue(new ApiCallBack<ClientsBean>(callback));
    }

    //客户订单列表
    public void getOrdersDetail(int page, int limit, int id, final DataListCallBack<ClientDetailBean> callback) {
        // The arguments are passed in page, limit, id order.
        Call<ApiResponseListBean<ClientDetailBean>> call= ClientsApi.getInstance().getOrdersDetail( page,  limit,  id);
        addApiCall(call);

        call.enqueue(new ApiListCallBack<ClientDetailBean>(callback));
    }

    //客户详情

    public void getCustomerDetail(int page, int limit, int id, final DataCallBack<second_clientBean> callback) {
        // Sends page and limit as well, yet the reply is one second_clientBean rather than a list.
        Call<ApiResponseBean<second_clientBean>> call= ClientsApi.getInstance().getCustomerDetail( page,  limit,  id);
        addApiCall(call);
        call.enqueue(new ApiCallBack<second_clientBean>(callback));
    }

}
