/*
 * Downloads a PDF named by the "browseName" extra and shows it in a PDFView. initData shows a
 * progress dialog and runs a blocking OkHttp request on a new thread, because Android forbids
 * network calls on the main thread. On a successful response, loadPdf hands the response body
 * stream to the PDFView on the UI thread. An unsuccessful status or an IOException leads to
 * showErrorDialog, which closes the screen when its only button is pressed. The progress dialog is
 * dismissed on both paths.
 */
package cn.evmerix.tongGuangYi.ui.toolbox.subpage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.data.http.ApiConfig;
import cn.evmerix.tongGuangYi.R;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LaboratoryStandarDetailsActivity extends BaseHeadActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * browseName is the only input; initData reads it back under the same key and appends it to
     * the request URL.
     */
    public static void start(Context context, String browseName) {
        Intent intent = new Intent(context, LaboratoryStandarDetailsActivity.class);
        intent.putExtra("browseName", browseName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laboratory_standar_details);
        ButterKnife.bind(this);
        initHead();
        // No initView step, because the PDFView is configured only once the download succeeds.
        initData();
    }


    private void initHead() {
        getBaseHeadView().showTitle("化验标准详情");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // If the extra is missing this is null, and the URL below would end in "PDFWatch/null".
        String browseName = getIntent().getStringExtra("browseName");
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                // A fresh client is built for each screen, and execute() blocks this background
                // thread until the response arrives.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(ApiConfig.getMicroserviceUrl() + "PDFWatch/" + browseName)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    // isSuccessful covers only 2xx statuses; any other status goes to the error
                    // dialog, as an IOException does.
                    if (response.isSuccessful()) {
                        // The stream is handed over without being read here; PDFView consumes it
                        // later on the UI thread.
                        loadPdf(response.body().byteStream());
                    } else {
                        showErrorDialog();
                    }
                } catch (IOException e) {
                    showErrorDialog();
                }
            }
        }.start();
    }

    private void loadPdf(InputStream inputStream) {
        // Called on the background thread, so the UI work is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                // Opens at the first page, scrolls vertically, skips annotation rendering and sets
                // no password or scroll handle.
                pdfView.fromStream(inputStream)
                        .defaultPage(0)
                        .swipeHorizontal(false)
                        .enableSwipe(true)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true).load();
            }
        });
    }

    private void showErrorDialog() {
        // Also called from the background thread, and unlike the dialog below it is not wrapped in
        // runOnUiThread.
        dismissProgressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable, so the "确定" button is the only way out, and it
                // finishes the activity.
                new AlertDialog.Builder(LaboratoryStandarDetailsActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("服务器错误")
                        .setCancelable(false)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
