/*
 * Shows a six-row form for the fields mp, oPhone, hPhone, email, urgencyName and urgencyPhone,
 * prefilled from the launching Intent's extras, and returns the edited values as the activity
 * result. onCreate reads the extras, builds one ContactInfoItem per row, then binds the list.
 * During binding, each row's EditText is attached to a per-field EditTextWatcher that is kept
 * across ListView recycling and holds that field's value. nextOnClick checks the values held by
 * those watchers and, if they pass, returns all six under the same extra keys it received, then
 * finishes.
 */
package com.Wf.controller.join_leave.join.emp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.EditTextWatcher;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.join_leave.ContactInfoItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：联系信息表
 */
public class ContactInfoActivity extends BaseActivity implements View.OnClickListener {

    private ListView mLv;
    /**
     * Six row models built by initData; itemNumber, not the list position, decides which field and
     * watcher the adapter binds to a row.
     */
    private List<ContactInfoItem> mList;

    /**
     * Values from the Intent extras, null for any extra the caller did not send; they are used
     * only to seed a watcher the first time its row is bound.
     */
    private String mMp;
    private String mOPhone;
    private String mHPhone;
    private String mEmail;
    private String mUrgencyName;
    private String mUrgencyPhone;

    /**
     * One watcher per field, created in convert on the first bind of its row and null until then;
     * nextOnClick reads values only from these.
     */
    private EditTextWatcher mMpWatcher;
    private EditTextWatcher mOPhoneWatcher;
    private EditTextWatcher mHPhoneWatcher;
    private EditTextWatcher mEmailWatcher;
    private EditTextWatcher mUrgencyNameWatcher;
    private EditTextWatcher mUrgencyPhoneWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_listview_container);

        // Order matters: the extras must be read before convert seeds the watchers, and mList must
        // exist before initView hands it to the adapter.
        getIntentData();
        initData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mMp = intent.getStringExtra("mp");
        mOPhone = intent.getStringExtra("oPhone");
        mHPhone = intent.getStringExtra("hPhone");
        mEmail = intent.getStringExtra("email");
        mUrgencyName = intent.getStringExtra("urgencyName");
        mUrgencyPhone = intent.getStringExtra("urgencyPhone");
    }

    private void initData() {
        mList = new ArrayList<ContactInfoItem>();
        for (int i = 0, length = 6; i < length; i++) {
            ContactInfoItem item = new ContactInfoItem();
            // consecutive string resources, one per row
            item.content = 2131690027 + i;
            // Rows 0 and 3 get the mandatory hint and the rest the optional hint; the hint is
            // display only, and nextOnClick applies its own checks.
            switch (i) {
                case 0:
                    item.desc = getString(R.string.enter_mandatory);
                    break;
                case 1:
                case 2:
                    item.desc = getString(R.string.enter_optional);
                    break;
                case 3:
                    item.desc = getString(R.string.enter_mandatory);
                    break;
                case 4:
                case 5:
                    item.desc = getString(R.string.enter_optional);
                    break;
            }
            item.flag = 0;
            item.itemNumber = i;
            mList.add(item);
        }
    }

    private void initView() {

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.personalinfo_list_04);

        TextView tv_right = (TextView) findViewById(R.id.icon_right);
        tv_right.setText(R.string.complete);

        mLv = (ListView) findViewById(R.id.lv_info);
        // Lets the EditTexts inside rows take focus instead of the row itself grabbing it, so the
        // fields can be typed into.
        mLv.setItemsCanFocus(true);

        mLv.setAdapter(new CommenAdapter<ContactInfoItem>(this, R.layout.item_jion_contact_info, mList) {
            @Override
            public void convert(ViewHolder holder, ContactInfoItem item) {
                // Runs for each visible row and again whenever ListView rebinds a recycled view,
                // so it must restore the field value from the watcher each time.
                holder.setText(R.id.tv_content, item.content);
                holder.setTextHint(R.id.edt_content, item.desc);

                EditText editText;
                switch (item.itemNumber) {
                    case 0:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        // Caps input at 11 characters with a phone keypad; row 5 gets the same
                        // 11-character cap but a plain number keypad.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        // The first bind creates the watcher with the prefilled value. Every bind
                        // moves it to the row's new EditText and shows the value it holds.
                        if (mMpWatcher == null) {
                            mMpWatcher = new EditTextWatcher();
                            mMpWatcher.setText(mMp);
                        }
                        // nextOnClick reads values from the watchers, not from the views.
                        editText.setText(mMpWatcher.getText());
                        mMpWatcher.setEditText(editText);
                        break;
                    case 1:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        // Rows 1 and 2 accept digits only and have no length cap.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (mOPhoneWatcher == null) {
                            mOPhoneWatcher = new EditTextWatcher();
                            mOPhoneWatcher.setText(mOPhone);
                        }
                        editText.setText(mOPhoneWatcher.getText());
                        mOPhoneWatcher.setEditText(editText);
                        break;
                    case 2:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (mHPhoneWatcher == null) {
                            mHPhoneWatcher = new EditTextWatcher();
                            mHPhoneWatcher.setText(mHPhone);
                        }
                        editText.setText(mHPhoneWatcher.getText());
                        mHPhoneWatcher.setEditText(editText);
                        break;
                    case 3:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        // The email and urgencyName rows keep the input type and filters from the
                        // row layout.
                        if (mEmailWatcher == null) {
                            mEmailWatcher = new EditTextWatcher();
                            mEmailWatcher.setText(mEmail);
                        }
                        editText.setText(mEmailWatcher.getText());
                        mEmailWatcher.setEditText(editText);
                        break;
                    case 4:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        if (mUrgencyNameWatcher == null) {
                            mUrgencyNameWatcher = new EditTextWatcher();
                            mUrgencyNameWatcher.setText(mUrgencyName);
                        }
                        editText.setText(mUrgencyNameWatcher.getText());
                        mUrgencyNameWatcher.setEditText(editText);
                        break;
                    case 5:
                        editText = (EditText) holder.getView(R.id.edt_content);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (mUrgencyPhoneWatcher == null) {
                            mUrgencyPhoneWatcher = new EditTextWatcher();
                            mUrgencyPhoneWatcher.setText(mUrgencyPhone);
                        }
                        editText.setText(mUrgencyPhoneWatcher.getText());
                        mUrgencyPhoneWatcher.setEditText(editText);
                        break;
                }

                // Hides the divider for the first row only, so dividers appear only between rows.
                boolean head_visible = holder.getPosition() != 0;
                holder.setVisibility(R.id.ll_divider, head_visible);
            }

        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, leaving the activity
     * open with no result set. mp and urgencyPhone go through checkMobile only when not blank. For
     * example, mp = "  " is blank by StringUtils.isBlank, skips the check and is returned as "  ".
     * The email is passed to checkEmail whether blank or not, so checkEmail alone decides whether
     * an empty email can be saved.
     */
    @Override
    public void nextOnClick(View v) {
        Intent intent = new Intent();
        String mp = mMpWatcher.getText();
        if (!StringUtils.isBlank(mp)) {
            if (!RegexUtils.checkMobile(mp)) {
                Toast.makeText(this, getString(R.string.exam_f2), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Extras put before a later check fails are simply dropped, because the intent reaches the
        // caller only through setResult below.
        intent.putExtra("mp", mp);
        intent.putExtra("oPhone", mOPhoneWatcher.getText());
        intent.putExtra("hPhone", mHPhoneWatcher.getText());
        String email = mEmailWatcher.getText();
        if (!RegexUtils.checkEmail(email)) {
            Toast.makeText(this, "请输入正确的电子邮件地址", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("email", email);
        intent.putExtra("urgencyName", mUrgencyNameWatcher.getText());
        String urgencyPhone = mUrgencyPhoneWatcher.getText();
        if (!StringUtils.isBlank(urgencyPhone)) {
            if (!RegexUtils.checkMobile(urgencyPhone)) {
                Toast.makeText(this, "请输入正确的紧急联系人号码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        intent.putExtra("urgencyPhone", urgencyPhone);
        // EmpInfoActivity reads these same keys in onActivityResult under request code 2 and
        // copies them into its entity.
        setResult(RESULT_OK, intent);
        finish();
    }

}
