/*
 * Shows a grid of eighteen toolbox entries and opens a matching sub-screen when one is tapped.
 * ITEMMSG and ITEMIMG are parallel arrays read by the same index in GridViewAdapter, and the click
 * listener maps that same position to a screen in a switch, so all three must stay in one order.
 * onCreate binds the views before initHead and initView touch them. A separate private routine,
 * autoOrder, can start one background loop that submits and then revokes an order on a timer, and
 * onDestroy sets the flag that ends that loop.
 */
package cn.evmerix.tongGuangYi.ui.toolbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.order.CreateOrderBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.order.OrderNewRepository;
import cn.evmerix.data.data.provider.order.OrderRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.MyGridView;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.ChemicalsActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.ClassificationDecisionActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.CutModeActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.DestinationCountryActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.DistrictActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.DomesticCustomsActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.DutyModeActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.ExpressActivtiy;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.FoodStandardActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.LTradeActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.LaboratoryStandardActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.PackagingSpeciesActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.PortOfdestionationActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.RMBCapitalActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.RateActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.RegionNewActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.TransactionAcurrancyActivity;
import cn.evmerix.tongGuangYi.ui.toolbox.subpage.TransportMethodsActivity;

import com.umeng.analytics.MobclickAgent;

public class ToolboxActivity extends BaseHeadActivity
{

    /**
     * Labels for the grid cells; index i here pairs with ITEMIMG[i] and with case i in the click
     * switch, so inserting or moving an entry means shifting all three together.
     */
    private static final String[] ITEMMSG = {"汇率", "化验标准", "快递", "归类决定", "化学品查询", "食品标准", "征免方式", "征免性质", "货币代码", "包装方式", "运输方式", "监管方式", "国别代码", "国内地区", "国内口岸", "港口代码", "省市县代码", "人民币大写"};
    /**
     * Icons in the same order as ITEMMSG; both arrays need the same length (18 now), because
     * getCount uses ITEMMSG.length while getView indexes this array with the same position.
     */
    private static final int[] ITEMIMG = {R.mipmap.ic_toolbox_rate, R.mipmap.ic_toolbox_assay, R.mipmap.ic_toolbox_express, R.mipmap.ic_toolbox_classify, R.mipmap.ic_toolbox_chemicals,
            R.mipmap.ic_toolbox_food, R.mipmap.ic_toolbox_duty_mode, R.mipmap.ic_toolbox_levy_or_exemption, R.mipmap.ic_toolbox_transaction_acurrancy, R.mipmap.ic_toolbox_packaging_species,
            R.mipmap.ic_toolbox_transport_methods, R.mipmap.ic_tool_trade, R.mipmap.ic_toolbox_destination_country, R.mipmap.ic_toolbox_district, R.mipmap.ic_toolbox_domestic_customs,
            R.mipmap.ic_toolbox_port, R.mipmap.ic_toolbox_region, R.mipmap.ic_toolbox_rmb};


    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.grid_view)
    MyGridView mGridView;

    /**
     * Starts this screen from the given context; no new-task flag is added, so callers pass an
     * Activity context.
     */
    public static void start(Context context)
    {
        Intent starter = new Intent(context, ToolboxActivity.class);
        context.startActivity(starter);
    }

    /**
     * Only assigned inside autoOrder, so it stays null unless that routine has run.
     */
    private OrderRepository mRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the grid view inside
        // it.
        setContentView(R.layout.activity_toolbox);
        ButterKnife.bind(this);
        initHead();
        initView();
    }


    private void initHead()
    {
        getBaseHeadView().showTitle("工具箱");
        // The back button only finishes this screen; nothing is returned to the caller.
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void initView()
    {
        // The adapter takes its count and contents from the static arrays, so the grid always has
        // one cell per ITEMMSG entry.
        mGridView.setAdapter(new GridViewAdapter());

        // The listener is attached after the adapter; the positions it receives are the adapter
        // positions.
        initGridListener();
    }

    private void initGridListener()
    {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position is the grid index into ITEMMSG; for example tapping the twelfth cell
                // (position 11) opens LTradeActivity, and any position outside 0 to 17 falls
                // through with no action.
                switch (position)
                {
                    case 0:// 汇率
                        RateActivity.start(ToolboxActivity.this);
                        break;
                    case 1:
                        LaboratoryStandardActivity.start(ToolboxActivity.this);
                        break;
                    case 2:// 快递
                        ExpressActivtiy.start(ToolboxActivity.this);
                        break;
                    case 3:
                        ClassificationDecisionActivity.start(ToolboxActivity.this);
                        break;
                    case 4:
                        ChemicalsActivity.start(ToolboxActivity.this);
                        break;
                    case 5:
                        FoodStandardActivity.start(ToolboxActivity.this);
                        break;
                    case 6:
                        DutyModeActivity.start(ToolboxActivity.this);
                        break;
                    case 7:
                        CutModeActivity.start(ToolboxActivity.this);
                        break;
                    case 8:
                        TransactionAcurrancyActivity.start(ToolboxActivity.this);
                        break;
                    case 9:
                        PackagingSpeciesActivity.start(ToolboxActivity.this);
                        break;
                    case 10:
                        TransportMethodsActivity.start(ToolboxActivity.this);
                        break;
                    case 11:
                        LTradeActivity.start(ToolboxActivity.this);
                        break;
                    case 12:
                        DestinationCountryActivity.start(ToolboxActivity.this);
                        break;
                    case 13:
                        DistrictActivity.start(ToolboxActivity.this);
                        break;
                    case 14:
                        DomesticCustomsActivity.start(ToolboxActivity.this);
                        break;
                    case 15:
                        PortOfdestionationActivity.start(ToolboxActivity.this);
                        break;
                    case 16:
                        RegionNewActivity.start(ToolboxActivity.this);
                        break;
                    case 17:
                        RMBCapitalActivity.start(ToolboxActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resume and pause are reported to the analytics agent in pairs so each visit to this
        // screen is counted as one session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Set up by autoOrder and read from its background thread; onDestroy releases and nulls this
     * repository.
     */
    OrderNewRepository orderNewRepository;
    Thread autoOrderThread;

    /**
     * isStart keeps autoOrder from starting a second loop; isStop is read by the loop at the top
     * of each pass and is set only in onDestroy.
     */
    boolean isStart = false;
    boolean isStop = false;

    /**
     * Starts at most one background thread; each pass submits an order with fixed arguments, and
     * on success waits one second and asks mRepository to revoke order 42418, then the thread
     * sleeps 10 or 15 minutes. Calling it again while started only shows a toast.
     */
    private void autoOrder()
    {
        if(isStart)
        {
            ToastHelper.ShowToast("已经启动",this);
        }
        else
        {
            orderNewRepository = new OrderNewRepository();
            mRepository = new OrderRepository();
            isStart=true;
            autoOrderThread = new Thread(new Runnable() {
                @Override
                public void run()
                {
                    // isStop is checked only between passes, so after onDestroy sets it the thread
                    // may still sleep up to 15 minutes before it exits.
                    while (!isStop)
                    {
                        if (orderNewRepository != null)
                        {
                            orderNewRepository.submitOrder(42418, "JHSHJSBHD", "", "", "", "", "2", "", "", "", "", "", "", "", new DataCallBack<CreateOrderBean>() {
                                @Override
                                public void onSuccess(CreateOrderBean data)
                                {
                                    try
                                    {
                                        // This one-second pause runs inside the success callback,
                                        // on whatever thread delivers it, before the revoke
                                        // request is sent.
                                        Thread.sleep(1000);
                                    }
                                    catch (InterruptedException e)
                                    {
                                        e.printStackTrace();
                                    }
                                    // Checked again because onDestroy nulls this field; the revoke
                                    // request itself goes through mRepository, and its three
                                    // callbacks ignore the result.
                                    if (orderNewRepository != null)
                                    {
                                        mRepository.revokeOrder("42418",new DataCallBack<String>() {
                                            @Override
                                            public void onSuccess(String data) {

                                            }

                                            @Override
                                            public void onError(ApiErrorBean response) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });

                                    }

                                }

                                @Override
                                public void onError(ApiErrorBean response)
                                {
                                }

                                @Override
                                public void onComplete()
                                {

                                }
                            });
                        }

                        try
                        {
                            // The cast binds before the remainder, so the millisecond clock is
                            // first truncated to an int; a positive odd int gives 1 and the
                            // 15-minute wait, while an even value (0) or a negative odd one (-1)
                            // takes the 10-minute wait.
                            int i = (int) System.currentTimeMillis() % 2;
                            if (i==1)
                            {
                                // 15 * 60 * 1000 = 900000 ms; the else branch waits 600000 ms.
                                Thread.sleep(15 * 60 * 1000);
                            }
                            else
                            {
                                Thread.sleep(10 * 60 * 1000);
                            }
                        }
                        catch (InterruptedException e)
                        {
                            // An interrupt only cuts the current sleep short; the loop goes on
                            // until isStop is true.
                            e.printStackTrace();
                        }
                    }
                }
            });
            autoOrderThread.start();
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releasing and nulling the repository makes the loop thread's null checks skip any
        // further submits.
        if (orderNewRepository != null)
        {
            orderNewRepository.onDestroy();
            orderNewRepository = null;
        }

        if (orderNewRepository != null)
        {
            orderNewRepository.onDestroy();
            orderNewRepository = null;
        }
        // The loop stops at its next check of isStop; clearing the reference does not interrupt
        // the thread or end a sleep in progress.
        isStop=true;
        autoOrderThread=null;
    }

    /**
     * Serves the fixed toolbox entries to the grid; items are the label strings, and the ids are
     * the positions themselves.
     */
    private class GridViewAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return ITEMMSG.length;
        }

        @Override
        public Object getItem(int position)
        {
            return ITEMMSG[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            GridViewHolder viewHolder;
            // A new cell is inflated only when there is no view to reuse, and its holder is stored
            // in the tag so later binds skip the findViewById lookups.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(ToolboxActivity.this).inflate(R.layout.item_gridview_home_latest, parent, false);
                viewHolder = new GridViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            else
            {
                // A recycled cell brings back the holder it was given when it was first inflated.
                viewHolder = (GridViewHolder) convertView.getTag();
                if (convertView != null)
                {
                    // Detaches the recycled view from any parent it still has, so the grid can add
                    // it again without the view already having a parent.
                    ViewGroup parentViewGroup = (ViewGroup) convertView.getParent();
                    if (parentViewGroup != null)
                        parentViewGroup.removeView(convertView);
                }
            }
            // Text and icon come from the same index, which is what keeps the two static arrays in
            // step on screen.
            viewHolder.mTvItem.setText(ITEMMSG[position]);
            viewHolder.mIvItem.setImageResource(ITEMIMG[position]);
            return convertView;
        }
    }

    /**
     * Caches one cell's image and title views; they are filled once, in the constructor, from the
     * item layout.
     */
    private class GridViewHolder
    {
        /**
         * 图片
         */
        ImageView mIvItem;
        /**
         * 标题
         */
        TextView mTvItem;

        /**
         * The item layout must contain ivItem and tvItem; if either is missing, its field is null
         * and getView fails when it sets text or the image.
         */
        private GridViewHolder(View itemView)
        {
            mIvItem = (ImageView) itemView.findViewById(R.id.ivItem);
            mTvItem = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }
}
