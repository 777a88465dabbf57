/*
 * End-to-end tests of the newer gift-coupon flow, together with the helpers that
 * BenefitNewChecksTest imports. The helpers chain together: openLogin opens the screen from home
 * and waits for a captcha, couponLogin fills and sends the form, and giftsFor and ordersFor
 * combine these and wait for the next screen's list to load. The seeded coupons choose the path:
 * BF2610000001 lands on its gift list, BF2610000005 lands on its existing orders, and an ID number
 * goes through SMS to a campaign list. Results are checked both on screen and in the stub Store's
 * records.
 */
package com.Wf.benefit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.benefit.ActiveListActivity;
import com.Wf.controller.benefit.BenefitNewActivity;
import com.Wf.controller.benefit.ExchangeRecordsNewActivity;
import com.Wf.controller.benefit.GiftConfirmNewActivity;
import com.Wf.controller.benefit.GiftListNewActivity;
import com.Wf.controller.benefit.OrderListActivity;
import com.Wf.controller.benefit.PostReviewsNewActivity;
import com.Wf.controller.benefit.logisticsListActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.Wf.benefit.BenefitScreens.captcha;
import static com.Wf.benefit.BenefitScreens.captchasIssued;
import static com.Wf.benefit.BenefitScreens.fillBuyerConsigneeAndAddress;
import static com.Wf.benefit.BenefitScreens.header;
import static com.Wf.benefit.BenefitScreens.records;
import static com.Wf.benefit.BenefitScreens.rows;
import static com.Wf.benefit.BenefitScreens.settle;
import static com.Wf.benefit.BenefitScreens.toastAfter;
import static com.Wf.benefit.BenefitScreens.touch;
import static com.Wf.benefit.BenefitScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer gift-coupon flow from the home menu: coupon or ID-number login, campaigns, gifts, orders. */
@RunWith(RobolectricTestRunner.class)
public class BenefitNewTest extends AppTestBase {

    /** Lets the last screen's requests come back before the next test starts the app anew. */
    @org.junit.After
    public void requestsAnswered() {
        RequestsDrained.await();
    }

    /**
     * The class name passed to openFromHome to pick this screen's entry in the home menu.
     */
    static final String MENU = "com.Wf.controller.benefit.BenefitNewActivity";

    static BenefitNewActivity openLogin() throws Exception {
        BenefitNewActivity login = openFromHome(MENU);
        // Waiting until at least one captcha is issued, then settling, makes sure the screen shows
        // its image code before a test reads captcha().
        waitFor("the image captcha", () -> captchasIssued() > 0);
        settle();
        return login;
    }

    /** Coupon number, a tap on the password field (the screen looks the number up), password, captcha, send. */
    static void couponLogin(BenefitNewActivity login, String qno, String pwd, String code) {
        type(login, R.id.benefit_et_no, qno);
        touch(login.findViewById(R.id.benefit_et_pwd));
        // Settling lets the lookup started by the touch reply and update the screen before the
        // password and captcha are filled.
        settle();
        type(login, R.id.benefit_et_pwd, pwd);
        type(login, R.id.edt_photo_codes, code);
        login.findViewById(R.id.benefit_btn_send).performClick();
    }

    /**
     * Logs in with a fresh captcha and waits until the grid has an adapter, which is the sign that
     * the gift list has loaded.
     */
    static GiftListNewActivity giftsFor(String qno, String pwd) throws Exception {
        BenefitNewActivity login = openLogin();
        couponLogin(login, qno, pwd, captcha());
        GiftListNewActivity gifts = launch(waitForStarted(login));
        waitFor("the gifts", () -> ((GridView) gifts.findViewById(R.id.gift_list_gridView)).getAdapter() != null);
        return gifts;
    }

    /**
     * Each cell is built by calling the adapter's getView with a null convertView, so the cells
     * are fresh views, not children attached to the grid. They come back in adapter order, so
     * index 0 is the nuts box and index 2 is the e-card for the first coupon.
     */
    static List<View> gifts(GiftListNewActivity screen) {
        GridView grid = screen.findViewById(R.id.gift_list_gridView);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(grid.getAdapter().getView(i, null, grid));
        }
        return out;
    }

    /**
     * For a coupon that already has orders, login opens the order list; the method returns once at
     * least one row is shown.
     */
    static OrderListActivity ordersFor(String qno, String pwd) throws Exception {
        BenefitNewActivity login = openLogin();
        couponLogin(login, qno, pwd, captcha());
        OrderListActivity orders = launch(waitForStarted(login));
        waitFor("the orders", () -> rows(orderList(orders)).size() > 0);
        return orders;
    }

    /**
     * The list sits inside a pull-to-refresh widget. The campaign screen uses the same view id,
     * which is why this takes any Activity.
     */
    static ListView orderList(Activity orders) {
        return ((PullToRefreshListView) orders.findViewById(R.id.welfare_inquriy_lv)).getRefreshableView();
    }

    /**
     * Returns the first row whose texts contain both the product and the state text. The
     * AssertionError it throws on no match is caught by the cancel test to poll until the row
     * changes.
     */
    static View orderRow(OrderListActivity orders, String product, String state) {
        for (View row : rows(orderList(orders))) {
            if (texts(row).contains(product) && texts(row).contains(state)) {
                return row;
            }
        }
        throw new AssertionError("no order row " + product + " " + state + " in " + rows(orderList(orders)).size());
    }

    @Test
    public void aValidCouponLogsInToItsGifts() throws Exception {
        GiftListNewActivity screen = giftsFor("BF2610000001", "123456");
        // The counter shows the coupon's allowance of 3 before anything is chosen.
        assertEquals("3", ((TextView) screen.findViewById(R.id.gift_list_tv_number)).getText().toString());
        List<View> gifts = gifts(screen);
        assertEquals(3, gifts.size());
        assertTrue(texts(gifts.get(0)).contains("坚果礼盒"));
        assertTrue(texts(gifts.get(2)).contains("电子购物卡100元"));
    }

    @Test
    public void theGiftsChosenBecomeAnOrderWithTheAddressGiven() throws Exception {
        GiftListNewActivity screen = giftsFor("BF2610000001", "123456");
        List<View> gifts = gifts(screen);
        // Two nuts and one of the second gift produce two order records, one per gift kind, not
        // one per unit, which is why the wait is for exactly 2 rows.
        gifts.get(0).findViewById(R.id.item_gift_list_plus).performClick();
        gifts.get(0).findViewById(R.id.item_gift_list_plus).performClick();
        gifts.get(1).findViewById(R.id.item_gift_list_plus).performClick();
        screen.findViewById(R.id.gift_list_btn_redeem).performClick();
        GiftConfirmNewActivity confirm = launch(waitForStarted(screen));
        View head = header(confirm.findViewById(R.id.gift_confirm_listView));
        fillBuyerConsigneeAndAddress(head);
        type(head, R.id.item_gift_confirm_zip, "200120");
        confirm.findViewById(R.id.gift_confirm_btn_submit).performClick();
        OrderListActivity orders = launch(waitForStarted(confirm));
        waitFor("the orders", () -> rows(orderList(orders)).size() == 2);

        List<JsonObject> saved = records("benefitOrders", "qno", "BF2610000001");
        assertEquals(2, saved.size());
        // Both records carry the city code and consignee name filled in by
        // fillBuyerConsigneeAndAddress.
        for (JsonObject o : saved) {
            assertEquals("310115", Store.str(o, "cityCode"));
            assertEquals("王芳", Store.str(o, "name"));
        }
        View nuts = orderRow(orders, "坚果礼盒", "用户下单");
        // The nuts row shows its quantity of 2 and the full area-plus-street address.
        assertTrue(texts(nuts).contains("2"));
        assertTrue(texts(nuts).contains("上海市市辖区浦东新区示例路1号"));
        assertEquals("5", Store.str(Store.find("coupons", "qno", "BF2610000001"), "status"));
    }

    @Test
    public void anIdNumberLogsInBySmsToItsCampaigns() throws Exception {
        BenefitNewActivity login = openLogin();
        // For an ID number the lookup is started by touching the SMS-code field, and the reply
        // shows the bound phone number masked.
        type(login, R.id.benefit_et_no, "110101199001010015");
        touch(login.findViewById(R.id.edt_codes));
        settle();
        assertEquals("138****0001", ((TextView) login.findViewById(R.id.tv_show_phone_num)).getText().toString());
        login.findViewById(R.id.btn_send).performClick();
        // The stub stores the sent code in benefitSms under the ID number, which is then read back
        // and typed.
        waitFor("the SMS code", () -> Store.find("benefitSms", "subject", "110101199001010015") != null);
        settle();
        type(login, R.id.edt_codes, Store.str(Store.find("benefitSms", "subject", "110101199001010015"), "code"));
        login.findViewById(R.id.benefit_btn_send).performClick();
        ActiveListActivity campaigns = launch(waitForStarted(login));
        // The ID number has two campaigns. The first one is listed with its unused state.
        waitFor("the campaigns", () -> rows(orderList(campaigns)).size() == 2);
        List<String> first = texts(rows(orderList(campaigns)).get(0));
        assertTrue(first.toString(), first.contains("2026春节福利"));
        assertTrue(first.contains("未使用"));
        assertTrue(texts(rows(orderList(campaigns)).get(1)).contains("2026中秋福利"));

        // Tapping the right-hand part of the second campaign row opens that campaign's gift list,
        // which has an allowance of 2.
        rows(orderList(campaigns)).get(1).findViewById(R.id.ll_right_father).performClick();
        GiftListNewActivity gifts = launch(waitForStarted(campaigns));
        waitFor("the gifts", () -> ((GridView) gifts.findViewById(R.id.gift_list_gridView)).getAdapter() != null);
        assertEquals("2", ((TextView) gifts.findViewById(R.id.gift_list_tv_number)).getText().toString());
    }

    @Test
    public void anOpenOrderCanBeCancelledAndShowsCancelled() throws Exception {
        OrderListActivity orders = ordersFor("BF2610000005", "556677");
        // The bottom button on an open order asks for confirmation in a dialog, and the confirm
        // tap sends the cancel.
        orderRow(orders, "坚果礼盒", "用户下单").findViewById(R.id.tv_bottom_showOrChoice).performClick();
        latestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        // orderRow throws until a row shows the cancelled state, so the AssertionError is turned
        // into false to keep polling.
        waitFor("the cancelled order", () -> {
            try {
                orderRow(orders, "坚果礼盒", "用户取消");
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // The cancelled order's status in the Store becomes "0".
        assertEquals("0", Store.str(Store.find("benefitOrders", "orderId", "BO0000002"), "status"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.btn_right).getVisibility());
    }

    @Test
    public void aShippedOrderShowsItsCourierTrack() throws Exception {
        OrderListActivity orders = ordersFor("BF2610000005", "556677");
        // The see-logistics button on a shipped order opens the tracking list, which fills from
        // courier scans.
        orderRow(orders, "东北大米5kg", "供应商发货").findViewById(R.id.tv_bottom_see_io).performClick();
        logisticsListActivity track = launch(waitForStarted(orders));
        waitFor("the courier scans", () -> texts(track.getWindow().getDecorView()).contains("快件已签收"));
        assertTrue(texts(track.getWindow().getDecorView()).contains("快件已揽收"));
    }

    /** A shipped order without a waybill: see logistics says 暂无物流信息 and leaves no progress spinning. */
    @Test
    public void aShippedOrderWithoutWaybillSaysNoLogisticsAndLeavesNoProgress() throws Exception {
        // The waybill number is blanked in the Store before login, so the order list is served
        // that order without one.
        Store.find("benefitOrders", "orderId", "BO0000001").addProperty("transNo", "");
        OrderListActivity orders = ordersFor("BF2610000005", "556677");
        orderRow(orders, "东北大米5kg", "供应商发货").findViewById(R.id.tv_bottom_see_io).performClick();
        logisticsListActivity track = launch(waitForStarted(orders));
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
        // latestDialog may be null when no dialog was shown at all; either that or a dismissed
        // dialog passes.
        Dialog progress = latestDialog();
        assertTrue("a progress dialog is left up on " + track.getClass().getSimpleName(),
                progress == null || !progress.isShowing());
    }

    @Test
    public void aShippedOrdersDetailShowsItsAreaAddressDeliveryAndShippingTime() throws Exception {
        OrderListActivity orders = ordersFor("BF2610000005", "556677");
        orderRow(orders, "东北大米5kg", "供应商发货").findViewById(R.id.tv_bottom_view_detail).performClick();
        ExchangeRecordsNewActivity detail = launch(waitForStarted(orders));
        // The detail screen splits the address into the area line and the street line.
        waitFor("the area", () -> "上海市市辖区徐汇区".equals(((TextView) detail.findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("示例路2号", ((TextView) detail.findViewById(R.id.tv_address2)).getText().toString());
        // The delivery-time text is formatted differently from the raw shipping timestamp shown in
        // the gift row below.
        assertEquals("2026-01-12  10点", ((TextView) detail.findViewById(R.id.tv_sendtime)).getText().toString());
        List<String> gift = texts(rows(detail.findViewById(R.id.lv)).get(0));
        assertTrue(gift.toString(), gift.contains("发货时间：") && gift.contains("2026-01-11 09:30:00"));
    }

    @Test
    public void aShippedOrderIsReviewedAndTheReviewShowsLater() throws Exception {
        OrderListActivity orders = ordersFor("BF2610000005", "556677");
        orderRow(orders, "东北大米5kg", "供应商发货").findViewById(R.id.tv_bottom_view_detail).performClick();
        ExchangeRecordsNewActivity detail = launch(waitForStarted(orders));
        // A non-empty name means the detail has loaded before its review button is pressed.
        waitFor("the order detail", () -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        detail.findViewById(R.id.btn_right).performClick();
        Intent reviewIntent = waitForStarted(detail);
        PostReviewsNewActivity review = launch(reviewIntent);
        ((RatingBar) review.findViewById(R.id.post_reviews_ratingBar)).setRating(4);
        type(review, R.id.edt_evaluate, "大米很香");
        review.findViewById(R.id.btn_post).performClick();
        // The review screen finishes once the post is answered, and the rating is then stored as
        // the order's marking.
        waitFor("the review saved", review::isFinishing);
        assertEquals("4", Store.str(Store.find("benefitOrders", "orderId", "BO0000001"), "marking"));

        // A copy of the first detail intent reopens the same order, so the screen reloads it and
        // shows the stored review text and rating.
        ExchangeRecordsNewActivity again = launch(new Intent(detail.getIntent()));
        waitFor("the stored review", () -> "大米很香".equals(
                ((TextView) again.findViewById(R.id.benefit_tv_content)).getText().toString()));
        // The rating is a float, so it is compared with a small tolerance.
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0.01);
    }

    @Test
    public void theOnlineServiceOpensInTheBenefitWebPage() throws Exception {
        BenefitNewActivity login = openLogin();
        // Opening the login screen leaves this static flag set in HttpUtils.
        assertTrue(com.Wf.service.HttpUtils.isBenefitRequest);
        login.findViewById(R.id.benefit_ai_service).performClick();
        Intent page = waitForStarted(login);
        assertEquals(com.Wf.base.WebViewBenefitActivity.class.getName(), page.getComponent().getClassName());
        // The service button starts the benefit web page with the chat page address in its URL
        // extra. The launched page shows the online-customer-service title from resources.
        assertTrue(page.getStringExtra("URL").startsWith("http://p.qiao.baidu.com/cps/chat"));
        com.Wf.base.WebViewBenefitActivity web = launch(page);
        assertEquals(login.getString(R.string.employee_benefits_online_custormer),
                ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
