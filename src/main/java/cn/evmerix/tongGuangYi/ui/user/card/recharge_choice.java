/*
 * Shows a grid of recharge amounts fetched from the bankcard repository, together with the current
 * user and one balance, and opens RechargeActivity for the amount tapped. onCreate creates the
 * repository and then runs initView, initHead and initData. initView binds the views and reads the
 * "type" and "status" extras, initHead titles the page from status, and initData starts two
 * independent requests. The amount list replaces chargeItems and installs the adapter, while the
 * fund info fills the balance line or closes the screen on error. type decides what each cell's
 * right-hand text shows and is also sent to getMincharge, while status is passed on to
 * RechargeActivity.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.UserBean;
import cn.evmerix.data.data.bean.user.courtBean;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.callBack.DataListCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

import java.util.ArrayList;
import java.util.List;

public class recharge_choice extends BaseHeadActivity {

    @BindView(R.id.grid_charge_view)
    public GridView grid_charge_view;

    @BindView(R.id.current_user)
    public TextView current_user;

    @BindView(R.id.current_shuzhi)
    public TextView current_shuzhi;

    /**
     * Replaced wholesale by the getMincharge result, so until that arrives the adapter is unset
     * and clicks cannot reach openRecharge().
     */
    List<courtBean> chargeItems = new ArrayList<>();
    /**
     * Set from the "type" extra in initView before initData sends it to getMincharge. Both the
     * adapter and openRecharge() branch only on 0 and 1.
     */
    int type = -1;
    int status = -1;   //进入当前界面的状态值
    GridViewAdapter gridViewAdapter;
    BankcardRepository mBankcardRepository;


    /**
     * Read once when the activity object is constructed; initView closes the screen when its
     * account is null.
     */
    UserBean userBean = AccountRepository.getUser();
    /**
     * Amount of the item last tapped, copied from chargeItems in openRecharge() and forwarded as
     * the "key" extra.
     */
    public double key;
    public Object value;
    /**
     * Written only when status is 1, from the frozen balance in the fund info.
     */
    public double balance = 0;


    private static final String[] ITEMMSG = {
            "2000元", "5000元", "10000元", "20000元", "50000元"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository has to exist before initData() issues its requests through it.
        if (mBankcardRepository == null) {
            mBankcardRepository = new BankcardRepository();
        }
        // initView must run first: it binds the views and reads status and type, and initHead and
        // initData both depend on those.
        initView();
        initHead();
        initData();
    }

    private void initData() {
        // Only the first page of up to ten items is requested, and isHasNext is never read, so no
        // later page is loaded.
        int page = 1;
        int limit = 10;
        mBankcardRepository.getMincharge(type, page, limit, new DataListCallBack<courtBean>() {
            @Override
            public void onSuccess(List<courtBean> data, boolean isHasNext) {
                Log.i("recharge", "" + data);
                // The list reference is kept as is, and a fresh adapter reads it through getCount
                // and getView, so the grid shows exactly these items.
                chargeItems = data;
                gridViewAdapter = new GridViewAdapter();
                grid_charge_view.setAdapter(gridViewAdapter);
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), recharge_choice.this);
            }

            @Override
            public void onComplete() {

            }
        });


        // Runs alongside the amount request; neither one waits for the other.
        mBankcardRepository.getLoadFundInfo(page, new DataCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean data, int code) {
                super.onSuccess(data, code);
            }

            @Override
            public void onSuccess(BalanceBean data) {
                if (data != null) {
                    System.out.print(data.toString());
                    Log.e("Tag", "" + (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                    // Status 1 prints the frozen balance with default double formatting (12.5
                    // shows as "12.5"). Status 3 prints the deposit balance with two decimals
                    // (12.5 shows as "12.50"). Any other status leaves the text untouched.
                    if (status == 1) {
                        balance=data.getFrozenBalance();
                        current_shuzhi.setText("当前余额:"+balance+"元");
                    } else if (status == 3) {
                        current_shuzhi.setText("保证金余额:" + String.format("%.2f", data.getDepositBalance()) + "元");
                    }

                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(), recharge_choice.this);
                // A failed fund lookup closes the whole screen, even if the amount grid has
                // already loaded.
                recharge_choice.this.finish();
            }

            @Override
            public void onComplete() {
              // Only this request hides the loading view; the amount request's onComplete does
              // nothing.
              recharge_choice.this.getBaseLoadingView().hideLoading();
            }
        });


    }

    private void initHead() {
        // Relies on initView having already read status; any status other than 1 or 3 keeps the
        // header's default title.
        if (status == 1) {
            getBaseHeadView().showTitle("余额充值");
        } else if (status == 3) {
            getBaseHeadView().showTitle("保证金充值");
        }

        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_recharge_choice);
        // Must come before initListener(), because the listener is attached to the bound
        // grid_charge_view.
        ButterKnife.bind(this);
        initListener();


        // Both extras default to -1, which matches no branch in openRecharge() or the adapter, so a
        // caller that leaves them out gets a grid that does nothing on click.
        type = getIntent().getIntExtra("type", -1);
        status = getIntent().getIntExtra("status", -1);

        // finish() only schedules the close, so onCreate still goes on to run initHead and
        // initData.
        if (userBean.account != null) {
            current_user.setText("当前用户：" + userBean.account);
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initListener() {
        grid_charge_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every case passes its own position, so cases 0 to 10 act exactly like
                // openRecharge(position); a position above 10 does nothing.
                switch (position) {
                    case 0:
                        openRecharge(0);
                        break;
                    case 1:
                        openRecharge(1);
                        break;

                    case 2:
                        openRecharge(2);
                        break;

                    case 3:
                        openRecharge(3);
                        break;

                    case 4:
                        openRecharge(4);
                        break;
                    case 5:
                        openRecharge(5);
                        break;
                    case 6:
                        openRecharge(6);
                        break;
                    case 7:
                        openRecharge(7);
                        break;

                    case 8:
                        openRecharge(8);
                        break;
                    case 9:
                        openRecharge(9);
                        break;
                    case 10:
                        openRecharge(10);
                        break;

                }
            }
        });
    }

    /**
     * Both type branches do the same work: read the item at position, store its key and value, and
     * start RechargeActivity with status and key. Any other type does nothing. position indexes
     * chargeItems directly, so it must be below its size.
     */
    public void openRecharge(int position) {
        if (type == 0) {
            key = chargeItems.get(position).key;
            value = chargeItems.get(position).value;
            Intent intent = new Intent();
            intent.setClass(this, RechargeActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("key", key);
            startActivity(intent);
        } else if (type == 1) {
            key = chargeItems.get(position).key;
            value = chargeItems.get(position).value;
            Intent intent = new Intent();
            intent.setClass(this, RechargeActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("key", key);
            startActivity(intent);

        }
    }


    /**
     * Reads chargeItems at every call instead of keeping a copy, so it always reflects the list
     * assigned in initData.
     */
    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return chargeItems.size();
        }

        @Override
        public Object getItem(int position) {
            return chargeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell reuses the holder stored in its tag; only new cells are inflated and
            // looked up.
            GridViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(recharge_choice.this).inflate(R.layout.item_charge_choice, parent, false);
                viewHolder = new GridViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
            }


            //region right Text
            viewHolder.mTvItem.setText(chargeItems.get(position).key + "元");
            // Type 0 shows the item's value after a "赠送:" prefix, and type 1 clears the text. Any
            // other type leaves whatever text a recycled cell already held.
            if (type == 0) {
                viewHolder.tvTextRight.setText("赠送:" + chargeItems.get(position).value);
            } else if (type == 1) {
                viewHolder.tvTextRight.setText("");
            }

            return convertView;

        }
    }

    /**
     * Caches a cell's child views so findViewById runs once per inflated cell rather than once per
     * bind.
     */
    private class GridViewHolder {
        TextView mTvItem;
        TextView tvTextRight;
        View viewLine;

        private GridViewHolder(View itemView) {
            mTvItem = ((TextView) itemView.findViewById(R.id.charge_shuzhi));
            tvTextRight = (TextView) itemView.findViewById(R.id.charge_youhui);
            viewLine = itemView.findViewById(R.id.viewLine1);
        }
    }

}
