/*
 * Lets the user attach a family member to one of their own tickets. onCreate takes the ticket list
 * from the intent, drops expired or used-up tickets, preselects the first one and sends
 * getFamilyTicket for it. The reply fills mList and list2 for the content popup and sets a default
 * ticketName and ticketType. The popups write each choice into a text view, and the next button
 * reads those texts back, checks them and sends addFamilyTicket, running bostonCheck first when
 * ticketType is 55. tickCode, batchNo, ticketType and ticketName are the shared state that the
 * popups set and the requests read.
 */
package com.Wf.controller.claims;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.popup.CommenPopupWindow;
import com.Wf.controller.exam.ExamContentActivity;
import com.Wf.controller.exam.ExamSingleActivity;
import com.Wf.service.IResponse;
import com.Wf.util.RegexUtils;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.exam.BostCheckEntry;
import com.solvotec.entity.exam.GetFamilyDetail;
import com.solvotec.entity.exam.TicketSingleInfo;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FamilySingleActivity extends BaseActivity implements View.OnClickListener {
    private String idNumber;
    private TextView mEtGrq , saleTicket,familyIdType,gender;
    /**
     * The personal ticket currently shown in tv_socialid. It supplies tickCode, batchNo and the
     * valid date.
     */
    private TicketSingleInfo.ReturnDataListBean selectItem = null;
    /**
     * The family entry picked in the content popup. It is only assigned when a list2 entry's
     * ticketName equals the chosen text.
     */
    private GetFamilyDetail.returnDataListEntity selectItem2 = null;
    /**
     * Tickets passed in through the "list" extra. After onCreate, it holds only the tickets that
     * are still valid and still have uses left.
     */
    private List<TicketSingleInfo.ReturnDataListBean> list;
    private EditText  familyName,familyIdNumber;

    /**
     * Display names of the family entries from the latest getFamilyTicket reply. showTDetailPopup
     * shows this list.
     */
    private List mList;

    private List newList;
    /**
     * Values sent with addFamilyTicket. ticketName and ticketType come from the family entry,
     * while batchNo comes from the personal ticket.
     */
    private String ticketName,batchNo, ticketType,vaildDate;
    /**
     * Server codes for the chosen ID type ("1" or "2") and gender ("M" or "F"). tickCode is the
     * code of the selected personal ticket.
     */
    private String familyIdTypeValue,genderValue,tickCode;
    /**
     * Full family entries from the last getFamilyTicket reply. The content popup looks them up by
     * name. It is null after an empty reply.
     */
    private List<GetFamilyDetail.returnDataListEntity> list2;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_family);
        
        StatusBarUtil.setStatusBarMode(this,true, R.color.gray_04);

        getData();

        // Must come after setContentView and getData but before initView, because initView reads
        // the filtered list.
        list=  (List<TicketSingleInfo.ReturnDataListBean>)getIntent().getSerializableExtra("list");

        mList = new ArrayList<>();

        //去掉过期的份券
        newList = new ArrayList<>();
        // Today's date becomes an eight-digit yyyyMMdd number once the dashes are removed. Later
        // dates then give larger numbers, so a plain int comparison orders them.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        nowTime = nowTime.replace("-","");
        System.out.println(nowTime);
        int nowNumber = Integer.valueOf(nowTime);
        for(int i = 0; i < list.size(); i++){
            // Each ticket's vaildDate must also be yyyy-MM-dd, or Integer.valueOf fails on the
            // remaining characters.
            int dateNumber = Integer.valueOf(list.get(i).getVaildDate().replace("-",""));

            // A ticket stays only if its date is strictly after today, so one valid through today
            // is dropped. Its canUseCount must also be anything but the string "0".
            if(dateNumber > nowNumber && !"0".equals(list.get(i).getCanUseCount())){
                newList.add(list.get(i));
            }
        }

        // The original list is replaced from here on, so every later lookup sees only the filtered
        // tickets.
        list = newList;


        initView();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * Reads the user's own ID number. The add request sends it as idNumber.
     */
    private void getData() {
        try {
            idNumber = getIntent().getStringExtra("idNumber");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // 标题
        setBackTitle(getString(R.string.pe_add_a_family));

        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_marry).setOnClickListener(this);
        findViewById(R.id.ll_grq).setOnClickListener(this);

        findViewById(R.id.ll_content).setOnClickListener(this);
        findViewById(R.id.ll_content1).setOnClickListener(this);
        mEtGrq = (TextView) findViewById(R.id.tv_socialid);

        familyName = (EditText) findViewById(R.id.tv_object);
        familyIdNumber = (EditText) findViewById(R.id.tv_object2);
        familyIdType = (TextView) findViewById(R.id.tv_marriage);
        gender = (TextView) findViewById(R.id.tv_sex);
        saleTicket = (TextView) findViewById(R.id.saleticket);

        // With at least one usable ticket, the first one is shown and its family options are
        // requested right away. With none, only the "no ticket" hint is shown, and tickCode stays
        // unset.
        if(list.size() >0 && list!= null){
            selectItem = list.get(0);
            TextView tv_s_during = (TextView) findViewById(R.id.tv_during);
            tv_s_during.setText(selectItem.getVaildDate());
            mEtGrq.setText(selectItem.getTicketName()+"("+selectItem.getBatchName()+")");
            // The sale hint wraps the batch name between two localized strings, using full-width
            // parentheses.
            saleTicket.setText(getString(R.string.pe_h2)+"（"+selectItem.getBatchName()+getString(R.string.pe_h3)+"）");
            tickCode = selectItem.getTicketCode();
            batchNo = selectItem.getBatchNo();
            HashMap<String, Object> params = new HashMap<>();
            params.put("ticketCode", selectItem.getTicketCode());
            params.put("batchNo", selectItem.getBatchNo());

            showProgress();
            doTask2("getFamilyTicket", params);

        }else{
            saleTicket.setText(getString(R.string.claim_tip_00));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_grq) {
            showGrqPopup();
        } else if (id == R.id.ll_sex) {
            showSexPopup();
        } else if (id == R.id.ll_marry) {
            showSidPopup();
        }else if (id == R.id.ll_content) {
            showTDetailPopup();
        }else if (id == R.id.ll_content1) {
           // Opens the content page for the personal ticket currently selected.
           Intent intent = new Intent();
            intent.putExtra("ticketCode",tickCode);
            intent.putExtra("batchNo",batchNo);

            presentController(ExamContentActivity.class,intent);


        }
        else if (id == R.id.tv_next) {

           // Submission only goes ahead while there is at least one usable ticket. Otherwise the
           // else branch shows a toast.
           if(list.size() >0 && list != null){

            String cardNumber = "";
            // The ID type is read back from the label the popup set. The ID-card label maps to "1"
            // and needs a valid card number. The "others" label maps to "2" with no format check,
            // and any other text stops with a prompt.
            if(familyIdType.getText().toString().equals(getString(R.string.pe_basic_information_02))){
                familyIdTypeValue ="1";

                cardNumber = ((TextView)findViewById(R.id.tv_object2)).getText().toString().trim();

                if(!RegexUtils.checkIdCard(cardNumber)){
                    showToast(getString(R.string.pe_j5));
                    return;
                }

            }else if(familyIdType.getText().toString().equals(getString(R.string.pe_others))){
                familyIdTypeValue ="2";

            }else {
                showToast(getString(R.string.pe_j6));
                return;
            }
            // Gender is read the same way: the male label gives "M", the female label gives "F",
            // and an unset label stops submission.
            if(gender.getText().toString().equals(getString(R.string.pe_male))){
                genderValue ="M";
            }else if(gender.getText().toString().equals(getString(R.string.pe_female))){
                genderValue ="F";
            }else {
                showToast(getString(R.string.pe_c9));
                return;
            }

               // For an ID card, the gender worked out from the card number must equal the chosen
               // gender. The family-name and ID-number blank checks only run after this.
               if(familyIdTypeValue.equals("1")){
                   if(!RegexUtils.getSexForCard(cardNumber).equals(genderValue)){
                       showToast(getString(R.string.exam_c10));
                       return;
                   }
               }


            if(StringUtils.isBlank(familyName.getText().toString())){
                showToast(getString(R.string.pe_j7));
                return;
            }
            if(StringUtils.isBlank(familyIdNumber.getText().toString())){
              showToast(getString(R.string.pe_j8));
                return;
            }



              // Ticket type "55" needs a server check first, and canGoWay sends the add only if
              // that check passes. Other types, including a null ticketType after an empty
              // getFamilyTicket reply, are added directly with the same fields as canGoWay.
              if ("55".equals(ticketType)) {
                  HashMap<String, Object> params = new HashMap<>();
                  params.put("ticketCode", tickCode);
                  params.put("ticketType", ticketType);
                  showProgress(false);
                  doTask2("bostonCheck", params);
              } else {
                  HashMap<String, Object> params = new HashMap<>();
                  params.put("idNumber", idNumber);
                  params.put("batchNo", batchNo);
                  params.put("ticketCode", tickCode);
                  params.put("ticketType", ticketType);
                  params.put("ticketName", ticketName);
                  params.put("familyName", familyName.getText().toString());
                  params.put("familyIdNumber", familyIdNumber.getText().toString().trim());
                  params.put("familyIdType", familyIdTypeValue);
                  params.put("gender", genderValue);
                  showProgress(false);
                  doTask2("addFamilyTicket", params);
              }
        }else {
               showToast("无可选所属个人券");
           }
        }
    }

    /**
     * Shows the usable tickets as "name(batch)". mList is reset when a ticket is chosen, so the
     * content popup is rebuilt from the next getFamilyTicket response instead of piling up entries.
     */
    private void showGrqPopup() {
        List ticketList = new ArrayList<>();

        // Labels are built in list order as "name(batch)". The handler finds the chosen ticket
        // again by rebuilding this same text.
        for(int i = 0; i<list.toArray().length;i++){
            ticketList.add(list.get(i).getTicketName()+"("+list.get(i).getBatchName()+")");
        }


        CommenPopupWindow cmw = new CommenPopupWindow(this, ticketList) {
            @Override
            protected void handler(String value, int position) {


                final TextView tvTicket = (TextView) findViewById(R.id.tv_socialid);

                tvTicket.setText(value);

                saleTicket.setText(getString(R.string.pe_h2)+"（"+value+getString(R.string.pe_h3)+"）");

               // If two tickets share a name and batch, the last match wins. With no match, the
               // previous selectItem stays.
               if(list != null && list.size() != 0){
                   for (TicketSingleInfo.ReturnDataListBean listitem : list) {
                       if((listitem.getTicketName()+"("+listitem.getBatchName()+")").equals(value.toString())){
                           selectItem = listitem;
                       }
                   }

               }
                ((TextView)findViewById(R.id.tv_during)).setText(selectItem.getVaildDate());
                tickCode = selectItem.getTicketCode();
                batchNo = selectItem.getBatchNo();
                mList = new ArrayList<>();

                HashMap<String, Object> params = new HashMap<>();
                params.put("ticketCode", selectItem.getTicketCode());
                params.put("batchNo", selectItem.getBatchNo());
                showProgress();
                doTask2("getFamilyTicket", params);




            }
        };
        cmw.show();
    }

    /**
     * Writes the chosen label into tv_sex. onClick compares that text with the same two strings.
     */
    private void showSexPopup() {
        List mList = new ArrayList<>();
        mList.add(getString(R.string.pe_male));
        mList.add(getString(R.string.pe_female));
        CommenPopupWindow cmw = new CommenPopupWindow(this, mList) {
            @Override
            protected void handler(String value, int position) {
                TextView tvSex = (TextView) findViewById(R.id.tv_sex);
                tvSex.setText(value);
            }
        };
        cmw.show();
    }
    /**
     * Writes the chosen label into tv_marriage. The next button turns it into familyIdType "1" or
     * "2".
     */
    private void showSidPopup() {
        List mList = new ArrayList<>();
        mList.add(getString(R.string.pe_others));
        mList.add(getString(R.string.pe_basic_information_02));
        CommenPopupWindow cmw = new CommenPopupWindow(this, mList) {
            @Override
            protected void handler(String value, int position) {
                TextView tvIdType = (TextView) findViewById(R.id.tv_marriage);

                tvIdType.setText(value);
            }
        };
        cmw.show();
    }

    /**
     * Lists the family entry names held in mList. Choosing one sets ticketType and ticketName from
     * the matching list2 entry, which decides whether bostonCheck runs.
     */
    private void showTDetailPopup() {

        CommenPopupWindow cmw = new CommenPopupWindow(this, mList) {
            @Override
            protected void handler(String value, int position) {
                TextView tvContent = (TextView) findViewById(R.id.tv_content);



                tvContent.setText(value);
                if(list2 != null && list2.size() != 0){
                    for (GetFamilyDetail.returnDataListEntity listitem : list2) {
                        if(listitem.ticketName.equals(value.toString())){
                            selectItem2 = listitem;
                        }
                    }
                    ticketType = selectItem2.ticketType;
                    ticketName = selectItem2.ticketName;
                }

            }
        };
        cmw.show();
    }

    @Override
    public void onSuccess(String taskName, IResponse response) {
        // After a successful add, opens the single-ticket screen for the same ticket code.
        if (taskName.contentEquals("addFamilyTicket")) {
            dismissProgress();
            showToast(getString(R.string.pe_success));
            Intent intent = new Intent(this, ExamSingleActivity.class);
            intent.putExtra("ticketCode",tickCode);
            startActivity(intent);
        } else if (taskName.contentEquals("getFamilyTicket")) {
            dismissProgress();
             // The first entry becomes the default ticketName and ticketType. mList is only
             // appended to here, so choosing a ticket has to clear it.
             GetFamilyDetail entity = (GetFamilyDetail) response.resultData;
             List<GetFamilyDetail.returnDataListEntity> list = entity.returnDataList;
             if (list != null && list.size() > 0) {
                ticketName = list.get(0).ticketName;
                ticketType = list.get(0).ticketType;
                ((TextView)findViewById(R.id.tv_content)).setText(list.get(0).ticketName);
                list2 = list;

                for(int i = 0; i < list.size(); i++){
                    mList.add(list.get(i).ticketName);
                }
             } else {
                // An empty reply clears the defaults and list2. The content popup then cannot
                // change ticketType, and submission sends the add with null name and type.
                ticketName = null;
                ticketType = null;
                list2 = null;
             }

             }else if(taskName.contentEquals("bostonCheck")) {
            dismissProgress();
            try {
                BostCheckEntry entity = (BostCheckEntry) response.resultData;
                // checkResult "1", in any letter case, lets the add go ahead. Any other value
                // shows the server's alertConent in a dialog and sends nothing.
                if("1".equalsIgnoreCase(entity.checkResult)) {
                    canGoWay();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage(entity.alertConent)
                            .setTitle(getString(R.string.pe_note))
                            .setPositiveButton(getString(R.string.pe_button_ok), null)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the same add request as the direct path in onClick. It reads the fields as they are
     * when the check reply arrives, so edits made meanwhile are included.
     */
    private void canGoWay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("idNumber", idNumber);
        params.put("batchNo", batchNo);
        params.put("ticketCode", tickCode);
        params.put("ticketType", ticketType);
        params.put("ticketName", ticketName);
        params.put("familyName", familyName.getText().toString());
        params.put("familyIdNumber", familyIdNumber.getText().toString().trim());
        params.put("familyIdType", familyIdTypeValue);
        params.put("gender", genderValue);
        showProgress(false);
        doTask2("addFamilyTicket", params);
    }

    @Override
    public void onError(String taskName, IResponse response) {
        // Every failed task hides the progress indicator and shows the same network-error toast.
        dismissProgress();

        showToast(getString(R.string.dig_intnet_error));
        if (taskName.contentEquals("getFamilyTicket")) {
            dismissProgress();


        }
    }



    /**
     * Describes this page as a completed view action for App Indexing. onStart and onStop each
     * build a fresh copy.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Family Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before indexing starts. In onStop, indexing ends before the
        // client disconnects.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }


}
