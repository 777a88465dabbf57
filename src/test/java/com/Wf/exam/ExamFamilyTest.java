/*
 * Tests family cards from the tickets screen. These cover changing a member's package, deleting a
 * family card after a confirmation dialog, and adding a member. Adding a member creates a new card
 * tied to the main card and uses up one of its family places. Each test drives the screens, then
 * reads the stored "examTickets" and "examFamilyCards" records to confirm the change. newMember
 * and fillLiMei are shared by the two add-member tests.
 */
package com.Wf.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.claims.FamilyActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.FamilyChangeDetailActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a family member, change a member's package, delete a family card. */
@RunWith(RobolectricTestRunner.class)
public class ExamFamilyTest extends ExamTestBase {
    /**
     * A family member's card; tapping the right part of its row opens the action menu.
     */
    private static final String FAMILY = "20250701500000000009";
    /** The card whose family places the tickets screen offers (seed). */
    private static final String MAIN = "20250101500000000001";

    @Test
    public void familyMembersPackageIsChanged() throws Exception {
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(ExamFlow.tickets(), FAMILY));
        actions.findViewById(R.id.ll_change_system_xi).performClick();
        FamilyChangeDetailActivity change = launch(waitForStarted(actions));
        ExamFlow.waitForText(change, R.id.tv_content, "家属体检套餐（标准）");
        change.findViewById(R.id.ll_content).performClick();
        // The package choices appear in a popup, not a dialog, so the list is taken from the
        // latest popup window.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_choices);
        // Position 1 is the second package; no row view is passed, since the position alone
        // selects it.
        choices.performItemClick(null, 1, 1);
        assertEquals("家属体检套餐（女性加强）", ((TextView) change.findViewById(R.id.tv_content)).getText().toString());
        change.findViewById(R.id.tv_change).performClick();
        // Saving the change returns to the tickets screen, and the stored card then holds the new
        // type code and package name.
        assertEquals(ExamActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        JsonObject card = Store.find("examTickets", "ticketCode", FAMILY);
        assertEquals("F2", Store.str(card, "familyTicketType"));
        assertEquals("家属体检套餐（女性加强）", Store.str(card, "ticketName"));
    }

    @Test
    public void familyCardIsDeletedAfterConfirming() throws Exception {
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(ExamFlow.tickets(), FAMILY));
        actions.findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ExamActivity after = launch(waitForStarted(actions));
        assertNull(Store.find("examTickets", "ticketCode", FAMILY));
        ExamFlow.loaded(after);
        // Every row of the refreshed list is checked, so the deleted card must be absent from all
        // of them.
        for (int i = 0; i < ((ListView) after.findViewById(R.id.lv)).getAdapter().getCount(); i++) {
            assertEquals(false, texts(((ListView) after.findViewById(R.id.lv)).getAdapter().getView(i, null, null)).contains(FAMILY));
        }
    }

    @Test
    public void addedFamilyMemberGetsACardOfTheChosenPackage() throws Exception {
        FamilyActivity family = newMember();
        family.findViewById(R.id.ll_content).performClick();
        ExamFlow.pick("家属体检套餐（女性加强）");
        fillLiMei(family, "110101199103030025");
        // Submitting creates a new card for the member. Its ticket code is generated, so the card
        // is looked up by name.
        family.findViewById(R.id.tv_next).performClick();
        ExamActivity after = launch(waitForStarted(family));
        JsonObject card = Store.find("examTickets", "name", "李梅");
        assertEquals(MAIN, Store.str(card, "mainId"));
        assertEquals("家属体检套餐（女性加强）", Store.str(card, "ticketName"));
        // The main card has one family place left after the member is added.
        assertEquals("1", Store.str(Store.find("examFamilyCards", "ticketCode", MAIN), "canUseCount"));
        ExamFlow.loaded(after);
        assertTrue(texts(ExamFlow.row(after, Store.str(card, "ticketCode"))).contains("家属体检套餐（女性加强）"));
    }

    @Test
    public void anIdNumberTypedWithATrailingSpaceIsStoredWithoutIt() throws Exception {
        FamilyActivity family = newMember();
        // The trailing space in the typed ID number must not be stored.
        fillLiMei(family, "110101199103030025 ");
        family.findViewById(R.id.tv_next).performClick();
        waitForStarted(family);
        assertEquals("110101199103030025", Store.str(Store.find("examTickets", "name", "李梅"), "idNumber"));
    }

    /** The new-member form from the tickets screen, once its default package has loaded. */
    static FamilyActivity newMember() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        tickets.findViewById(R.id.tv_new_members).performClick();
        FamilyActivity family = launch(waitForStarted(tickets));
        // The form is ready only once its default package name is shown.
        ExamFlow.waitForText(family, R.id.tv_content, "家属体检套餐（标准）");
        return family;
    }

    /** The member's name, an ID card with the given number, and female. */
    static void fillLiMei(FamilyActivity family, String idNumber) {
        ((EditText) family.findViewById(R.id.tv_object)).setText("李梅");
        family.findViewById(R.id.ll_marry).performClick();
        // The document-type entry is chosen through its string resource, so it matches the label
        // the app shows.
        ExamFlow.pick(family.getString(R.string.pe_basic_information_02));
        ((EditText) family.findViewById(R.id.tv_object2)).setText(idNumber);
        family.findViewById(R.id.ll_sex).performClick();
        // The sex is chosen last, again through the app's own string for female.
        ExamFlow.pick(family.getString(R.string.pe_female));
    }
}
