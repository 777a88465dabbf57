/*
 * Exercises the tools menu and the screens it opens. Each test opens the menu from home, taps an
 * item and launches the intent it started. It then types values, presses buttons and reads the
 * shown texts, waiting where a reply from the backend stub decides the result. Expected figures
 * are traced from the inputs: tax and insurance amounts from rates and bases, and mortgage
 * repayments from a fixed amount, term and rate. Policy lists come from the stub's articles per
 * tab.
 */
package com.Wf.auxiliary;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.auxiliary.AuxiliaryActivity;
import com.Wf.controller.auxiliary.DetailMoneyHouseActivity;
import com.Wf.controller.auxiliary.IndividualIncomeTaxActivity;
import com.Wf.controller.auxiliary.LilvbiaoAvtivity;
import com.Wf.controller.auxiliary.MortgageActivity;
import com.Wf.controller.auxiliary.PolicyActivity;
import com.Wf.controller.auxiliary.PolicyDetailsActivity;
import com.Wf.controller.auxiliary.SocialSecurityCalculationActivity;
import com.Wf.controller.auxiliary.SocialSecurityDetailsActivity;
import com.Wf.controller.news.WebdActivity;
import com.Wf.stub.BackendStub;
import com.Wf.testing.AppTestBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.Wf.news.Screens.count;
import static com.Wf.news.Screens.pick;
import static com.Wf.news.Screens.row;
import static com.Wf.news.Screens.tapRow;
import static com.Wf.news.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The tools menu, the income-tax and social-insurance calculators, policies, the mortgage calculator. */
@RunWith(RobolectricTestRunner.class)
public class AuxiliaryTest extends AppTestBase {
    /**
     * The tools menu's action string, passed to openFromHome the way a home menu entry refers to
     * it.
     */
    static final String TOOLS = "com.Wf.controller.auxiliary.AuxiliaryActivity";

    static String shown(android.app.Activity a, int id) {
        // Searches the window's whole decor view, so an id is found wherever it sits in the
        // screen.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Opens the tools menu from home and the tool of the given row. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T tool(int item) throws Exception {
        // Each call opens a new tools menu, so a test gets the tool in a fresh state.
        AuxiliaryActivity tools = openFromHome(TOOLS);
        tools.findViewById(item).performClick();
        // launch returns whatever activity the intent names. The unchecked cast to T fails only
        // when the caller's variable type does not match that screen.
        return launch(waitForStarted(tools));
    }

    @Test
    public void theToolsMenuOpensEachTool() throws Exception {
        AuxiliaryActivity tools = openFromHome(TOOLS);
        // items and screens are paired by index: item_01 opens the income-tax screen, item_08 the
        // mortgage screen.
        int[] items = {R.id.item_01, R.id.item_02, R.id.item_03, R.id.item_08};
        Class<?>[] screens = {IndividualIncomeTaxActivity.class, SocialSecurityCalculationActivity.class,
                PolicyActivity.class, MortgageActivity.class};
        for (int i = 0; i < items.length; i++) {
            tools.findViewById(items[i]).performClick();
            // Each click starts one activity on the same menu, and waitForStarted returns the
            // intent from that click.
            assertEquals(screens[i].getName(), waitForStarted(tools).getComponent().getClassName());
        }
    }

    @Test
    public void incomeTaxIsComputedFromTheAmountAndType() throws Exception {
        IndividualIncomeTaxActivity tax = tool(R.id.item_01);
        EditText amount = tax.findViewById(R.id.text_money);
        // wages: (20000 - 5000) * 20% - 1410
        amount.setText("20000");
        tax.findViewById(R.id.calculation).performClick();
        // 20000 − 5000 = 15000, and 15000 × 20% − 1410 = 1590.00 in tax. Results are shown with
        // thousands separators and two decimals.
        waitFor("the tax", () -> "1,590.00".equals(shown(tax, R.id.monery_02)));
        // The after-tax amount is 20000 − 1590 = 18,410.00.
        assertEquals("18,410.00", shown(tax, R.id.monery_01));
        // labour remuneration up to 4000: (3000 - 800) * 20%
        tax.findViewById(R.id.vacation_radio_btn_2).performClick();
        amount.setText("3000");
        tax.findViewById(R.id.calculation).performClick();
        // (3000 − 800) × 20% = 2200 × 20% = 440.00.
        waitFor("the labour tax", () -> "440.00".equals(shown(tax, R.id.monery_02)));
        // 3000 − 440 = 2,560.00 after tax.
        assertEquals("2,560.00", shown(tax, R.id.monery_01));
        // below the deduction: no tax
        tax.findViewById(R.id.vacation_radio_btn_1).performClick();
        // Back to the wage type. 4800 is below the 5000 deduction, so the taxable part is not
        // positive.
        amount.setText("4800");
        tax.findViewById(R.id.calculation).performClick();
        waitFor("no tax", () -> "0.00".equals(shown(tax, R.id.monery_02)));
        // Without tax the whole 4,800.00 is kept.
        assertEquals("4,800.00", shown(tax, R.id.monery_01));
    }

    @Test
    public void anEmptyAmountComputesNothing() throws Exception {
        IndividualIncomeTaxActivity tax = tool(R.id.item_01);
        ((EditText) tax.findViewById(R.id.text_money)).setText("1");
        tax.findViewById(R.id.btn_delete).performClick();
        assertEquals(View.GONE, tax.findViewById(R.id.btn_delete).getVisibility());
        tax.findViewById(R.id.calculation).performClick();
        waitFor("nothing", () -> true);
        // mInfo stays null, so pressing calculate with an empty amount produced no result.
        assertNull(tax.mInfo);
    }

    @Test
    public void socialInsuranceAmountsFollowTheCitysRatesAndBases() throws Exception {
        SocialSecurityCalculationActivity calc = tool(R.id.item_02);
        // Shanghai, within the bases: personal 17.5%, company 32.66%
        ((EditText) calc.findViewById(R.id.text_money)).setText("10000");
        calc.findViewById(R.id.calculation).performClick();
        // 10000 × 17.5% = 1,750.00 and 10000 × 32.66% = 3,266.00, which add up to 5,016.00.
        waitFor("the amounts", () -> "5,016.00".equals(shown(calc, R.id.money)));
        assertEquals("1,750.00", shown(calc, R.id.monery_01));
        assertEquals("3,266.00", shown(calc, R.id.monery_02));

        // Beijing, below its lowest base 6326: the base is raised to it
        calc.findViewById(R.id.dizhi).performClick();
        pick(1);
        // Picking entry 1 after tapping the city field sets cityCode to 110000.
        assertEquals("110000", calc.cityCode);
        ((EditText) calc.findViewById(R.id.text_money)).setText("5000");
        calc.findViewById(R.id.calculation).performClick();
        // With 5000 raised to the base 6326: 6326 × 17.5% = 1,107.05 personal and 6326 × 32.66% =
        // 2,066.07 company.
        waitFor("the Beijing amounts", () -> "1,107.05".equals(shown(calc, R.id.monery_01)));
        assertEquals("2,066.07", shown(calc, R.id.monery_02));

        calc.findViewById(R.id.details).performClick();
        SocialSecurityDetailsActivity details = launch(waitForStarted(calc));
        ListView items = details.findViewById(R.id.list_item);
        // Five insurance rows, all computed from the last result, the Beijing one on base 6326.
        assertEquals(5, items.getAdapter().getCount());
        View pension = items.getAdapter().getView(0, null, items);
        assertEquals("养老", text(pension, R.id.titel));
        // Pension on base 6326: 8% gives 506.08 personal, and 16% gives 1,012.16 company.
        assertEquals("506.08(8.00%)", text(pension, R.id.personal_01));
        assertEquals("1,012.16(16.00%)", text(pension, R.id.company_01));
    }

    @Test
    public void policiesAreListedByTabAndOpen() throws Exception {
        PolicyActivity policies = tool(R.id.item_03);
        PullToRefreshListView list = policies.findViewById(R.id.policy_list_view);
        // The first tab loads without a tap, and three articles come back.
        waitFor("the first tab", () -> count(list) == 3);
        assertEquals("社会保险法实施细则", text(row(list, 0), R.id.tv_title));
        // an article with an attached document shows the document's link, which opens it
        policies.findViewById(R.id.policy_rb_04).performClick();
        // Both title and count are checked, because a count alone could match a list that has not
        // reloaded yet.
        waitFor("the labour-relations policies", () -> count(list) == 2
                && "劳动合同法要点解读".equals(text(row(list, 0), R.id.tv_title)));
        tapRow(list, 0);
        PolicyDetailsActivity withDoc = launch(waitForStarted(policies));
        TextView content = withDoc.findViewById(R.id.content);
        waitFor("the document link", () -> content.getText().toString().endsWith(".pdf"));
        Spanned link = (Spanned) content.getText();
        // Clicking the first ClickableSpan acts like tapping the link in the text.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(content);
        Intent doc = waitForStarted(withDoc);
        assertEquals(WebdActivity.class.getName(), doc.getComponent().getClassName());
        // The document opens in WebdActivity, with its address passed in the loadurl extra.
        assertEquals("https://www.hrportal.example/docs/1012.pdf", doc.getStringExtra("loadurl"));

        policies.findViewById(R.id.policy_rb_03).performClick();
        // This tab also has two rows, as the previous one did, so only the first title shows that
        // the list has reloaded.
        waitFor("the tax policies", () -> count(list) == 2
                && "个人所得税专项附加扣除说明".equals(text(row(list, 0), R.id.tv_title)));
        tapRow(list, 1);
        PolicyDetailsActivity article = launch(waitForStarted(policies));
        // Row 1 is the second article. Its title is loaded into the detail screen after it opens.
        waitFor("the article", () -> "年度汇算清缴操作指引".equals(shown(article, R.id.title)));
    }

    @Test
    public void aFailedPolicyLoadClosesItsProgressAndATabStillLoads() throws Exception {
        AuxiliaryActivity tools = openFromHome(TOOLS);
        tools.findViewById(R.id.item_03).performClick();
        Intent open = waitForStarted(tools);
        // The tools screen's replies are handled while the backend is still up, so the failure is
        // limited to the policy screen's own first load.
        waitForReplies();
        BackendStub.stop();
        PolicyActivity policies = launch(open);
        waitForReplies();
        BackendStub.start();
        // The failed load must still close the loading dialog it opened.
        assertFalse("the loading dialog is still up", latestDialog().isShowing());
        policies.findViewById(R.id.policy_rb_03).performClick();
        PullToRefreshListView list = policies.findViewById(R.id.policy_list_view);
        // With the backend back, tapping a tab loads again, so a failed load does not block later
        // ones.
        waitFor("the tax policies", () -> count(list) == 2);
    }

    @Test
    public void mortgageRepaymentsAreComputedOnTheSpot() throws Exception {
        MortgageActivity mortgage = tool(R.id.item_08);
        // 1,000,000 over 5 years at 4.75%
        ((EditText) mortgage.findViewById(R.id.tv_sds)).setText("100");
        // Equal instalments: 1,000,000 at 4.75% / 12 a month over 60 months gives 18,756.91 a
        // month.
        assertEquals("18,756.91", shown(mortgage, R.id.money_01));
        // Interest is the total repaid minus the principal: 1,125,414.72 − 1,000,000 = 125,414.72.
        assertEquals("125,414.72", shown(mortgage, R.id.money_03));
        assertEquals("1,125,414.72", shown(mortgage, R.id.money_04));
        mortgage.findViewById(R.id.vacation_radio_btn_2).performClick();
        // Equal principal: the first month is 1,000,000 / 60 = 16,666.67 plus 1,000,000 × 4.75% /
        // 12 = 3,958.33, which gives 20,625.00.
        assertEquals("20,625.00", shown(mortgage, R.id.money_01));
        // Each month's payment drops by 16,666.67 × 4.75% / 12 = 65.97, the interest on one
        // month's principal.
        assertEquals("65.97", shown(mortgage, R.id.money_02));
        // Interest totals 3,958.33 × (60 + 1) / 2 = 120,729.17.
        assertEquals("120,729.17", shown(mortgage, R.id.money_03));

        mortgage.findViewById(R.id.msg).performClick();
        DetailMoneyHouseActivity detail = launch(waitForStarted(mortgage));
        ListView months = detail.findViewById(R.id.lv);
        // One row per month over the 5-year term.
        assertEquals(60, months.getAdapter().getCount());
        // totals in units of 10000; the last column is what remains to be repaid after the month
        assertEquals(Arrays.asList("还款总额（万元）", "112.07"), texts((View) detail.findViewById(R.id.money_01).getParent()));
        assertEquals(Arrays.asList("支付利息（万元）", "12.07"), texts((View) detail.findViewById(R.id.money_02).getParent()));
        assertEquals(Arrays.asList("贷款总额（万元）", "100.00"), texts((View) detail.findViewById(R.id.money_03).getParent()));
        ViewGroup screen = (ViewGroup) months.getParent();
        // The header row sits just before the list among its siblings, and its fourth text names
        // the last column.
        assertEquals("剩余还款", texts(screen.getChildAt(screen.indexOfChild(months) - 1)).get(3));
        // Month 1 leaves 1,120,729.17 − 20,625.00 = 1,100,104.17, the total still to repay, not
        // the remaining principal.
        assertEquals("1,100,104.17", text(months.getAdapter().getView(0, null, months), R.id.msg4));

        mortgage.findViewById(R.id.tv_next).performClick();
        Intent table = waitForStarted(mortgage);
        assertEquals(LilvbiaoAvtivity.class.getName(), table.getComponent().getClassName());
        // Launched only to check that the rate table screen starts.
        launch(table);
    }
}
