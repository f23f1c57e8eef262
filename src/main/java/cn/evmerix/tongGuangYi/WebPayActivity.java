/*
 * Hosts a payment web page in a WebView and, when the page reports back through a JavaScript
 * bridge, asks the server whether the payment went through. The open helpers put the URL, an order
 * id, an optional charge flag or an API token into the Intent, and onCreate reads them into
 * fields, sets up the WebView and loads the URL. Links load in place unless they ask to start
 * Alipay, in which case they are handed to an external Intent. The bridge callback moves to the UI
 * thread and runs payStatus, which uses charg to choose between the bankcard recharge check and
 * the order check.
 */
package cn.evmerix.tongGuangYi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CheckOrderPayBean;
import cn.evmerix.data.data.bean.user.PayDetailBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.event.PaySuccessEven;
import cn.evmerix.tongGuangYi.ui.user.card.PayActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebPayActivity extends BaseHeadActivity {
    /**
     * Charge flag read from the Intent; 1 selects the bankcard recharge check in payStatus, and
     * any other value, including the -1 default, selects the order check.
     */
    public int charg = 0;
    /**
     * Last title pushed into the header, so the header is only rewritten when the page title
     * changes.
     */
    String OldPageTitle = "";
    public BankcardRepository mBankcardRepository;
    /**
     * Order to check after payment; -1 when the Intent carries none, as with openWithToken.
     */
    private int orderId;
    private WebView mWebView;
    private OrderRepository mOrderRepository;
    String mToken = "";
    /**
     * Extra request headers for the first page load; holds X-API-Token only when a token was
     * supplied.
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * 带有订单编号的支付
     */
    public static void open(Context context, String url, int orderId) {
        // No charge extra is set, so charg reads back as -1 and payStatus takes the order path.
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 充值的支付
     */
    public static void open(Context context, String url, int orderId, int charge) {
        // A charge of 1 sends the status check to the bankcard repository; other values behave
        // like the order-only open.
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orderId", orderId);
        intent.putExtra("charge", charge);
        context.startActivity(intent);
    }

    public static void openWithToken(Context context, String url, String token) {
        // Leaves orderId and charge unset, so both read back as -1 in onCreate and a bridge
        // callback would run the order check with orderId -1.
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("X-API-Token", token);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_pay);
        mOrderRepository = new OrderRepository();
        mBankcardRepository = new BankcardRepository();
        // The header's back button steps back through the web history before it closes the screen.
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptBack();
            }
        });
        orderId = getIntent().getIntExtra("orderId", -1);
        charg = getIntent().getIntExtra("charge", -1);

        mWebView = (WebView) findViewById(R.id.web_view);
        mToken = getIntent().getStringExtra("X-API-Token");
        // The header is only sent when a non-empty token was passed in. headers are attached to
        // the first load only, not to links followed later.
        if (!TextUtils.isEmpty(mToken)) {
            headers.put("X-API-Token", mToken);
        }
        // android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes JsCallback to page scripts as myObj, so the page calls myObj.fun1FromAndroid to
        // start the status check; this needs JavaScript enabled on the line above.
        mWebView.addJavascriptInterface(new JsCallback(), "myObj"); // 设置js回调
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress step, so this check keeps the header from being reset on
                // each tick.
                if (OldPageTitle != view.getTitle()) {
                    OldPageTitle = view.getTitle();
                    getBaseHeadView().showTitle(OldPageTitle);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("url-->" + url);
                // A matching URL leaves the WebView for an external app. On API levels above 23
                // the two parts may appear anywhere in the URL, not only joined as
                // platformapi/startapp.
                if (url.contains("platformapi/startapp")) {
                    startAlipayActivity(url);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
                    // 通过Intent调起支付宝
                    startAlipayActivity(url);
                } else {
                    // Other links stay in this WebView; returning true below stops the WebView
                    // from also loading the URL itself.
                    mWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page fails instead of going on.
                handler.cancel();
            }
        });
        // Loads the starting URL, adding the token header when one was given.
        mWebView.loadUrl(getIntent().getStringExtra("url"),headers);

    }

    /**
     * 调用支付宝app
     */
    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            // The flag is set before parsing, so it stays true even when parseUri or startActivity
            // throws.
            PayActivity.PayAliFlag = true;
            // URI_INTENT_SCHEME reads an intent: URI, extras included, into an Intent.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            // Requiring BROWSABLE and clearing the component and selector stop the URI from naming
            // a target activity directly; the Intent resolves only to activities that accept links
            // from a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // Closes the pay page once the app is launched; on failure only the stack trace is
            // printed and the page stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class JsCallback {
        @JavascriptInterface
        public void fun1FromAndroid(String text) {//：text为参数
            System.out.println("js调用Android本地方法 text == " + text);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    payStatus();
                }
            });
        }
    }


    private void payStatus() {
        // The dialog stays up until one of the callbacks dismisses it.
        showProgressDialog("正在查询支付状态");

        if (charg == 1) {
            mBankcardRepository.checkPayStatus(orderId, new DataCallBack<PayDetailBean>() {
                @Override
                public void onSuccess(PayDetailBean data) {
                    dismissProgressDialog();
                    if (data != null) {
                        // Statuses 0 and 1 close the screen after a result toast; 2 keeps the page
                        // open for a later callback; other values and null data only clear the
                        // dialog.
                        switch (data.getStatus()) {
                            case 0:
                                ToastHelper.ShowToast("支付失败", WebPayActivity.this);
                                finish();
                                break;
                            case 1:
                                ToastHelper.ShowToast("支付成功", WebPayActivity.this);
                                finish();
                                break;
                            case 2:
                                //支付中,请等待
                                ToastHelper.ShowToast("正在支付", WebPayActivity.this);

                                break;
                            default:

                                break;
                        }
                    }
                }

                @Override
                public void onError(ApiErrorBean response) {
                    // On error only a toast is shown. On the order path the progress dialog is
                    // cleared by onSuccess and onError, because its onComplete is empty.
                    ToastHelper.ShowToast(response.getInfo(), WebPayActivity.this);

                }

                @Override
                public void onComplete() {
                    dismissProgressDialog();
                }
            });
        } else {
            // Order check keyed by orderId; the second argument 1 is passed through unchanged.
            mOrderRepository.getCheckOrderPay(orderId, 1, new DataCallBack<CheckOrderPayBean>() {
                @Override
                public void onSuccess(CheckOrderPayBean data) {
                    dismissProgressDialog();
                    if (data != null) {
                        // Only code 1 posts PaySuccessEven for other screens, and the recharge
                        // path posts none. Codes 0 and 2 both report failure and close the screen;
                        // other codes and null data only clear the dialog.
                        switch (data.code) {
                            case 0:
                                ToastHelper.ShowToast("支付失败", WebPayActivity.this);

                                finish();
                                break;
                            case 1:
                                ToastHelper.ShowToast("支付成功", WebPayActivity.this);

                                EventBus.getDefault().post(new PaySuccessEven());
                                finish();
                                break;
                            case 2:
                                ToastHelper.ShowToast("支付失败", WebPayActivity.this);

                                finish();
                                break;
                            default:

                                break;
                        }
                    }
                }

                @Override
                public void onError(ApiErrorBean response) {
                    dismissProgressDialog();
                    ToastHelper.ShowToast(response.getInfo(), WebPayActivity.this);

                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void attemptBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both repositories are created in onCreate and are released here when the activity is
        // destroyed.
        mOrderRepository.onDestroy();
        mBankcardRepository.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("WebPayActivity onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("WebPayActivity onStop");
    }
}
