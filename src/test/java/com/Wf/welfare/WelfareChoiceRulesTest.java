package com.Wf.welfare;

import com.Wf.R;
import com.Wf.controller.welfareinquiry.ActivityIntroduceActivity;
import com.Wf.controller.welfareinquiry.MakeSureChoiceActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.Wf.welfare.WelfareInquiryTest.activity;
import static com.Wf.welfare.WelfareInquiryTest.openConfirm;
import static com.Wf.welfare.WelfareInquiryTest.openDetail;
import static com.Wf.welfare.WelfareInquiryTest.openList;
import static com.Wf.welfare.WelfareInquiryTest.shown;
import static com.Wf.welfare.WelfareInquiryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The choice rules the welfare screens rest on: a single-choice item, a fill-in item (counted with
 * its value only), a multi-choice item, and the family members chosen per item (each one counts the
 * item's choice again); the points spent and the amount to pay follow from them.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareChoiceRulesTest extends AppTestBase {

    @org.junit.After
    public void requestsAnswered() {
        com.Wf.benefit.RequestsDrained.await();
    }

    private static final String FLEX = "2026年度弹性福利";

    /** What the employee chose is stored by choice / family number; this sets one flag or value. */
    private static void set(String no, String field, String value) {
        for (JsonElement g : activity("WS2026001").getAsJsonArray("chooseProducts")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("item")) {
                for (JsonElement c : i.getAsJsonObject().getAsJsonArray("choices")) {
                    if (no.equals(Store.str(c.getAsJsonObject(), "choiceNo"))) {
                        c.getAsJsonObject().addProperty(field, value);
                    }
                }
                for (JsonElement list : i.getAsJsonObject().getAsJsonArray("family")) {
                    for (JsonElement f : list.getAsJsonArray()) {
                        if (no.equals(Store.str(f.getAsJsonObject(), "familyNo"))) {
                            f.getAsJsonObject().addProperty(field, value);
                        }
                    }
                }
            }
        }
    }

    @Test
    public void theConfirmPageShowsEachKindOfChoiceWithTheFamilyChosen() throws Exception {
        MakeSureChoiceActivity confirm = openConfirm(openDetail(openList(), FLEX, "待支付"));
        List<String> shown = shown(confirm.findViewById(R.id.rv_self_choice));
        // single choice: every option of the item; fill-in: the value given; multi: every option
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("标准套餐", "高级套餐", "XL", "节日礼品中秋月饼",
                "节日礼品春节礼包", "节日礼品电影卡")));
        // the family members chosen for the item, not the others
        assertTrue(shown.contains("张小"));
        assertFalse(shown.contains("王芳"));
        // 200 x (me + 1 family member) + 50 + 100 + 120 = 670 of 500 points: 170 yuan to pay
        assertEquals("670", text(confirm, R.id.tv_spent_point));
        assertEquals("170.00", text(confirm, R.id.tv_should_pay_money));
    }

    @Test
    public void aGroupWithoutItemsStillShowsTheConfirmPage() throws Exception {
        activity("WS2026001").getAsJsonArray("chooseProducts")
                .add(com.google.gson.JsonParser.parseString("{\"groupName\":\"其他福利\",\"item\":[]}"));
        MakeSureChoiceActivity confirm = openConfirm(openDetail(openList(), FLEX, "待支付"));
        assertTrue(shown(confirm.findViewById(R.id.rv_self_choice)).contains("其他福利"));
        assertEquals("670", text(confirm, R.id.tv_spent_point));
    }

    @Test
    public void thePointsAndPayFollowFromTheChoicesMade() throws Exception {
        set("C011", "hasChose", "0");
        set("C012", "hasChose", "1");
        set("F002", "hasChose", "1");
        set("C021", "choiceValue", "");
        set("C032", "hasChose", "0");

        ActivityIntroduceActivity detail = openDetail(openList(), FLEX, "待支付");
        List<String> chosen = shown(detail.findViewById(R.id.rv_choose_products));
        assertTrue(chosen.toString(), chosen.contains("体检套餐高级套餐"));
        assertFalse(chosen.contains("体检套餐标准套餐"));
        assertTrue(chosen.contains("张小") && chosen.contains("王芳"));
        assertFalse(chosen.contains("工作服尺码工作服"));
        assertTrue(chosen.contains("节日礼品中秋月饼"));
        assertFalse(chosen.contains("节日礼品春节礼包"));

        MakeSureChoiceActivity confirm = openConfirm(detail);
        // 400 x (me + 2 family members) + 100 = 1300 of 500 points: 800 yuan to pay
        assertEquals("1300", text(confirm, R.id.tv_spent_point));
        assertEquals("800.00", text(confirm, R.id.tv_should_pay_money));
    }
}
