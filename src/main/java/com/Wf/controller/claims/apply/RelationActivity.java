/*
 * Lets the user pick the claimant's relation (self, spouse or child) and marks the current choice
 * with a check view. Each pick returns result code 100 with the chosen apply_type ("I", "11" or
 * "20") and closes with a slide-back animation.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Wf.R;
import com.Wf.base.BaseActivity;

public class RelationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_relation);
        initView();
    }

    private void initView() {
        setBackTitle(R.string.relation);
        String applyType = getIntent().getStringExtra("apply_type");
        // The screen opens with self ("I") marked, then marks the passed relation if any.
        updateView("I");
        if (applyType != null) {
            updateView(applyType);
        }
    }

    /**
     * Shows exactly one mark: "I" for self, "11" or "12" for spouse, "20" or "30" for child. Any
     * other code leaves the marks as they were.
     */
    public void updateView(String updateType) {
        View selfView = findViewById(R.id.iv_self);
        View spouseView = findViewById(R.id.iv_spouse);
        View childView = findViewById(R.id.iv_child);
        switch (updateType) {
            case "I":
                selfView.setVisibility(View.VISIBLE);
                spouseView.setVisibility(View.GONE);
                childView.setVisibility(View.GONE);
                break;

            case "11":
            case "12":
                selfView.setVisibility(View.GONE);
                spouseView.setVisibility(View.VISIBLE);
                childView.setVisibility(View.GONE);
                break;

            case "20":
            case "30":
                selfView.setVisibility(View.GONE);
                spouseView.setVisibility(View.GONE);
                childView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void selfOnClick(View view) {

        updateView("I");
        Intent intent = new Intent();
        intent.putExtra("apply_type", "I");
        // Result code 100, not RESULT_OK, so callers must check for 100.
        setResult(100, intent);
        finish();
        // Called right after finish so the closing plays these back animations instead of the
        // default.
        overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
    }

    public void spouseOnClick(View view) {

        updateView("11");
        Intent intent = new Intent();
        intent.putExtra("apply_type", "11");
        setResult(100, intent);
        finish();
        overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
    }

    public void childOnClick(View view) {

        updateView("20");
        Intent intent = new Intent();
        intent.putExtra("apply_type", "20");
        setResult(100, intent);
        finish();
        overridePendingTransition(R.anim.inside_translate_back, R.anim.outside_translate_back);
    }
}
