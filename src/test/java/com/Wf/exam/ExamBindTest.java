/*
 * Robolectric tests for binding a physical exam card: the card code is typed or read from a
 * scanned QR frame, together with the verify code. bindScreen opens the bind page from the tickets
 * screen. Each test then fills the fields, taps next and checks the toast, the started activity or
 * the card's owner in Store.
 */
package com.Wf.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.Wf.R;
import com.Wf.common.zxing.android.CaptureActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.controller.exam.bind.BindTicketActivity;
import com.Wf.stub.Store;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a physical card by its code (typed or scanned) and the verify code printed on it. */
@RunWith(RobolectricTestRunner.class)
public class ExamBindTest extends ExamTestBase {
    /**
     * A 20-character code, the length the format check requires; it is the card the successful
     * bind attaches.
     */
    private static final String CARD = "20250201900000000003";

    /** My tickets -> "+" -> "绑定体检卡". */
    private static BindTicketActivity bindScreen(ExamActivity tickets) {
        // Opens the '+' menu and waits until the bind entry is shown before tapping it.
        tickets.findViewById(R.id.btn_right).performClick();
        waitFor("the bind button", () -> tickets.findViewById(R.id.btn_ticket1).isShown());
        tickets.findViewById(R.id.btn_ticket1).performClick();
        return launch(waitForStarted(tickets));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the ownerId of the ticket with this code from Store. The failure test expects null
     * while the card is unbound.
     */
    private static String holder(String ticketCode) {
        return Store.str(Store.find("examTickets", "ticketCode", ticketCode), "ownerId");
    }

    @Test
    public void boundCardShowsInMyTickets() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        BindTicketActivity bind = bindScreen(tickets);
        type(bind, R.id.edt_number, CARD);
        // The verify code that the backend accepts for this card.
        type(bind, R.id.edt_verify, "9K8J7H");
        bind.findViewById(R.id.tv_next).performClick();
        ExamActivity after = launch(waitForStarted(bind));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Waits for the tickets list to load before the card's row is read.
        ExamFlow.loaded(after);
        assertTrue(texts(ExamFlow.row(after, CARD)).contains("实体体检卡套餐C"));
    }

    @Test
    public void scannedCodeFillsTheCardNumber() throws Exception {
        BindTicketActivity bind = bindScreen(ExamFlow.tickets());
        shadowOf(bind.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        bind.findViewById(R.id.rl_scan).performClick();
        Intent scan = waitForStarted(bind);
        // Encodes CARD as a 200 by 200 QR matrix and paints it pixel by pixel, black for set
        // modules. CaptureActivity then decodes the code from this frame instead of from a camera.
        BitMatrix m = new QRCodeWriter().encode(CARD, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CaptureActivity.setFrame(frame);
        CaptureActivity capture = launch(scan);
        // The capture page finishes straight after decoding. Its result code and intent are handed
        // back to the bind page by hand through receiveResult.
        assertTrue(capture.isFinishing());
        shadowOf(bind).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(CARD, ((EditText) bind.findViewById(R.id.edt_number)).getText().toString());
    }

    @Test
    public void cardCodeAndVerifyCodeAreChecked() throws Exception {
        BindTicketActivity bind = bindScreen(ExamFlow.tickets());
        // the code must be 20 characters
        type(bind, R.id.edt_number, "2025020190000");
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals("体检卡号格式不正确", ShadowToast.getTextOfLatestToast());
        // a national card needs its verify code
        type(bind, R.id.edt_number, CARD);
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // a wrong verify code is refused by the backend: the failure page, the card stays free
        type(bind, R.id.edt_verify, "000000");
        bind.findViewById(R.id.tv_next).performClick();
        // A wrong code starts the failure page, and the card keeps no owner.
        assertEquals(BindFailuredActivity.class.getName(), waitForStarted(bind).getComponent().getClassName());
        assertNull(holder(CARD));
    }
}
