/*
 * Checks the social security and housing fund screens behind the SFMenuActivity home entry. Most
 * tests sign in with openFromHome and tap a button. They then wait for the started intent, check
 * its target with assertStarted, and launch that same intent, so each screen is built from what
 * its predecessor really sent. Amounts and row counts come from the backend replacement's seed
 * data, while month labels are built from ym values. One test signs in with a second account that
 * the menu gate turns away.
 */
package com.Wf.wage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.controller.fund.FundAccountActivity;
import com.Wf.controller.fund.FundActivity;
import com.Wf.controller.fund.FundChangeActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.security.SFMenuActivity;
import com.Wf.controller.security.ScreeningResultsActivity;
import com.Wf.controller.security.SecurityActivity;
import com.Wf.controller.security.SecurityChangeActivity;
import com.Wf.controller.security.SecurityDetailActivity;
import com.Wf.testing.AppTestBase;
import com.solvotec.entity.common.HomeMenuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static com.Wf.wage.Screens.assertStarted;
import static com.Wf.wage.Screens.row;
import static com.Wf.wage.Screens.rows;
import static com.Wf.wage.Screens.waitForToast;
import static com.Wf.wage.Screens.ym;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Social security and housing fund: the menu behind the getCompany gate, the fund, social security. */
@RunWith(RobolectricTestRunner.class)
public class FundSecurityTest extends AppTestBase {
    /**
     * The url of this entry is the activity's class name; it is used by openFromHome and by the
     * manual grid scan below.
     */
    static final String SFMENU = "com.Wf.controller.security.SFMenuActivity";

    /**
     * PersonalSteps.text lives in a package-private class of another package, so this copy is
     * needed here.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuOpensFundAndSocialSecurity() throws Exception {
        SFMenuActivity menu = openFromHome(SFMENU);
        // Both taps use the same menu screen, and each waitForStarted takes the next started
        // intent in order.
        menu.findViewById(R.id.claims1).performClick();
        assertStarted(FundActivity.class, waitForStarted(menu));
        menu.findViewById(R.id.claims2).performClick();
        assertStarted(SecurityActivity.class, waitForStarted(menu));
    }

    @Test
    public void anEmployeeOfAnExcludedCompanyIsToldAndStaysHome() throws Exception {
        // This account belongs to a company the gate excludes. The loop clicks every matching
        // entry instead of stopping at the first.
        HomeActivity home = signInToHome("lisi");
        GridView grid = home.findViewById(R.id.gv_menu);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (SFMENU.equals(((HomeMenuEntity.ResultDataBean.HomeItemBean) grid.getAdapter().getItem(i)).url)) {
                grid.performItemClick(null, i, i);
            }
        }
        waitForToast(home.getString(R.string.sf_hint));
        // Being told is not enough: no screen may have been started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static FundActivity openFund() throws Exception {
        SFMenuActivity menu = openFromHome(SFMENU);
        menu.findViewById(R.id.claims1).performClick();
        // The fund screen is launched from the intent the menu actually sent.
        return launch(waitForStarted(menu));
    }

    @Test
    public void theFundShowsTheLast24MonthsByYearWithChangesAndAccount() throws Exception {
        FundActivity fund = openFund();
        ViewPager pager = fund.findViewById(R.id.fund_view_pager);
        // The adapter is only set once the fund data has arrived.
        waitFor("the year tabs", () -> pager.getAdapter() != null);
        PagerAdapter adapter = pager.getAdapter();
        TreeSet<String> years = new TreeSet<>();
        // The expected tabs are the distinct first four characters of ym(0) to ym(23). The TreeSet
        // sorts them ascending.
        for (int i = 0; i < 24; i++) {
            years.add(ym(i).substring(0, 4));
        }
        List<String> titles = new ArrayList<>();
        int months = 0;
        ListView newest = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
            // Building each page through the adapter also reaches pages that are not on screen.
            // After the loop, newest holds the list of the last, highest-year page.
            newest = ((View) adapter.instantiateItem(pager, i)).findViewById(R.id.fragment_fund_listview);
            months += newest.getAdapter().getCount();
        }
        // Equality with the sorted set forces the pages into ascending year order, one per year
        // with no duplicates.
        assertEquals(new ArrayList<>(years), titles);
        // The month rows of all year pages together must number exactly 24.
        assertEquals(24, months);
        View first = row(newest, 0);
        // The first row of the newest page must be the month of ym(0), so months run newest first
        // within a page.
        assertEquals(ym(0).substring(4) + "月", ((TextView) first.findViewById(R.id.item_fund_month)).getText().toString());
        // The amounts are grouped and carry two decimals.
        assertEquals("2,520.00", ((TextView) first.findViewById(R.id.item_fund_basic_money)).getText().toString());
        assertEquals("1,260.00", ((TextView) first.findViewById(R.id.item_fund_supplement_money)).getText().toString());

        // The fund screen is still driven through the reference kept earlier, so its buttons are
        // tapped after the change screen was launched.
        fund.findViewById(R.id.fund_btn_change).performClick();
        Intent started = waitForStarted(fund);
        assertStarted(FundChangeActivity.class, started);
        FundChangeActivity changes = launch(started);
        ListView list = rows(changes.findViewById(R.id.fund_change_list_view));
        // The seed has three changes, and the second row holds the adjustment entry.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(row(list, 1)).contains("基数调整"));

        fund.findViewById(R.id.fund_btn_account).performClick();
        started = waitForStarted(fund);
        assertStarted(FundAccountActivity.class, started);
        FundAccountActivity account = launch(started);
        assertEquals("0123456789", text(account, R.id.fund_account_tv_basic));
        assertEquals("汇缴", text(account, R.id.fund_account_tv_basic_status));
    }

    private static SecurityActivity openSecurity() throws Exception {
        SFMenuActivity menu = openFromHome(SFMENU);
        menu.findViewById(R.id.claims2).performClick();
        SecurityActivity security = launch(waitForStarted(menu));
        // latestDialog must not be null here. The month is in place once the dialog shown while
        // loading has closed.
        waitFor("the month", () -> !latestDialog().isShowing());
        return security;
    }

    /**
     * For an input of 202601 this gives 2026, the year character, 01 and the month character.
     */
    private static String monthLabel(String ym) {
        return ym.substring(0, 4) + "年" + ym.substring(4) + "月";
    }

    @Test
    public void socialSecurityShowsTheMonthWithDetailAndChanges() throws Exception {
        SecurityActivity security = openSecurity();
        assertEquals(monthLabel(ym(0)), text(security, R.id.socialSecurity_date));
        // For a month with data, txtMonery is shown and texMonery is hidden.
        assertEquals(View.VISIBLE, security.findViewById(R.id.txtMonery).getVisibility());
        assertEquals(View.GONE, security.findViewById(R.id.texMonery).getVisibility());

        // One step back is expected to show ym(1). The wait again relies on the loading dialog
        // closing.
        security.findViewById(R.id.socialSecurity_leftBtn).performClick();
        waitFor("the month before", () -> !latestDialog().isShowing());
        assertEquals(monthLabel(ym(1)), text(security, R.id.socialSecurity_date));

        security.findViewById(R.id.text_details).performClick();
        Intent started = waitForStarted(security);
        assertStarted(SecurityDetailActivity.class, started);
        // The detail intent carries the month in the "list" extra.
        assertEquals(ym(1), started.getStringExtra("list"));
        SecurityDetailActivity detail = launch(started);
        ListView list = rows(detail.findViewById(R.id.activity_security_detail_list_view));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(monthLabel(ym(1)), text(detail, R.id.detail_date));

        security.findViewById(R.id.change_record).performClick();
        started = waitForStarted(security);
        assertStarted(SecurityChangeActivity.class, started);
        SecurityChangeActivity changes = launch(started);
        ListView changeList = rows(changes.findViewById(R.id.security_change_list_view));
        assertEquals(3, changeList.getAdapter().getCount());
    }

    /** Picks a range in the screen's range dialog and confirms. */
    private static void pickRange(SecurityActivity security, YearMonth from, YearMonth to) {
        security.findViewById(R.id.icon_right).performClick();
        // The range dialog is the newest dialog. The hour_pv pickers take the year and the
        // minute_pv pickers take the month; the 02 ids hold the end of the range.
        Dialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.hour_pv)).setValue(from.getYear());
        ((NumberPicker) dialog.findViewById(R.id.minute_pv)).setValue(from.getMonthValue());
        ((NumberPicker) dialog.findViewById(R.id.hour_pv02)).setValue(to.getYear());
        ((NumberPicker) dialog.findViewById(R.id.minute_pv02)).setValue(to.getMonthValue());
        // tv_select confirms the range the pickers hold.
        dialog.findViewById(R.id.tv_select).performClick();
    }

    @Test
    public void aDateRangeListsEachMonthsTotalAndOpensItsDetail() throws Exception {
        SecurityActivity security = openSecurity();
        YearMonth now = YearMonth.now();
        // Nine months ago through two months ago, both ends included, is 8 months, which matches
        // the row count asserted below.
        pickRange(security, now.minusMonths(9), now.minusMonths(2));
        Intent started = waitForStarted(security);
        assertStarted(ScreeningResultsActivity.class, started);
        ScreeningResultsActivity results = launch(started);
        ListView list = rows(results.findViewById(R.id.fragment_fund_list_view));
        assertEquals(8, list.getAdapter().getCount());
        // The first row belongs to the oldest month of the range, so rows run from oldest to
        // newest.
        assertTrue(texts(row(list, 0)).contains("2,100.00"));
        // each row shows its month beside the amount, on either side of the line
        assertTrue(texts(row(list, 0)).contains(ym(9).substring(4) + "月"));
        assertTrue(texts(row(list, 1)).contains(ym(8).substring(4) + "月"));

        View shown = row(list, 0);
        // Rows alternate the amount box between the right and left side, so the visible one is
        // tapped.
        View money = shown.findViewById(R.id.item_wage_right_rectangle);
        (money.getVisibility() == View.VISIBLE ? money : shown.findViewById(R.id.item_wage_left_rectangle)).performClick();
        Intent detail = waitForStarted(results);
        assertStarted(SecurityDetailActivity.class, detail);
        SecurityDetailActivity page = launch(detail);
        // Opening from the results list gives the same three-row detail as opening from the month
        // view.
        assertEquals(3, rows(page.findViewById(R.id.activity_security_detail_list_view)).getAdapter().getCount());
    }

    @Test
    public void datesAreCheckedBeforeAnythingIsAsked() throws Exception {
        SecurityActivity security = openSecurity();
        // Stepping forward from the current month is refused with the security_thannowm toast.
        security.findViewById(R.id.socialSecurity_rightBtn).performClick();
        waitForToast(security.getString(R.string.security_thannowm));

        YearMonth now = YearMonth.now();
        // A start month after the end month is refused with a toast, and no result screen starts.
        pickRange(security, now, now.minusMonths(1));
        waitForToast(security.getString(R.string.security_beginthanend));
        assertNull(shadowOf(security).getNextStartedActivity());
    }
}
