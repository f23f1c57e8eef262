/*
 * Fills ItemListOrderView rows from ItemsBean orders: submit time, import or export type, status,
 * bill number, cost, container numbers and customs progress. A tap opens either order placement or
 * the order detail screen, depending on the order status. operatorStatus maps operator status
 * codes 0 to 7 to Chinese labels.
 */
package cn.evmerix.tongGuangYi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import cn.evmerix.base.adapter.RecyclerLoadMoreBaseAdapter;
import cn.evmerix.base.util.DateUtils;
import cn.evmerix.base.util.StringUtils;
import cn.evmerix.data.data.bean.order.ItemsBean;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.PlaceOrderActivity;
import cn.evmerix.tongGuangYi.view.orderListItem.ItemListOrderImpl;
import cn.evmerix.tongGuangYi.view.orderListItem.ItemListOrderView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerLoadMoreBaseAdapter<ItemsBean> {

    private Context mContext;
    private String title;

    public OrderListAdapter(Context context, RecyclerView recyclerView, String title) {
        super(context, recyclerView);
        this.mContext = context;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a new ItemListOrderView used directly as the holder's itemView, so
        // onMyBindView can cast it back.
        return new ViewHolder(new ItemListOrderView(mContext));
    }

    @Override
    public void onMyBindView(RecyclerView.ViewHolder holder, int position) {
        final ItemsBean bean = entities.get(position);
        ItemListOrderView vh = (ItemListOrderView) holder.itemView;
        // submitTime is a string parsed as a long; a non-numeric value throws
        // NumberFormatException.
        vh.setOrderDate(DateUtils.formatDataTime(Long.valueOf(bean.getSubmitTime())));   //订单提交时间
        vh.setOrderType(bean.getImportExportType());              //进出口
        vh.setOrderStatus(bean.getStatus());   //订单状态
        // A null or empty bill number shows the placeholder text.
        vh.setOrderNumber(bean.getbLNo() != null && !"".equals(bean.getbLNo()) ? bean.getbLNo() : "暂无填写");
        // Cost is a string parsed as a float and shown with two decimals after the HTML yen
        // entity. For example, "12.5" shows as the symbol, a space and "12.50".
        vh.setOrdersCostView(String.format("%s %.2f", Html.fromHtml("&yen"), Float.valueOf(bean.getCost())));
        //如果柜号不存在
        if(!StringUtils.isEmpty(bean.getContainerNo())) {
            vh.setCabins(bean.getContainerNo().split(","));
        }else
         vh.setCabinsEmpty("暂无填写");
        // The first status line is always labelled 报关进度 and takes the order's status name as its
        // value.
        vh.setStatus1("报关进度");
        vh.setStatusValue1(bean.getoStatusName());

        vh.setListener(new ItemListOrderImpl.Listener() {
            @Override
            public void onCLick(ItemListOrderView view) {
                // Status 0 reopens order placement with only "报关" chosen; the flag is isImport
                // (importExportType Constants.Import). Other statuses open the detail screen.
                if (bean.getStatus() == 0) {
                    List<String> strings = new ArrayList<>();
                    strings.add("报关");
                    PlaceOrderActivity.start(mContext, bean.getImportExportType() == Constants.Import, null, strings.toArray(new String[strings.size()]));
                } else {
                    OrderDetailLatestActivity.start(mContext, bean.getCode(), view.getOrderStatus(), bean.getId(), false);
                }
            }
        });
    }

    /**
     * Returns the label for codes 0 to 7 and an empty string for any other code.
     */
    private String operatorStatus(int status) {
        switch (status) {
            case 0:
                return "待处理";
            case 1:
                return "操作审核";
            case 2:
                return "录入QP";
            case 3:
                return "报送海关";
            case 4:
                return "放行";
            case 5:
                return "查验";
            case 6:
                return "改单";
            case 7:
                return "删单";
            default:
                return "";
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemListOrderView view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = (ItemListOrderView) itemView;
        }
    }
}
