/*
 * Robolectric tests that drive the coupon login, gift list and gift-confirm screens with bad input
 * and assert each refusal the screens give. Screens are opened and filled through helpers shared
 * with BenefitNewTest and BenefitScreens. The stub Store holds the seeded coupon, SMS and order
 * records, which the tests read to check what was or was not saved. The After hook makes every
 * test wait until outstanding requests are answered, so a late reply cannot reach the next test's
 * fresh app start.
 */
package com.Wf.benefit;

import android.view.View;

import com.Wf.R;
import com.Wf.controller.benefit.BenefitNewActivity;
import com.Wf.controller.benefit.GiftConfirmNewActivity;
import com.Wf.controller.benefit.GiftListNewActivity;
import com.Wf.controller.benefit.OrderListActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.Wf.benefit.BenefitNewTest.couponLogin;
import static com.Wf.benefit.BenefitNewTest.gifts;
import static com.Wf.benefit.BenefitNewTest.giftsFor;
import static com.Wf.benefit.BenefitNewTest.openLogin;
import static com.Wf.benefit.BenefitNewTest.orderList;
import static com.Wf.benefit.BenefitScreens.captcha;
import static com.Wf.benefit.BenefitScreens.lastCaptcha;
import static com.Wf.benefit.BenefitScreens.newDialog;
import static com.Wf.benefit.BenefitScreens.header;
import static com.Wf.benefit.BenefitScreens.pickFirstArea;
import static com.Wf.benefit.BenefitScreens.records;
import static com.Wf.benefit.BenefitScreens.rows;
import static com.Wf.benefit.BenefitScreens.settle;
import static com.Wf.benefit.BenefitScreens.toastAfter;
import static com.Wf.benefit.BenefitScreens.touch;
import static com.Wf.benefit.BenefitScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks of the newer gift-coupon screens: number, captcha, SMS, coupon state, gift count, address. */
@RunWith(RobolectricTestRunner.class)
public class BenefitNewChecksTest extends AppTestBase {

    /** Lets the last screen's requests come back before the next test starts the app anew. */
    @org.junit.After
    public void requestsAnswered() {
        RequestsDrained.await();
    }

    /**
     * The full list of dialog texts is the failure message, so a failed check prints what the
     * dialog did say; contains needs an exact element match, not a substring.
     */
    private static void assertShows(List<String> dialog, String text) {
        assertTrue(dialog.toString(), dialog.contains(text));
    }

    @Test
    public void theNumberIsLookedUpBeforeLogin() throws Exception {
        BenefitNewActivity login = openLogin();
        // Touching the password field, with no send, makes the screen look the number up. A number
        // shorter than the coupon format gets the please-enter-a-correct-number message, while a
        // well-formed unknown number gets the does-not-exist message.
        type(login, R.id.benefit_et_no, "BF26100");
        touch(login.findViewById(R.id.benefit_et_pwd));
        assertShows(newDialog(), "请输入确证的券号或证件号");
        type(login, R.id.benefit_et_no, "ZZ9990000001");
        touch(login.findViewById(R.id.benefit_et_pwd));
        assertShows(newDialog(), "券号或证件号不存在");
    }

    @Test
    public void aWrongImageCodeIsRefusedAndANewOneShown() throws Exception {
        BenefitNewActivity login = openLogin();
        // The captcha record is kept by reference, because the check below compares identity, so
        // any newly issued captcha counts even if its code repeats.
        JsonObject shown = lastCaptcha();
        couponLogin(login, "BF2610000001", "123456", "0000");
        assertShows(newDialog(), "验证码输入错误");
        waitFor("a new image code", () -> lastCaptcha() != shown);
        // No activity was started, so a refused login leaves the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordOrAUsedOrVoidCouponIsRefused() throws Exception {
        BenefitNewActivity login = openLogin();
        couponLogin(login, "BF2610000001", "999999", captcha());
        assertShows(newDialog(), "券号或密码错误");
        // Settling between attempts lets the previous dialog and request finish before the next
        // number is typed.
        settle();
        // The seeded coupon here is fully used, and the next one is void; each gets its own
        // refusal text.
        couponLogin(login, "BF2610000002", "223344", captcha());
        assertShows(newDialog(), "该券已全部使用");
        settle();
        couponLogin(login, "BF2610000004", "445566", captcha());
        assertShows(newDialog(), "该券已作废");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anSmsCouponNeedsTheCodeSentToItsHolder() throws Exception {
        BenefitNewActivity login = openLogin();
        // For this coupon the number lookup reveals the phone-code row, which is checked as
        // visible after settling.
        type(login, R.id.benefit_et_no, "BF2620000003");
        touch(login.findViewById(R.id.benefit_et_pwd));
        settle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_put_phone_verification_code).getVisibility());
        type(login, R.id.benefit_et_pwd, "334455");
        // Pressing send before any code was requested is refused with the get-the-code-first
        // message.
        login.findViewById(R.id.benefit_btn_send).performClick();
        assertShows(newDialog(), "请先获取验证码");
        login.findViewById(R.id.btn_send).performClick();
        // The stub records the issued code in benefitSms under the coupon number, so the wait
        // polls the Store until that record appears.
        waitFor("the SMS code", () -> Store.find("benefitSms", "subject", "BF2620000003") != null);
        settle();
        // Picks a code that cannot match the stored one: if the stored code is 000000 it types
        // 111111, otherwise 000000.
        type(login, R.id.edt_codes, "000000".equals(smsCode()) ? "111111" : "000000");
        login.findViewById(R.id.benefit_btn_send).performClick();
        assertShows(newDialog(), "短信验证码错误");
        settle();
        type(login, R.id.edt_codes, smsCode());
        login.findViewById(R.id.benefit_btn_send).performClick();
        GiftListNewActivity gifts = launch(waitForStarted(login));
        // A correct code opens the gift list with the coupon number in the qno extra.
        assertEquals("BF2620000003", gifts.getIntent().getStringExtra("qno"));
    }

    private static String smsCode() {
        return Store.str(Store.find("benefitSms", "subject", "BF2620000003"), "code");
    }

    @Test
    public void theGiftsChosenMayNotExceedTheCouponsAllowance() throws Exception {
        // This coupon allows three gifts, and its third gift is the e-card.
        GiftListNewActivity screen = giftsFor("BF2610000001", "123456");
        screen.findViewById(R.id.gift_list_btn_redeem).performClick();
        assertShows(newDialog(), "请至少选择一样商品");
        List<View> gifts = gifts(screen);
        View ecard = gifts.get(2).findViewById(R.id.item_gift_list_plus);
        ecard.performClick();
        // The second tap on the e-card's plus is refused, since only one e-card item may be
        // chosen.
        ecard.performClick();
        assertShows(newDialog(), "电子券商品个数只能选一个");
        View nuts = gifts.get(0).findViewById(R.id.item_gift_list_plus);
        nuts.performClick();
        nuts.performClick();
        // Worked count: an allowance of 3, less one e-card and two nuts, leaves 0, so the third
        // nut tap is refused and the remaining counter reads 0.
        nuts.performClick();
        assertShows(newDialog(), "您选择商品最多3件。");
        assertEquals("0", ((android.widget.TextView) screen.findViewById(R.id.gift_list_tv_number)).getText().toString());
    }

    @Test
    public void theBuyerConsigneeAndAddressAreChecked() throws Exception {
        GiftListNewActivity screen = giftsFor("BF2610000001", "123456");
        gifts(screen).get(1).findViewById(R.id.item_gift_list_plus).performClick();
        screen.findViewById(R.id.gift_list_btn_redeem).performClick();
        GiftConfirmNewActivity confirm = launch(waitForStarted(screen));
        View head = header(confirm.findViewById(R.id.gift_confirm_listView));
        View submit = confirm.findViewById(R.id.gift_confirm_btn_submit);
        // Each check passes in the previous toast text so that it reads the toast raised by that
        // submit, not an earlier one.
        String last = ShadowToast.getTextOfLatestToast();

        // The validation order is shown by the sequence of toasts: an empty form gives benefit_c2,
        // a 7-digit buyer phone gives c3, a 4-digit zip gives c7, an empty zip with no area gives
        // c5, and a picked area alone gives c10.
        submit.performClick();
        assertEquals(confirm.getString(R.string.benefit_c2), last = toastAfter(last));
        type(head, R.id.item_gift_confirm_purchaser_name, "张三");
        type(head, R.id.item_gift_confirm_purchaser_mp, "1380000");
        submit.performClick();
        assertEquals(confirm.getString(R.string.benefit_c3), last = toastAfter(last));
        type(head, R.id.item_gift_confirm_purchaser_mp, "13800000001");
        type(head, R.id.item_gift_confirm_consignee_name, "王芳");
        type(head, R.id.item_gift_confirm_consignee_mp, "13900000009");
        type(head, R.id.item_gift_confirm_zip, "2001");
        submit.performClick();
        assertEquals(confirm.getString(R.string.benefit_c7), last = toastAfter(last));
        type(head, R.id.item_gift_confirm_zip, "");
        submit.performClick();
        assertEquals(confirm.getString(R.string.benefit_c5), last = toastAfter(last));
        pickFirstArea(head.findViewById(R.id.item_gift_confirm_address));
        submit.performClick();
        assertEquals(confirm.getString(R.string.benefit_c10), toastAfter(last));
        // Every submit was refused, so no order record exists for the coupon.
        assertTrue(records("benefitOrders", "qno", "BF2610000001").isEmpty());
    }

    @Test
    public void anECardOrderTakesNoAddress() throws Exception {
        GiftListNewActivity screen = giftsFor("BF2610000001", "123456");
        gifts(screen).get(2).findViewById(R.id.item_gift_list_plus).performClick();
        screen.findViewById(R.id.gift_list_btn_redeem).performClick();
        GiftConfirmNewActivity confirm = launch(waitForStarted(screen));
        View head = header(confirm.findViewById(R.id.gift_confirm_listView));
        // An e-card order hides the address block, and submitting with buyer and consignee alone
        // succeeds.
        assertEquals(View.GONE, head.findViewById(R.id.item_gift_confirm_address1).getVisibility());
        type(head, R.id.item_gift_confirm_purchaser_name, "张三");
        type(head, R.id.item_gift_confirm_purchaser_mp, "13800000001");
        type(head, R.id.item_gift_confirm_consignee_name, "张三");
        type(head, R.id.item_gift_confirm_consignee_mp, "13800000001");
        confirm.findViewById(R.id.gift_confirm_btn_submit).performClick();
        OrderListActivity orders = launch(waitForStarted(confirm));
        waitFor("the order", () -> rows(orderList(orders)).size() == 1);
        JsonObject order = records("benefitOrders", "qno", "BF2610000001").get(0);
        // The saved order is flagged as e-card with an empty address, and the coupon's status
        // becomes "4", unlike the "5" that follows a physical-goods order.
        assertEquals("1", Store.str(order, "isEcard"));
        assertEquals("", Store.str(order, "address"));
        assertEquals("4", Store.str(Store.find("coupons", "qno", "BF2610000001"), "status"));
    }
}
