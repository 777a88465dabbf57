/*
 * Opens ContactUsActivity from the home menu and checks its head-office details and map marker. It
 * also follows the department and branch lists reached from that screen through BusinessActivity
 * to BusinessDetailsActivity. Screen data arrives asynchronously, so each check first waits with
 * waitFor on one shown value. A second test sends two requests straight through the shared
 * TaskHttpRequest instance to check that each reply reaches its own listener. A third follows a
 * tapped phone number through the call-permission request to an ACTION_CALL Intent.
 */
package com.Wf.news;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.common.map.CustomMapView;
import com.Wf.controller.home.contact.BusinessActivity;
import com.Wf.controller.home.contact.BusinessDetailsActivity;
import com.Wf.controller.home.contact.ContactUsActivity;
import com.Wf.service.IDispatchResponseListener;
import com.Wf.service.IResponse;
import com.Wf.service.TaskHttpRequest;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.Wf.news.Screens.field;
import static com.Wf.news.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contact us: the head office with its map, the department and branch lists, a branch's details and map. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTestBase {
    /**
     * Fully qualified name of the screen, passed to openFromHome to find its entry in the home
     * menu.
     */
    static final String CONTACT = "com.Wf.controller.home.contact.ContactUsActivity";

    @Test
    public void headOfficeDepartmentsAndBranchesWithTheirMaps() throws Exception {
        ContactUsActivity contact = openFromHome(CONTACT);
        waitFor("the head office", () -> "示例人力资源服务有限公司".equals(text(contact.getWindow().getDecorView(), R.id.tv_info_title)));
        assertEquals("400-000-0001", text(contact.getWindow().getDecorView(), R.id.tv_service_tel));
        assertEquals("021-55500000", text(contact.getWindow().getDecorView(), R.id.tv_phone));
        CustomMapView map = contact.findViewById(R.id.layout_map);
        // Screens.field reads CustomMapView's private "marker" field by reflection. A non-null
        // value means the map has placed the office.
        waitFor("the office on the map", () -> field(map, "marker") != null);

        // The screen's click handlers are called directly with a null view. Each must start a
        // BusinessActivity, which the test then launches itself.
        contact.onGotoServieDept(null);
        BusinessActivity depts = launch(waitForStarted(contact));
        ListView list = depts.findViewById(R.id.businesses_list_view);
        waitFor("the departments", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        contact.onGotoAreaBess(null);
        BusinessActivity branches = launch(waitForStarted(contact));
        ListView branchList = branches.findViewById(R.id.businesses_list_view);
        waitFor("the regional branches", () -> branchList.getAdapter() != null && branchList.getAdapter().getCount() == 2);
        // performItemClick takes the row view, its position and its id. Passing 1, 1 selects the
        // second branch, whose details are checked below.
        branchList.performItemClick(branchList.getAdapter().getView(1, null, branchList), 1, 1);
        BusinessDetailsActivity details = launch(waitForStarted(branches));
        assertEquals("广州分公司", text(details.getWindow().getDecorView(), R.id.tv_info_title));
        assertEquals("广州市示例区示例路20号", text(details.getWindow().getDecorView(), R.id.tv_address));
        assertEquals("020-55500042", text(details.getWindow().getDecorView(), R.id.tv_phone));
        CustomMapView branchMap = details.findViewById(R.id.layout_map);
        waitFor("the branch on the map", () -> field(branchMap, "marker") != null);
    }

    /** Records the method of each reply a caller gets. */
    private static IDispatchResponseListener caller(List<String> replies) {
        return new IDispatchResponseListener() {
            @Override
            public void onSuccess(String method, IResponse result) {
                // Both callbacks record the method name, so the test checks which listener a reply
                // reaches, not whether the request succeeded.
                replies.add(method);
            }

            @Override
            public void onError(String method, IResponse result) {
                replies.add(method);
            }
        };
    }

    @Test
    public void twoRequestsSentTogetherEachAnswerTheirOwnCaller() throws Exception {
        openFromHome(CONTACT);
        // The screen's own requests are let finish first, so only the two below are in flight.
        waitForReplies();
        List<String> office = new ArrayList<>();
        List<String> departments = new ArrayList<>();
        // Both requests go out back to back, before either reply. Each list must end with exactly
        // its own method name, so a reply routed to the wrong caller shows up as swapped or
        // doubled entries.
        TaskHttpRequest.shareInstance().doTask("contactUs", new HashMap<>(), caller(office), null);
        TaskHttpRequest.shareInstance().doTask("getSrvDepts", new HashMap<>(), caller(departments), null);
        waitFor("both replies", () -> office.size() + departments.size() == 2);
        assertEquals(Collections.singletonList("contactUs"), office);
        assertEquals(Collections.singletonList("getSrvDepts"), departments);
    }

    @Test
    public void theTappedNumberIsDialledOnceTheCallPermissionIsGranted() throws Exception {
        ContactUsActivity contact = openFromHome(CONTACT);
        waitFor("the head office", () -> "021-55500000".equals(text(contact.getWindow().getDecorView(), R.id.tv_phone)));
        // Tapping the number opens a confirm dialog. Its positive button leads to the request for
        // CALL_PHONE.
        contact.findViewById(R.id.tv_phone).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the permission prompt", () -> shadowOf(contact).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(contact).getLastRequestedPermission();
        // the user allows the call in the system's prompt
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric records the permission request but does not answer it. The grant is
        // therefore made on the shadow application, and the result is delivered by hand with the
        // recorded request code and permissions.
        contact.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = waitForStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call must dial the tapped number as a tel: URI.
        assertEquals("tel:021-55500000", call.getDataString());
    }
}
