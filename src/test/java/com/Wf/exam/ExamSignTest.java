/*
 * Robolectric tests of the sign and agreement gate in front of the exam tickets. An unsigned user
 * draws a signature, and the stored sign state then keeps the tickets closed while it waits for
 * review. Declining the agreement dialog opens nothing, and the dialog shows the title and text
 * passed to show. draw gives the signature pad a size and feeds it one stroke of touch events.
 */
package com.Wf.exam;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.dialog.ComplianceAgreementDialog;
import com.Wf.controller.exam.ExamJoinSignatureActivity;
import com.Wf.controller.exam.MainExamActivity;
import com.Wf.stub.Store;
import com.github.gcacace.signaturepad.views.SignaturePad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign / authorisation gate of the exam home. */
@RunWith(RobolectricTestRunner.class)
public class ExamSignTest extends ExamTestBase {

    /**
     * The pad gets an 800 by 400 px size, since it has none until it is measured. The stroke is a
     * down at (100, 100), then ten moves 20 ms apart, each 40 px right and 15 px down, ending at
     * (500, 250). An up at that same point follows at 300 ms.
     */
    private static void draw(SignaturePad pad) {
        pad.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 800, 400);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100 + i * 40, 100 + i * 15, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 500, 250, 0));
    }

    @Test
    public void unsignedUserSignsAndThenWaitsForReview() throws Exception {
        // Signs in as user "lisi" and opens the exam home from the menu.
        MainExamActivity home = launch(tapMenu(signInToHome("lisi"), ExamFlow.MENU_URL));
        Intent toSign = ExamFlow.enter(home, R.id.claims1);
        ExamJoinSignatureActivity sign = launch(toSign);
        draw(sign.findViewById(R.id.signature_pad));
        // The submit button is enabled once the pad holds a stroke.
        assertTrue(sign.findViewById(R.id.btn_put).isEnabled());
        sign.findViewById(R.id.btn_put).performClick();
        waitFor("the signature to be sent", sign::isFinishing);
        // The sent signature is stored for H0001002 with isSign "0".
        assertEquals("0", Store.str(Store.find("examSigns", "humbasNo", "H0001002"), "isSign"));
        // back on the exam home the tickets stay closed until the signature is reviewed
        ExamFlow.enterExpectingNothing(home, R.id.claims1);
        assertEquals("待审核，请耐心等待~·", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decliningTheAgreementOpensNothing() throws Exception {
        MainExamActivity home = ExamFlow.examHome();
        home.findViewById(R.id.claims1).performClick();
        // Declining the agreement shows a toast and starts no activity.
        ExamFlow.shown(com.Wf.common.dialog.ComplianceAgreementDialog.class).findViewById(R.id.tv_confirm_no).performClick();
        assertEquals("您需要同意协议后才能使用体检服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The agreement dialog shows the title and text it is given. */
    @Test
    public void agreementDialogShowsTheTitleAndTextItIsGiven() throws Exception {
        MainExamActivity home = ExamFlow.examHome();
        home.findViewById(R.id.claims1).performClick();
        ComplianceAgreementDialog agreement = ExamFlow.shown(ComplianceAgreementDialog.class);
        // Calling show with a new title and text on the shown dialog puts both into its title and
        // content views.
        agreement.show("体检服务授权", "请阅读并同意以下协议");
        assertEquals("体检服务授权", ((TextView) agreement.findViewById(R.id.tv_confirm_title)).getText().toString());
        assertEquals("请阅读并同意以下协议", ((TextView) agreement.findViewById(R.id.tv_confirm_content)).getText().toString());
    }
}
