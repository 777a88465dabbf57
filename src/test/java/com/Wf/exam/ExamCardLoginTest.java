/*
 * Tests login with a card's code and password, without an account for the holder. Each test opens
 * the login screen through the exam home entry and its agreement dialog, then fills both fields
 * and taps next. The tests cover three outcomes. Valid credentials open the single-card screen.
 * Bad input leaves toasts and starts nothing. A card with no holder leads to the binding form,
 * which writes the holder to Store before offering registration.
 */
package com.Wf.exam;

import android.widget.EditText;

import com.Wf.R;
import com.Wf.common.dialog.DoubleDialog;
import com.Wf.controller.exam.BindPeopleNewsActivity;
import com.Wf.controller.login.register.RegisterActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;
import com.Wf.controller.exam.ExamSingleActivity;
import com.Wf.controller.exam.checkupCard.CheckUpCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with a card's code and password (no account of the holder) and see that card. */
@RunWith(RobolectricTestRunner.class)
public class ExamCardLoginTest extends ExamTestBase {
    /**
     * A card whose code and password log in and show one card; its holder has a family place.
     */
    private static final String CARD = "10250501500000000007";
    /** A card nobody holds yet (seed). */
    private static final String UNBOUND = "10250901500000000011";

    /**
     * The card-login entry sits behind the compliance agreement; ExamFlow.enter accepts it and
     * returns the intent it starts.
     */
    private static CheckUpCardActivity cardLogin() throws Exception {
        return launch(ExamFlow.enter(ExamFlow.examHome(), R.id.ll_checkup_card_login));
    }

    /**
     * Both fields are overwritten on each call, so one screen can be reused for several attempts,
     * as the validation test does.
     */
    private static void login(CheckUpCardActivity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.edt_number)).setText(code);
        ((EditText) screen.findViewById(R.id.edt_verify)).setText(password);
        screen.findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void cardLoginShowsTheCard() throws Exception {
        CheckUpCardActivity screen = cardLogin();
        login(screen, CARD, "365821");
        ExamSingleActivity card = launch(waitForStarted(screen));
        // The single-card screen loads asynchronously; its list must reach exactly one row before
        // it is read.
        waitFor("the card", () -> {
            android.widget.ListView lv = card.findViewById(R.id.lv);
            return lv.getAdapter() != null && lv.getAdapter().getCount() == 1;
        });
        assertTrue(texts(ExamFlow.row(card, CARD)).contains("单券体检套餐D"));
        // After card login the app stores "4" under "backType" in the "SP" preferences.
        assertEquals("4", card.getSharedPreferences("SP", 0).getString("backType", null));
        // the holder's card with a family place is offered for adding a relative
        waitForReplies();
        card.findViewById(R.id.tv_new_members).performClick();
        assertEquals(1, ((java.util.List<?>) waitForStarted(card).getSerializableExtra("list")).size());
    }

    @Test
    public void cardCodeAndPasswordAreChecked() throws Exception {
        CheckUpCardActivity screen = cardLogin();
        // A 16-digit code, shorter than the 20-digit cards, is refused as invalid before the
        // password is looked at.
        login(screen, "1025050150000000", "365821");
        assertEquals("体检券号无效", ShadowToast.getTextOfLatestToast());
        // An empty password is refused on the spot with a prompt.
        login(screen, CARD, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(screen, CARD, "000000");
        // A wrong password is refused only after a reply, so the toast is waited for rather than
        // read at once.
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three attempts started another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unboundCardTakesItsHolderToRegistration() throws Exception {
        CheckUpCardActivity screen = cardLogin();
        login(screen, UNBOUND, "135790");
        // Logging in with a card that has no holder opens the binding form instead of the card.
        BindPeopleNewsActivity bind = launch(waitForStarted(screen));
        ((EditText) bind.findViewById(R.id.tv_object)).setText("赵六");
        bind.findViewById(R.id.ll_sex).performClick();
        ExamFlow.pick("男");
        bind.findViewById(R.id.ll_id_type).performClick();
        ExamFlow.pick("身份证");
        ((EditText) bind.findViewById(R.id.et_id_number)).setText("31010419930303123X");
        ((EditText) bind.findViewById(R.id.et_telphone)).setText("13800000006");
        // Submitting the form shows a two-button dialog. The card's record already holds the
        // entered name and ID number before that dialog is answered.
        bind.findViewById(R.id.tv_next).performClick();
        DoubleDialog offer = ExamFlow.shown(DoubleDialog.class);
        JsonObject card = Store.find("examTickets", "ticketCode", UNBOUND);
        assertEquals("31010419930303123X", Store.str(card, "idNumber"));
        assertEquals("赵六", Store.str(card, "name"));
        // Confirming the dialog finishes the binding form and starts registration.
        offer.findViewById(R.id.tv_confirm_ok).performClick();
        assertTrue(bind.isFinishing());
        RegisterActivity register = launch(waitForStarted(bind));
        assertTrue(register.getWindow().getDecorView().isShown());
    }
}
