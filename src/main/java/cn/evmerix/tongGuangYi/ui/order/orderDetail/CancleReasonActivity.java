/*
 * Lets the user give a reason and cancel an order whose id arrives in the launching Intent. On
 * opening it shows a notice dialog. Tapping submit sends the id and the typed text through
 * OrderRepository.cancelOrder while a progress dialog is shown, and on success it returns
 * RESULT_OK to the caller and closes.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CancelOrderBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.inputMessageView.InputMessageView;

/**
 * 取消订单原因页
 */

public class CancleReasonActivity extends BaseHeadActivity {

    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.inputView)
    InputMessageView mInputView;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.imageView)
    ImageView        mImageView;
    private OrderRepository mRepository;

    /**
     * The context is cast to Activity so that the result can come back to it, so passing any other
     * kind of Context throws ClassCastException. The caller matches REQUEST_CODE in its
     * onActivityResult.
     */
    public static void start(Context context, String orderId , int REQUEST_CODE) {
        Intent starter = new Intent(context, CancleReasonActivity.class);
        starter.putExtra("orderId",orderId);
        ((Activity)context).startActivityForResult(starter,REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_reason);
        ButterKnife.bind(this);

        // Created before initView and released in onDestroy, so submit has a repository for as
        // long as the page is up.
        mRepository = new OrderRepository();
        initHead();
        initView();
    }

    private void initHead() {
        getBaseHeadView().showTitle("取消原因");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The notice opens as soon as the page is created, before any submit, and its only button just
     * dismisses it.
     */
    private void initView() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("订单已取消，并保存在草稿")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.onDestroy();
    }

    @OnClick(R.id.submit)
    public void onClick() {
        showProgressDialog("取消订单中...");
        // The order id is read from the Intent at click time, so if the extra is missing the
        // repository receives null.
        mRepository.cancelOrder(getIntent().getStringExtra("orderId"), mInputView.getEdTextContent(), new DataCallBack<CancelOrderBean>() {
            @Override
            public void onSuccess(CancelOrderBean data) {
                ToastHelper.ShowToast("订单取消成功", CancleReasonActivity.this);
                // RESULT_OK is set before finish so the caller launched through start sees
                // success. On error or back the result stays unset, which Android reports as
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), CancleReasonActivity.this);
            }

            @Override
            public void onComplete() {
                // The progress dialog is closed here, not in onSuccess or onError, so both
                // outcomes rely on the repository calling onComplete.
                dismissProgressDialog();
            }
        });
    }
}
