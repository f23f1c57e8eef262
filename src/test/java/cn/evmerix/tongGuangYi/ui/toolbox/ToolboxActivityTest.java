/*
 * Opens each toolbox look-up by building a fresh ToolboxActivity, tapping the grid cell with that
 * label, and building the screen the tap started. Each test then drives that screen by typing into
 * EditTextView fields and clicking query. The checks read row counts and the flattened text of
 * lists and dialogs through the HomeScreens helpers, and StandIn.await polls until a load has
 * settled. The private tap and toast helpers idle the main looper only before they act, and next
 * here builds the started screen without waiting for an intent.
 */
package cn.evmerix.tongGuangYi.ui.toolbox;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.view.editTextView.EditTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.rows;
import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.shows;
import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.tapCell;
import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.tapText;
import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each look-up opened from its cell on the toolbox grid, driven by typing and tapping, against the
 * stand-in server (stubs/server data files).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxActivityTest {

    @Before
    public void setUp() {
        // Only the server is set up; none of these look-ups logs in.
        StandIn.server();
    }

    @Test
    public void rateListsTodaysRatesWithoutTheRemovedCurrencies() {
        Activity a = open("汇率");
        StandIn.await(() -> rows(a) > 0);
        String s = rowsText(a);
        // The | marks separate cell texts in the flattened rows, so each check matches whole cells
        // in order.
        assertTrue(s, s.contains("|美元|100 |USD =|710.25| CNY|"));
        assertTrue(s, s.contains("|英镑|") && s.contains("注：以上为100外币兑人民币的中间价"));
        assertFalse(s, s.contains("新台币") || s.contains("巴西里亚尔"));
        assertEquals(6, rows(a)); // 5 rates and the footer
    }

    @Test
    public void laboratoryStandardSearchOpensThePdf() {
        Activity a = open("化验标准");
        StandIn.await(() -> rows(a) == 3);
        // The keyword 5009 must narrow the 3 initial rows to 1.
        search(a, R.id.etv_standard, "5009");
        StandIn.await(() -> rows(a) == 1);
        shows(rowsText(a), "GB 5009.3-2016", "食品安全国家标准 食品中水分的测定", "2017-03-01");

        // The row tap starts the PDF screen; its pdfView is a TextView whose page text shows when
        // the single page has loaded.
        Activity pdf = tapRow(a, 0);
        TextView pdfView = pdf.findViewById(R.id.pdfView);
        StandIn.await(() -> pdfView.getText().toString().equals("第 1 页，共 1 页"));
    }

    @Test
    public void classificationDecisionOpensItsDetails() {
        Activity a = open("归类决定");
        StandIn.await(() -> rows(a) == 3);
        search(a, R.id.etv_tariffNo, "8471");
        StandIn.await(() -> rows(a) == 1);
        shows(rowsText(a), "Z2019-0001", "8471.3000", "便携式数据处理设备", "2019-03-01", "2019-02-01", "归类决定|商品描述");

        Activity details = tapRow(a, 0);
        assertTrue(text(details).contains("|状态|有效|"));
        // The decision text opens in a dialog, read from ShadowDialog's latest dialog.
        details.findViewById(R.id.tv_classificationDecision).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("|归类决定|归入税则号列8471.3000|"));
    }

    @Test
    public void chemicalSearchOpensTheDetailSheet() {
        Activity a = open("化学品查询");
        StandIn.await(() -> rows(a) == 3);
        View query = a.findViewById(R.id.query);
        // A CAS code of only spaces leaves query disabled, so whitespace alone does not count as
        // input.
        type(a, R.id.etv_casCode, "   ");
        assertFalse(query.isEnabled());
        search(a, R.id.etv_casCode, "64-17-5");
        StandIn.await(() -> rows(a) == 1);
        shows(rowsText(a), "64-17-5", "乙醇", "MFCD00003568", "Ethanol");

        Activity details = tapRow(a, 0);
        String s = text(details);
        assertTrue(s, s.contains("|分子式|C2H6O|分子量|46.07|物性数据|点击查看|"));
        // A field with no data shows 暂无信息, and a value with a line break keeps it inside one cell.
        assertTrue(s, s.contains("|分子结构数据|暂无信息|") && s.contains("|高度易燃\n远离明火|"));
        details.findViewById(R.id.tv_wx).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog()).contains("|物性数据|无色透明液体|"));
    }

    @Test
    public void foodStandardFiltersByCategoryAndStatus() {
        Activity a = open("食品标准");
        StandIn.await(() -> rows(a) == 4);
        a.findViewById(R.id.et_standardCategory).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView categories = popup.getContentView().findViewById(R.id.lv_list);
        for (int i = 0; i < categories.getCount(); i++) {
            // The matching position is clicked with a null view; the category field must then show
            // the chosen text.
            if ("食品产品".equals(categories.getItemAtPosition(i))) categories.performItemClick(null, i, i);
        }
        assertEquals("食品产品", ((TextView) a.findViewById(R.id.et_standardCategory)).getText().toString());
        a.findViewById(R.id.et_status).performClick();
        View status = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        text(status);
        tapText(status, "禁止类");
        assertEquals("禁止类", ((TextView) a.findViewById(R.id.et_status)).getText().toString());

        a.findViewById(R.id.query).performClick();
        StandIn.await(() -> rows(a) == 1);
        shows(rowsText(a), "食品中可能违法添加的非食用物质名单", "非食用物质名单（苏丹红等）", "食品产品", "禁止类");
    }

    /** The path all code tables share: search and pull up for the next page. */
    @Test
    public void codeTableSearchesAndLoadsTheNextPage() {
        Activity a = open("包装方式");
        // The first page holds 10 rows, and one pull-up at the end adds 4 more, for 14 in all.
        StandIn.await(() -> rows(a) == 10);
        pullUpAtEnd(a);
        StandIn.await(() -> rows(a) == 14);
        // a new search starts again at page 1
        search(a, R.id.etv, "纸");
        // The keyword 纸 must leave 2 rows, counted from page 1 again.
        StandIn.await(() -> rows(a) == 2);
        shows(rowsText(a), "32", "纸制或纤维板制桶", "桶装", "1G", "纤维板桶", "2");
    }

    /** Each code table's own request and row view; a search finds a row by any field it shows. */
    @Test
    public void eachCodeTableShowsItsRow() {
        // Each entry holds the grid label, then the search text, then the texts the filtered rows
        // must show, from index 2 on.
        String[][] tables = {
                {"快递", "95338", "SF", "顺丰速运", "95338"},
                {"征免方式", "全免", "3", "全免", "指依照主管海关签发的《征免税证明》或海关总署的通知，对进出口货物免征关税和增值税，但消费税不予免征。"},
                {"征免性质", "301", "301", "特定区域", "适用于特定区域进口自用物资"},
                {"货币代码", "840", "502", "USD", "美元", "US Dollar", "840"},
                {"运输方式", "航空", "5", "航空运输", "4", "航空"},
                {"监管方式", "91", "9610", "电子商务", "跨境贸易电子商务零售进出口", "91", "其他"},
                {"国别代码", "304", "304", "DEU", "德国", "Germany", "276"},
                {"国内地区", "自贸区", "44011", "广州南沙区", "自贸区"},
                {"包装方式", "BG", "06", "包/袋", "包", "5", "BG", "袋", "0.2"},
                {"国内口岸", "洋山", "2248", "洋山海关", "Yangshan Customs"},
                {"港口代码", "DEHAM", "DEU051", "DEHAM", "汉堡", "Hamburg"},
                {"省市县代码", "440300", "440305", "南山区", "南山", "440300", "中国,广东省,深圳市,南山区"}};
        for (String[] t : tables) {
            Activity a = open(t[0]);
            // More than one row must load first, so the search has something to narrow; after it,
            // fewer rows than before are enough.
            StandIn.await(() -> rows(a) > 1);
            int all = rows(a);
            search(a, R.id.etv, t[1]);
            StandIn.await(() -> rows(a) < all);
            shows(rowsText(a), Arrays.copyOfRange(t, 2, t.length));
        }
    }

    @Test
    public void rmbCapitalConvertsAndCopies() {
        Activity a = open("人民币大写");
        tap(a, R.id.btn_conversion);
        // Converting while the field is still empty must only toast a request for digits.
        assertEquals("请输入阿拉伯数字", toast());

        type(a, R.id.etv_lowerCase, "1234.56");
        tap(a, R.id.btn_conversion);
        // 1234.56 reads as 1 thousand, 2 hundred, 3 tens and 4 yuan, then 5 jiao and 6 fen.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ((TextView) a.findViewById(R.id.tv_capital)).getText().toString());
        tap(a, R.id.iv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the same capital text on the system clipboard.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", cm.getText().toString());
    }

    /** A tap a frame after the last one (ButterKnife's click handlers drop taps within a frame). */
    private static void tap(Activity a, int id) {
        // No idle follows the click; toast() idles before it reads the result.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest toast is returned, so each call checks what the last tap showed.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the look-up whose grid cell shows this label, as a tap on the cell does. */
    private static Activity open(String label) {
        Activity toolbox = Robolectric.buildActivity(ToolboxActivity.class).setup().get();
        tapCell(toolbox, label);
        return next(toolbox);
    }

    private static Activity next(Activity from) {
        // Nothing is awaited, so the cell tap must already have started a screen; with no started
        // intent, intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // asSubclass makes a started class that is not an Activity fail here with
            // ClassCastException.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The text goes into the EditText inside the EditTextView, not into the wrapper.
     */
    private static void type(Activity a, int id, String text) {
        ((EditTextView) a.findViewById(id)).getEditTextView().setText(text);
    }

    private static void search(Activity a, int id, String text) {
        type(a, id, text);
        // Query is clicked right after typing, with no idle in between.
        a.findViewById(R.id.query).performClick();
    }

    private static String rowsText(Activity a) {
        return text(a.findViewById(R.id.recyclerView));
    }

    /**
     * Returns the screen that the tap on row position started, built through next.
     */
    private static Activity tapRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        text(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(a);
    }

    /** Scrolls the list to its end and pulls up there. */
    private static void pullUpAtEnd(Activity a) {
        ((RecyclerView) a.findViewById(R.id.recyclerView)).scrollBy(0, 1 << 20);
        // The drag goes to refreshLayout, not to the list: a press at y 1000, moves to 900 and
        // then 500, and a release at 500 make a 500-pixel upward pull at x 100.
        View layout = a.findViewById(R.id.refreshLayout);
        float[] ys = {1000, 900, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All four events share t as both their down time and their event time.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
    }
}
