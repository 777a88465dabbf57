/*
 * Robolectric tests drive the HR archive screens against the backend and read its results from the
 * Store's JSON lists (archiveApplications, archiveAttachments, hrRecords). Each test opens the
 * records screen from home. It then builds the intent that starts an application screen or a
 * residence or return-to-work list, and clicks through service choice, attachment, delivery and
 * submission. Backend replies arrive asynchronously, so the helpers wait for lists to fill and for
 * progress dialogs to close before anything is asserted. Tests that stop the BackendStub start it
 * again before their next steps.
 */
package com.Wf.wage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.hrservice.ATypeActivity;
import com.Wf.controller.hrservice.PostByEmsActivity;
import com.Wf.controller.hrservice.ServiceAndWorkActivity;
import com.Wf.controller.hrservice.SqjlActivity;
import com.Wf.controller.hrservice.SqjlDetailActivity;
import com.Wf.controller.hrservice.TakeSelfActivity;
import com.Wf.stub.BackendStub;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static com.Wf.claims.ClaimsFlows.pullUp;
import static com.Wf.wage.Screens.assertStarted;
import static com.Wf.wage.Screens.row;
import static com.Wf.wage.Screens.rows;
import static com.Wf.wage.Screens.toast;
import static com.Wf.wage.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HR archive services: apply (types A-D, attachments, EMS or pickup), application records, HR records. */
@RunWith(RobolectricTestRunner.class)
public class HrServiceTest extends AppTestBase {
    /**
     * Fully qualified name of the records screen; openFromHome takes the screen as a string, not a
     * Class.
     */
    static final String RECORDS = "com.Wf.controller.hrservice.SqjlActivity";

    /** The records list of a pull-to-refresh screen, once its records have come. */
    private static ListView recordList(Activity a) {
        // lv_exam_point is a pull-to-refresh wrapper, and the rows and their adapter live in its
        // inner refreshable ListView, so that inner list is returned.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.lv_exam_point)).getRefreshableView();
        // The adapter can be set before any reply has filled it, so this also waits for at least
        // one record row besides headers and footers; a list that stays empty keeps this waiting.
        waitFor("the records", () -> list.getAdapter() != null && records(list) > 0);
        return list;
    }

    /** The records a pull-to-refresh list shows (without its header and footer rows). */
    private static int records(ListView list) {
        // The adapter count includes the rows the pull-to-refresh list adds; for example a count
        // of 4 with one header and one footer means 2 records.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Indexes 0–3 map to the myType values of ATypeActivity and indexes 4–7 to those of
     * ServiceAndWorkActivity; for example, item 3 gives "D" and item 5 gives "Y".
     */
    private static final String[] TYPES = {"B", "A", "C", "D", "X", "Y", "Z", "T"};

    /**
     * ATypeActivity (myType A–D) and ServiceAndWorkActivity (X/Y/Z/T) are reached by nothing in the app
     * (README): opened here as the missing service hub would open them.
     */
    private static Intent choose(SqjlActivity records, int item) {
        // The index alone picks the target class; any item above 7 throws
        // ArrayIndexOutOfBoundsException on TYPES.
        return new Intent(records, item < 4 ? ATypeActivity.class : ServiceAndWorkActivity.class).putExtra("myType", TYPES[item]);
    }

    private static ATypeActivity openApply(SqjlActivity records, int item) {
        Intent started = choose(records, item);
        // This guards the cast in launch: an item of 4 or more builds a ServiceAndWorkActivity
        // intent, and this assertion fails first.
        assertStarted(ATypeActivity.class, started);
        ATypeActivity apply = launch(started);
        // The service list loads after a reply, and pickService clicks by position, so its rows
        // must be present before it is called.
        rows(apply.findViewById(R.id.typelv));
        return apply;
    }

    private static void pickService(ATypeActivity apply, int position) {
        ListView services = apply.findViewById(R.id.typelv);
        // The rendered row, the position and an id equal to the position imitate a tap; the
        // position counts from the adapter's first row.
        services.performItemClick(row(services, position), position, position);
    }

    /** Adds a photo from the album as an attachment and waits for its upload. */
    private static void attachPhoto(ATypeActivity apply) throws Exception {
        ExpandableListView groups = apply.findViewById(R.id.exLv);
        // getChildView builds the child of group 0, item 0 straight from the adapter, which holds
        // that group's picture list, without needing the group to be expanded on screen.
        View child = groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups);
        ListView pictures = child.findViewById(R.id.subLv);
        // The last adapter row is the add-picture footer, so a list with two pictures has its
        // footer at index 2.
        int footer = pictures.getAdapter().getCount() - 1;
        pictures.performItemClick(new View(apply), footer, footer);
        // Item 1 of the source chooser is the album choice, which starts a picker for a result.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        // The pending request is kept so that receiveResult can answer it with the matching
        // request code; the next check confirms it asked for ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(apply).getNextStartedActivity().getAction());
        // A real 40×30 RGB PNG is written so that the app has an image it can decode and upload.
        File photo = File.createTempFile("attachment", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // This delivers RESULT_OK with the file's uri as the picked data, as a gallery app would.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload shows a progress dialog, and its closing marks the upload's reply.
        waitFor("the upload", () -> !latestDialog().isShowing());
    }

    /**
     * This is the newest application, which is the one the latest submit appended.
     */
    private static JsonObject lastApplication() {
        return Store.list("archiveApplications").get(Store.list("archiveApplications").size() - 1).getAsJsonObject();
    }

    @Test
    public void applyingWithAnAttachmentByEmsShowsInTheRecords() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        ATypeActivity apply = openApply(records, 3);
        // Item 3 opens type D, whose title is the personnel_03 string.
        assertEquals(records.getString(R.string.personnel_03), ((TextView) apply.findViewById(R.id.text_title)).getText().toString());
        // Service position 1 requires attachments, so choosing it shows the attachment groups.
        pickService(apply, 1);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.exLv).getVisibility());
        attachPhoto(apply);
        // This is the number the backend gave the uploaded photo; the submitted application must
        // cite it as its material.
        String file = Store.str(Store.list("archiveAttachments").get(0).getAsJsonObject(), "fileSno");

        // qems chooses mailing, so registering leads to PostByEmsActivity rather than
        // TakeSelfActivity.
        apply.findViewById(R.id.qems).performClick();
        apply.findViewById(R.id.btn_register).performClick();
        Intent started = waitForStarted(apply);
        assertStarted(PostByEmsActivity.class, started);
        PostByEmsActivity ems = launch(started);
        ListView addresses = rows(ems.findViewById(R.id.lv_address));
        // The address at row 1 is the one expected later in the stored emsAddr.
        addresses.performItemClick(row(addresses, 1), 1, 1);
        ems.findViewById(R.id.btn_submit).performClick();

        started = waitForStarted(ems);
        assertStarted(SqjlActivity.class, started);
        SqjlActivity after = launch(started);
        ListView list = recordList(after);
        // The employee's existing record plus the new application make two; row 1, the first after
        // the header, is the new one.
        waitFor("both records", () -> records(list) == 2);
        assertEquals(Arrays.asList("政审证明", "服务已申请"), texts(row(list, 1)).subList(0, 2));
        JsonObject app = lastApplication();
        assertEquals("上海市黄浦区示例路9号", Store.str(app, "emsAddr"));
        // This ties the upload to the application: the first material's materialSno equals the
        // attachment's fileSno.
        assertEquals(file, app.getAsJsonArray("materials").get(0).getAsJsonObject().get("materialSno").getAsString());
    }

    @Test
    public void submittingAgainAfterComingBackSendsTheSameAttachment() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        ATypeActivity apply = openApply(records, 3);
        pickService(apply, 1);
        attachPhoto(apply);
        String file = Store.str(Store.list("archiveAttachments").get(0).getAsJsonObject(), "fileSno");
        apply.findViewById(R.id.qems).performClick();
        apply.findViewById(R.id.btn_register).performClick();
        assertStarted(PostByEmsActivity.class, waitForStarted(apply));

        // back from the mailing screen, the user submits again
        apply.findViewById(R.id.btn_register).performClick();
        PostByEmsActivity ems = launch(waitForStarted(apply));
        ListView addresses = rows(ems.findViewById(R.id.lv_address));
        addresses.performItemClick(row(addresses, 1), 1, 1);
        ems.findViewById(R.id.btn_submit).performClick();
        waitForReplies();
        // The success toast shows that the repeated submission was accepted.
        assertEquals(ems.getString(R.string.success), toast());
        assertEquals(file, lastApplication().getAsJsonArray("materials").get(0).getAsJsonObject().get("materialSno").getAsString());
    }

    @Test
    public void applyingForPickupNamesTheArchivePlace() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        // Item 1 opens type A, and qzq chooses pickup, so registering leads to TakeSelfActivity.
        ATypeActivity apply = openApply(records, 1);
        apply.findViewById(R.id.qzq).performClick();
        apply.findViewById(R.id.btn_register).performClick();
        Intent started = waitForStarted(apply);
        assertStarted(TakeSelfActivity.class, started);
        TakeSelfActivity self = launch(started);
        // The pickup place on the screen comes from the backend's data.
        assertEquals("上海市浦东新区档案服务中心一楼窗口", ((TextView) self.findViewById(R.id.tv_take_address)).getText().toString());
        self.findViewById(R.id.btn_submit).performClick();

        assertStarted(SqjlActivity.class, waitForStarted(self));
        JsonObject app = lastApplication();
        // The stored application records the service item and the pickup receive type.
        assertEquals("学历公证", Store.str(app, "serviceItem"));
        assertEquals("自取", Store.str(app, "receiveType"));
    }

    @Test
    public void aServiceNeedingAttachmentsOrAMailingWithoutAddressIsRefused() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        // The count before the attempt lets the test show that no application was stored.
        int before = Store.list("archiveApplications").size();
        ATypeActivity apply = openApply(records, 3);
        pickService(apply, 1);
        // No delivery option is clicked, yet PostByEmsActivity opens, so mailing is the
        // preselected choice.
        apply.findViewById(R.id.btn_register).performClick();
        PostByEmsActivity ems = launch(waitForStarted(apply));

        // With no address selected, the address check refuses the submission first.
        ems.findViewById(R.id.btn_submit).performClick();
        waitForToast(ems.getString(R.string.personnel_ems_address_empty));
        ListView addresses = rows(ems.findViewById(R.id.lv_address));
        // Once an address is chosen, the next check to fail is the missing attachment of service
        // 1.
        addresses.performItemClick(row(addresses, 0), 0, 0);
        ems.findViewById(R.id.btn_submit).performClick();
        waitForToast("该服务需上传附件材料");
        // Nothing is started after either refusal, so the records screen does not open.
        assertNull(shadowOf(ems).getNextStartedActivity());
        assertEquals(before, Store.list("archiveApplications").size());
    }

    @Test
    public void theRecordsAreTheEmployeesOwnAndOpenTheirDetail() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        ListView list = recordList(records);
        // Only the signed-in employee's record shows.
        assertEquals(1, records(list));
        // Row 1 is the first record, because position 0 is the list header.
        assertEquals(Arrays.asList("存档证明", "服务已完成", "2025-03-02"), texts(row(list, 1)));

        list.performItemClick(row(list, 1), 1, 1);
        Intent started = waitForStarted(records);
        assertStarted(SqjlDetailActivity.class, started);
        SqjlDetailActivity detail = launch(started);
        TextView receiveNo = detail.findViewById(R.id.tv_receive_no);
        // The detail fills after its reply, so the test waits for a receive number before
        // comparing.
        waitFor("the detail", () -> receiveNo.getText().length() > 0);
        assertEquals("SLA10001", receiveNo.getText().toString());
        assertEquals("存档证明", ((TextView) detail.findViewById(R.id.tv_service_name)).getText().toString());
    }

    @Test
    public void residenceAndReturnToWorkRecordsAreTheEmployeesOwn() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        // Item 4 opens the residence list, type X.
        Intent started = choose(records, 4);
        assertStarted(ServiceAndWorkActivity.class, started);
        ServiceAndWorkActivity residence = launch(started);
        ListView list = recordList(residence);
        assertEquals(2, records(list));
        assertTrue(texts(row(list, 1)).contains("居住证积分"));

        // Item 7 (type T) has no records for this employee, so the no-data include becomes
        // visible.
        ServiceAndWorkActivity back = launch(choose(records, 7));
        View empty = back.findViewById(R.id.include_no_data);
        waitFor("the empty page", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPageThatFailedToLoadComesWithThePullUpAfterSigningInAgain() throws Exception {
        // Ten copies of the first record are added to the list; the residence screen then holds 12
        // records, which is 10 on the first page and 2 on the next.
        JsonObject record = Store.list("hrRecords").get(0).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            Store.list("hrRecords").add(record.deepCopy());
        }
        SqjlActivity records = openFromHome(RECORDS);
        ServiceAndWorkActivity residence = launch(choose(records, 4));
        ListView list = recordList(residence);
        assertEquals(10, records(list));
        // With the backend down, the pull-up for page two fails.
        BackendStub.stop();
        pullUp(residence.findViewById(R.id.lv_exam_point));
        waitForReplies();
        BackendStub.start();
        // After signing in again, a second pull-up must ask for the failed page again, bringing
        // the count from 10 to 12.
        signInToHome("zhangsan");
        pullUp(residence.findViewById(R.id.lv_exam_point));
        waitFor("the second page", () -> records(list) == 12);
    }

    @Test
    public void aFailedPullUpKeepsTheHukouApplicationsShown() throws Exception {
        SqjlActivity records = openFromHome(RECORDS);
        // Item 5 opens the hukou list, type Y, which holds one record.
        ServiceAndWorkActivity hukou = launch(choose(records, 5));
        ListView list = recordList(hukou);
        BackendStub.stop();
        pullUp(hukou.findViewById(R.id.lv_exam_point));
        waitForReplies();
        BackendStub.start();
        // After the failed pull-up, the list stays on screen with its one record instead of being
        // replaced by an empty page.
        assertEquals(View.VISIBLE, hukou.findViewById(R.id.lv_exam_point).getVisibility());
        assertEquals(1, records(list));
    }
}
