/*
 * Edits one child record shown as three list rows: the name is typed, the sex is picked from a
 * popup and the birthday is picked from a date dialog. getIntentData reads the existing record and
 * its list position, which is -1 for a new child. initData turns the record's fields into row
 * items whose desc holds either the current value or a placeholder, and the adapter binds each row
 * by itemNumber. nextOnClick checks the name, then the sex, then the birthday, builds a new entity
 * with derived sex and relation codes, and returns it together with the position.
 */
package com.Wf.controller.join_leave.join.emp;

import android.content.Intent;
import android.os.Bundle;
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
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.common.timeselector.ResultHandler;
import com.Wf.util.DialogUtils;
import com.Wf.util.EditTextWatcher;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join_leave.EntrantInfo;
import com.solvotec.entity.join_leave.KidsInfoEditItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加子女
 */

public class KidsInfoAddActivity extends BaseActivity {

    private ListView mLv;
    private List<KidsInfoEditItem> mList;
    private EditTextWatcher mEditTextWatcher;
    private EntrantInfo.FamilyInfoAppEntity mEntity;
    private CommenAdapter<KidsInfoEditItem> mAdapter;
    /**
     * Index in the caller's list, or -1 when adding; it is echoed back so the caller can choose
     * between append and replace.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_listview_container);
        // 接收参数
        getIntentData();
        // 初始化数据
        initData();
        // 初始化界面
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position",-1);
        mEntity = (EntrantInfo.FamilyInfoAppEntity) intent.getSerializableExtra("ChildInfo");
        // A new child gets an empty entity, so the field reads in initData do not hit null.
        if (mEntity==null) mEntity = new EntrantInfo.FamilyInfoAppEntity();
    }

    private void initData() {
        mList = new ArrayList<>();
        // 标签文字的资源 id
        int[] contentArray = new int[]{2131690695, 2131690695 + 1, 2131690695 + 2};
        // Each desc starts as the stored value or a placeholder; a blank sexText, for example,
        // becomes the select text, which nextOnClick treats as not chosen.
        String[] descArray = new String[]{StringUtils.isBlank(mEntity.name)? getString(R.string.enter_mandatory):mEntity.name,
                StringUtils.isBlank(mEntity.sexText)? getString(R.string.select):mEntity.sexText,
                StringUtils.isBlank(mEntity.birthday)? getString(R.string.select):mEntity.birthday
        };
        // Flag 0 marks the editable text row (name) and 1 marks the tap-to-choose rows (sex,
        // birthday).
        int[] typeArray = new int[]{0, 1, 1};
        for (int i = 0; i < contentArray.length; i++) {
            KidsInfoEditItem item = new KidsInfoEditItem();
            item.content = contentArray[i];
            item.desc = descArray[i];
            item.flag = typeArray[i];
            // convert switches on itemNumber, and nextOnClick reads mList.get(1) and get(2), so
            // the row order name, sex, birthday must stay fixed.
            item.itemNumber = i;
            mList.add(item);
        }
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.kids_info);
        ((TextView) findViewById(R.id.icon_right)).setText(R.string.complete);
        mLv = ((ListView) findViewById(R.id.lv_info));
        // Lets the EditText inside a row take focus within the list.
        mLv.setItemsCanFocus(true);
        mAdapter = new CommenAdapter<KidsInfoEditItem>(this,R.layout.item_jion_kids_edit_info,mList) {
                @Override
                public void convert(final ViewHolder holder, final KidsInfoEditItem model) {
                    holder.setText(R.id.tv_content,model.content);
                    // desc serves both as the edit field's hint and as the label's text; the flag
                    // decides which of the two is visible.
                    holder.setTextHint(R.id.edt_desc,model.desc);
                    holder.setText(R.id.tv_desc,model.desc);
                    holder.setVisibility(R.id.edt_desc,model.flag==0);
                    holder.setVisibility(R.id.tv_desc,model.flag==1);
                    switch (model.itemNumber){
                        case 0:{
                            EditText editText = (EditText)holder.getView(R.id.edt_desc);
                            // The watcher is created once with the name, so an unedited name still
                            // passes validation. Every bind moves it to the row's new EditText and
                            // shows the name it holds.
                            if (mEditTextWatcher==null){
                                mEditTextWatcher = new EditTextWatcher();
                                mEditTextWatcher.setText(mEntity.name);
                            }
                            editText.setText(mEditTextWatcher.getText());
                            mEditTextWatcher.setEditText(editText);
                            break;
                        }
                        case 1:{
                            holder.setOnClickListener(R.id.tv_desc, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToolUtils.hideSoftInput(KidsInfoAddActivity.this);
                                    // The chosen sex text replaces this row's desc.
                                    kidsSexPopupWindow(model);
                                }
                            });
                            break;
                        }
                        case 2:{
                            holder.setOnClickListener(R.id.tv_desc, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.showDateDialog(KidsInfoAddActivity.this, new ResultHandler() {
                                        @Override
                                        public void handle(String time) {
                                            log(time);
                                            // Keeps only the first ten characters as the shown and
                                            // returned birthday, so the handler's string must be
                                            // at least that long.
                                            model.desc = time.substring(0, 10);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }, "1788-01-01 00:00").show();
                                }
                            });
                            break;
                        }
                    }
                    // The divider is hidden only on the first row.
                    holder.setVisibility(R.id.ll_divider,holder.getPosition()==0?false:true);
                }
            };
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    // 性别选择
    private void kidsSexPopupWindow(final KidsInfoEditItem item) {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.male));
        list.add(getString(R.string.female));
        new CommenPopupWindow(this,list) {
            @Override
            protected void handler(String desc, int position) {
                // Storing the choice in desc makes both the display and the validation in
                // nextOnClick use it.
                item.desc = desc;
                mAdapter.notifyDataSetChanged();
            }
        }.show();
    }

    @Override
    public void nextOnClick(View view) {
        // Reads the watcher, which holds the latest typed name, rather than the row's view, which
        // rebinds may replace.
        String name = mEditTextWatcher.getText();
        if (StringUtils.isBlank(name)) Toast.makeText(this,"请输入子女的名字",Toast.LENGTH_SHORT).show();
        else {
            // A desc still equal to the placeholder means no sex was chosen.
            String sex = mList.get(1).desc;
            if (sex.equals(getString(R.string.select)))
                Toast.makeText(this,"请选择子女的性别",Toast.LENGTH_SHORT).show();
            else{
                String birthday = mList.get(2).desc;
                if (birthday.equals(getString(R.string.select)))
                    Toast.makeText(this,"请选择子女的生日",Toast.LENGTH_SHORT).show();
                else{
                    // A fresh entity is built, so only the fields assigned below are returned;
                    // other fields of the incoming record are not copied.
                    EntrantInfo.FamilyInfoAppEntity entity = new EntrantInfo.FamilyInfoAppEntity();
                    entity.name = name;
                    entity.sexText = sex;
                    // The literal "男" or the R.string.male text maps to "1"/"20"; any other text
                    // maps to "2"/"30".
                    boolean isMale = "男".equals(sex) || getString(R.string.male).equals(sex);
                    entity.sex = isMale?"1":"2";
                    entity.relation = isMale?"20":"30";
                    entity.birthday = birthday;
                    Intent intent = new Intent();
                    intent.putExtra("ChildInfo",entity);
                    // Echoes the received position so the caller can tell a new child (-1) from an
                    // edited one.
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }
}
