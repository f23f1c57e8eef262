/*
 * Shows the user's wallet balances and links to their detail screens. On every resume it builds a
 * fresh repository and requests the fund info. It then writes the balance, rebate balance and
 * frozen balance into three text views as two-decimal strings. onCreate must run initView first,
 * because initHead and initListener use views that initView finds. A load error shows the server
 * message and closes the screen.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.data.data.bean.user.postBean.BalanceBean;
import cn.evmerix.data.data.callBack.DataCallBack;
import cn.evmerix.data.data.provider.bankcard.BankcardRepository;
import cn.evmerix.data.http.apiBean.ApiErrorBean;
import cn.evmerix.tongGuangYi.R;

/**
 * 功能:我的钱包界面
 */

public class MyBalanceActivity extends BaseHeadActivity{

    public LinearLayout layout_bank;
    public TextView text_Balance,text_froBalance,text_rebateBalance;
    public LinearLayout BaLay1,BaLay2,BaLay3;
    public TextView text_dispBalance;
    /**
     * Replaced on every onResume; onDestroy calls onDestroy only on whichever instance is current
     * at that time.
     */
    public BankcardRepository mBankcardRepository;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initHead();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new repository and request on each resume mean that coming back from a detail or
        // bank-card screen reloads the balances.
        mBankcardRepository=new BankcardRepository();
        initData();

    }

    private void initData() {
        // Only the single-argument onSuccess fills the views; the paged overload just defers to
        // the superclass.
        mBankcardRepository.getLoadFundInfo(1, new DataCallBack<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean data, int pageTotal) {
                super.onSuccess(data, pageTotal);
            }

            @Override
            public void onSuccess(BalanceBean data) {
                // Null data leaves the previous texts in place, and onComplete still hides the
                // loading view.
                if(data!=null){
                    System.out.print(data.toString());
                    // The logged sum adds balance, deposit and frozen amounts; the deposit balance
                    // is never shown on screen.
                    Log.e("Tag", "" +  (data.getBalance() + data.getDepositBalance() + data.getFrozenBalance()));
                    // "%.2f" pads or rounds to two decimals with the default locale, e.g. 3.5
                    // becomes "3.50".
                    text_Balance.setText(String.format("%.2f",data.getBalance()));
                    text_rebateBalance.setText(String.format("%.2f",data.getRebateBalance()));
                    text_froBalance.setText(String.format("%.2f",data.getFrozenBalance()));
                }
            }

            @Override
            public void onError(ApiErrorBean response) {
                ToastHelper.ShowToast(response.getInfo(),MyBalanceActivity.this);
                // Any load failure closes the wallet after the server's message is shown.
                finish();
            }

            @Override
            public void onComplete() {
                getBaseLoadingView().hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBankcardRepository.onDestroy();
    }

    private void initListener() {
        BaLay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             //账户明细
                Intent in=new Intent();
                // All three rows open the same detail screen and differ only in their extras: this
                // row sends status 1 and type 0, the rebate row sends status 4, and the frozen row
                // sends status 2, neither of the last two sending a type.
                in.setClass(MyBalanceActivity.this,yedetailActivity.class);
                in.putExtra("status",1);
                in.putExtra("type",0);
                startActivity(in);
            }
        });
        BaLay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返利账户明细
                Intent in=new Intent();
                in.setClass(MyBalanceActivity.this,yedetailActivity.class);
                in.putExtra("status",4);
                startActivity(in);
            }
        });
        BaLay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //冻结账户
                Intent in=new Intent();
                in.setClass(MyBalanceActivity.this,yedetailActivity.class);
                in.putExtra("status",2);
                startActivity(in);
            }
        });
    //银行卡管理界面
    layout_bank.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        startActivity(new Intent(MyBalanceActivity.this,bankCardManager.class));
    }
    });
    }

    private void initHead() {
        getBaseHeadView().showTitle("我的钱包");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击明细
        getBaseHeadView().showHeadRightButton("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent();
                in.setClass(MyBalanceActivity.this,payDetailActivity.class);
                startActivity(in);
            }
        });
    }

    private void initView() {
        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_mybablance);
        //银行卡管理界面
        layout_bank= (LinearLayout) findViewById(R.id.layout_bank);
        //账户明细
        BaLay1= (LinearLayout) findViewById(R.id.ba_lay1);
        //返利账户明细
        BaLay2= (LinearLayout) findViewById(R.id.ba_lay2);
        //冻结账户明细
        BaLay3= (LinearLayout) findViewById(R.id.ba_lay3);
        //各个账户余额数目
        text_rebateBalance=(TextView) findViewById(R.id.rebateBalance);
        text_froBalance=(TextView) findViewById(R.id.frozenBalance);
        text_Balance=(TextView) findViewById(R.id.Balance);
    }
}
