/*
 * Builds a FAQ list from two string arrays, making each question a group with exactly one child
 * that holds the answer at the same index. A SimpleExpandableListAdapter maps both onto
 * item_problem_text.
 */
package com.Wf.controller.personal;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.Wf.R;
import com.Wf.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题：问题列表，点击问题展开答案（问题与答案按下标对应，见 faq_questions / faq_answers）
 */
public class NormalProblemContent extends BaseActivity {

    /**
     * The same key is used for question and answer maps, so one from/to pair serves both levels.
     */
    private static final String KEY_TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_problem);
        setBackTitle(getString(R.string.personal_normal_problem));

        String[] questions = getResources().getStringArray(R.array.faq_questions);
        // answers must have at least as many entries as questions, since answers[i] is read for
        // each question index. Extra answers are never shown.
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (int i = 0; i < questions.length; i++) {
            Map<String, String> group = new HashMap<>();
            group.put(KEY_TEXT, questions[i]);
            groups.add(group);
            // Each group gets a list with one child, so expanding a question shows its single
            // answer.
            Map<String, String> child = new HashMap<>();
            child.put(KEY_TEXT, answers[i]);
            List<Map<String, String>> childList = new ArrayList<>();
            childList.add(child);
            children.add(childList);
        }

        ExpandableListView listView = (ExpandableListView) findViewById(R.id.problem_list);
        // Groups and children use different layouts but the same view id, so one TextView id shows
        // question text in one and answer text in the other.
        listView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, R.layout.item_problem_question, new String[]{KEY_TEXT}, new int[]{R.id.item_problem_text},
                children, R.layout.item_problem_answer, new String[]{KEY_TEXT}, new int[]{R.id.item_problem_text}));
    }
}
