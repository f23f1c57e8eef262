package cn.evmerix.tongGuangYi.ui.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evmerix.base.WebActivity;
import cn.evmerix.testsupport.StandIn;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.start.Boot;
import cn.evmerix.tongGuangYi.ui.home.query.QueryApplyElementActivity;
import cn.evmerix.tongGuangYi.ui.home.search.AllCountryActivity;
import cn.evmerix.tongGuangYi.ui.user.MessagerCenter;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.evmerix.tongGuangYi.ui.home.HomeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the look-ups it opens, driven as a person would, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.server();
    }

    @After
    public void tearDown() {
        // Destroys the activities Boot opened so they do not carry over into the next test.
        Boot.closeAll();
    }

    @Test
    public void homeShowsFeesAndBannerAndAsksToLogInForMessages() {
        Activity main = home();
        TextView importOld = main.findViewById(R.id.tvImport);
        assertEquals("¥150", ((TextView) main.findViewById(R.id.tvImportNew)).getText().toString());
        assertEquals("¥260", importOld.getText().toString());
        // The old import fee must carry a StrikethroughSpan, and the next line checks that it
        // starts at offset 0, covering the ¥ sign; if no span exists, struck[0] throws and the
        // test fails.
        StrikethroughSpan[] struck = ((Spanned) importOld.getText()).getSpans(0, importOld.length(), StrikethroughSpan.class);
        assertEquals(0, ((Spanned) importOld.getText()).getSpanStart(struck[0]));
        assertEquals("¥120", ((TextView) main.findViewById(R.id.tvExportNew)).getText().toString());
        // an inner ".0" stays: 200.05, not 2005
        assertEquals("¥200.05", ((TextView) main.findViewById(R.id.tvExport)).getText().toString());

        // the first banner has no link, the second opens its page
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The grid labels are read from the home fragment's own view, laid out 20000 px tall by
        // text() so that every cell is created.
        shows(text(homePage(main).getView()), "暂存订单", "赢奖金", "邀请有奖", "客户管理", "商品编码", "关区查询", "外贸工具");
        // The banner's ViewPager must hold exactly two page views, and the first and second are
        // tapped in turn.
        assertEquals(2, pager.getChildCount());
        pager.getChildAt(0).performClick();
        // A tap on the first banner must start no activity at all, so the queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        pager.getChildAt(1).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/useragreement.html"));

        View news = homePage(main).getView().findViewById(R.id.baseRightImageButton);
        news.performClick();
        // A logged-out tap on messages shows a dialog; its positive button, after the looper runs,
        // opens LoginActivity.
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(text(ask).contains("|请先登录|"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        StandIn.login(StandIn.newMobile(), "secret123");
        news.performClick();
        // Once logged in, the same button opens MessagerCenter directly, with no dialog and no
        // idle needed.
        assertEquals(MessagerCenter.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchBoxLooksUpADeclarationsStatus() {
        Activity main = home();
        main.findViewById(R.id.tv_search).performClick();
        Activity a = Boot.next();
        assertTrue(a instanceof AllCountryActivity);
        View query = a.findViewById(R.id.query);
        type(a, R.id.queryContent, "  ");
        // Input made only of spaces keeps the query button disabled.
        assertFalse(query.isEnabled());

        type(a, R.id.queryContent, "220020180000000009");
        query.performClick();
        // The test expects this number to be refused with a toast while the typed text stays in
        // the box.
        toasted("请检查报关单号");
        assertEquals("220020180000000009", ((TextView) a.findViewById(R.id.queryContent)).getText().toString());

        type(a, R.id.queryContent, "220020180000000001");
        query.performClick();
        // Three status rows are expected for this number; the list text must begin with the newest
        // entry, 海关已放行, then its time, then 海关已接受申报.
        StandIn.await(() -> rows(a) == 3);
        assertEquals("220020180000000001", ((TextView) a.findViewById(R.id.goodName)).getText().toString());
        String s = text(a.findViewById(R.id.recyclerView));
        assertTrue(s, s.startsWith("|海关已放行|2024-03-02 10:15|海关已接受申报|"));
    }

    @Test
    public void hsCodeLookupShowsRatesLicencesAndElements() {
        Activity main = home();
        tapCell(main, "商品编码");
        Activity hs = Boot.next();
        // Before any query the HS list holds 6 entries.
        StandIn.await(() -> entries(hs.findViewById(R.id.recyclerView)) == 6);
        View query = hs.findViewById(R.id.query);
        type(hs, R.id.queryContent, "   ");
        assertFalse(query.isEnabled());

        type(hs, R.id.queryContent, "8517");
        query.performClick();
        StandIn.await(() -> entries(hs.findViewById(R.id.recyclerView)) == 1);
        View list = hs.findViewById(R.id.recyclerView);
        String s = text(list);
        // A query of 8517 leaves one entry, which must show its code, units, the three rates and
        // the licence mark with its hint.
        shows(s, "8517130000", "申报要素", "智能手机", "台", "千克", "130%", "0%", "13%", "A  (点击查看)");
        list.findViewById(R.id.limit).performClick();
        // Tapping the licence mark opens a dialog that lists A as a whole text.
        assertTrue(text(dialog()).contains("|A|"));

        list.findViewById(R.id.tvApplyElementQuery).performClick();
        Activity elements = Boot.next();
        assertTrue(elements instanceof QueryApplyElementActivity);
        StandIn.await(() -> entries(elements.findViewById(R.id.recyclerView)) == 1);
        s = text(elements.findViewById(R.id.recyclerView));
        shows(s, "8517130000", "智能手机", "0:品牌类型;1:出口享惠情况;2:品牌;3:型号;4:制式");
        // The element screen must not show a 商品编码 label, even though it shows the code itself.
        assertFalse(s, s.contains("|商品编码|"));

        // Runs the no-match search on the element screen first and then on the HS screen; idle
        // runs anything the text change posted before the query is tapped.
        for (Activity a : new Activity[]{elements, hs}) { // a search with no match empties the list
            type(a, R.id.queryContent, "咖啡机");
            idle();
            a.findViewById(R.id.query).performClick();
            StandIn.await(() -> rows(a) == 0);
            assertFalse(text(a.findViewById(R.id.recyclerView)).contains("智能手机"));
        }
    }

    /**
     * Searches only the main screen's top-level fragments for the home page and fails if none of
     * them is a HomeFragmentLatestActivity.
     */
    static Fragment homePage(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentLatestActivity) return f;
        }
        throw new AssertionError("no home page");
    }
}
