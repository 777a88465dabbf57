/*
 * Covers the feedback and consultation screens against the stub Store. The first test rates the
 * processed reply of an existing feedback as satisfied. The second test, for user lisi with an
 * empty list, writes a feedback with a PNG picked from the album and checks the saved record and
 * the refreshed list. The third submits an incomplete form and expects each check's toast in turn.
 * The last goes through the consultation screens to the form and checks the category codes that
 * were saved. Shared helpers from Screens read rows and pick from choice popups.
 */
package com.Wf.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.controller.feedback.AddFeedbackActivity;
import com.Wf.controller.feedback.ConsultationFeedbackActivity;
import com.Wf.controller.feedback.ConsultationFeedbackSecurityActivity;
import com.Wf.controller.feedback.FeedbackActivity;
import com.Wf.controller.feedback.FeedbackContentActivity;
import com.Wf.controller.feedback.FeedbackDetailActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.Wf.news.Screens.count;
import static com.Wf.news.Screens.pick;
import static com.Wf.news.Screens.field;
import static com.Wf.news.Screens.row;
import static com.Wf.news.Screens.tapRow;
import static com.Wf.news.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback list, a new feedback with a photo, the reply and satisfaction; the consultation form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTestBase {
    /**
     * Class names that openFromHome and tapMenu use to reach these screens from the home menu.
     */
    static final String FEEDBACK = "com.Wf.controller.feedback.FeedbackActivity";
    static final String CONSULT = "com.Wf.controller.feedback.ConsultationFeedbackActivity";

    /**
     * Store keys are compared as strings, so the numeric advId is converted before the lookup.
     */
    static JsonObject feedback(int advId) {
        return Store.find("feedbacks", "advId", String.valueOf(advId));
    }

    @Test
    public void theListShowsTheUsersFeedbackAndAReplyCanBeRated() throws Exception {
        FeedbackActivity list = openFromHome(FEEDBACK);
        PullToRefreshListView rows = list.findViewById(R.id.feedback_list_view);
        waitFor("the feedback list", () -> count(rows) == 2);
        assertEquals("公积金基数疑问", text(row(rows, 0), R.id.item_feedback_title));
        assertEquals("已提交", text(row(rows, 0), R.id.item_feedback_status));
        assertEquals("已处理", text(row(rows, 1), R.id.item_feedback_status));

        // Row 1 is the processed feedback. Its record, advId 501, is the one whose status and
        // satisfaction are checked after rating.
        tapRow(rows, 1);
        FeedbackDetailActivity detail = launch(waitForStarted(list));
        waitFor("the reply", () -> "已为您修复，请重新进入工资查询查看。".equals(
                text(detail.getWindow().getDecorView(), R.id.tv_feed_content)));
        // not satisfied needs a reason of 10 to 200 characters
        ((CheckBox) detail.findViewById(R.id.ck_not_satisfied)).setChecked(true);
        // With no reason typed, the submit stops at this toast and the screen stays open.
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写您的建议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) detail.findViewById(R.id.ck_satisfaction)).setChecked(true);
        // Checking ck_satisfaction clears ck_not_satisfied, so the two boxes act as one choice.
        assertFalse(((CheckBox) detail.findViewById(R.id.ck_not_satisfied)).isChecked());
        detail.findViewById(R.id.btn_submit).performClick();
        // The activity finishes only once the rating has been saved, so the store is read after
        // that. It then holds status "4" and satisfaction "0".
        waitFor("the rating saved", detail::isFinishing);
        assertEquals("4", Store.str(feedback(501), "status"));
        assertEquals("0", Store.str(feedback(501), "satisfaction"));
    }

    @Test
    public void aFirstFeedbackWithAPhotoIsWhatTheListThenShows() throws Exception {
        // lisi has no feedback yet. The list therefore shows include_no_data and hides the rows.
        FeedbackActivity list = launch(tapMenu(signInToHome("lisi"), FEEDBACK));
        PullToRefreshListView rows = list.findViewById(R.id.feedback_list_view);
        waitFor("the empty list", () -> list.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        // Calls the add handler directly, passing null for the view.
        list.nextOnClick(null);
        // This intent is kept so the add screen's result can be delivered back to the list at the
        // end.
        Intent addIntent = waitForStarted(list);
        AddFeedbackActivity add = launch(addIntent);
        // The type picker needs mFeedbackTypeInfo. The field is polled by reflection until the
        // types have loaded.
        waitFor("the feedback types", () -> field(add, "mFeedbackTypeInfo") != null);

        ((EditText) add.findViewById(R.id.add_feedback_et_theme)).setText("社保缴费记录缺失");
        ((EditText) add.findViewById(R.id.add_feedback_et_content)).setText("三月份的社保缴费记录在应用中查不到，请核实。");
        add.findViewById(R.id.add_feedback_type_container).performClick();
        pick(0);
        assertEquals("社保问题", text(add.getWindow().getDecorView(), R.id.add_feedback_tv_desc));

        // Writes a real 40×30 blue PNG into the cache directory, so the Uri handed back from the
        // album points at a file that can be decoded.
        File photo = new File(add.getCacheDir(), "receipt.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.imageOnClick(null);
        // Item 1 of the photo dialog is the album choice, which the ACTION_PICK check below
        // confirms.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Robolectric delivers no picker result by itself, so the file Uri is fed back as a
        // RESULT_OK result.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        add.findViewById(R.id.add_feedback_btn_submit).performClick();
        waitFor("the feedback sent", add::isFinishing);
        JsonArray all = Store.list("feedbacks");
        // The new feedback is appended, so it is the last entry of the feedbacks list.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("lisi", Store.str(saved, "loginNo"));
        assertEquals("01", Store.str(saved, "infoDetailCategory"));
        // The saved name is the file's name with ".jpg" appended, for example receipt.png becomes
        // receipt.png.jpg.
        assertEquals("receipt.png.jpg", Store.str(saved, "pictureName"));
        assertTrue(Store.str(saved, "picture").length() > 0);

        // Delivering RESULT_OK to the list makes it reload. It then hides the empty view and shows
        // the one new row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor("the new feedback listed", () -> rows.getVisibility() == View.VISIBLE && count(rows) == 1
                && "社保缴费记录缺失".equals(text(row(rows, 0), R.id.item_feedback_title)));
        assertEquals("已提交", text(row(rows, 0), R.id.item_feedback_status));
    }

    @Test
    public void theFeedbackFormRefusesAMissingTitleTypeOrAShortText() throws Exception {
        AddFeedbackActivity add = launch(new Intent(openFromHome(FEEDBACK), AddFeedbackActivity.class));
        waitFor("the feedback types", () -> field(add, "mFeedbackTypeInfo") != null);
        EditText title = add.findViewById(R.id.add_feedback_et_theme);
        EditText content = add.findViewById(R.id.add_feedback_et_content);
        // The feedback count is taken before the attempts, so the end can prove that none of them
        // saved anything.
        int before = Store.list("feedbacks").size();

        // Each submit stops at the first failing check, in this order: title, then type, then
        // content length. Fixing one field moves on to the next toast.
        add.findViewById(R.id.add_feedback_btn_submit).performClick();
        assertEquals("请输入反馈主题", ShadowToast.getTextOfLatestToast());
        title.setText("问题");
        add.findViewById(R.id.add_feedback_btn_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.add_feedback_type_container).performClick();
        pick(1);
        // "太短了" is three characters, below the ten the toast asks for.
        content.setText("太短了");
        add.findViewById(R.id.add_feedback_btn_submit).performClick();
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, Store.list("feedbacks").size());
    }

    @Test
    public void theConsultationFormSendsTheChosenTypes() throws Exception {
        // The path runs from the start screen through rl_security, then rl_welfare, to reach the
        // form.
        ConsultationFeedbackActivity start = openFromHome(CONSULT);
        start.findViewById(R.id.rl_security).performClick();
        ConsultationFeedbackSecurityActivity security = launch(waitForStarted(start));
        security.findViewById(R.id.rl_welfare).performClick();
        FeedbackContentActivity form = launch(waitForStarted(security));
        waitFor("the feedback types", () -> field(form, "mFeedbackTypeInfo") != null);

        form.findViewById(R.id.detail_category).performClick();
        // Picking index 3 of the detail categories is later saved as infoDetailCategory "04".
        pick(3);
        form.findViewById(R.id.submit).performClick();
        // A detail category alone is not enough. Submitting without a business type gives this
        // toast and saves nothing.
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.service_type).performClick();
        // Index 1 of the business types is saved as businessCategory "B2".
        pick(1);
        ((EditText) form.findViewById(R.id.edt_title)).setText("如何修改登录手机号");
        ((EditText) form.findViewById(R.id.ed_content)).setText("换了手机号以后无法收到验证码。");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000001");
        int before = Store.list("feedbacks").size();
        form.findViewById(R.id.submit).performClick();
        waitFor("the consultation saved", () -> Store.list("feedbacks").size() == before + 1);
        // The consultation is appended, so it sits at index before, the old size of the list.
        JsonObject saved = Store.list("feedbacks").get(before).getAsJsonObject();
        assertEquals("04", Store.str(saved, "infoDetailCategory"));
        assertEquals("B2", Store.str(saved, "businessCategory"));
        assertEquals("1", Store.str(saved, "infoType"));
        assertEquals("如何修改登录手机号", Store.str(saved, "theme"));
    }
}
