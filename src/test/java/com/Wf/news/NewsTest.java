/*
 * Walks the news and party screens from the home menu: the news-flash list and an article, the
 * party e-home's topic sections and directory, commenting on an article, and the member-only menu.
 * Lists are pull-to-refresh views, read through Screens so that row 0 is the first row under the
 * refresh header. Topic sections are switched with selectSection, which drives the paged grid the
 * way a tap does. Loaded data is awaited with waitFor on a row count or a shown text before
 * anything else is read. Saved comments are then checked in Store.
 */
package com.Wf.news;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.controller.auxiliary.PolicyDetailsActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.home.contact.BusinessDetailsActivity;
import com.Wf.controller.news.CommentActivity;
import com.Wf.controller.news.NewsContentActivity;
import com.Wf.controller.news.PartyActivity;
import com.Wf.controller.news.PartyInfoActivity;
import com.Wf.controller.news.PartyMemberActivity;
import com.Wf.controller.news.PartyMenuActivity;
import com.Wf.controller.news.PartyPaymentActivity;
import com.Wf.controller.news.adpter.PartyPagerAdapter;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.Wf.news.Screens.count;
import static com.Wf.news.Screens.row;
import static com.Wf.news.Screens.tapRow;
import static com.Wf.news.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News flash, the party e-home (topics, articles, directory), article comments, party-member services. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestBase {
    /**
     * Fully qualified screen name that openFromHome uses to find the e-home's menu entry.
     */
    static final String PARTY = "com.Wf.controller.news.PartyActivity";

    /** Selects section i of the e-home's topic grid (4 to a page), as a tap on it does. */
    static void selectSection(PartyActivity party, int i) {
        ViewPager pager = party.findViewById(R.id.party_view_pager);
        // Section i sits on page i / GRID_SIZE at cell i % GRID_SIZE. For example, with 4 to a
        // page, section 4 is page 1, cell 0, and section 3 is page 0, cell 3. The cell index is
        // passed as both position and id, with no view.
        pager.setCurrentItem(i / PartyActivity.GRID_SIZE);
        ((PartyPagerAdapter) pager.getAdapter()).getPageGridView(i / PartyActivity.GRID_SIZE)
                .performItemClick(null, i % PartyActivity.GRID_SIZE, i % PartyActivity.GRID_SIZE);
    }

    @Test
    public void newsFlashFromHomeListsTheNewsAndOpensAnArticle() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        // The news-flash entry on the home screen opens NewsContentActivity.
        home.findViewById(R.id.rl_remind).performClick();
        NewsContentActivity news = launch(waitForStarted(home));
        PullToRefreshListView list = news.findViewById(R.id.policy_list_view);
        // The news counts as loaded once three rows show under the refresh header.
        waitFor("the news", () -> count(list) == 3);
        assertEquals("新版员工服务应用上线", text(row(list, 1), R.id.tv_title));
        assertEquals("2024-05-11", text(row(list, 1), R.id.tv_date));

        tapRow(list, 1);
        PolicyDetailsActivity article = launch(waitForStarted(news));
        TextView title = article.findViewById(R.id.title);
        // The article's text fills in asynchronously, so the test waits for a non-empty title
        // before reading the date and body.
        waitFor("the article", () -> title.getText().length() > 0);
        assertEquals("新版员工服务应用上线", title.getText().toString());
        assertEquals("更新于 2024-05-11", text(article.getWindow().getDecorView(), R.id.tv_time));
        assertTrue(text(article.getWindow().getDecorView(), R.id.content).contains("本文为新闻快讯栏目内容"));
    }

    @Test
    public void partyHomeShowsEachTopicsArticlesAndTheDirectory() throws Exception {
        PartyActivity party = openFromHome(PARTY);
        PullToRefreshListView list = party.findViewById(R.id.party_list_view);
        waitFor("the first topic", () -> count(list) == 2);
        assertEquals("集团党委召开年度工作会议", text(row(list, 0), R.id.tv_title));

        selectSection(party, 1);
        // The second topic reloads the same list. The wait also checks a title, because the row
        // count alone matches the first topic's.
        waitFor("the notices", () -> count(list) == 2 && text(row(list, 0), R.id.tv_title).contains("主题党日"));

        selectSection(party, 4);
        // The directory section is asserted without waiting, so its twelve rows must be in the
        // list as soon as it is selected.
        assertEquals(12, count(list));
        tapRow(list, 1);
        BusinessDetailsActivity details = launch(waitForStarted(party));
        assertEquals("外滩业务中心党总支部", text(details.getWindow().getDecorView(), R.id.tv_info_title));
        assertEquals("021-55500002", text(details.getWindow().getDecorView(), R.id.tv_phone));
    }

    @Test
    public void theAdviserRowOfTheDirectoryDialsTheAdvisersNumber() throws Exception {
        PartyActivity party = openFromHome(PARTY);
        PullToRefreshListView list = party.findViewById(R.id.party_list_view);
        waitFor("the first topic", () -> count(list) == 2);
        selectSection(party, 4);
        tapRow(list, 1);
        BusinessDetailsActivity details = launch(waitForStarted(party));
        assertEquals("联系人02 55520001", text(details.getWindow().getDecorView(), R.id.tv_djgw));
        // The permission is granted before the tap, so the click dials at once with no prompt. The
        // dialled number must be the one shown after the contact name.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.tv_djgw).performClick();
        Intent call = waitForStarted(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString(), call.getDataString().endsWith("55520001"));
    }

    @Test
    public void aCommentOnAnOrganisationLifeArticleIsWhatTheCommentListShows() throws Exception {
        PartyActivity party = openFromHome(PARTY);
        PullToRefreshListView list = party.findViewById(R.id.party_list_view);
        selectSection(party, 3);
        waitFor("the organisation-life articles", () -> count(list) == 2
                && "第一季度网上组织生活会".equals(text(row(list, 0), R.id.tv_title)));
        tapRow(list, 0);
        PolicyDetailsActivity article = launch(waitForStarted(party));
        TextView size = article.findViewById(R.id.tv_message_size);
        // The article's comment count must read 1 before a comment is added.
        waitFor("the comment count", () -> "1".equals(size.getText().toString()));

        article.findViewById(R.id.tv_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.dialog_news_comment_et)).setText("认真参加组织生活，收获很大。");
        popup.getContentView().findViewById(R.id.dialog_news_comment_release).performClick();
        waitFor("the new count", () -> "2".equals(size.getText().toString()));
        // The new comment is the second entry of partyComments, so one comment is stored before
        // it. It must carry the article's pubInfo "1010" and the signed-in user's nickname.
        JsonObject saved = Store.list("partyComments").get(1).getAsJsonObject();
        assertEquals("1010", Store.str(saved, "pubInfo"));
        assertEquals("张三", Store.str(saved, "nickName"));

        article.findViewById(R.id.tv_message).performClick();
        Intent open = waitForStarted(article);
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
        CommentActivity comments = launch(open);
        ListView commentList = comments.findViewById(R.id.comment_list);
        waitFor("the comments", () -> commentList.getAdapter() != null && commentList.getAdapter().getCount() == 2);
        // Row 1 of the comment screen must show the text just released.
        assertTrue(texts(commentList.getAdapter().getView(1, null, commentList)).contains("认真参加组织生活，收获很大。"));
    }

    @Test
    public void theMembersMenuRefusesANonMember() throws Exception {
        PartyActivity party = openFromHome(PARTY);
        // Without signing in as a party member, the top-right button must show the partysure toast
        // and open nothing.
        party.findViewById(R.id.btn_right).performClick();
        assertEquals(party.getString(R.string.partysure), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(party).getNextStartedActivity());
    }

    @Test
    public void aPartyMemberSeesTheirOrganisationPaymentsAndProfile() throws Exception {
        PartyActivity party = launch(tapMenu(signInToHome("lisi"), PARTY));
        // nextOnClick is called directly with a null view for the signed-in member and must open
        // PartyMenuActivity.
        party.nextOnClick(null);
        PartyMenuActivity menu = launch(waitForStarted(party));

        menu.findViewById(R.id.party1).performClick();
        PartyInfoActivity info = launch(waitForStarted(menu));
        waitFor("the organisation", () -> "外滩业务中心党总支部".equals(text(info.getWindow().getDecorView(), R.id.tv_dzblx)));
        assertEquals("联系人01", text(info.getWindow().getDecorView(), R.id.tv_shuji));
        ListView branches = info.findViewById(R.id.partylv);
        // Screens.rows unwraps a HeaderViewListAdapter if present, so the count excludes header
        // and footer rows.
        assertEquals(2, Screens.rows(branches).getCount());

        menu.findViewById(R.id.party2).performClick();
        PartyPaymentActivity payment = launch(waitForStarted(menu));
        TextView april = payment.findViewById(R.id.yue4);
        // April turning red is waited for as the sign that the payments have been shown. May must
        // then be gray.
        waitFor("the payments", () -> april.getCurrentTextColor() == Color.RED);
        assertEquals(Color.GRAY, ((TextView) payment.findViewById(R.id.yue5)).getCurrentTextColor());
        assertTrue(text(payment.getWindow().getDecorView(), R.id.myname).endsWith("李四"));

        menu.findViewById(R.id.party5).performClick();
        PartyMemberActivity member = launch(waitForStarted(menu));
        waitFor("the profile", () -> "李四".equals(text(member.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("2012-07-01", text(member.getWindow().getDecorView(), R.id.tv_partytime));
    }
}
