/*
 * Drives bank-card binding, the card list and income withdrawal through screens reached from 我的
 * and 我的钱包. Each test builds a Wallet, uses the statically imported Wallet helpers to open
 * screens, type, tap and wait, and reads or changes the Wallet's server bank data directly.
 * Binding goes through a WebPayActivity page. In these tests it succeeds only where the test
 * marked that page's order paid before payOnPage. tearDown closes all launched screens.
 */
package cn.evmerix.tongGuangYi.ui.user.card;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.WebPayActivity;
import cn.evmerix.tongGuangYi.start.Boot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.evmerix.tongGuangYi.ui.user.card.Wallet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards: bind one (a web payment), list them, withdraw income to one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @After
    public void tearDown() {
        Boot.closeAll();
    }

    /**
     * Fills every field of the bind form with the given mobile and then taps lend, so the two
     * binding attempts differ only in the phone number.
     */
    private static void fill(BindCardActivity bind, String mobile) {
        type(bind, R.id.nameView, "张三");
        type(bind, R.id.creditView, "110101199001011234");
        type(bind, R.id.cardView_bankcard, "6225880012345678");
        type(bind, R.id.phonenum, mobile);
        // PW is the payment password from Wallet, and the same constant is given to password()
        // elsewhere.
        type(bind, R.id.cardView, PW);
        type(bind, R.id.selectView_bankname, "招商银行");
        type(bind, R.id.selectView, "城东支行");
        tap(bind, R.id.lend);
    }

    // 我的 → 绑定银行卡: the binding payment stays unpaid (not bound) until the billing service marks it paid
    @Test
    public void bindCardThroughItsWebPayment() throws Exception {
        Wallet w = new Wallet();
        FragmentActivity main = w.meTab();
        tap(main, R.id.manageCarView);
        BindCardActivity bind = next();
        // The ten-digit number fails the phone check when committed.
        fill(bind, "1380013800");
        tap(bind, R.id.commitView);
        toast("手机号码格式错误");

        type(bind, R.id.phonenum, "13800138000");
        tap(bind, R.id.commitView);
        // This payment is never marked paid, so the page reports 支付失败 and, after going back, the
        // form reports 绑卡失败 and finishes.
        payOnPage(next());
        toast("支付失败");
        back(bind);
        toast("绑卡失败");
        assertTrue(bind.isFinishing());

        tap(main, R.id.manageCarView);
        BindCardActivity again = next();
        fill(again, "13800138000");
        tap(again, R.id.commitView);
        WebPayActivity page = next();
        // The order id comes from the page's orderId extra, or 0 if it is absent. Marking that
        // order paid before payOnPage makes this attempt succeed.
        w.server.bank.markPaid(page.getIntent().getIntExtra("orderId", 0));
        payOnPage(page);
        toast("支付成功");
        back(again);
        toast("绑卡成功");
        assertTrue(again.isFinishing());

        StandIn.ListAnswer<cn.evmerix.data.data.bean.user.BankCardAccountBean> cards = new StandIn.ListAnswer<>();
        w.bank.getBankCardList(1, cards);
        // The list read from the repository holds exactly one card, so the failed first attempt
        // bound nothing.
        assertEquals(1, cards.await().list.size());
    }

    // 我的钱包 → 银行卡管理 lists the bound cards; its "+" opens the bind form
    @Test
    public void boundCardsAreListed() {
        Wallet w = new Wallet();
        // Both cards are bound before any screen opens, so the list has them when it first loads.
        w.boundCard("招商银行", "6225880012345678");
        w.boundCard("工商银行", "6222020200112233");
        MyBalanceActivity wallet = w.wallet();
        tap(wallet, R.id.layout_bank);
        bankCardManager list = next();
        // Cards show their first four and last four digits, so 6225880012345678 becomes
        // 6225****5678.
        StandIn.await(() -> shows(list, "银行卡管理", "招商银行", "6225****5678", "工商银行", "6222****2233"));

        tap(list, R.id.baseRightImageButton);
        BindCardActivity bind = next();
        // Committing the empty form opened from the list's "+" gives 请补全信息.
        tap(bind, R.id.commitView);
        toast("请补全信息");
    }

    // 账户收益 → 提现: amount, card from the picker, password; a pending record appears and the income goes down
    @Test
    public void withdrawIncomeToABoundCard() {
        Wallet w = new Wallet();
        // Settles 500 of income on the server, so the available amount reads 可用余额500.0元.
        w.server.bank.settleIncome(w.user, 500);
        w.boundCard("招商银行", "6225880012345678");
        MyBalanceActivity wallet = w.wallet();
        tap(wallet, R.id.ba_lay3);
        yedetailActivity income = next();
        tap(income, R.id.withdraw1);
        WithDrawActivity draw = next();
        // The test waits for the available amount to load before it types, so the checks below run
        // against 500.
        StandIn.await(() -> text(draw, R.id.total_money_view).equals("可用余额500.0元"));
        // A lone "." counts as no amount at all.
        type(draw, R.id.withdrawMoneyInputView, ".");
        tap(draw, R.id.submitView1);
        toast("请输入提现值");
        type(draw, R.id.withdrawMoneyInputView, "50");
        tap(draw, R.id.submitView1);
        // 50 is below the minimum, while 150 passes the amount checks and stops at the missing
        // card.
        toast("提现额度太小，提现必须大于最低限额");
        type(draw, R.id.withdrawMoneyInputView, "150");
        tap(draw, R.id.submitView1);
        toast("请选择银行卡");

        tap(draw, R.id.areaLayout);
        choice_Bankcard picker = next();
        // The picker's first row joins the bank name, the masked number and the card type with
        // four spaces.
        assertEquals("招商银行    6225****5678    借记卡", ((NumberPicker) picker.findViewById(R.id.numberPicker)).getDisplayedValues()[0]);
        tap(picker, R.id.yes);
        // The picker's result is replayed into draw by hand before the card name is read.
        shadowOf(draw).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("招商银行", text(draw, R.id.nameView));
        // the server checks the password and refuses more than the income
        type(draw, R.id.withdrawMoneyInputView, "600");
        tap(draw, R.id.submitView1);
        password("wrong-pass");
        toast("密码错误");
        password(PW);
        toast("可提现收益不足");
        // The refusal leaves the dialog containing bt_cancel open, and it is cancelled before the
        // retry.
        tap(dialogWith(R.id.bt_cancel).findViewById(R.id.bt_cancel));
        type(draw, R.id.withdrawMoneyInputView, "150");
        tap(draw, R.id.submitView1);
        password(PW);
        toast("申请发起成功，等待后台处理");
        assertTrue(draw.isFinishing());

        back(income);
        StandIn.await(() -> text(income, R.id.shuzhi).equals("\u00a5350.00"));
        tap(wallet, R.id.baseRightButton);
        payDetailActivity history = next();
        StandIn.await(() -> shows(history, "收益提现", "等待处理", "-150.00"));
    }
}
