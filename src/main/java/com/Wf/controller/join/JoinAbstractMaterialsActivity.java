/*
 * Shows and collects the non-physical materials of a joining entrant: an ID card picture built
 * from a front and a back photo, a handwritten signature, and a list of further material pictures.
 * Loading is a chain of server requests, getStatus then showMaterial, whose replies arrive in
 * onSuccess. GenerateMaterialList then splits the materials into top items and list rows and
 * starts a download chain that fetches stored images one slot at a time. Two shared cursors tie
 * the flow together: iSelIndex names the slot the next picked, signed or viewed picture belongs
 * to, and iDownloadingIdx names the slot of the pending download reply. Pictures go through
 * photoCropResult and uploadPic, which mark the item as stored and cache its Base64 text in
 * m_picBase64 for the viewer.
 */
package com.Wf.controller.join;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.JoinSignatureActivity;
import com.Wf.controller.join.personal.SignAuthentication;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.JoinStatus;
import com.solvotec.entity.join.MaterialList;
import com.solvotec.entity.join.PicData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class JoinAbstractMaterialsActivity extends PhotoBaseActivity implements View.OnClickListener {

    /**
     * Reply of the getStatus request; it is stored before the showMaterial request is sent.
     */
    private JoinStatus m_JoinStatus;
    /**
     * Slot that the next returned picture belongs to: -1 card front, 0 card back or merged card, 1
     * signature, iTopMax plus row position for list rows. photoCropResult, uploadPic and the
     * upload error branch all read it, so it must be set before a picture comes back.
     */
    private int iSelIndex = 0;
    /**
     * Slot whose stored image the download chain is fetching, numbered like iSelIndex from 0 up;
     * the reply is filed under it when it arrives, so only one download may be pending at a time.
     */
    private int iDownloadingIdx=0;
    /**
     * Full showMaterial reply; uploadPic and showFinishTips still read its complete item list
     * after the split.
     */
    private MaterialList m_materialLst;
    /**
     * Non-physical materials other than ID card and signature, sorted by code; row position p maps
     * to slot iTopMax + p.
     */
    private List<MaterialList.MaterialItem> m_materialArrayDyLv;
    /**
     * ID card (code 0001) and signature (code 0060) items, sorted by code so that, when both
     * exist, index 0 is the ID card and index 1 the signature.
     */
    private List<MaterialList.MaterialItem> m_materialArrayTop;
    private CommenAdapter<MaterialList.MaterialItem> mAdapter;
    private String m_empid;
    private JoinLoginVerify m_Person;

    private ListView lvMaterials;
    private String FtpFilePath;
    private String FtpFileName;
    private Bitmap mPositiveBitmap;
    private Bitmap mNegativeBitmap;
    /**
     * Progress of the two card photos: 0 none, 1 front only, 2 back only, 3 both, 4 merged.
     * Reaching 3 runs the merge, which sets 4, so later picks of either side no longer merge.
     */
    private int certCardStatus;
    /**
     * Base64 text of each image, keyed by the decimal slot number such as "0" or "3"; downloads
     * and uploads fill it and the viewer screens read it.
     */
    private HashMap<String, String> m_picBase64;

    /**
     * Row view of the last clicked list row; photoCropResult draws the new picture into it.
     */
    private View selListViewItem;
    /**
     * Number of slots before the list rows (slots 0 and 1), so list row p is slot p + 2.
     */
    private static int iTopMax = 2;
    private static int CAMERA_PERMISSION_REQUEST_CODE = 10001;
    private String selMaterialCode;
    /**
     * True once consent was given or a stored signature was downloaded; decides whether tapping
     * the signature area asks for consent first.
     */
    private Boolean hasSignedAuth;

    /**
     * Last picked front and back photos, used to redraw both card buttons after a pick or when
     * picking is cancelled.
     */
    private Uri mUriUp;
    private Uri mUriDown;
    private String FileURI;

    @Override
    protected boolean isCropPhoto() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackByTitle(getString(R.string.track_screen_title_audit_of_non_physical_material));
        setContentView(R.layout.activity_join_abstract_materials);
        // getIntentData has to run before initData, because GetJoinStatus sends the m_empid read
        // there.
        getIntentData();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The entrant identity comes from the shared EntrantDataManager instance, not from the Intent;
     * m_Person must be set before any request that sends its numbers.
     */
    private void getIntentData(){
        EntrantDataManager dataManager = EntrantDataManager.getInstance();
        m_empid = dataManager.GetEmpid();
        m_Person = dataManager.GetPerson();
        hasSignedAuth=false;
    }

    /**
     * The cache exists before the first request goes out, since the replies of the chain fill it.
     */
    private void initData() {
        m_picBase64=new HashMap<>();
        GetJoinStatus();
    }

    private void askPermision() {
        if(ContextCompat.checkSelfPermission(this,  Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        } else {
            GetJoinStatus();
        }
    }
    /**
     * Forwards to doNext, which sends the status request again when the camera permission is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //判断权限申请结果是否是同意
                GetJoinStatus();
            } else {
                showToast("获取权限失败，请在系统设置中进行修改");
            }
        }
    }

    /**
     * The merged card view and the signature image stay hidden until a picture exists for them,
     * and the submit button starts invisible.
     */
    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.join_abstract_materials);
        ((TextView) findViewById(R.id.icon_right)).setText(R.string.submit);
        findViewById(R.id.btn_right).setOnClickListener(this);

        findViewById(R.id.ll_signature).setOnClickListener(this);
        findViewById(R.id.ll_identityCardMerage).setVisibility(View.GONE);
        findViewById(R.id.ll_signPic).setVisibility(View.GONE);

        findViewById(R.id.ll_identityCardMerage).setOnClickListener(this);
        findViewById(R.id.ll_signPic).setOnClickListener(this);

        findViewById(R.id.identityCardUp).setOnClickListener(this);
        findViewById(R.id.identityCardDown).setOnClickListener(this);
        lvMaterials=(ListView) findViewById(R.id.lv_materials);
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        log("onClick" + v.getId());
        Intent intent;
        String idx;

        switch (v.getId()) {
            case R.id.btn_right:
                log("btn right curstatus= "+m_JoinStatus.getStatus());
                CallChangeStatus();
                break;

            // Without prior consent the consent screen opens first (114), and its OK result opens
            // the signature screen. iSelIndex becomes 1 so the returned signature lands in the
            // signature slot.
            case R.id.ll_signature:
                if(hasSignedAuth) {
                    intent = new Intent(JoinAbstractMaterialsActivity.this, JoinSignatureActivity.class);
                    startActivityForResult(intent, 111);
                }else{
                    intent = new Intent(JoinAbstractMaterialsActivity.this, SignAuthentication.class);
                    startActivityForResult(intent, 114);
                }
                iSelIndex=1;
                break;
            // Opens the viewer on the cached ID card image of slot "0"; its result comes back as
            // 113 and replaces the card.
            case R.id.ll_identityCardMerage:
                iSelIndex=0;
                intent = new Intent(JoinAbstractMaterialsActivity.this,JoinMaterialsViewActivity.class);
                idx=String.format("%d",iSelIndex);
                intent.putExtra("uri",getTransFile(m_picBase64.get(idx)));
                intent.putExtra("materialName",m_materialArrayTop.get(0).getMaterialCodeName());
                intent.putExtra("idx",idx);
                intent.putExtra("editable",GetStatusEditable(m_materialArrayTop.get(0).getStatus()));
                startActivityForResult(intent, 113);
                break;
            // Viewing the signature returns as 111, the same code as a new signature, so an edited
            // signature is shown and uploaded the same way.
            case R.id.ll_signPic:
                iSelIndex=1;
                intent = new Intent(JoinAbstractMaterialsActivity.this,JoinMaterialsViewActivity.class);
                idx=String.format("%d",iSelIndex);
                intent.putExtra("uri",getTransFile(m_picBase64.get(idx)));
                intent.putExtra("materialName",m_materialArrayTop.get(1).getMaterialCodeName());
                intent.putExtra("idx",idx);
                intent.putExtra("editable",GetStatusEditable(m_materialArrayTop.get(1).getStatus()));
                startActivityForResult(intent, 111);
                break;
            // Slot -1 marks the card front; photoCropResult reads it when the picked photo comes
            // back, which is after this method has returned.
            case R.id.identityCardUp:
                imageOnClick(v);
                iSelIndex=-1;
                break;
            // Slot 0 marks the card back.
            case R.id.identityCardDown:
                imageOnClick(v);
                iSelIndex=0;

            default:
                break;
        }
    }

    @Override
    protected void photoCropResult(Uri uri) {
        Bitmap bm=null;
        log(String.valueOf(uri));
        if (uri != null) {
            bm = BitmapUtils.imageZoom(uri);
        }
        log("photoCropResult iSelIndex="+iSelIndex);
        switch (iSelIndex){
            case -1:
                ((ImageButton) findViewById(R.id.identityCardUp)).setImageURI(uri);
                mUriUp=uri;
                ((ImageButton) findViewById(R.id.identityCardDown)).setImageURI(mUriDown);
                mPositiveBitmap =BitmapUtils.imageZoom(500.0,bm);
                // Example: the front picked first gives 1; picking the back then finds 1, sets 3
                // and merges. Picking the front twice keeps 1 and only replaces the bitmap.
                if(certCardStatus==0) {//First check one or negative
                    certCardStatus=1;
                }else{
                    if(certCardStatus==2){
                        certCardStatus=3;
                        MergeTwoPic();

                    }
                }
                break;
            case 0:
                ((ImageButton) findViewById(R.id.identityCardDown)).setImageURI(uri);
                mUriDown=uri;
                ((ImageButton) findViewById(R.id.identityCardUp)).setImageURI(mUriUp);
                mNegativeBitmap =BitmapUtils.imageZoom(500.0,bm);
                // Mirror of the front case: the back picked first gives 2, and the front then
                // completes the pair.
                if(certCardStatus==0) {//First check one or negative
                    certCardStatus=2;
                }else{
                    if(certCardStatus==1){
                        certCardStatus=3;
                        MergeTwoPic();
                    }
                }
                break;

            // Signature slot: the image is shown and the item's status texts reset to the local
            // status string; the upload itself is done by the caller for request 111.
            case 1:
                ((LinearLayout)findViewById(R.id.ll_signPic)).setVisibility(View.VISIBLE);
                ImageView ImagSing= (ImageView)findViewById(R.id.singPic);
                ImagSing.setImageURI(uri);
                String sStatus;
                // The status texts change only when the top list holds a signature at index 1;
                // otherwise a toast reports bad data.
                if(m_materialArrayTop!=null&&m_materialArrayTop.size()>1) {
                    m_materialArrayTop.get(1).setRemark("");
                    m_materialArrayTop.get(1).setStatusName(getString(R.string.join_material_status));
                    m_materialArrayTop.get(1).setInvalidReason("");
                    findViewById(R.id.tv_reSign).setVisibility(View.VISIBLE);
                    findViewById(R.id.icon_signIcon).setVisibility(View.GONE);
                    sStatus=m_materialArrayTop.get(1).getStatusName() + "  " + m_materialArrayTop.get(1).getInvalidReason();
                    ((TextView) findViewById(R.id.tv_sign_status)).setText(sStatus);
                }else{
                    showToast("数据异常");
                }
                break;
            default:
                break;
        }
        // List rows: the picture is scaled, written to a new image file, drawn into the clicked
        // row and uploaded from that file. The row is iSelIndex - iTopMax, so slot 4 is row 2.
        if(iSelIndex>=iTopMax){
            ImageView iv = (ImageView)selListViewItem.findViewById(R.id.imageButton);
            Bitmap resizeBmp =BitmapUtils.imageZoom(uri);
            File bmpFile=FileUtils.getImageFile();
            BitmapUtils.saveBitmap(resizeBmp, bmpFile);
            Uri bmpUri=Uri.fromFile(bmpFile);
            iv.setImageBitmap(resizeBmp);
            uploadPic(bmpUri,m_materialArrayDyLv.get(iSelIndex-iTopMax).getMaterialSno(),m_materialArrayDyLv.get(iSelIndex-iTopMax).getMaterialCode());
            // Clearing remark and reason and setting the local status text lets the row show the
            // new status once the adapter redraws.
            m_materialArrayDyLv.get(iSelIndex-iTopMax).setRemark("");
            m_materialArrayDyLv.get(iSelIndex-iTopMax).setStatusName(getString(R.string.join_material_status));
            m_materialArrayDyLv.get(iSelIndex-iTopMax).setInvalidReason("");
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri tempUri = null;
        ImageView imageView = null;
        switch (requestCode) {
            case IDENTIFICATION_PHOTO_CODE:
                if(resultCode == RESULT_OK && null != data) {
                    data.getStringExtra("identification_photo");
                }
                break;
            // Album, camera and crop results all end in photoCropResult; a cancelled album or
            // camera pick only redraws the card buttons from the saved URIs.
            case REQUEST_CODE_ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tempUri = data.getData();
                    }
                    photoCropResult(tempUri);
                }
                else{
                    ((ImageButton) findViewById(R.id.identityCardDown)).setImageURI(mUriDown);
                    ((ImageButton) findViewById(R.id.identityCardUp)).setImageURI(mUriUp);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera writes to mCameraFilePath; the photo is passed on only when that
                    // file exists.
                    File file = new File(mCameraFilePath);
                    Uri uri = Uri.fromFile(file);
                    if (file.exists()) {
                        photoCropResult(uri);
                    }
                }
                else{
                    ((ImageButton) findViewById(R.id.identityCardDown)).setImageURI(mUriDown);
                    ((ImageButton) findViewById(R.id.identityCardUp)).setImageURI(mUriUp);
                }
                break;
            case REQUEST_CODE_CROP:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tempUri = data.getData();
                    }
                    // The crop output in uriClipImg wins over the URI in the result Intent when
                    // both are set.
                    if (uriClipImg != null) {
                        tempUri = uriClipImg;
                    }
                    photoCropResult(tempUri);
                }
                break;

            // Signature result: photoCropResult shows it in slot 1, then it is uploaded for the
            // signature item at top index 1.
            case 111:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tempUri = data.getData();
                    }
                    log("signature uri=" + tempUri.toString());
                    photoCropResult(tempUri);
                    if(m_materialArrayTop!=null&&m_materialArrayTop.size()>1) {
                        uploadPic(tempUri,m_materialArrayTop.get(1).getMaterialSno(),m_materialArrayTop.get(1).getMaterialCode());
                    }
                }
                break;
            // Viewer result for a list row: iSelIndex still holds the row's slot from the click,
            // so photoCropResult draws it into the row and uploads it.
            case 112:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tempUri = data.getData();
                    }
                    photoCropResult(tempUri);
                }
                break;
            // Viewer result for the ID card: the returned image replaces the merged card and is
            // uploaded for top item 0, with iSelIndex still 0 from the click.
            case 113:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tempUri = data.getData();
                    }
                    imageView = (ImageView) this.findViewById(R.id.identityCardView);
                    if (imageView != null) {
                        imageView.setImageURI(tempUri);
                    }
                    if(m_materialArrayTop!=null&&m_materialArrayTop.size()>0) {
                        uploadPic(tempUri,m_materialArrayTop.get(0).getMaterialSno(),m_materialArrayTop.get(0).getMaterialCode());
                        m_materialArrayTop.get(0).setRemark("");
                        m_materialArrayTop.get(0).setStatusName(getString(R.string.join_material_status));
                        m_materialArrayTop.get(0).setInvalidReason("");
                        String sStatus=m_materialArrayTop.get(0).getStatusName() + "  " + m_materialArrayTop.get(0).getInvalidReason();
                        ((TextView) findViewById(R.id.tv_identity_status)).setText(sStatus);
                    }
                }
                break;
            // Consent given: opens the signature screen at once and remembers the consent for
            // later taps.
            case 114:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(JoinAbstractMaterialsActivity.this, JoinSignatureActivity.class);
                    startActivityForResult(intent, 111);
                    hasSignedAuth=true;
                    iSelIndex=1;
                }
                break;
            default:
                break;
        }
    }

    //把byte转为bitmap
    public static Bitmap byteToBitmap(byte[] _byte) {
        // inSampleSize 2 decodes at half width and half height, so a 2000 x 1000 image comes out
        // as 1000 x 500 and needs about a quarter of the memory.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;
        ByteArrayInputStream input = new ByteArrayInputStream(_byte);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(
                input, null, opts));
        Bitmap bmp = (Bitmap) softRef.get();
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return bmp;
    }
    /**
     * Decodes the Base64 text and writes it to the single file transpic.jpg in the picture
     * directory, so each call overwrites the previous one; the viewer receives that path.
     */
    public static String getTransFile(String base64pic){
        String dir;
        dir= FileUtils.getPicDir();

        Bitmap bm=byteToBitmap(Base64.decode(base64pic.getBytes(),Base64.DEFAULT));
        File file=new File(dir+File.separator+"transpic.jpg");
        BitmapUtils.saveBitmap(bm, file);
        return file.getAbsolutePath();
    }


    /**
     * Joins front and back into one picture, saves it as a new image file, swaps the two-button
     * layout for the merged view and uploads the file as the ID card item.
     */
    private void MergeTwoPic() {
        Bitmap  mergeBitmap = BitmapUtils.synthesisVeBitmap(mPositiveBitmap, mNegativeBitmap);
        File  uploadFile= FileUtils.getImageFile();
        BitmapUtils.saveBitmap(mergeBitmap, uploadFile);
        certCardStatus=4;
        findViewById(R.id.ll_identityCardMerage).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_identyCard).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.identityCardView)).setImageBitmap(mergeBitmap);
        Uri uploadUri=Uri.fromFile(uploadFile);
        if(m_materialArrayTop!=null&&m_materialArrayTop.size()>0) {
            m_materialArrayTop.get(0).setRemark("");
            m_materialArrayTop.get(0).setStatusName(getString(R.string.join_material_status));
            m_materialArrayTop.get(0).setInvalidReason("");
            String materialSno=m_materialArrayTop.get(0).getMaterialSno();
            String materialCode=m_materialArrayTop.get(0).getMaterialCode();
            String sStatus=m_materialArrayTop.get(0).getStatusName() + "  " + m_materialArrayTop.get(0).getInvalidReason();
            ((TextView) findViewById(R.id.tv_identity_status)).setText(sStatus);
            showToast("开始上传图片");
            // Slot 0 is set before the upload so that the upload tag and the cache key both name
            // the ID card.
            iSelIndex=0;
            uploadPic(uploadUri, materialSno,materialCode);
        }else{
            showToast("图片信息有误");
        }


    }

    @Override
    public void onSuccess(String tag, IResponse response) {
        // Reply to GetMateral: the materials are split and shown, and the download chain starts.
        if (tag.contentEquals("showMaterial")) {
            dismissProgress();
            try {
                m_materialLst = (MaterialList) response.resultData;
                log("onSuccess " + m_materialLst.toString());
                GenerateMaterialList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (tag.contentEquals("uploadMaterial2")) {
            String sMsg = response.reponseTag;
            dismissProgress();
            log(sMsg);
            showToast("照片上传成功");

            return;
        } else if (tag.contentEquals("getStatus")) {
            m_JoinStatus = (JoinStatus) response.resultData;
            GetMateral();
        } else if (tag.contentEquals("updateStatus")) {
            dismissProgress();
            showFinishTips();
            finish();
        }else if(tag.contentEquals("downloadMaterial")){
            try {
                String base64pic = ((PicData) response.resultData).getFileUrl();
                Bitmap bm=byteToBitmap(Base64.decode(base64pic.getBytes(),Base64.DEFAULT));
                String idx=String.format("%d",iDownloadingIdx);
                m_picBase64.put(idx,base64pic);
                UpdateDownloadPic(bm);
            }catch (Exception ex){
                log(ex.getMessage());
                showToast("下载失败！");
            }
        }
    }

    /**
     * One step of the download chain. Indices 0 and 1 take top items. From iTopMax on, each index
     * takes one list row. With 3 rows, indices 2..4 download and index 5 ends the chain. An empty
     * top list goes straight on to the list rows.
     */
    private void DoDownoadTask() {
        log("DoDownoadTask idx="+iDownloadingIdx);
        showProgress(getResources().getString(R.string.join_ftp_downloading), false);
        // Index 0 fetches the ID card and index 1 the signature; index 1 is reached only when two
        // top items exist, because otherwise the step after index 0 jumps to iTopMax.
        if (iDownloadingIdx <= 1) {
            if(m_materialArrayTop.size()>0){
                GetDownloadPics(m_materialArrayTop.get(iDownloadingIdx));
            }else{
                iDownloadingIdx = iTopMax;
                DoDownoadTask();
            }
        }
        else{
            if(iDownloadingIdx >= iTopMax&&iDownloadingIdx < m_materialArrayDyLv.size()+iTopMax) {
                GetDownloadPics(m_materialArrayDyLv.get(iDownloadingIdx - iTopMax));
            }else {
                // Past the last row no request is sent; with no list rows the chain ends here
                // right after the top items.
                if (iDownloadingIdx == m_materialArrayDyLv.size() + iTopMax) {
                    dismissProgress();
                    log("download all finished");
                }
            }
        }

    }
    private void UpdatePic(Uri uri) {
        log("UpdatePic "+uri.toString()+" idx ="+iDownloadingIdx);
        if(iDownloadingIdx==0) {
            LinearLayout llIDCardMerage = (LinearLayout) findViewById(R.id.ll_identityCardMerage);
            LinearLayout llIDCard = (LinearLayout) findViewById(R.id.ll_identyCard);

            ImageView photo1 = (ImageView) findViewById(R.id.identityCardView);
            String sStatus=m_materialArrayTop.get(0).getStatusName() + "  " + m_materialArrayTop.get(0).getInvalidReason();
            ((TextView) findViewById(R.id.tv_identity_status)).setText(sStatus);
            Bitmap bm = null;
            if (uri != null) {
                bm = BitmapUtils.readBitmap(uri);
            }
            if (photo1 != null && bm != null){
                llIDCardMerage.setVisibility(View.VISIBLE);
                llIDCard.setVisibility(View.GONE);
                photo1.setImageBitmap(bm);

            }

            if(m_materialArrayTop.size()>=2){
                iDownloadingIdx ++;
            }else{
                iDownloadingIdx = iTopMax;
            }
        }else if(iDownloadingIdx==1) {
            ((LinearLayout)findViewById(R.id.ll_signPic)).setVisibility(View.VISIBLE);
            ImageView ImagSing= (ImageView)findViewById(R.id.singPic);
            ImagSing.setImageURI(uri);
            findViewById(R.id.tv_reSign).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_signIcon).setVisibility(View.GONE);
            iDownloadingIdx = iTopMax;
            hasSignedAuth=true;
            String sStatus=m_materialArrayTop.get(1).getStatusName() + "  " + m_materialArrayTop.get(1).getInvalidReason();
            ((TextView) findViewById(R.id.tv_sign_status)).setText(sStatus);
        }else if (iDownloadingIdx >= iTopMax) {
            int iSel = iDownloadingIdx-iTopMax;
            View itemView=lvMaterials.getChildAt(iSel);
            if(itemView==null){
                log("listitemview not fount!");
                return;
            }
            ImageView iv = (ImageView)itemView.findViewById(R.id.imageButton);
            if(iv!=null) {iv.setImageURI(uri);}
            if(iSel==m_materialArrayDyLv.size()-1){
                dismissProgress();
                log("download all finished");
                return;
            }else{
                iDownloadingIdx++;
            }

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DoDownoadTask(); // recursive download
            }
        }, 100);
    }

    /**
     * Runs when a download fails. It moves the download cursor on by the same index rules and calls
     * DoDownoadTask directly, without the 100 ms delay.
     */
    private void UpdateFaied(){
        if (iDownloadingIdx == 0) {
            if(m_materialArrayTop.size()>=2){
                iDownloadingIdx ++;
            }else{
                iDownloadingIdx = iTopMax;
            }
        }else if(iDownloadingIdx==1) {
            iDownloadingIdx = iTopMax;
            // After the signature slot with no list rows, the chain ends here instead of in
            // DoDownoadTask.
            if(m_materialArrayDyLv.size()==0){
                dismissProgress();
                log("download all finished");
                return;
            }

        }else if (iDownloadingIdx >= iTopMax) {
            int iSel =   iDownloadingIdx - iTopMax;
           if(iSel==m_materialArrayDyLv.size()-1){
                dismissProgress();
                log("download all finished");
                return;
            }else{
               iDownloadingIdx++;
           }

        }
        DoDownoadTask(); // recursive download
    }
    @Override
    public void onError(String tag, IResponse response) {
        // Every failure closes the progress dialog; for example the message "-101 Timeout" is
        // shown as " Timeout".
        dismissProgress();
        if (response != null && !TextUtils.isEmpty(response.resultMessage)) {
            String sMsg = response.resultMessage;
            sMsg = sMsg.replaceAll("^-\\d{3}", "");  //strip a leading "-ddd" error code
            log(sMsg);
            showToast(sMsg);
        }
        // A failed download still moves the chain on, so later items still load.
        if (tag.contentEquals("downloadMaterial")){
            UpdateFaied();
        }
        else if (tag.contentEquals("uploadMaterial2")){
            // The picture was not stored, so its item, tagged with its slot, has no image again.
            int iSlot = Integer.parseInt(response.reponseTag);
            (iSlot < iTopMax ? m_materialArrayTop.get(iSlot) : m_materialArrayDyLv.get(iSlot - iTopMax)).setMaterialDirectory("");
        }
    }

    /**
     * Maps a material status to the viewer's editable flag: "2" gives "0", "1" or "3" gives "1",
     * anything else gives an empty string.
     */
    public String GetStatusEditable(String status){
        String sEditable ="";
        switch (status){
            case "2": //final
                sEditable = "0";
                break;
            case "1":
            case "3":
                sEditable = "1";
                break;
            default:
                sEditable ="";
        }
        return sEditable;

    }

    // Skips physical (isRealObject "1") and blank materials; ID card (0001) and signature (0060) go on top, the rest into the list
    private void GenerateMaterialList(){
        // Both lists are rebuilt on each showMaterial reply.
        m_materialArrayTop = new ArrayList<MaterialList.MaterialItem>();
        m_materialArrayDyLv = new ArrayList<MaterialList.MaterialItem>();
        for (MaterialList.MaterialItem item : m_materialLst.returnDataList){
            if(item.getIsRealObject().contentEquals("1")){
                continue;
            }else if(item.getIsRealObject().trim().isEmpty()){
                continue;
            }
            if(item.getMaterialCode().contentEquals("0001")||item.getMaterialCode().contentEquals("0060")){
                m_materialArrayTop.add(item);
            }else {
                m_materialArrayDyLv.add(item);
            }

        }
        // Sorting by numeric code puts 0001 before 0060 in the top list, so index 0 is the ID card
        // when both exist.
        SortComparator comparator= new SortComparator();
        Collections.sort(m_materialArrayTop, comparator);
        Collections.sort(m_materialArrayDyLv, comparator);
        log("after sort :"+m_materialArrayTop.toString());
        log("m_materialArrayDyLv :"+m_materialArrayDyLv.toString());
        boolean boolIdCard;
        boolean boolSign;
        boolIdCard=false;
        boolSign=false;

        for(MaterialList.MaterialItem materialItem:m_materialArrayTop){
            if(materialItem.getMaterialCode().contentEquals("0001")){
                boolIdCard = true;
            }else{
                if(materialItem.getMaterialCode().contentEquals("0060")){
                    boolSign = true;
                }
            }
        }
        // Without an ID card item both card layouts are hidden; with one, its name labels the card
        // area.
        if (!boolIdCard){
            LinearLayout llIDCardMerage = (LinearLayout) findViewById(R.id.ll_identityCardMerage);
            LinearLayout llIDCard = (LinearLayout) findViewById(R.id.ll_identyCard);
            llIDCardMerage.setVisibility(View.GONE);
            llIDCard.setVisibility(View.GONE);
        }else{
            ((TextView)findViewById(R.id.lb_identyCardName)).setText(m_materialArrayTop.get(0).getMaterialCodeName());

        }
        // Without a signature item the signature area and its status line are hidden.
        if (!boolSign){
            ((LinearLayout) findViewById(R.id.ll_signature)).setVisibility(View.GONE);
            findViewById(R.id.tv_sign_status).setVisibility(View.GONE);
        }else{
            ((TextView) findViewById(R.id.lb_signatureName)).setText(m_materialArrayTop.get(1).getMaterialCodeName());

        }


        mAdapter = new CommenAdapter<MaterialList.MaterialItem>(JoinAbstractMaterialsActivity.this, R.layout.item_abstract_material, m_materialArrayDyLv) {
            @Override
            public void convert(ViewHolder holder, MaterialList.MaterialItem item) {
                holder.setText(R.id.txt_title, item.getMaterialCodeName());
                // A remark holding the literal text "null" is shown as empty.
                holder.setText(R.id.txt_remark, "null".equals(item.getRemark())?"":item.getRemark());
                String sStatus=item.getStatusName() + "  " + item.getInvalidReason();
                holder.setText(R.id.tv_status,sStatus);
            }
        };
        lvMaterials.setAdapter(mAdapter);
        // The list height becomes one measured row times the row count, e.g. 3 rows of 120 px give
        // 360 px, so every row is laid out at once and getChildAt can reach each row when its
        // download is drawn.
        if(m_materialArrayDyLv.size()!=0){
            View listItem = mAdapter.getView(0, null, lvMaterials);
            ViewGroup.LayoutParams params = lvMaterials.getLayoutParams();
            listItem.measure(0, 0);
            params.height = (listItem.getMeasuredHeight() * mAdapter.getCount());
            lvMaterials.setLayoutParams(params);
            lvMaterials.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row p becomes slot iTopMax + p, e.g. row 0 is slot 2; the row view is kept
                    // for photoCropResult.
                    iSelIndex=iTopMax+position;
                    selMaterialCode=mAdapter.getItem(position).getMaterialCode();
                    log("lvMaterials iSelIndex="+iSelIndex);
                    selListViewItem=view;
                    JudgeImageClick(iSelIndex,view);
                }
            });
        }
        // The download chain restarts at slot 0 after every list build.
        iDownloadingIdx=0;
        log("start download material");
        DoDownoadTask();
    }

    /**
     * Only list rows react here. Rows without an image open the picker. Rows with one open the
     * viewer with the cached image and editable flag, and its result returns as request 112; while
     * the image isn't cached, because its download failed, they only say so.
     */
    public void JudgeImageClick(int iSelect,View v){
        Intent intent;
        String idx;
        if(iSelect< iTopMax){
           return;
        }
        if(m_materialArrayDyLv.get(iSelect-iTopMax).getMaterialDirectory().isEmpty()){
            imageOnClick(v);
        }
        else if(m_picBase64.get(String.format("%d",iSelect)) == null){
            showToast("下载失败！");
        }
        else{
            intent = new Intent(JoinAbstractMaterialsActivity.this,JoinMaterialsViewActivity.class);
            idx=String.format("%d",iSelect);

            // The viewer takes a file path, so the cached Base64 image is written to a file first.
            intent.putExtra("uri", getTransFile(m_picBase64.get(idx)));
            intent.putExtra("materialName",m_materialArrayDyLv.get(iSelect-iTopMax).getMaterialCodeName());
            intent.putExtra("idx",idx);
            intent.putExtra("editable",GetStatusEditable(m_materialArrayDyLv.get(iSelect-iTopMax).getStatus()));
            startActivityForResult(intent, 112);
        }

    }

    /**
     * Uploads one picture for the item with serial Sno, tagged with the current iSelIndex so the
     * error branch can find the slot.
     */
    private void uploadPic(Uri uri,String Sno,String materialCode){
        HashMap<String, Object> param = new HashMap<String, Object>();
        Bitmap picBitmap;
        String sPicBase64,ftpUrl;
        ftpUrl = FtpFilePath+FtpFileName;
        showProgress();
        param.put("material_sno", Sno);
        param.put("material_code",materialCode);
        param.put("upload_url",ftpUrl );
        param.put("emp_no", m_Person.getEmp_no());
        param.put("sfsc_code", m_Person.getSfsc_code());
        param.put("entrant_no",m_Person.getEntrant_no());
        param.put("notice_no", m_Person.getNotice_no());
        param.put("deal_source","4");

        // The picture is read back from the uri, scaled with imageZoom(300.0, ...) and sent as
        // Base64 text.
        picBitmap=BitmapUtils.readBitmap(uri);
        sPicBase64= ToolUtils.convertBitmapToString(BitmapUtils.imageZoom(300.0,picBitmap));
        param.put("file",sPicBase64);
        param.put("file_name","jpg");
        doTask2("uploadMaterial2", param, "" + iSelIndex);
        // Items are marked as stored right after the request is queued, before any reply;
        // CallChangeStatus and JudgeImageClick read this mark. Every item with this serial in the
        // top list, the row list and the full reply list gets it.
        for(MaterialList.MaterialItem materialItem:m_materialArrayTop){
            if(materialItem.getMaterialSno().contentEquals(Sno)){
                materialItem.setMaterialDirectory(ftpUrl);
            }
        }
        for(MaterialList.MaterialItem materialItem:m_materialArrayDyLv){
            if(materialItem.getMaterialSno().contentEquals(Sno)){
                materialItem.setMaterialDirectory(ftpUrl);
            }
        }
        // The sent Base64 text is cached under the slot, so the viewer can show it without a
        // download.
        String  idx=String.format("%d",iSelIndex);
        m_picBase64.put(idx,sPicBase64);
        for(MaterialList.MaterialItem materialItem:m_materialLst.returnDataList){
            if(materialItem.getMaterialSno().contentEquals(Sno)){
                materialItem.setMaterialDirectory(ftpUrl);
            }
        }

    }
    /**
     * Asks for the stored image of one item; the reply is matched to a slot only through
     * iDownloadingIdx.
     */
    private void downloadPic(String Sno) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("material_sno", Sno);
        param.put("emp_no", m_Person.getEmp_no());
        param.put("sfsc_code", m_Person.getSfsc_code());
        param.put("entrant_no",m_Person.getEntrant_no());
        param.put("notice_no", m_Person.getNotice_no());
        doTask2("downloadMaterial",param);
    }
    private String GetFileUrl(){
        Calendar calendar= Calendar.getInstance();
        String sDatePath;
        sDatePath=String.format("%d%02d/%02d/", calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE));
        sDatePath =  "Employee/"+m_Person.getSfsc_code()+"/"+sDatePath;
        log("generate FileURL: "+ sDatePath);
        return sDatePath;
    }
    private String GenPicName(String sDirPath){
        Calendar calendar= Calendar.getInstance();
        String sDate;
        String sPicPath;
        sDate=String.format("%d%02d%02d%02d%02d%02d",
                calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE),
                calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
        sPicPath= m_Person.getEmp_no() + "-" + m_Person.getSfsc_code()  + "-" +  sDirPath + "-" + sDate + ".jpg";
        log("generate FileURL: "+ sPicPath);
        return sPicPath;
    }

    private String GetRandomName(){
        StringBuilder sb= new StringBuilder();
        Random rnd= new Random();
        for(int i=0;i<3;i++){
            sb.append(String.format("%04d",rnd.nextInt(10000)));
        }
        sb.append(".jpg");
        return sb.toString();
    }

    /**
     * First request of the loading chain; its reply in onSuccess sends GetMateral.
     */
    public  void GetJoinStatus(){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("emp_id",m_empid);
        showProgress();
        doTask2("getStatus", param);
    }

    /**
     * Requests the entrant's material list; its reply builds the screen through
     * GenerateMaterialList.
     */
    public  void GetMateral(){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("emp_id",m_empid);
        param.put("notice_no", m_Person.getNotice_no());
        param.put("emp_no", m_Person.getEmp_no());
        param.put("sfsc_code", m_Person.getSfsc_code());
        param.put("entrant_no",m_Person.getEntrant_no());
        param.put("company_no", m_Person.getCompany_no());

        doTask2("showMaterial", param);
    }



    /**
     * Only the top items, ID card and signature, must carry a stored mark; list rows are not
     * checked, and an empty top list passes. When ready it shows the next-step tips and closes the
     * screen.
     */
    public  void CallChangeStatus(){
        boolean ReadyFlag=true;
        for(MaterialList.MaterialItem materialItem:m_materialArrayTop){
            if(materialItem.getMaterialDirectory().isEmpty()){
                ReadyFlag=false;
                break;
            }
        }
        if(ReadyFlag){
            showFinishTips();
            finish();
        }else{
            showToast("请上传完所有需要的材料，再进行提交");
        }
    }
    private void SetJoinStatus( String sNextStatus){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("emp_id",m_empid);
        param.put("status",  sNextStatus);
        showProgress();
        doTask2("updateStatus", param);
    }
    /**
     * Orders items by the numeric value of their material code: "0001" against "0060" gives 1 - 60
     * = -59, so the ID card sorts first. A code that isn't a number throws NumberFormatException.
     */
    public class SortComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            MaterialList.MaterialItem a = (MaterialList.MaterialItem) lhs;
            MaterialList.MaterialItem b = (MaterialList.MaterialItem) rhs;

            int int1=Integer.parseInt(a.getMaterialCode());
            int int2=Integer.parseInt(b.getMaterialCode());
            return int1-int2;
        }
    }
    /**
     * Chooses the tips text: if any physical item has code 0004 the step 3 tips show, otherwise
     * the step 4 tips.
     */
    private void showFinishTips() {
        int iCountExt=0;
        for(MaterialList.MaterialItem materialItem:m_materialLst.returnDataList) {
            if (materialItem.getIsRealObject().contentEquals("1")) {
                if(materialItem.getMaterialCode().contentEquals("0004")) {
                    iCountExt++;
                }
            }
        }
        if(iCountExt>0){
            showLongToast(getResources().getString(R.string.join_step3_tips));
        }
        else{
            showLongToast(getResources().getString(R.string.join_step4_tips));
        }
    }



    /**
     * An item with no stored image is skipped without a request, and NextDownload advances the
     * cursor.
     */
    private void  GetDownloadPics(MaterialList.MaterialItem itemObj){
        if(itemObj.getMaterialDirectory().isEmpty()){
            NextDownload();
        }else {
            downloadPic(itemObj.getMaterialSno());
        }
    }

    /**
     * Same stepping as after a successful download but without drawing: slot 0 goes to 1 when a
     * signature item exists, else to iTopMax; slot 1 goes to iTopMax; a row slot goes to the next
     * row, and the last row ends the chain.
     */
    private void  NextDownload(){
        if (iDownloadingIdx == 0) {
            String sStatus=m_materialArrayTop.get(0).getStatusName() + "  " + m_materialArrayTop.get(0).getInvalidReason();
            if(m_materialArrayTop.size()>=2){
                iDownloadingIdx ++;
            }else{
                iDownloadingIdx = iTopMax;
            }
        }else if(iDownloadingIdx==1) {
            // No signature stored yet: hasSignedAuth stays false, so signing first asks for consent.
            iDownloadingIdx = iTopMax;
            String sStatus=m_materialArrayTop.get(1).getStatusName() + "  " + m_materialArrayTop.get(1).getInvalidReason();
        }else if (iDownloadingIdx >= iTopMax) {
            int iSel = iDownloadingIdx-iTopMax;
            if(iSel==m_materialArrayDyLv.size()-1){
                dismissProgress();
                log("download all finished");
                return;
            }else{
                iDownloadingIdx++;
            }

        }

        // The next step is posted to this thread's message queue 100 ms later instead of being
        // called at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DoDownoadTask(); // recursive download
            }
        }, 100);
    }

    /**
     * Draws a downloaded image into its slot, then moves the cursor on and schedules the next
     * step.
     */
    private void UpdateDownloadPic(Bitmap bp) {
        log("UpdateDownloadPic  idx ="+iDownloadingIdx);
        if(iDownloadingIdx==0) {
            LinearLayout llIDCardMerage = (LinearLayout) findViewById(R.id.ll_identityCardMerage);
            LinearLayout llIDCard = (LinearLayout) findViewById(R.id.ll_identyCard);

            ImageView photo1 = (ImageView) findViewById(R.id.identityCardView);
            String sStatus=m_materialArrayTop.get(0).getStatusName() + "  " + m_materialArrayTop.get(0).getInvalidReason();
            ((TextView) findViewById(R.id.tv_identity_status)).setText(sStatus);
            if(photo1!=null&& bp != null) {
                llIDCardMerage.setVisibility(View.VISIBLE);
                llIDCard.setVisibility(View.GONE);
                photo1.setImageBitmap(bp);

            }
            // With only the ID card present, the signature slot is skipped.
            if(m_materialArrayTop.size()>=2){
                iDownloadingIdx ++;
            }else{
                iDownloadingIdx = iTopMax;
            }
        }else if(iDownloadingIdx==1) {
            ((LinearLayout)findViewById(R.id.ll_signPic)).setVisibility(View.VISIBLE);
            ImageView ImagSing= (ImageView)findViewById(R.id.singPic);
            ImagSing.setImageBitmap(bp);
            findViewById(R.id.tv_reSign).setVisibility(View.VISIBLE);
            findViewById(R.id.icon_signIcon).setVisibility(View.GONE);
            iDownloadingIdx = iTopMax;
            // A stored signature counts as consent, so tapping the signature area opens the
            // signature screen directly.
            hasSignedAuth=true;
            String sStatus=m_materialArrayTop.get(1).getStatusName() + "  " + m_materialArrayTop.get(1).getInvalidReason();
            ((TextView) findViewById(R.id.tv_sign_status)).setText(sStatus);
        }else if (iDownloadingIdx >= iTopMax) {
            int iSel = iDownloadingIdx-iTopMax;
            // getChildAt can return this row because the list was sized to lay out every row at
            // once.
            View itemView=lvMaterials.getChildAt(iSel);
            if(itemView==null){
                log("listitemview not fount!");
                return;
            }
            ImageView iv = (ImageView)itemView.findViewById(R.id.imageButton);
            if(iv!=null) {iv.setImageBitmap(bp);}
            // The last row ends the chain and closes the progress dialog; otherwise the cursor
            // moves to the next row.
            if(iSel==m_materialArrayDyLv.size()-1){
                dismissProgress();
                log("download all finished");
                return;
            }else{
                iDownloadingIdx++;
            }

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DoDownoadTask(); // recursive download
            }
        }, 100);
    }
}
