/*
 * Fills in personal information for entrant OTHER_ID, whose form is built from configured sections
 * instead of a fixed layout. openList verifies the entrant and waits for the guide to move the
 * status to "2". It then opens the section list from the hub. Sections open from that list, and
 * rows are typed into through each row's EditText. The first test saves an e-mail and expects
 * status "3". The second expects the mobile row's checks to keep the section open.
 */
package com.Wf.join;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.join.JoinIllustrate;
import com.Wf.controller.join.JoinSubmitActivity;
import com.Wf.controller.join.personal.PersonalInfoInputActivity;
import com.Wf.controller.join.personal.PersonalInfoListActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.Wf.join.JoinSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal information in the form the service centre configures (here 320100001). */
@RunWith(RobolectricTestRunner.class)
public class EntrantConfiguredFormTest extends AppTestBase {
    /**
     * The entrant whose record other() reads back from the store after each step.
     */
    private static final String OTHER_ID = "320102199503030055";

    private static JsonObject other() {
        return Store.find("entrants", "id", OTHER_ID);
    }

    private static PersonalInfoListActivity openList() throws Exception {
        // The entrant is verified with its ID and code "RZ3030". Reading the guide then moves the
        // stored status to "2", which the wait below checks.
        JoinIllustrate guide = launch(verify(openVerification(), OTHER_ID, "RZ3030"));
        waitFor("the guide read", () -> "2".equals(Store.str(other(), "status")));
        JoinSubmitActivity hub = hubFrom(guide);
        hub.findViewById(R.id.ll_personalinfo).performClick();
        PersonalInfoListActivity list = launch(waitForStarted(hub));
        // The list has no adapter until the configured sections have arrived, so callers get a
        // list that is ready to read.
        waitFor("the configured sections", () -> ((ListView) list.findViewById(R.id.lv_personal_info)).getAdapter() != null);
        return list;
    }

    /** Opens a section (header row + index) and types into its editable rows (null leaves a row). */
    private static PersonalInfoInputActivity[] section(PersonalInfoListActivity list, int index, Intent[] started) {
        // The position is index + 1, skipping position 0, which the test's text loop also skips.
        // Index 1 opens the contact section.
        ListView rows = list.findViewById(R.id.lv_personal_info);
        rows.performItemClick(null, index + 1, index + 1);
        // The started intent is stored in started[0]. The caller needs it later to pass the
        // section's result back with receiveResult.
        started[0] = waitForStarted(list);
        return new PersonalInfoInputActivity[]{launch(started[0])};
    }

    private static void enter(PersonalInfoInputActivity input, int row, String text) {
        ListView rows = input.findViewById(R.id.lv_personal_info);
        // The adapter position adds getHeaderViewsCount(), so row 0 is the first editable row
        // after any headers.
        View view = rows.getAdapter().getView(rows.getHeaderViewsCount() + row, null, rows);
        EditText edit = (EditText) findEdit(view);
        // Fires the row's focus listener, as a tap would, before the text is set, so whatever it
        // does for a focused row is in place when the text changes.
        edit.getOnFocusChangeListener().onFocusChange(edit, true);
        edit.setText(text);
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null if there
     * is none. In that case enter's cast leaves null, and the listener call throws a
     * NullPointerException.
     */
    private static View findEdit(View v) {
        if (v instanceof EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The sections are those configured; what is entered in one is saved with the form. */
    @Test
    public void theConfiguredFormSavesWhatIsEntered() throws Exception {
        PersonalInfoListActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_personal_info);
        List<String> shown = new ArrayList<>();
        // Collects the texts of every section row from position 1 on. The failure message then
        // lists all of them.
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            shown.addAll(texts(rows.getAdapter().getView(i, null, rows)));
        }
        assertTrue(shown.toString(), shown.contains("基本信息*") && shown.contains("联系方式*") && shown.contains("家属信息"));

        Intent[] started = new Intent[1];
        PersonalInfoInputActivity contact = section(list, 1, started)[0];
        enter(contact, 1, "zhaosun@mail.example");
        contact.findViewById(R.id.btn_left).performClick();
        assertTrue(contact.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller by itself, so
        // the contact section's result is delivered to the list by hand.
        shadowOf(list).receiveResult(started[0], shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());

        list.findViewById(R.id.icon_right).performClick();
        // icon_right saves the whole form. The list finishes once the save is done, and the stored
        // info then holds the Email and the status is "3".
        waitFor("the save", () -> list.isFinishing());
        assertEquals("zhaosun@mail.example", Store.str(other().getAsJsonObject("info"), "Email"));
        assertEquals("3", Store.str(other(), "status"));
    }

    /** Checks: a required row left empty and a malformed mobile keep the section open. */
    @Test
    public void theConfiguredSectionChecksItsRows() throws Exception {
        PersonalInfoListActivity list = openList();
        Intent[] started = new Intent[1];
        PersonalInfoInputActivity contact = section(list, 1, started)[0];
        // An empty mobile row is refused as missing. The eleven-digit "12345678901" is refused as
        // malformed, with a different toast.
        enter(contact, 0, "");
        contact.findViewById(R.id.btn_left).performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        enter(contact, 0, "12345678901");
        contact.findViewById(R.id.btn_left).performClick();
        assertEquals("手机号码*输入不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
    }
}
