/*
 * Tests the personal centre: which screen each row starts, logout, the FAQ list, switching the
 * language and sending a suggestion. Rows are tapped by their visible text. Results are read from
 * the intent the screen started, from the views, or from shared preferences.
 */
package com.Wf.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.controller.personal.InfoActivity;
import com.Wf.controller.personal.LanguageActivity;
import com.Wf.controller.personal.NormalProblemContent;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.controller.personal.PushSettingActivity;
import com.Wf.controller.personal.UsActivity;
import com.Wf.controller.personal.VersionActivity;
import com.Wf.controller.personal.suggest.SuggestActivity;
import com.Wf.controller.usercenter.AuthenticationActivity;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;
import com.Wf.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre and its entries; FAQ, language, suggestion; logout from the centre. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends AppTestBase {

    @Test
    public void headIconOpensThePersonalCentreWhoseRowsOpenTheirScreens() throws Exception {
        PersonalActivity personal = openPersonal("zhangsan");
        TextView name = personal.findViewById(R.id.tv_name);
        // The name view shows the account's phone once the profile has loaded.
        waitFor("the account's phone", () -> "13800000001".equals(name.getText().toString()));
        // rows and screens are parallel arrays of 14 entries each, so rows[i] must open
        // screens[i]. The last five rows all open WebViewActivity.
        int[] rows = {R.string.personal_basic_info, R.string.personal_authentication, R.string.account_security,
                R.string.personal_bind, R.string.personal_language, R.string.personal_normal_problem,
                R.string.personal_suggest, R.string.personal_about_us, R.string.personal_version,
                R.string.user_agreement, R.string.privacy_policy, R.string.personal_infomation,
                R.string.third_parties, R.string.home_contact_us};
        Class<?>[] screens = {InfoActivity.class, AuthenticationActivity.class, AccountSecurityActivity.class,
                PushSettingActivity.class, LanguageActivity.class, NormalProblemContent.class, SuggestActivity.class,
                UsActivity.class, VersionActivity.class, WebViewActivity.class, WebViewActivity.class,
                WebViewActivity.class, WebViewActivity.class, WebViewActivity.class};
        // Each pass waits for the intent started by its tap before tapping the next row.
        for (int i = 0; i < rows.length; i++) {
            tapText(personal, personal.getString(rows[i]));
            Intent started = waitForStarted(personal);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheSignInPage() throws Exception {
        PersonalActivity personal = openPersonal("zhangsan");
        tapText(personal, personal.getString(R.string.personal_logout));
        confirm(personal.getString(R.string.dig_quit));
        Intent next = waitForStarted(personal);
        assertEquals(SignIn.LOGIN_PAGE, next.getStringExtra("URL"));
        // Besides opening the sign-in page, logout finishes the personal centre.
        assertTrue(personal.isFinishing());
    }

    @Test
    public void faqRowShowsQuestionsWithTheirAnswers() throws Exception {
        NormalProblemContent faq = openByText(openPersonal("zhangsan"), R.string.personal_normal_problem);
        ExpandableListView list = faq.findViewById(R.id.problem_list);
        String[] answers = faq.getResources().getStringArray(R.array.faq_answers);
        // The number of question groups equals the number of entries in the answers array.
        assertEquals(answers.length, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(1);
        // Builds the child views of the expanded group, so texts(list) can find answers[1].
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains(answers[1]));
    }

    @Test
    public void englishShowsTheAppInEnglishAndChineseBringsItBack() throws Exception {
        LanguageActivity language = openByText(openPersonal("zhangsan"), R.string.personal_language);
        tap(language, R.id.language_en);
        // The choice is stored in the "data" preferences under "lang".
        assertEquals("en", SharedPreferenceUtil.getString("data", "lang"));
        // The language screen starts the home screen, and the personal centre is reopened from it
        // so its texts show the new language.
        PersonalActivity personal = openPersonal((HomeActivity) launch(waitForStarted(language)));
        assertTrue(texts(personal.getWindow().getDecorView()).contains("Language"));
        language = openByText(personal, R.string.personal_language);
        tap(language, R.id.language_zh);
        assertEquals("zh", SharedPreferenceUtil.getString("data", "lang"));
        personal = openPersonal((HomeActivity) launch(waitForStarted(language)));
        assertTrue(texts(personal.getWindow().getDecorView()).contains("多语言"));
    }

    @Test
    public void aSuggestionIsSentAndAnEmptyOneRefused() throws Exception {
        SuggestActivity suggest = openByText(openPersonal("zhangsan"), R.string.personal_suggest);
        // An empty suggestion is refused with a toast; after a successful send the screen
        // finishes.
        tapText(suggest, suggest.getString(R.string.suggest_submit));
        waitToast(suggest.getString(R.string.suggest_empty));
        type(suggest, R.id.suggest_et_content, "希望增加夜间模式");
        tapText(suggest, suggest.getString(R.string.suggest_submit));
        waitToast(suggest.getString(R.string.suggest_success));
        assertTrue(suggest.isFinishing());
    }
}
