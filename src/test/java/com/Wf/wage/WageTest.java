/*
 * Robolectric tests walk the wage screens. The pay screen's ViewPager has one fragment page per
 * year, each listing that year's months. A month's row opens its payslip. The card icon opens a
 * form that, after two matching valid numbers, leads to an SMS code page, and only the right code
 * updates the Store's salaryCards list. Expected months come from ym relative to today, so the
 * number of year tabs depends on the current month. Signing in as different employees shows one
 * employee's own pay, another employee's pay with more tabs, or none.
 */
package com.Wf.wage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.wage.NewWageCardActivity;
import com.Wf.controller.wage.WageActivity;
import com.Wf.controller.wage.WageCardActivity;
import com.Wf.controller.wage.WageDetailActivity;
import com.Wf.controller.wage.WageSendMsgActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** Wages: monthly pay by year, payslip, salary-card change with an SMS code, salary card numbers. */
@RunWith(RobolectricTestRunner.class)
public class WageTest extends AppTestBase {
    /**
     * Screen class names are given as strings to openFromHome and tapMenu.
     */
    static final String WAGE = "com.Wf.controller.wage.WageActivity";
    static final String CARD = "com.Wf.controller.wage.WageCardActivity";

    private static ViewPager loadedPager(WageActivity wage) {
        ViewPager pager = wage.findViewById(R.id.wage_view_pager);
        // The pager's adapter is set only after the years have arrived.
        waitFor("the year tabs", () -> pager.getAdapter() != null);
        return pager;
    }

    /** The month list of a year page, as that page's fragment shows it. */
    private static ListView yearPage(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // The pager is moved to the page and laid out at phone size, so that it creates that
        // page's fragment and views.
        pager.setCurrentItem(position);
        Layouts.settle(pager);
        // instantiateItem between startUpdate and finishUpdate returns the fragment at that
        // position, and finishUpdate commits any transaction the adapter opened.
        adapter.startUpdate(pager);
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return page.getView().findViewById(R.id.fragment_wage_listview);
    }

    @Test
    public void monthlyPayShowsTheLast36MonthsWithATabPerYear() throws Exception {
        WageActivity wage = openFromHome(WAGE);
        ViewPager pager = loadedPager(wage);

        // If the current month is March, the 36 months reach back to April three years earlier,
        // which gives four calendar years; in December they span exactly three years.
        TreeSet<String> years = new TreeSet<>();
        for (int i = 0; i < 36; i++) {
            years.add(ym(i).substring(0, 4));
        }
        List<String> titles = new ArrayList<>();
        int months = 0;
        // Each tab's title is collected and its month rows are summed, and the sum must come to
        // 36.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
            months += rows(yearPage(pager, i)).getAdapter().getCount();
        }
        // TreeSet keeps the years ascending, so the tabs must run from the oldest year to the
        // newest.
        assertEquals(new ArrayList<>(years), titles);
        assertEquals(36, months);

        // The last tab is the current year, and its row 0 is the current month, so each page lists
        // newest first; ym(0).substring(4) is the two-digit month.
        ListView newest = yearPage(pager, titles.size() - 1);
        assertEquals(ym(0).substring(4) + "月",
                ((TextView) row(newest, 0).findViewById(R.id.item_wage_left_month)).getText().toString());
        // The list shows the amount with a thousands separator, while the payslip header shows the
        // same pay as "12000.00".
        assertEquals("12,000.00",
                ((TextView) row(newest, 0).findViewById(R.id.item_wage_right_money)).getText().toString());
    }

    /** From the pay screen, the payslip of the newest month. */
    private static WageDetailActivity newestPayslip(WageActivity wage) {
        ViewPager pager = loadedPager(wage);
        ListView newest = yearPage(pager, pager.getAdapter().getCount() - 1);
        // The payslip opens from the arrow in the newest month's row, not from the row itself.
        row(rows(newest), 0).findViewById(R.id.item_wage_right_rectangle).performClick();
        Intent started = waitForStarted(wage);
        assertStarted(WageDetailActivity.class, started);
        return launch(started);
    }

    @Test
    public void aMonthOpensItsPayslip() throws Exception {
        WageDetailActivity detail = newestPayslip(openFromHome(WAGE));
        ExpandableListView groups = detail.findViewById(R.id.wage_detail_expandable);
        waitFor("the payslip rows", () -> groups.getExpandableListAdapter() != null);
        // The payslip of the default employee has three groups.
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        List<String> shown = texts(groups.getExpandableListAdapter().getGroupView(0, false, null, groups));
        assertTrue(shown.toString(), shown.contains("应发工资"));
        assertEquals("12000.00", ((TextView) detail.findViewById(R.id.wage_month_tv_money)).getText().toString());
    }

    @Test
    public void aPayproMonthOpensItsPayslipAndTheEmployeeTab() throws Exception {
        // lisi's pay comes with another payslip form, which loads after its own reply, so the test
        // waits for its amount.
        WageDetailActivity detail = newestPayslip(launch(tapMenu(signInToHome("lisi"), WAGE)));
        TextView money = detail.findViewById(R.id.wage_month_tv_money);
        waitFor("the paypro payslip", () -> "9800.00".contentEquals(money.getText()));
        ExpandableListView groups = detail.findViewById(R.id.wage_detail_expandable);
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(groups.getExpandableListAdapter().getGroupView(0, false, null, groups)).contains("11000.00"));

        // The fourth navigation tab adds groups, because indexes 2 and 3 exist after the click,
        // while only three groups existed before.
        detail.findViewById(R.id.view_wage_detail_navigation_4).performClick();
        assertTrue(texts(groups.getExpandableListAdapter().getGroupView(2, false, null, groups)).contains("H0001002"));
        assertTrue(texts(groups.getExpandableListAdapter().getGroupView(3, false, null, groups)).contains("李四"));
    }

    @Test
    public void anotherEmployeeSeesNoneOfThisPay() throws Exception {
        HomeActivity home = signInToHome("wangwu");
        WageActivity wage = launch(tapMenu(home, WAGE));
        View noData = wage.findViewById(R.id.include_no_data);
        waitFor("the empty page", () -> noData.getVisibility() == View.VISIBLE);
        // With no pay, the pager's container is hidden as well as the empty page shown.
        assertEquals(View.GONE, wage.findViewById(R.id.wage_view_pager_container).getVisibility());
    }

    /** From the pay screen's card icon to the card form, prefilled with the employee's card. */
    private static NewWageCardActivity openCardForm(WageActivity wage) {
        wage.findViewById(R.id.icon_right).performClick();
        Intent started = waitForStarted(wage);
        assertStarted(NewWageCardActivity.class, started);
        NewWageCardActivity form = launch(started);
        EditText card = form.findViewById(R.id.tv_wkh);
        TextView city = form.findViewById(R.id.tv_place2);
        // The form is ready only when both the card number and the city are filled from the
        // employee's data.
        waitFor("the card prefilled", () -> card.getText().length() > 0 && "市辖区".contentEquals(city.getText()));
        return form;
    }

    private static void enterCard(NewWageCardActivity form, String number, String again) {
        ((EditText) form.findViewById(R.id.tv_wkh)).setText(number);
        ((EditText) form.findViewById(R.id.tv_rkh)).setText(again);
        form.findViewById(R.id.btn_enter).performClick();
    }

    /** Sends the code and waits for its reply; returns the code the phone received. */
    private static String sendCode(WageSendMsgActivity page) {
        page.findViewById(R.id.btn_send).performClick();
        // The send shows a progress dialog, and its closing marks the backend's reply.
        waitFor("the code reply", () -> !latestDialog().isShowing());
        // The code is read from the newest wageSms entry the backend recorded, since no real phone
        // receives it.
        JsonElement last = Store.list("wageSms").get(Store.list("wageSms").size() - 1);
        return last.getAsJsonObject().get("code").getAsString();
    }

    private static String cardOf(String regNo) {
        // The store keeps card numbers without spaces, while the screens group digits in fours,
        // for example "6222021001000012345" as "6222 0210 0100 0012 345".
        return Store.str(Store.find("salaryCards", "regNo", regNo), "cardSno");
    }

    @Test
    public void changingTheSalaryCardWithTheSmsCodeShowsOnTheCardScreen() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        WageActivity wage = launch(tapMenu(home, WAGE));
        loadedPager(wage);
        NewWageCardActivity form = openCardForm(wage);
        assertEquals("6222 0210 0100 0012 345", ((EditText) form.findViewById(R.id.tv_wkh)).getText().toString());

        enterCard(form, "6222030012345678", "6222030012345678");
        Intent confirm = waitForStarted(form);
        assertStarted(WageSendMsgActivity.class, confirm);
        WageSendMsgActivity page = launch(confirm);
        String code = sendCode(page);
        // The code was sent to the signed-in employee's mobile number.
        assertEquals("13800000001", Store.str(Store.find("wageSms", "code", code), "mobile"));
        ((EditText) page.findViewById(R.id.edt_codes)).setText(code);
        page.findViewById(R.id.btn_register).performClick();

        // A correct code returns to the pay screen and stores the new number.
        assertStarted(WageActivity.class, waitForStarted(page));
        assertEquals("6222030012345678", cardOf("R20180001"));
        WageCardActivity cards = launch(tapMenu(home, CARD));
        ListView list = cards.findViewById(R.id.wage_card_list_view);
        List<String> shown = texts(row(rows(list), 0));
        // The card screen shows the new number grouped in fours.
        assertEquals(java.util.Arrays.asList("银行卡号", "6222 0300 1234 5678"), shown);
    }

    @Test
    public void theCardFormRefusesMismatchedAndInvalidNumbers() throws Exception {
        NewWageCardActivity form = openCardForm(openFromHome(WAGE));

        // Numbers that differ in the last digit are refused with wage_b4.
        enterCard(form, "6222030012345678", "6222030012345679");
        waitForToast(form.getString(R.string.wage_b4));

        // A 12-digit number is refused with wage_c4 even though both entries match.
        enterCard(form, "622203001234", "622203001234");
        waitForToast(form.getString(R.string.wage_c4));
        // Neither refusal opens the code page, and the stored card stays the same.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("6222021001000012345", cardOf("R20180001"));
    }

    @Test
    public void aWrongSmsCodeChangesNothing() throws Exception {
        NewWageCardActivity form = openCardForm(openFromHome(WAGE));
        enterCard(form, "6222030012345678", "6222030012345678");
        WageSendMsgActivity page = launch(waitForStarted(form));
        String code = sendCode(page);
        ((EditText) page.findViewById(R.id.edt_codes)).setText(code.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.btn_register).performClick();

        waitForToast(page.getString(R.string.wage_c2));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("6222021001000012345", cardOf("R20180001"));
    }

    @Test
    public void salaryCardNumbersAreTheEmployeesOwn() throws Exception {
        WageCardActivity cards = openFromHome(CARD);
        ListView list = cards.findViewById(R.id.wage_card_list_view);
        rows(list);
        // The three rows are bank card, an unchecked middle row and employee number.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(java.util.Arrays.asList("银行卡号", "6222 0210 0100 0012 345"), texts(row(list, 0)));
        assertEquals(java.util.Arrays.asList("员工编号", "H0001001"), texts(row(list, 2)));
    }
}
