package com.Wf.exam;

import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeDetailActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E13: upgrade a card's package for free from its action menu. */
@RunWith(RobolectricTestRunner.class)
public class ExamUpgradeTest extends AppTestBase {
    private static final String CARD = "20250601500000000008";

    @Test
    public void freeUpgradeChangesThePackage() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(tickets, CARD));
        actions.findViewById(R.id.ll_upgrade).performClick();
        ExamUpgradeDetailActivity upgrade = launch(waitForStarted(actions));
        ExamFlow.waitForText(upgrade, R.id.tv_year, "套餐A升级版");
        assertEquals("在套餐A的基础上增加胸部CT", ((TextView) upgrade.findViewById(R.id.tkdetail)).getText().toString());
        upgrade.findViewById(R.id.btn_register).performClick();
        ExamActivity after = launch(waitForStarted(upgrade));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("U1", Store.str(Store.find("examTickets", "ticketCode", CARD), "upgradeType"));
        ExamFlow.loaded(after);
        assertTrue(texts(ExamFlow.row(after, CARD)).contains("套餐A升级版"));
    }
}
