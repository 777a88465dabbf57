/*
 * Exercises the entry/leave choice menu and the leave flow against the data kept in Store. The
 * choice tests open ChoiceActivity from home and check where each row leads. The leave tests set
 * LISI to state 5, accept the home prompt into LeaveHandleActivity and wait until the kept leave
 * data fills the form, then type fund and receiver fields and submit. Outcomes are read from the
 * started intent, the toast, the kept leaveInfo record and the state: it moves to 6 after a valid
 * submit and stays 5 after refused input.
 */
package com.Wf.joinleave;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.dialog.JoinLeaveDialog;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.join.JoinAuthentication;
import com.Wf.controller.join_leave.ChoiceActivity;
import com.Wf.controller.join_leave.leave.LeaveDetailActivity;
import com.Wf.controller.join_leave.leave.LeaveExplainActivity;
import com.Wf.controller.join_leave.leave.LeaveHandleActivity;
import com.Wf.controller.join_leave.leave.LeaveSubmitedActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.joinleave.JoinLeaveSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing entry or leave, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest extends AppTestBase {
    /**
     * Registration number whose state and leaveInfo record the leave tests read and change.
     */
    private static final String LISI = "R20190002";

    /** The menu entry offers entry and leave; each row opens its screen. */
    @Test
    public void theChoiceOffersEntryAndLeave() throws Exception {
        // CHOICE comes from JoinLeaveSteps. Row 0 starts the joining authentication and row 1 the
        // leave explanation.
        ChoiceActivity choice = openFromHome(CHOICE);
        ListView rows = choice.findViewById(R.id.lv_choices);
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        // The two clicks are checked one after the other, each against the next started intent.
        assertEquals(JoinAuthentication.class.getName(), waitForStarted(choice).getComponent().getClassName());
        rows.performItemClick(null, 1, 1);
        assertEquals(LeaveExplainActivity.class.getName(), waitForStarted(choice).getComponent().getClassName());
    }

    /** The leave explanation switches between Shanghai and other hukou; from the menu (state 0) it offers no "next". */
    @Test
    public void theLeaveExplanationSwitchesSections() throws Exception {
        ChoiceActivity choice = openFromHome(CHOICE);
        ((ListView) choice.findViewById(R.id.lv_choices)).performItemClick(null, 1, 1);
        LeaveExplainActivity explain = launch(waitForStarted(choice));
        // When opened from the menu the "next" button is gone. The Shanghai section shows by
        // default, and the other-hukou button swaps the two layouts.
        assertEquals(View.GONE, explain.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.VISIBLE, explain.findViewById(R.id.layout_sh).getVisibility());
        explain.findViewById(R.id.leave_rb_other).performClick();
        assertEquals(View.GONE, explain.findViewById(R.id.layout_sh).getVisibility());
        assertEquals(View.VISIBLE, explain.findViewById(R.id.layout_not_sh).getVisibility());
    }

    private static LeaveHandleActivity openLeaveHandling() throws Exception {
        // State 5 turns the home prompt into the leave prompt, and accepting it opens
        // LeaveHandleActivity.
        setState(LISI, "5");
        HomeActivity[] home = new HomeActivity[1];
        JoinLeaveDialog prompt = promptOnHome(home);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未完成离职手续，是否在线办理"));
        LeaveHandleActivity handle = acceptPrompt(home[0], prompt);
        EditText street = handle.findViewById(R.id.regi_edt_street);
        // The street field is filled by an asynchronous load of the kept data. Callers must type
        // only after this wait, or the load could overwrite their input.
        waitFor("the leave data", () -> street.getText().length() > 0);
        return handle;
    }

    /**
     * Fills the two fields that the submit cases vary: the fund unit account and the unit name.
     */
    private static void fund(LeaveHandleActivity handle, String account, String name) {
        ((EditText) handle.findViewById(R.id.leave_et_accfund_account)).setText(account);
        ((EditText) handle.findViewById(R.id.leave_et_accfund_account_name)).setText(name);
    }

    /** The kept leave data is shown; what is submitted is kept and the state moves on to 6. */
    @Test
    public void submittedLeaveDataIsKept() throws Exception {
        LeaveHandleActivity handle = openLeaveHandling();
        // The street and the delivery mode come from the kept leaveInfo record.
        assertEquals("徐家汇街道", ((EditText) handle.findViewById(R.id.regi_edt_street)).getText().toString());
        assertEquals("挂号信", ((TextView) handle.findViewById(R.id.leave_tv_mode)).getText().toString());
        ((EditText) handle.findViewById(R.id.leave_et_unemploy_receiver)).setText("李小四");
        fund(handle, "123456789", "示例科技(上海)有限公司");
        handle.findViewById(R.id.tv_next).performClick();
        // A valid submit starts LeaveSubmitedActivity and keeps the receiver and both fund fields;
        // state 6 shows the flow moved on.
        assertEquals(LeaveSubmitedActivity.class.getName(), waitForStarted(handle).getComponent().getClassName());

        JsonObject kept = Store.find("leaveInfo", "regNo", LISI);
        assertEquals("李小四", Store.str(kept, "unemployReceiver"));
        assertEquals("123456789", Store.str(kept, "accfundAccount"));
        assertEquals("示例科技(上海)有限公司", Store.str(kept, "accfundAccountName"));
        assertEquals("6", state(LISI));
    }

    /** A fund account typed with spaces around it is kept without them. */
    @Test
    public void aFundAccountIsKeptWithoutSurroundingSpaces() throws Exception {
        LeaveHandleActivity handle = openLeaveHandling();
        // The kept value equals the nine digits without the spaces.
        fund(handle, " 123456789 ", "示例科技(上海)有限公司");
        handle.findViewById(R.id.tv_next).performClick();
        assertEquals(LeaveSubmitedActivity.class.getName(), waitForStarted(handle).getComponent().getClassName());
        assertEquals("123456789", Store.str(Store.find("leaveInfo", "regNo", LISI), "accfundAccount"));
    }

    /** Checks: the fund account's length, its unit at the backend, the unit name, the hukou zip and the receiver's phone. */
    @Test
    public void theLeaveFormRefusesBadInput() throws Exception {
        LeaveHandleActivity handle = openLeaveHandling();
        View submit = handle.findViewById(R.id.tv_next);
        // Eight digits fail the 9-12 length rule with a toast that is already shown, so lastToast
        // is read at once. The later cases wait for their toast.
        fund(handle, "12345678", "示例科技有限公司");
        submit.performClick();
        assertEquals("公积金账号必须在9-12位", lastToast());

        // A well-formed account that the backend does not know gets the toast_acc_found_hint
        // message.
        fund(handle, "999999999", "示例科技有限公司");
        submit.performClick();
        waitForToast(handle.getString(R.string.toast_acc_found_hint));

        // A known account with a unit name that does not match is refused.
        fund(handle, "123456789", "别的公司");
        submit.performClick();
        waitForToast("填写的公积金账号或公司名称有误，请重新确认");

        // This unit name uses full-width brackets, unlike the success test, and the account still
        // passes, so the next refusal comes from the four-digit zip.
        fund(handle, "123456789", "示例科技（上海）有限公司");
        ((EditText) handle.findViewById(R.id.regi_edt_regiZip)).setText("2000");
        submit.performClick();
        waitForToast("户口邮编格式错误");

        ((EditText) handle.findViewById(R.id.regi_edt_regiZip)).setText("200030");
        ((EditText) handle.findViewById(R.id.leave_et_unemploy_receiver_phone)).setText("1380000");
        // With a six-digit zip, the seven-digit receiver phone is refused next.
        submit.performClick();
        waitForToast("退工单手机号码格式错误");
        // After all the refusals, the state is still 5 and the kept accfundAccount is still empty,
        // so no refused submit wrote data.
        assertEquals("5", state(LISI));
        assertEquals("", Store.str(Store.find("leaveInfo", "regNo", LISI), "accfundAccount"));
    }

    /** The company's own fund unit account asks for confirmation first; confirmed, the data is submitted. */
    @Test
    public void theCompanysOwnFundAccountIsSubmittedAfterConfirmation() throws Exception {
        LeaveHandleActivity handle = openLeaveHandling();
        // This account and name pair brings up a confirmation dialog showing
        // leave_fund_account_tips instead of submitting straight away.
        fund(handle, "881383287", "示例人力资源有限公司");
        handle.findViewById(R.id.tv_next).performClick();
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains(handle.getString(R.string.leave_fund_account_tips)));
        notice.findViewById(R.id.tv_confirm_ok).performClick();
        // Confirming keeps the form screen open while the submitted screen starts and the account
        // is kept.
        assertFalse(handle.isFinishing());
        assertEquals(LeaveSubmitedActivity.class.getName(), waitForStarted(handle).getComponent().getClassName());
        assertEquals("881383287", Store.str(Store.find("leaveInfo", "regNo", LISI), "accfundAccount"));
    }

    /** The leave record shows what was submitted (nothing in the app starts this screen; launched directly). */
    @Test
    public void theLeaveRecordShowsTheKeptData() throws Exception {
        // Signs in without changing state. The leaveInfo record is edited in place before the
        // launch, so the record screen reads the new values.
        signInToHome("lisi");
        JsonObject kept = Store.find("leaveInfo", "regNo", LISI);
        kept.addProperty("unemployReceiver", "李小四");
        kept.addProperty("accfundAccount", "123456789");
        LeaveDetailActivity detail = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                LeaveDetailActivity.class));
        ListView list = detail.findViewById(R.id.lv_leave_info);
        waitFor("the record", () -> list.getAdapter() != null);
        // Seven rows: row 1 holds the street, row 3 the receiver and row 5 the fund account.
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(3, null, list)).contains("李小四"));
        assertTrue(texts(list.getAdapter().getView(5, null, list)).contains("123456789"));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("徐家汇街道"));
    }
}
