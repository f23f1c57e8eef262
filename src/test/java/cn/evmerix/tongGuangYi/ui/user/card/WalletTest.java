package cn.evmerix.tongGuangYi.ui.user.card;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.evmerix.standin.BankHandler;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.evmerix.tongGuangYi.ui.user.card.Wallet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的钱包: the four balances, one account's page, recharge, income to balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    /**
     * Reads a figure inside its row, so a value placed in the wrong row fails even though the id
     * exists elsewhere.
     */
    private static String inRow(MyBalanceActivity wallet, int row, int figure) {
        return ((TextView) wallet.findViewById(row).findViewById(figure)).getText().toString();
    }

    // each figure sits in the row whose page it opens; 收益 with nothing to move says so
    @Test
    public void walletAndOneAccount() {
        Wallet w = new Wallet();
        w.topUp(1000);
        MyBalanceActivity wallet = w.wallet();
        // topUp(1000) lands in the 账户余额 row (ba_lay1), whose figure has the id frozenBalance.
        assertEquals("1000.00", inRow(wallet, R.id.ba_lay1, R.id.frozenBalance));
        // Only topUp(1000) ran, so these 30.00 come with it, like the 赠送:30元 listed for 1000.0元.
        assertEquals("30.00", inRow(wallet, R.id.ba_lay2, R.id.rebateBalance));
        // Income is 0.00; its figure has the id Balance.
        assertEquals("0.00", inRow(wallet, R.id.ba_lay3, R.id.Balance));

        tap(wallet, R.id.ba_lay3);
        yedetailActivity income = next();
        StandIn.await(() -> shows(income, "账户收益", "\u00a50.00", "转到余额", "提现"));
        tap(income, R.id.charge1);
        // With zero income, 转到余额 answers 暂无收益.
        toast("暂无收益");
        w.server.bank.settleIncome(w.user, 200);
        // back() resumes the page, which then shows the 200 settled meanwhile.
        back(income);
        StandIn.await(() -> text(income, R.id.shuzhi).equals("\u00a5200.00"));

        tap(wallet, R.id.ba_lay2);
        yedetailActivity bonus = next();
        StandIn.await(() -> shows(bonus, "账户赠送余额", "\u00a530.00", "赠送余额不能充值或提现"));
        // The bonus account shows neither button.
        assertFalse(bonus.findViewById(R.id.charge1).isShown() || bonus.findViewById(R.id.withdraw1).isShown());
    }

    // 余额 by the web quick-pay page, 保证金 by WeChat: both stay unpaid here
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        Wallet w = new Wallet();
        BankHandler.Fund fund = w.server.bank.fund(w.user);
        MyBalanceActivity wallet = w.wallet();
        tap(wallet, R.id.ba_lay1);
        yedetailActivity account = next();
        tap(account, R.id.charge1);
        recharge_choice choice = next();
        StandIn.await(() -> shows(choice, "余额充值", "当前用户：" + w.mobile, "当前余额:0.0元", "1000.0元", "赠送:30元"));
        Boot.tap((ViewGroup) choice.findViewById(R.id.grid_charge_view), "1000.0元");
        RechargeActivity charge = next();
        assertTrue(shows(charge, "充值余额", w.mobile, "1000.0元"));
        tap(charge, R.id.submitView);
        password("");
        toast("请输入密码");
        password(PW);
        payOnPage(next());
        toast("支付失败");
        back(charge);
        toast("支付失败");
        assertTrue(charge.isFinishing());
        // The failed quick-pay added nothing to the 账户余额.
        assertEquals(0, fund.frozenBalance, 0);

        FragmentActivity main = w.meTab();
        tap(main, R.id.dispositeView);
        yedetailActivity deposit = next();
        tap(deposit, R.id.charge1);
        recharge_choice depositChoice = next();
        StandIn.await(() -> shows(depositChoice, "保证金充值", "保证金余额:0.00元", "5000.0元"));
        Boot.tap((ViewGroup) depositChoice.findViewById(R.id.grid_charge_view), "5000.0元");
        RechargeActivity wechat = next();
        tap(wechat, R.id.wechatLayout);
        // Choosing the WeChat row unchecks Alipay.
        assertFalse(((RadioButton) wechat.findViewById(R.id.alipayView)).isChecked());
        tap(wechat, R.id.submitView);
        toast("微信客户端未安装");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog closes with the answer
        back(wechat);
        toast("支付失败");
        assertEquals(0, fund.depositBalance, 0);
    }

    // 账户收益 → 转到余额: a share of the income moves to the 账户余额
    @Test
    public void moveIncomeToBalance() {
        Wallet w = new Wallet();
        w.server.bank.settleIncome(w.user, 200);
        MyBalanceActivity wallet = w.wallet();
        tap(wallet, R.id.ba_lay3);
        yedetailActivity income = next();
        StandIn.await(() -> text(income, R.id.shuzhi).equals("\u00a5200.00"));
        tap(income, R.id.charge1);
        Income2BalanceActivity move = next();
        assertEquals("可充值余额 \u00a5 200.00", text(move, R.id.total_money_view));
        tap(move, R.id.submitView);
        toast("请输入待转收益");
        // A lone dot is refused here with 请输入正确的金额, unlike the withdraw screen's 请输入提现值.
        type(move, R.id.withdrawMoneyInputView, ".");
        tap(move, R.id.submitView);
        toast("请输入正确的金额");
        // tv2 fills in half the income: 200 gives 100.00.
        tap(move, R.id.tv2);
        assertEquals("100.00", text(move, R.id.withdrawMoneyInputView));
        tap(move, R.id.submitView);
        password(PW);
        toast("转入成功");
        assertTrue(move.isFinishing());

        back(income);
        // 200 − 100 = 100 stays as income, and the 100 moved appears in ba_lay1.
        StandIn.await(() -> text(income, R.id.shuzhi).equals("\u00a5100.00"));
        back(wallet);
        StandIn.await(() -> inRow(wallet, R.id.ba_lay1, R.id.frozenBalance).equals("100.00"));
    }
}
