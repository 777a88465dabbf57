/*
 * Holds shared preference keys, request codes, picture and claim status codes and type labels for
 * the app. Two static helpers build user-specific values from the current login, reading
 * UserCenter on each call.
 */
package com.Wf.common;

public interface IConstant {

    /**
     * The login name of the user signed in now. It is read at each call, so a key built from it
     * follows a change of user.
     */
    static String loginName() {
        return UserCenter.shareInstance().getUser().loginName;
    }

    //标题
    String TITLE = "Title";
    //是否已经显示过新手指导
    String KEY_IS_SHOW_GUIDE = "isShowGuide";
    //是否已经登录
    String KEY_IS_LOGIN = "isLogin";
    //存储用户信息的文件
    String SP_USER_INFO_FILE = "HRO_APP_USER_INFO";

    //图片空间所在的目录
    String FILE_IMAGE_PATH = "HRO_IMG";
    //选取的命令标志
    int IMAGE_REQUEST_CODE = 0x64;
    //相机定位标志
    int CAMERA_REQUEST_CODE = 0x65;
    //剪切定位标志
    int CLIP_REQUEST_CODE = 0x66;
    //图片URL
    String IMG_URI = "IMG_URI";
    //待提交图片
    String PIC_TEMP = "pic_temp";
    //校险凭证图片
    String TAG_FILE_URL = "resource_file";

    //单张最大尺寸 单位kb
    double UOLOAD_PIC_SIZE = 300;
    //收据  00 病例单据  01 疾病证明 02 出生证明、结婚证明 03 手写签名 04
    String PIC_TYPE_INVOICE = "00";
    /**
     * DataFactory uses PIC_TYPE_BILL and PIC_TYPE_ILL for its sample entries.
     */
    String PIC_TYPE_BILL = "01";
    String PIC_TYPE_ILL = "02";
    String PIC_TYPE_BIRTH = "03";
    String PIC_TYPE_SIGN = "04";
    //识别异常的图片
    String PIC_ERR = "0";
    //理赔最高限额
    double TOTAL_MONEY = 500.0;
    //理赔申请状态标志
    String INSU_STATUS_SUBMIT = "1";
    String INSU_STATUS_APPLY = "2";
    String INSU_STATUS_CHECK = "3";
    String INSU_STATUS_APPROVE = "4";
    String INSU_STATUS_CLOSE = "5";
    String INSU_STATUS_SUPPLY = "6";
    String INSU_STATUS_TERMINATE = "7";
    /**
     * The status codes jump from 7 to 10 and 99, so they cannot be treated as a dense range or
     * used as array indexes.
     */
    String INSU_STATUS_OVER = "10";

    String INSU_STATUS_ERR=  "99";

    //员工信息
    String APPLY_TYPE_SELF = "I";
    String APPLY_TYPE_SPOUSE = "F";
    String APPLY_TYPE_CHILD = "C";

    String APPLY_TYPE_SPOUSE_HUSBAND = "11";
    String APPLY_TYPE_SPOUSE_WIFE = "12";
    String APPLY_TYPE_CHILD_SON = "20";
    String APPLY_TYPE_CHILD_DAUGHTER = "30";


    String NCP_APPLY_TYPE_D = "D";
    String NCP_APPLY_TYPE_Z = "Z";
    //延迟时间
    int DELAYED_TIME = 1000;
    //空列表提示
    String NO_DATA = "暂无数据";

    /**
     * Positions 1 to 4 hold the status labels, and position 0 holds no label.
     */
    String[] MATERIAL_INFO_STATUS = new String[]{"", "未收", "已收", "错误", "网点已收"};

    /**
     * 账户信息编辑
     */
    int REQUEST_CODE_NAME = 1;
    /**
     * Each code is the previous one plus 1, giving NAME 1, SEX 2, BIRTHDAY 3, MOBILE 4, EMAIL 5,
     * ADDRESS 6 and ZIP 7; inserting a code in the middle shifts all the later values.
     */
    int REQUEST_CODE_SEX = REQUEST_CODE_NAME +1;
    int REQUEST_CODE_BIRTHDAY = REQUEST_CODE_SEX +1;
    int REQUEST_CODE_MOBILE = REQUEST_CODE_BIRTHDAY +1;
    int REQUEST_CODE_EMAIL = REQUEST_CODE_MOBILE +1;
    int REQUEST_CODE_ADDRESS = REQUEST_CODE_EMAIL +1;
    int REQUEST_CODE_ZIP = REQUEST_CODE_ADDRESS +1;
    /**
     * 报销类型
     */
    String MBP_TYPE_CLAIMS = "医疗保障";
    String MBP_TYPE_CHILD = "托费";
    String MBP_TYPE_HOSP_ALLOWANCE = "新冠住院补贴";
    String MBP_TYPE_HOSPITALIZATION_ALLOWANCE = "意外身故与定期寿险";
    String MBP_TYPE_MAJOR_DISEASES = "重大疾病";
    String MBP_TYPE_SUBSIDY = "大病补贴";
    String MBP_TYPE_OTHER = "其它补贴";

    /**
     * 发票添加
     */
    int REQUEST_CODE_ADD_INVOICES = 103;
    int REQUEST_CODE_EDIT_INVOICE = 104;
    int REQUEST_CODE_SUPPLY_INVOICE = 105;
    int REQUEST_CODE_ADD_SUPPLY_INVOICE = 106;
    int REQUEST_CODE_APPLY_SUCESS = 109;
    int REQUEST_CODE_SUPPLY_APPLY_SUCESS = 110;
    //签名
    int REQUEST_SIGNATURE = 111;
    //查看表格
    int REQUEST_PICVIEW = 112;
    //上传身份证
    int REQUEST_IDENTIFY = 113;
    //上传签名口述
    int REQUEST_SIGNATURE_AUTHENTICATION = 114;
    //拍照凭校险凭证的
    int IDENTIFICATION_PHOTO_CODE = 12306;

    String SIGNATUREPAD = "SignaturePad";
    //权限
    String TOKEN_KEY = "YOUR_TOKEN_KEY";

    String TAG_CLIPED_URL = "clip_image_url";
    String TAG_HEAD_PIC_PATH = "tag_head_pic_path";
    /**
     * Appends the suffix to the current login name, so the login user1 gives user1ENTRANT_FLAG and
     * each user gets a separate flag key.
     */
    static String entrantFlag() {
        return loginName() + "ENTRANT_FLAG";
    }
}
