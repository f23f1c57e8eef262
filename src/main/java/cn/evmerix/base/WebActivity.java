/*
 * Hosts a web page inside the app. open starts this screen with the address in the "url" extra,
 * and onCreate configures the WebView and loads that address. The chrome client copies each
 * received page title into the head bar. Back steps through the page history before closing the
 * screen.
 */
package cn.evmerix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evmerix.base.base.BaseHeadActivity;

/**
 * 内置浏览器：标题栏显示网页标题，返回键先回退网页历史
 */
public class WebActivity extends BaseHeadActivity {

    private WebView mWebView;

    /**
     * The caller's context starts the activity directly, and no task flags are added to the
     * intent.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call goes through BaseHeadActivity.setContentView, which builds the head bar, so
        // getBaseHeadView returns null before it runs.
        setContentView(R.layout.base_activity_web);
        // An empty title makes the bar visible at once, and the page title replaces it when it
        // arrives.
        getBaseHeadView().showTitle("");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mWebView = (WebView) findViewById(R.id.baseWebView);
        // android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, such as
            // images.
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                getBaseHeadView().showTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // While history exists, Back goes to the previous page, and only on the first page does
        // the activity close.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
