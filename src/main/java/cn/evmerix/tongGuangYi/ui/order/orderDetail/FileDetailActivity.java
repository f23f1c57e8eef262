/*
 * Shows how many files of each kind an order has, and opens the list for one kind on tap. start
 * passes the order id, the import/export type and a JSON string of counts. onCreate parses that
 * JSON into a FileNumberBean, and initView shows either the import rows or the export rows, with
 * each count as the row's right text. A tap maps the row to a Chinese title and a numeric
 * file-type code, then starts FileListNewActivity with the order id.
 */
package cn.evmerix.tongGuangYi.ui.order.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.bean.order.DeclarationDetailBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.view.combinedView.optionView.OptionViewImpl;

/**
 * @description 订单文件详情
 */

public class FileDetailActivity extends BaseHeadActivity {

    @BindView(R.id.billUploadView)
    OptionViewImpl billUploadView;
    @BindView(R.id.customUploadView)
    OptionViewImpl customUploadView;
    @BindView(R.id.noticeUploadView)
    OptionViewImpl noticeUploadView;
    @BindView(R.id.importLayout)
    LinearLayout   importLayout;
    @BindView(R.id.agreementUploadView)
    OptionViewImpl agreementUploadView;
    @BindView(R.id.invoiceUploadView)
    OptionViewImpl invoiceUploadView;
    @BindView(R.id.packingNoteUploadView)
    OptionViewImpl packingNoteUploadView;
    @BindView(R.id.proxyUploadView)
    OptionViewImpl proxyUploadView;
    @BindView(R.id.otherUploadView)
    OptionViewImpl otherUploadView;
    @BindView(R.id.soUploadView)
    OptionViewImpl soUploadView;
    @BindView(R.id.exportCustomUploadView)
    OptionViewImpl exportCustomUploadView;
    @BindView(R.id.exportAgreementUploadView)
    OptionViewImpl exportAgreementUploadView;
    @BindView(R.id.exportInvoiceUploadView)
    OptionViewImpl exportInvoiceUploadView;
    @BindView(R.id.exportPackingNoteUploadView)
    OptionViewImpl exportPackingNoteUploadView;
    @BindView(R.id.exportProxyUploadView)
    OptionViewImpl exportProxyUploadView;
    @BindView(R.id.exportOtherUploadView)
    OptionViewImpl exportOtherUploadView;
    @BindView(R.id.exportLayout)
    LinearLayout   exportLayout;
    /**
     * Read from the Intent with 0 as the default, so a missing extra gives order 0.
     */
    private int orderId;
    /**
     * Compared with Constants.Import and Constants.Export. A value that equals neither leaves both
     * row groups as the layout defines them, with no counts filled in.
     */
    private int importExportType;
    /**
     * Parsed once in onCreate. initView reads its fields with no null check, so the fileNumbers
     * extra must be JSON that yields a bean.
     */
    DeclarationDetailBean.FileNumberBean fileNumberBean;

    public static void start(Context context, int orderId, int importExportType, String fileNumbers) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("importExportType", importExportType);
        intent.putExtra("fileNumbers", fileNumbers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        importExportType = getIntent().getIntExtra("importExportType", 0);
        // Has to run before initView, which reads the bean's fields right away.
        fileNumberBean = GsonUtil.jsonToBean(getIntent().getStringExtra("fileNumbers"), DeclarationDetailBean.FileNumberBean.class);
        initView();
    }

    /**
     * Sets the header and makes back call finish, then fills only the row group that matches
     * importExportType.
     */
    private void initView() {
        if (importExportType == Constants.Import)
            getBaseHeadView().showTitle("文件类型");
        else
            getBaseHeadView().showTitle("文件类型");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only one of the two groups is made visible. The import group has bill, customs
        // declaration and arrival notice rows, while the export group has an S/O row in place of
        // the bill and notice rows. Each count is turned into text through String.valueOf, so an
        // invoice count of 3 shows as "3".
        if (importExportType == Constants.Import) {
            importLayout.setVisibility(View.VISIBLE);
            exportLayout.setVisibility(View.GONE);
            billUploadView.setRightText(String.valueOf(fileNumberBean.extractOrder));
            customUploadView.setRightText(String.valueOf(fileNumberBean.declareOreder));
            noticeUploadView.setRightText(String.valueOf(fileNumberBean.arrivalNotice));
            agreementUploadView.setRightText(String.valueOf(fileNumberBean.contract));
            invoiceUploadView.setRightText(String.valueOf(fileNumberBean.invoice));
            packingNoteUploadView.setRightText(String.valueOf(fileNumberBean.packings));
            proxyUploadView.setRightText(String.valueOf(fileNumberBean.entrust));
            otherUploadView.setRightText(String.valueOf(fileNumberBean.other));
        } else if (importExportType == Constants.Export) {
            importLayout.setVisibility(View.GONE);
            exportLayout.setVisibility(View.VISIBLE);
            soUploadView.setRightText(String.valueOf(fileNumberBean.so));
            exportCustomUploadView.setRightText(String.valueOf(fileNumberBean.declareOreder));
            exportAgreementUploadView.setRightText(String.valueOf(fileNumberBean.contract));
            exportInvoiceUploadView.setRightText(String.valueOf(fileNumberBean.invoice));
            exportPackingNoteUploadView.setRightText(String.valueOf(fileNumberBean.packings));
            exportProxyUploadView.setRightText(String.valueOf(fileNumberBean.entrust));
            exportOtherUploadView.setRightText(String.valueOf(fileNumberBean.other));
        }
    }

    //文件类型编号：1.S/O；2.合同；3.发票；4.装箱单；5.其他附件；6.委托书；7.提单；8.报关单；9.到货通知
    @OnClick({R.id.billUploadView, R.id.customUploadView, R.id.noticeUploadView, R.id.agreementUploadView,
            R.id.invoiceUploadView, R.id.packingNoteUploadView, R.id.proxyUploadView, R.id.otherUploadView,
            R.id.soUploadView, R.id.exportCustomUploadView, R.id.exportAgreementUploadView, R.id.exportInvoiceUploadView,
            R.id.exportPackingNoteUploadView, R.id.exportProxyUploadView, R.id.exportOtherUploadView})
    public void onClick(View view) {
        // Codes follow the list in the comment above. For example, tapping exportInvoiceUploadView
        // starts FileListNewActivity with the title "发票" (invoice) and code 3. Matching import and
        // export rows pass the same title and code, so the opened list is tied to the order only
        // through orderId, never to the import/export type.
        switch (view.getId()) {
            case R.id.billUploadView:
                // Bill of lading, code 7, has a row only in the import group. Customs declaration,
                // code 8, appears in both groups.
                FileListNewActivity.start(this, "提单", 7, orderId);
                break;
            case R.id.customUploadView:
                FileListNewActivity.start(this, "报关单", 8, orderId);
                break;
            case R.id.noticeUploadView:
                FileListNewActivity.start(this, "到货通知", 9, orderId);
                break;
            case R.id.agreementUploadView:
                FileListNewActivity.start(this, "合同", 2, orderId);
                break;
            case R.id.invoiceUploadView:
                FileListNewActivity.start(this, "发票", 3, orderId);
                break;
            case R.id.packingNoteUploadView:
                FileListNewActivity.start(this, "装箱单", 4, orderId);
                break;
            case R.id.proxyUploadView:
                FileListNewActivity.start(this, "委托书", 6, orderId);
                break;
            case R.id.otherUploadView:
                FileListNewActivity.start(this, "其他附件", 5, orderId);
                break;
            // S/O, code 1, has a row only in the export group.
            case R.id.soUploadView:
                FileListNewActivity.start(this, "S/O", 1, orderId);
                break;
            case R.id.exportCustomUploadView:
                FileListNewActivity.start(this, "报关单", 8, orderId);
                break;
            case R.id.exportAgreementUploadView:
                FileListNewActivity.start(this, "合同", 2, orderId);
                break;
            case R.id.exportInvoiceUploadView:
                FileListNewActivity.start(this, "发票", 3, orderId);
                break;
            case R.id.exportPackingNoteUploadView:
                FileListNewActivity.start(this, "装箱单", 4, orderId);
                break;
            case R.id.exportProxyUploadView:
                FileListNewActivity.start(this, "委托书", 6, orderId);
                break;
            case R.id.exportOtherUploadView:
                FileListNewActivity.start(this, "其他附件", 5, orderId);
                break;

        }
    }
}
