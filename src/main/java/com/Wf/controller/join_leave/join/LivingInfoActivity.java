/*
 * Lets the user edit three items of the entrant record held by EntrantDataManager: the residence
 * area, a contact address and a postcode. initData copies these into title/content rows shown in a
 * ListView. Row 0 is read-only and opens an area picker, while rows 1 and 2 are typed in. A
 * confirmed pick is held in the temp fields and shown in row 0, and saveData writes the row texts
 * and the picked code back to the record. checkBack rejects empty rows and a bad postcode and
 * saves on success; the back key and the back button both go through it.
 */
package com.Wf.controller.join_leave.join;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.AreaGbPicker.AreaGbManager;
import com.Wf.common.AreaGbPicker.AreaGbPopupWindow;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.service.IDataUpdateListener;
import com.Wf.util.RegexUtils;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join_leave.RegisteredResidenceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RIS:常居地信息采集
 */

public class LivingInfoActivity extends BaseActivity implements IDataUpdateListener, View.OnClickListener {
    private CommenAdapter<RegisteredResidenceItem> mAdapter;
    /**
     * Holds the row models, each a RegisteredResidenceItem, in display order. The adapter renders
     * from this list, and the row TextWatchers write typed text back into it.
     */
    private List list;
    private EditText regicity;
    private EditText zip;
    private EditText linkaddr;
    // 临时变量
    private String tempWorkCityName;
    private String tempWorkProvinceName;
    private String tempWorkDistrictName;
    /**
     * The area code for row 0 is seeded from the record's workcity and replaced by each accepted
     * pick. saveData splits it into province, city and district parts.
     */
    private String tempGBCode;
    private ListView listView;
    private int touchItemPosition = -1;
    private EntrantInformation e_info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_info);

        // 初始化UI
        initView();

        // 初始化数据
        initData();
    }

    // 初始化UI
    public void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(getString(R.string.personalinfo_b3));
        TextView rightBtn = (TextView) findViewById(R.id.icon_right);
        // 设置右上角按钮是否显示
        rightBtn.setText("");
    }

    // 初始化数据
    public void initData() {
        EntrantDataManager e_dm = EntrantDataManager.getInstance();
        e_info = e_dm.GetPersonEntInfo();

        // 数据表题
        ArrayList<String> key = new ArrayList<String>();
        this.list = new ArrayList();

        // Titles are added in the same order as the values below. Index 1 is the contact address
        // and index 2 the postcode, matching the cases in saveData and checkBack.
        key.add(getString(R.string.personalinfo_b5));
        key.add(getString(R.string.personalinfo_b4));
        key.add(getString(R.string.personalinfo_a10));

        // 实际数据表
        ArrayList<String> value = new ArrayList<String>();

        // When the manager has no record, value stays empty and the loop adds no rows, because it
        // runs over value and not over key.
        if (e_info != null) {
            // 常居地
            String workcity = e_info.getWorkProvinceName() + e_info.getWorkCityName() + e_info.getWorkDistrictName();
            value.add(workcity);
            tempGBCode = e_info.getWorkcity();

            // 提供邮编和联系地址
            value.add(e_info.getLinkaddr());
            value.add(e_info.getZip());
        }

        // 添加数据
        for (int i = 0; i < value.size(); i++) {
            RegisteredResidenceItem tempItem = new RegisteredResidenceItem();
            tempItem.title = key.get(i);
            tempItem.content = value.get(i);
            this.list.add(tempItem);
        }

        // 配置ListView
        listView = (ListView) findViewById(R.id.li_lv);

        mAdapter = new CommenAdapter<RegisteredResidenceItem>(this, R.layout.item_registeredresidence, this.list) {
            @Override
            public void convert(final ViewHolder holder, RegisteredResidenceItem registeredResidenceItem) {
                holder.setText(R.id.tv_content, registeredResidenceItem.title);
                holder.setText(R.id.tv_desc, registeredResidenceItem.content);
                // Every row except the first shows the ll_divider view.
                holder.setVisibility(R.id.ll_divider, holder.getPosition() != 0);

                EditText textView = (EditText) holder.getView(R.id.tv_desc);
                // Clears any focus and selection left on the EditText before it is bound to this
                // row.
                textView.clearFocus();
                textView.setSelected(false);
                // 为输入框添加监听器以便能在滚动时不丢失数据
                textView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Writes the text into the list item at the holder's current position, so
                    // convert shows it again when the row is rebound. A setText from the picker
                    // also passes through here, which keeps item 0's content in step.
                    @Override
                    public void afterTextChanged(Editable s) {
                        ((RegisteredResidenceItem) LivingInfoActivity.this.list.get(holder.getPosition())).content = s.toString();
                    }
                });

                // Row 0 is not typed into. Its field is made non-focusable, shows the arrow, and
                // opens the area picker when clicked.
                if (holder.getPosition() == 0) {
                    holder.setEditFocusable(R.id.tv_desc, false);
                    holder.setVisibility(R.id.arrow, true);

                    //  添加点击事件
                    EditText editText = (EditText) holder.getView(R.id.tv_desc);
                    editText.setOnClickListener(new TextView.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            OpenPicker();
                        }

                    });
                }
            }

            ;
        };

        listView.setAdapter(mAdapter);
        // A row selected by keyboard passes focus to its EditText. When nothing is selected, the
        // list takes focus before its rows.
        listView.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EditText textView = (EditText) view.findViewById(R.id.tv_desc);
                textView.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            }

        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchItemPosition = (Integer) view.getTag();
                return false;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Registers this activity for onUpdate and starts the area lookup with all three parts set
        // to 00; onUpdate continues from there.
        AreaGbManager gbDM = AreaGbManager.getInstance();
        gbDM.SetCallback(this);
        gbDM.GetGbInfo(this, "00", "00", "00");
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Copies the current row texts into a freshly fetched record and hands it back to
     * EntrantDataManager. Only rows with an attached view are read, so a row scrolled out of view
     * leaves its field in the record unchanged.
     */
    public void saveData() {
        EntrantDataManager e_dm = EntrantDataManager.getInstance();
        e_info = e_dm.GetPersonEntInfo();

        // i is the index among attached child views; adding the first visible position gives the
        // adapter position that the switch below matches on.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            EditText textView = (EditText) view.findViewById(R.id.tv_desc);
            String string = String.valueOf(textView.getText());

            switch (listView.getFirstVisiblePosition() + i) {

                // Row 0's text is ignored and the area comes from tempGBCode instead. Nothing is
                // written when that code is null or empty.
                case 0: {
                    // Save RIS
                    if (tempGBCode == null || tempGBCode.isEmpty()) {
                        break;
                    }
                    e_info.setWorkcity(tempGBCode);
                    // Needs a code of at least four characters. For a code 123456, the province
                    // part is 12, the city part 34 and the district the rest, 56. Names are
                    // replaced only when a pick has set them.
                    e_info.setWorkProvince(tempGBCode.substring(0, 2));
                    if (tempWorkProvinceName != null) {
                        e_info.setWorkProvinceName(tempWorkProvinceName);
                    }
                    e_info.setWorkCity(tempGBCode.substring(2, 4));
                    if (tempWorkCityName != null) {
                        e_info.setWorkCityName(tempWorkCityName);
                    }
                    e_info.setWorkDistrict(tempGBCode.substring(4));
                    if (tempWorkDistrictName != null) {
                        e_info.setWorkDistrictName(tempWorkDistrictName);
                    }

                    break;
                }

                case 1: {
                    e_info.setLinkaddr(string);
                    break;
                }
                case 2: {
                    e_info.setZip(string);
                    break;
                }
                default:
                    break;
            }
        }

        e_dm.SetPersonEntInfo(e_info);
    }

    /**
     * Steps the lookup registered in initData. When the three parts join to 000000 it requests 35,
     * 00, 00, and when they join to 350000 it requests 35, 08, 00. Any other combination ends the
     * chain.
     */
    @Override
    public void onUpdate(String province, String city, String district) {
        AreaGbManager gbDM = AreaGbManager.getInstance();
        String area = province + city + district;

        if (area.contentEquals("000000")) {
            gbDM.GetGbInfo(this, "35", "00", "00");

        } else if (area.contentEquals("350000")) {
            gbDM.GetGbInfo(this, "35", "08", "00");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Fields are stored only after checkBack accepts them.
                if (!checkBack()) return;
                saveData();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the area popup. Its confirm callback either rejects the choice with a toast or records
     * it for saveData.
     */
    private void OpenPicker() {
        AreaGbPopupWindow pop = new AreaGbPopupWindow(LivingInfoActivity.this, "") {
            @Override
            public void clickConfirm(String province, String city, String area, String areaCode, String provinceID,
                                     String cityID, String areaID) {

                // An area equal to one of the three generic labels, or to the city name, is
                // rejected, and the temp fields keep their previous values.
                if ("县".equals(area) || "市".equals(area) || "市辖区".equals(area) || city.contentEquals(area)) {
                    Toast.makeText(LivingInfoActivity.this, "请选择正确的县市", Toast.LENGTH_SHORT).show();
                } else {
                    LivingInfoActivity.this.log("所选择的省市区:  " + province + " - " + city + " - " + area);
                    LivingInfoActivity.this.log("所选择的国标代码是: " + areaCode);

                    String new_hukou = province + city + area;

                    tempWorkProvinceName = province;
                    tempWorkCityName = city;
                    tempWorkDistrictName = area;
                    tempGBCode = areaCode;
                    // getChildAt(0) is the first attached row view, which is row 0 only while the
                    // list is scrolled to the top.
                    View view = listView.getChildAt(0);
                    TextView textView = (TextView) view.findViewById(R.id.tv_desc);
                    textView.setText(new_hukou);
                }
            }
        };
        pop.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks rows that have a view, in order, so the first failing row decides the message. An
     * empty row fails with the same message for every position; text made only of spaces is not
     * treated as empty. Row 2 must also pass RegexUtils.checkPostcode. On success the data is
     * saved before returning true.
     */
    private boolean checkBack() {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            EditText textView = (EditText) view.findViewById(R.id.tv_desc);
            int position = listView.getFirstVisiblePosition() + i;

            if ("".equals(textView.getText().toString())) {
                switch (position) {
                    case 0:
                        showToast(getString(R.string.exam_f1));
                        break;
                    case 1:
                        showToast(getString(R.string.exam_f1));
                        break;
                    case 2:
                        showToast(getString(R.string.exam_f1));
                        break;
                    default:
                        break;
                }
                return false;
            }
            if (position == 2 && !RegexUtils.checkPostcode(String.valueOf(textView.getText()))) {
                showToast(getString(R.string.personalinfo_b6));
                return false;
            }
        }

        saveData();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Returning true consumes the back key, so the screen stays open when the check fails;
            // other keys get the default handling.
            if (!checkBack()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void backOnClick(View v) {
        if (!checkBack()) return;
        // RESULT_OK is set only after the check has passed and the data has been saved.
        setResult(RESULT_OK);
        super.backOnClick(v);
    }
}
