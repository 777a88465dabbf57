/*
 * Robolectric tests that walk the older gift-coupon flow from the home menu entry: ticket entry,
 * gift list, confirm, result, exchange records and review. They click views as a user would, then
 * read toasts, started intents and the records kept in Store. The shared helpers chain together:
 * enter fills the card and password and taps send, giftsFor runs that from the menu and launches
 * the gift list it starts, and gifts builds that list's cells. Every test begins with
 * openFromHome, and the @After hook drains pending requests so that no reply from one test reaches
 * the next test's new app.
 */
package com.Wf.benefit;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.benefit.BenefitActivity;
import com.Wf.controller.benefit.BenefitResultActivity;
import com.Wf.controller.benefit.BlessingActivity;
import com.Wf.controller.benefit.ExchangeRecordsActivity;
import com.Wf.controller.benefit.GiftConfirmActivity;
import com.Wf.controller.benefit.GiftDetailActivity;
import com.Wf.controller.benefit.GiftListActivity;
import com.Wf.controller.benefit.PostReviewsActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.Wf.benefit.BenefitScreens.fillBuyerConsigneeAndAddress;
import static com.Wf.benefit.BenefitScreens.header;
import static com.Wf.benefit.BenefitScreens.toastAfter;
import static com.Wf.benefit.BenefitScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older gift-coupon flow from the home menu: ticket and password, gifts, order, exchange record, review. */
@RunWith(RobolectricTestRunner.class)
public class BenefitOldTest extends AppTestBase {

    /** Lets the last screen's requests come back before the next test starts the app anew. */
    @org.junit.After
    public void requestsAnswered() {
        // Waits for loading dialogs to close and for the shared request executor to go idle with
        // an empty queue, then for the replies to be delivered.
        RequestsDrained.await();
    }

    /**
     * Key for openFromHome: the class name of the menu entry's screen.
     */
    static final String MENU = "com.Wf.controller.benefit.BenefitActivity";

    /**
     * Types both fields before the tap, because the screen reads them on send. The result is
     * either a toast or a started activity, so the caller checks with toastAfter or
     * waitForStarted.
     */
    static void enter(BenefitActivity entry, String card, String pwd) {
        type(entry, R.id.benefit_et_no, card);
        type(entry, R.id.benefit_et_pwd, pwd);
        entry.findViewById(R.id.benefit_btn_send).performClick();
    }

    /**
     * The card and password must be ones that route to the gift list. The gifts come from a
     * request reply, so the grid has no adapter until it arrives, and this waits for it.
     */
    static GiftListActivity giftsFor(String card, String pwd) throws Exception {
        BenefitActivity entry = openFromHome(MENU);
        enter(entry, card, pwd);
        GiftListActivity gifts = launch(waitForStarted(entry));
        waitFor("the gifts", () -> ((GridView) gifts.findViewById(R.id.gift_list_gridView)).getAdapter() != null);
        return gifts;
    }

    /**
     * Builds one fresh cell per adapter position by passing a null convert view, so an empty
     * adapter gives an empty list. The tests click children of these cells directly.
     */
    static List<View> gifts(GiftListActivity screen) {
        GridView grid = screen.findViewById(R.id.gift_list_gridView);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(grid.getAdapter().getView(i, null, grid));
        }
        return out;
    }

    /**
     * Fails with a cast or null error if the id is not a TextView on that screen.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTicketWithItsPasswordOpensItsGiftsBlessingAndDetail() throws Exception {
        // The entry screen passes the ticket on as qno: the 11-digit card is split 5+6 and the
        // password appended, so 26001000001 with 12345 gives 26001-000001-12345.
        GiftListActivity screen = giftsFor("26001000001", "12345");
        assertEquals("26001-000001-12345", screen.getIntent().getStringExtra("qno"));
        // The count field agrees with the two gifts the grid builds; the second cell carries the
        // bedding-set name.
        assertEquals("2", text(screen, R.id.gift_list_tv_number));
        List<View> gifts = gifts(screen);
        assertTrue(texts(gifts.get(1)).contains("床上四件套"));

        screen.findViewById(R.id.gift_list_blessing).performClick();
        // The blessing screen gets its greeting text as the activeDec extra, not by a request of
        // its own.
        Intent blessing = waitForStarted(screen);
        assertEquals(BlessingActivity.class.getName(), blessing.getComponent().getClassName());
        assertEquals("感谢您一年的付出祝您新年快乐", blessing.getStringExtra("activeDec"));

        // Tapping a cell's picture starts the detail screen. Its content loads by request, so the
        // test waits for the gift name rather than asserting at once.
        gifts.get(0).findViewById(R.id.item_gift_list_pic).performClick();
        GiftDetailActivity detail = launch(waitForStarted(screen));
        waitFor("the gift detail", () -> texts(detail.getWindow().getDecorView()).contains("保温杯"));
    }

    @Test
    public void theTicketIsCheckedAndRoutedByItsState() throws Exception {
        BenefitActivity entry = openFromHome(MENU);
        // toastAfter returns only on a text that differs from the one given. Each expected toast
        // below therefore differs from the one before it, and each result is carried forward in
        // last.
        String last = ShadowToast.getTextOfLatestToast();
        // A 4-digit password, a card with another prefix, a wrong password and the second and
        // third tickets each give their own toast, and none of them starts a screen.
        enter(entry, "26001000001", "1234");
        assertEquals(entry.getString(R.string.benefit_dig4), last = toastAfter(last));
        enter(entry, "26009000001", "12345");
        assertEquals(entry.getString(R.string.benefit_dig6), last = toastAfter(last));
        enter(entry, "26001000001", "54321");
        assertEquals(entry.getString(R.string.benefit_dig7), last = toastAfter(last));
        enter(entry, "26001000002", "23456");
        assertEquals(entry.getString(R.string.benefit_dig9), last = toastAfter(last));
        enter(entry, "26001000003", "34567");
        assertEquals(entry.getString(R.string.benefit_dig8), toastAfter(last));
        assertNull(shadowOf(entry).getNextStartedActivity());

        // The fourth ticket does not open the gift list but goes straight to the exchange records,
        // with status 8 as an extra.
        enter(entry, "26001000004", "45678");
        Intent records = waitForStarted(entry);
        assertEquals(ExchangeRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(8, records.getIntExtra("status", 0));
    }

    @Test
    public void aShortCardWhosePasswordMakesSixteenCharactersIsToldTheFormatIsWrong() throws Exception {
        BenefitActivity entry = openFromHome(MENU);
        String last = ShadowToast.getTextOfLatestToast();
        // A 10-digit card with a 6-digit password totals the same 16 characters as a valid 11+5
        // pair, yet it still gets the format toast and starts nothing.
        enter(entry, "2600100000", "112345");
        assertEquals(entry.getString(R.string.benefit_dig4), toastAfter(last));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void theGiftsConfirmedWithAnAddressBecomeTheTicketsOrder() throws Exception {
        GiftListActivity screen = giftsFor("26001000001", "12345");
        List<View> gifts = gifts(screen);
        // One plus on each of the two gifts, so the order below holds two items.
        gifts.get(0).findViewById(R.id.item_gift_list_plus).performClick();
        gifts.get(1).findViewById(R.id.item_gift_list_plus).performClick();
        screen.findViewById(R.id.gift_list_btn_redeem).performClick();
        GiftConfirmActivity confirm = launch(waitForStarted(screen));
        // The buyer, consignee and address fields sit in the confirm list's header row, built at
        // position 0.
        View head = header(confirm.findViewById(R.id.gift_confirm_listView));
        fillBuyerConsigneeAndAddress(head);
        confirm.findViewById(R.id.gift_confirm_btn_submit).performClick();
        BenefitResultActivity result = launch(waitForStarted(confirm));
        assertEquals(result.getString(R.string.benefit_a1), text(result, R.id.tv_desc));

        // The order is stored under the same qno. cityCode is the first area in the picker, and
        // address is the street text typed by fillBuyerConsigneeAndAddress.
        JsonObject order = Store.find("giftOrders", "qno", "26001-000001-12345");
        assertEquals("310115", Store.str(order, "cityCode"));
        assertEquals("示例路1号", Store.str(order, "address"));
        assertEquals(2, order.getAsJsonArray("items").size());

        result.findViewById(R.id.tv_back).performClick();
        // The back link starts a new entry screen. The same ticket now has an order, so entering
        // it again opens the exchange records instead of the gifts.
        BenefitActivity entry = launch(waitForStarted(result));
        enter(entry, "26001000001", "12345");
        ExchangeRecordsActivity records = launch(waitForStarted(entry));
        // The record loads by request, and the area field shows area names joined from the stored
        // cityCode, so both checks poll.
        waitFor("the exchange record", () -> "王芳".equals(text(records, R.id.tv_name)));
        waitFor("the area", () -> "上海市市辖区浦东新区".equals(text(records, R.id.tv_address)));
        assertEquals("示例路1号", text(records, R.id.tv_address2));
    }

    @Test
    public void aDeliveredOrderIsReviewedAndTheReviewShowsLater() throws Exception {
        BenefitActivity entry = openFromHome(MENU);
        // This ticket already has a delivered order, so its records show the review button once
        // loaded.
        enter(entry, "26001000004", "45678");
        ExchangeRecordsActivity records = launch(waitForStarted(entry));
        waitFor("the review button", () -> records.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
        waitFor("the area", () -> "上海市市辖区徐汇区".equals(text(records, R.id.tv_address)));
        records.findViewById(R.id.btn_right).performClick();
        PostReviewsActivity review = launch(waitForStarted(records));
        ((RatingBar) review.findViewById(R.id.post_reviews_ratingBar)).setRating(5);
        type(review, R.id.edt_evaluate, "礼品很实用");
        review.findViewById(R.id.btn_post).performClick();
        // Posting finishes the review screen after the save. The rating 5 is stored as the string
        // "5" in marking.
        waitFor("the review saved", review::isFinishing);
        assertEquals("5", Store.str(Store.find("giftOrders", "qno", "26001-000004-45678"), "marking"));

        // Relaunching a copy of the records intent loads again from Store, which proves the review
        // text was kept.
        ExchangeRecordsActivity again = launch(new Intent(records.getIntent()));
        waitFor("the stored review", () -> "礼品很实用".equals(text(again, R.id.benefit_tv_content)));
    }

    @Test
    public void aScannedTicketNumberFillsTheEntry() throws Exception {
        BenefitActivity entry = openFromHome(MENU);
        // With the camera permission granted, the scan button starts the capture screen instead of
        // asking for permission.
        shadowOf(entry.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        entry.findViewById(R.id.benefit_ib_scan).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(com.Wf.common.zxing.android.CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The for-result start is also queued as a plain started activity; popping it here leaves
        // the gift list as the next one waitForStarted sees.
        shadowOf(entry).getNextStartedActivity();
        // The capture result hands the code back as codedContent, and the entry screen writes it
        // into the card field.
        shadowOf(entry).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "26001000001"));
        assertEquals("26001000001", text(entry, R.id.benefit_et_no));
        type(entry, R.id.benefit_et_pwd, "12345");
        entry.findViewById(R.id.benefit_btn_send).performClick();
        assertEquals(GiftListActivity.class.getName(), waitForStarted(entry).getComponent().getClassName());
    }
}
