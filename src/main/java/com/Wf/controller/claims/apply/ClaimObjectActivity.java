/*
 * Adds or edits one family member for a claim. If the intent carries a
 * FamilyMembersManager.DataEntity under FAMILY_INFO, the screen opens in edit mode, filled with
 * that member's name and relation, and keeps its sno in id. Otherwise it opens in add mode and the
 * delete button is hidden. Save checks the relation and the name, then sends a
 * "saveOrUpdateFamily" task with the user's emp_no and sfsc_code. Delete asks for confirmation and
 * sends "delFamily". onSuccess handles both tasks by showing a toast and finishing.
 */
package com.Wf.controller.claims.apply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.service.IResponse;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.login.UserInfo;

import java.util.HashMap;

public class ClaimObjectActivity extends BaseActivity {
    /**
     * Extra key for the Serializable member that onCreate reads; callers must use it to open the
     * screen in edit mode.
     */
    public static String FAMILY_INFO = "FAMILY_INFO";
    private Button save, del, back;
    private EditText mNameEdt;
    private String[] types, typesValues;
    private Spinner spinner;
    private String name, id;
    private FamilyMembersManager.DataEntity dataEntity;
    private String apply_type;
    /**
     * Spinner index last reported by the listener. Index 0 is the prompt entry, so 0 also means no
     * relation has been chosen yet.
     */
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initView, because initView branches on whether dataEntity is null.
        dataEntity = (FamilyMembersManager.DataEntity) getIntent().getSerializableExtra(FAMILY_INFO);
        setContentView(R.layout.activity_claims_object);
        types = getResources().getStringArray(R.array.spingarr);
        initView();
    }

    public void initView() {
        mNameEdt = findView(R.id.edt_claim_name);
        spinner = findView(R.id.claims_spinner);
        // Index 0 is the prompt, 1 is spouse and 2 is children. typesValues holds the relation
        // codes sent to the server at the same indices, so the two arrays must stay aligned. Its
        // entry 0 is never sent, because save rejects position 0.
        types = new String[]{getString(R.string.claims_select_relationship), getString(R.string.claims_spouse), getString(R.string.claims_children)};
        typesValues = new String[]{getString(R.string.claims_select_relationship), "11", "20"};
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        save = findView(R.id.claims_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOrAddFamily();
            }
        });

        del = findView(R.id.claims_object_del);

        if (dataEntity != null) {
            setBackTitle(getString(R.string.personalinfo_list_05));
            mNameEdt.setText(dataEntity.name);
            id = dataEntity.sno;
            // "11" and "12" both select spouse, and "20" and "30" both select children. Saving
            // maps the position back through typesValues, so a "12" member is sent as "11" and a
            // "30" member as "20". Any other code leaves the spinner on the prompt, and save will
            // then ask for a relation.
            switch (dataEntity.relation) {
                case "11"://配偶
                case "12":
                    spinner.setSelection(1);
                    break;
                case "20"://子女
                case "30":
                    spinner.setSelection(2);
                    break;
            }

        } else {
            setBackTitle(getString(R.string.claims_add_a_relative));
            // Nothing to delete yet when adding (the delete handler reads dataEntity).
            del.setVisibility(View.GONE);
        }
        // Attached in both modes; in add mode the button is gone and cannot be tapped.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ClaimObjectActivity.this)
                        .setMessage(getString(R.string.claims_confirm_to_delete))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(R.string.claims_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HashMap<String, Object> map = new HashMap<>();
                                // The server deletion is keyed by the member's sno.
                                map.put("id", dataEntity.sno);
                                doTask2("delFamily", map);
                            }
                        }).show();
            }
        });
        back =findView(R.id.claims_cancel);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void addOrAddFamily() {
        name = mNameEdt.getText().toString();
        // The relation is checked before the name, so when both are missing only the relation
        // toast appears.
        if (selectPosition == 0) {
            ToastUtil.showShortToast(getString(R.string.claims_select_relationship));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(getString(R.string.toast_claims_enter_relative_name));
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();

        // Sends an empty sno when adding and the existing sno when editing; one task name serves
        // both cases.
        map.put("sno", TextUtils.isEmpty(id) ? "" : id);
        map.put("emp_no", userInfo.getEmpNo());
        map.put("sfsc_code", userInfo.getSfscCode());
        map.put("name", name);
        map.put("relation", typesValues[selectPosition]);
        // Not cancelable; onSuccess dismisses it.
        showProgress(getString(R.string.loading), false);
        doTask2("saveOrUpdateFamily", map);
    }


    /**
     * Opens RelationActivity for a result under request code 100, passing apply_type as an extra.
     */
    public void relationOnClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("apply_type", apply_type);
        this.presentResultController(RelationActivity.class, intent, 100);
    }


    public void backOnClick(View view) {
        super.backOnClick(view);
    }

    /**
     * Progress is dismissed for every task. Only the two task names below show a toast and finish.
     * After a save, a non-empty id means an edit, which picks the modified message over the added
     * one.
     */
    public void onSuccess(String taskName, IResponse response) {
        super.onSuccess(taskName, response);
        dismissProgress();
        if (taskName.contentEquals("saveOrUpdateFamily")) {
            showToast(getString(TextUtils.isEmpty(id)?R.string.toast_hint_added_success:R.string.toast_hint_modify_success));
            finish();
        }else if(taskName.contentEquals("delFamily")){
            ToastUtil.showShortToast("删除成功");
            finish();
        }

    }
}
