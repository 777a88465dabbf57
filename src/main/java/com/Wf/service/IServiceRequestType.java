/*
 * Collects the addresses of the server endpoints and web pages the app uses, as string constants
 * on an interface that holds no methods. Most constants append a controller path and a "?action"
 * query to HOST_NEW. A smaller group appends ".api" paths to HOST_NAME, which is HOST joined to
 * API_BODY with a slash. The rest are complete literals for other hosts, static pages, report
 * downloads and image folders. Interface fields are implicitly public static final and every value
 * here is a constant expression, so nothing is shared or mutable and no call order applies; only
 * the derived constants depend on HOST, HOST_NEW and API_BODY.
 */
package com.Wf.service;

/**
 * 服务器请求类型
 */

public interface IServiceRequestType {

    /**
     * Base of HOST_NAME and so of every ".api" constant. For example, URL_CONTACTUS becomes HOST +
     * "/hroapp-appservice/app/commonController/contactUs.api". Editing HOST moves only that group;
     * the HOST_NEW-based constants keep their text even though both start with the same host.
     */
    String HOST  = "https://mp.service.example/wechatO2O/solvotec";
    /**
     * HOST_NEW is HOST without its trailing "/solvotec" segment, and most endpoints below add
     * "/solvotec/..." back. For example, HOST_NEW + "/solvotec/solvotecAccountController.do?loginByMD5"
     * gives the same text as HOST + "/solvotecAccountController.do?loginByMD5". Endpoints under
     * "/fsgplus" can only be built from HOST_NEW.
     */
    String HOST_NEW  = "https://mp.service.example/wechatO2O";
    /**
     * Holds the same text as HOST but is its own constant, so editing HOST leaves it unchanged. No
     * constant in this interface is built from it.
     */
    String HOST_NEW_PRO  = "https://mp.service.example/wechatO2O/solvotec";

    /**
     *   api 接口路径
     */
    String API_BODY = "hroapp-appservice/app/commonController";

    /**
     *    服务器地址
     */
    String HOST_NAME = HOST + "/" + API_BODY;

    /**
     * 验证登陆号是否存在
     */
    String URL_GETCODE = HOST_NEW + "/solvotec/solvotecMenuAuthController.do?getCode";

    /**
     * 验证验证码是否正确
     */
    String URL_CHECK_CODE = HOST_NEW + "/solvotec/solvotecMenuAuthController.do?checkLoginCode";

    /**
     *  登录
     */
    String URL_LOGIN = HOST_NEW + "/solvotec/solvotecAccountController.do?loginByMD5";

    /**
     *  登录
     */
    String URL_GET_LOGIN_VERIFY2 = HOST_NEW + "/solvotec/solvotecEntryController.do?loginVerify";

    /**
     * 首页/员工信息
     */
    String URL_PERSON_INFO = HOST_NEW + "/solvotec/solvotecAccountController.do?getEmpInfo";

    /**
     * 首页轮播图
     */
    String URL_ACTIVE_LIST= HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?activeList";

    /**
     * 修改密码
     */
    String URL_CHANGE_PWD = HOST_NEW + "/solvotec/solvotecAccountController.do?submitUpdatePass";

    /**
     * 注册 获取验证码
     */
    String URL_SEND_VERIFICODE = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?sendVerifiCode";

    /**
     * 注册
     */
    String URL_REGISTER = HOST_NEW + "/solvotec/solvotecAccountController.do?registerUser";

    /**
     * 手机号绑定
     */
    String URL_PHONEBIND = HOST_NEW + "/fsgplus/userCenterContoller.do?phoneBind";

    /**
     * 个人基本信息 编辑 保存按钮
     */
    String URL_EDIT_PERSON_INFO = HOST_NEW + "/solvotec/solvotecAccountController.do?submitUpdatePersonInfo";

    /**
     * 个人信息绑定 获取 邮箱/手机号/电子工牌
     */
    String URL_USERINFO = HOST_NEW + "/fsgplus/userCenterContoller.do?userInfo";

    /**
     * 忘记密码或初始化密码
     */
    String URL_FIND_PWD = HOST_NEW + "/solvotec/solvotecAccountController.do?forgetPwdNation";

    /**
     * 在线修改密码
     */
    String URL_ONLINECHANGEPWD = HOST_NEW + "/fsgplus/userCenterContoller.do?onlineChangepwd";

    /**
     * 获取验证码
     */
    String URL_GET_CAPTCHA = HOST_NEW + "/fsgplus/userCenterContoller.do?getCaptcha";

    /**
     * 邮箱短信
     */
    String URL_CHECKEMAILSMS = HOST_NEW + "/fsgplus/userCenterContoller.do?checkEmailSms";

    /**
     * 发送邮箱初始密码码
     */
    String URL_SENDEMAILSMS = HOST_NEW + "/fsgplus/userCenterContoller.do?sendEmailSms";

    /**
     * 邮箱绑定
     */
    String URL_MAILBIND = HOST_NEW + "/fsgplus/userCenterContoller.do?mailBind";

    /**
     * 发送短信验证码  修改密码页面 手机被绑定的异步校验
     */
    String URL_SEND_MESSAGE = HOST_NEW + "/solvotec/solvotecEntryController.do?sendMessage";

    /**
     * 查询招聘状态 修改密码页面 手机被绑定的异步校验
     */
    String URL_GET_JOIN_SERVER_STATUS = HOST_NEW + "/solvotec/solvotecEntryController.do?findServiceStatus";

    /**
     * 获取个人信息中的申请入职/申请离职的状态/上传材料的状态
     */
    String URL_GET_JOIN_STATUS = HOST_NEW + "/solvotec/solvotecEntryController.do?getStatus";

    /**
     * 查询入职动态状态
     */
    String URL_GET_JOIN_DYNCMICSTATUS = HOST_NAME + "/eaq/queryJoinDynamicStatus.api";

    /**
     * 申请入职时的  登录接口
     */
    String URL_GET_LOGIN_VERIFY = HOST_NAME + "/eaq/loginVerify.api";

    /**
     * 申请入职时的  获取人员基本信息
     */
    String URL_GET_ENTRANT_INFO = HOST_NEW + "/solvotec/solvotecExitController.do?getEntrantInfo";

    /**
     * 获取入职信息
     */
    String URL_GET_JOIN_INFO = HOST_NEW + "/solvotec/solvotecExitController.do?getJoinInfo";

    /**
     * 获取员工状态
     */
    String URL_GET_EMP_STATUS = HOST_NEW + "/solvotec/solvotecExitController.do?getEmployeeStatus";

    /**
     * 绑定工牌号(点击下一步时)
     */
    String URL_BINDDATA = HOST_NEW + "/solvotec/solvotecAccountController.do?bindData";


    /**
     * 重置密码(可修改成修改密码)
     */
    String URL_RESET_PWD = HOST_NEW + "/solvotec/solvotecAccountController.do?resetPWDForMp";

    /**
     * 校验邮箱/手机的验证码 -找回密码，第1步，第2步
     */
    String URL_SENDPHONEOREMAILCODE = HOST_NEW + "/fsgplus/userCenterContoller.do?sendPhoneOrEmailCode";

    /**
     * 申请入职时 获取自动抓取数据
     */
    String URL_GET_BANK_CARD = HOST_NEW + "/solvotec/solvotecEntryController.do?findBankCard";

    /**
     * 银行卡信息字典表
     */
    String URL_GET_BANK_CARD_DIC= HOST_NEW + "/solvotec/solvotecExitController.do?getBankCardDic";

    /**
     * 申请入职时 获取地址信息
     */
    String URL_GET_EMP_ADDRESS= HOST_NEW + "/solvotec/solvotecEntryController.do?getEmpAddrs";

    /**
     * 申请入职时 获取新的入职人员的信息
     */
    String URL_GET_ENTRANT_INFORMATION= HOST_NEW + "/solvotec/solvotecEntryController.do?getEntrantInformation";

    /**
     * 申请入职时 获取各类code值
     */
    String URL_GET_CODTE_DETAIL= HOST_NEW + "/solvotec/solvotecEntryController.do?findCodeDetailByCode";
    /**
     * 申请入职时 获取城市名
     */
    String URL_GET_CODTE_DETAIL2= HOST_NEW + "/solvotec/solvotecEntryController.do?findCodeDetailByCode2";

    /**
     * 新申请入职（点击下一步时）
     */
    String URL_GET_ENT_INFO = HOST_NEW + "/solvotec/solvotecEntryController.do?getEntrantInformationCn";

    /**
     * 已绑定邮箱的接口
     */
    String URL_FIND_MPBYID = HOST_NEW + "/solvotec/solvotecAccountController.do?findMpAndMailById";


    /**
     * 查询各类code码（新）
     */
    String URL_GET_CODTE_DETAIL3= HOST_NEW + "/solvotec/solvotecEntryController.do?classCodeSql";

    /**
     * 申请入职时 身份证号码和姓名、手机号码，是否已存在接口
     */
    String URL_CHECK_MOBILE= HOST_NEW + "/solvotec/solvotecAccountController.do?checkMobile";

    /**
     * 申请入职时 身份证号码和姓名，是否已存在接口
     */
    String URL_CHECK_ID_ADD_NAME= HOST_NEW + "/solvotec/solvotecAccountController.do?checkIdAndName";

    /**
     * 申请入职时 邮箱是否已存在
     */
    String URL_CHECK_EMAIL= HOST_NEW + "/solvotec/solvotecAccountController.do?checkEmail";

    /**
     * 申请入职时 紧急联系人
     */
    String URL_GET_EMP_MP = HOST_NEW + "/solvotec/solvotecEntryController.do?getEmpMp";

    /**
     * 申请入职时 获取省份信息接口
     */
    String URL_FIND_VDRAREA_PROVINCE= HOST_NEW + "/solvotec/solvotecEntryController.do?findVdrAreaProvince";

    /**
     * 申请入职时 获取省份信息接口
     */
    String URL_GET_FIND_VDR_AREAGB= HOST_NEW + "/solvotec/solvotecEntryController.do?findVdrAreaGb";

    /**
     * 申请入职时  获取是否外地保险接口
     */
    String URL_FIND_ISLOCAL= HOST_NEW + "/solvotec/solvotecEntryController.do?findIsLocal";

    /**
     * 申请入职时  获取外地保险信息接口
     */
    String URL_FIND_NONLOCAL_SOICAL= HOST_NEW + "/solvotec/solvotecEntryController.do?findNonLocalSocial";

    /**
     * 是否同城二次绑定
     */
    String URL_BINDMAIL= HOST_NEW + "/fsgplus/userCenterContoller.do?bindMail";

    /**
     * 验证码的邮箱/手机验证
     */
    String URL_VERIFICATIONPHONECODE= HOST_NEW + "/fsgplus/userCenterContoller.do?verificationPhoneCode";

    /**
     * 验证码的邮箱/手机验证 新
     */
    String URL_VERIFICATIONMAILCODE= HOST_NEW + "/fsgplus/userCenterContoller.do?verificationMailCode";

    /**
     * 申请入职获取流程中5个步骤的状态信息
     */
    String URL_GET_ENTRANT_CONTENT= HOST_NEW + "/solvotec/solvotecEntryController.do?getEntrantContent";

    /**
     * 申请离职页面 获取服务信息
     */
    String URL_GET_SERVICE_INFO=HOST_NEW + "/solvotec/solvotecExitController.do?getServiceInfo";

    /**
     * 申请离职中的 提交离职原因信息
     */
    String URL_SUBMIT_LEAVE_INFO=HOST_NEW + "/solvotec/solvotecExitController.do?submitLeaveInfo";

    /**
     * 申请离职时 获取离职信息
     */
    String URL_GET_LEAVE_INFO=HOST_NEW + "/solvotec/solvotecExitController.do?getLeaveInfo";

    /**
     * 申请离职根据日期显示内容
     */
    String URL_CHECKDATE=HOST_NEW + "/solvotec/solvotecMbpController.do?checkDate";
    /**
     * 离职上传附件
     */
    String URL_UPLOAD_ATTACH =HOST_NEW + "/solvotec/solvotecPersonnelController.do?uploadAttachment";

    /**
     * 查看离职材料
     */
    String URL_SHOW_ARCHLIST  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?showArchivesList";

    /**
     * 离职下载材料
     */
    String URL_DOWN_ATTACH =HOST_NEW + "/solvotec/solvotecPersonnelController.do?downAttachment";

    /**
     * 离职删除材料
     */
    String URL_DELETE_ATTACH =HOST_NEW + "/solvotec/solvotecPersonnelController.do?deleteAttach";



    /**
     * 获取总部人员基本信息
     */
    String URL_GET_PERSONNEL  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?toAddArchives";

    /**
     * 增加离职材料
     */
    String URL_ADD_ARCHIVES  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?addArchives";

    /**
     * 增加离职材料地址
     */
    String URL_ADD_ADDRESS  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?addAddress";

    /**
     * 删除家属信息
     */
    String URL_DELETE_FAMILY  =HOST_NEW + "/solvotec/solvotecMbpController.do?deleteFamily";


    /**
     * 查看离职材料地址
     */
    String URL_VIEW_ARCH  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?toViewArchives";
    /*查看事业部人员信息*/
    String URL_QUERY_SHRD  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?queryShResident";

    /*查看户籍迁移信息*/
    String URL_QUERY_HUJI  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?queryTalentMigration";

    /*查询总部在职人员*/
    String URL_QUERY_INEMP  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?queryInemploy";

    /*查询总部离职人员*/
    String URL_QUERY_OUTEMP  =HOST_NEW + "/solvotec/solvotecPersonnelController.do?queryOutemploy";

    /*下载材料*/
    String URL_DOWNLOAD_MATERIAL=HOST_NEW + "/solvotec/solvotecEntryController.do?downloadMaterial";

    /**
     *    离职下载材料页面
     */
    String URL_GET_SHOW_MATERIAL = HOST_NEW + "/solvotec/solvotecEntryController.do?showMaterial";

    /**
     *    联系我们
     */
    String URL_CONTACTUS=HOST_NAME+"/contactUs.api";

    /**
     *    上传头像
     */
    String URL_SETUP_UPDATE_PHOTO = HOST_NAME;

    /**
     *    激活用户
     */
    String URL_ACTIVE_USER=HOST_NEW+"/solvotec/solvotecAccountController.do?activeUser";

    /**
     *    注销用户
     */
    String URL_CANCEL_THE_ACCOUNT=HOST_NEW+"/fsgplus/userCenterContoller.do?cancelPersonalAccount";

    /**
     *    意见反馈
     */
    String URL_FEED_BACK_SUBMIT = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?feedBackSubmit";

    /**
     *    游、二维码登录
     */
    String URL_LOGIN_CONPONS = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?login";
    /**
     *    订单列表
     */
    String URL_ORDER_LIST = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?orderList";
    /**
     *    福利产品查询列表
     */
    String URL_PRO_LIST = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?proList";
    /**
     *    检查余额
     */
    String URL_CHECK_AMMOUNT = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?checkAmmount";
    /**
     *    确认订单福利产品
     */
    String URL_CONFIRM_PRO = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?confirmPro";
    /**
     *    取消订单
     */
    String URL_CANCLE_ORDER = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?cancelOrder";
    /**
     *    物流信息
     */
    String URL_GET_LOGITICSINFORMATION = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?getLogisticsInformation";

    /**
     *    查看福利产品详情
     */
    String URL_VIEW_DETAIL = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?viewDetail";

    /**
     *    查看福利产品详情
     */
    String URL_VIEW_PRO_DETAIL = HOST_NEW + "/solvotec/newSolvotecBenefitsController.do?viewProDetail";

    /**
     *    申请退回
     */
    String URL_SUBMIT_MATERIAL_FINISH = HOST_NEW + "/solvotec/solvotecEntryController.do?submitMaterial";

    /**
     *    查看商品详情
     */
    String URL_VIEW_GIFT_DETAIL = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?viewGiftDetail";
    /**
     *    查看商品详情
     */
    String URL_VIEW_GIFT_BY_LIST_TICKET = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?viewGiftByListTicket";
    /**
     *    挑选商品
     */
    String URL_SAVE_BENEFIT_ORDER = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?saveBenefitOrder";
    /**
     *    订单提交反馈
     */
    String URL_SUBMIT_ORDER_FEEDBACK = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?submitOrderFeedback";
    /**
      *   上传材料
     */
    String URL_UPLOAD_MATERIAL = HOST_NEW + "/solvotec/solvotecExitController.do?uploadMaterial";

    /**
     *   入职上传材料
     */
    String URL_UPLOAD_JOIN_MATERIAL = HOST_NEW + "/solvotec/solvotecEntryController.do?uploadMaterial";

    /**
     *    提交离职信息
     */
    String URL_UPLOAD_ENTRANT_INFO = HOST_NEW + "/solvotec/solvotecExitController.do?uploadEntrantInfo";

    /**
     *    已申请离职情况下是否可以编辑
     */
    String URL_GET_MATERIAL=HOST_NEW + "/solvotec/solvotecExitController.do?getMaterial";

    /**
     *  退货反馈
     */
    String URL_COMMENT_FEEDBACK = HOST_NEW + "/solvotec/solvotecFeedController.do?commentFeedback";

    /**
     *  更新入职申请
     */
    String URL_SET_ENTRANT_INFORMATION = HOST_NEW + "/solvotec/solvotecEntryController.do?updateEntrantInformation";

    /**
     *  更新入职申请状态-申请离职
     */
    String URL_SET_JOIN_STATUS = HOST_NEW + "/solvotec/solvotecEntryController.do?updateStatus";

    /**
     *  投诉详情
     */
    String URL_QUERY_FEEDBACK = HOST_NEW + "/solvotec/solvotecFeedController.do?queryFeedback";

    /**
     * 提交投诉
     */
    String URL_SUBMIT_FEEDBACK = HOST_NEW + "/solvotec/solvotecFeedController.do?submitFeedback";

    /**
     * 投诉列表
     */
    String URL_QUERY_FEEDBACK_LIST = HOST_NEW + "/solvotec/solvotecFeedController.do?queryFeedbackList";

    /**
     * 投诉类型
     */
    String URL_QUERY_FEEDBACK_TYPE = HOST_NEW + "/solvotec/solvotecFeedController.do?queryFeedbackType";

    /**
     * 快递下单
     */
    String URL_GET_ORDER_EXPRESS = HOST_NEW + "/solvotec/solvotecEntryController.do?enterOrderExpress";

    /**
     * 根据物流编号查询快递详情
     */
    String URL_GET_LOGISTICS_DETAILS = HOST_NEW + "/solvotec/solvotecEntryController.do?viewLogisticsDetails";

    /**
     * 提交快递单号
     */
    String URL_SET_ORDER_EXPRESS = HOST_NEW + "/solvotec/solvotecEntryController.do?orderExpress";

    /**
     * 查询是否有购买本地保险的权限
     */
    String URL_QUERY_ENTRANCE_CLOSED = HOST_NEW + "/solvotec/solvotecEntryController.do?queryDynamicSno";

    /**
     * 查询快递下单信息
     */
    String URL_GET_EXPRESS_DETAILS = HOST_NEW + "/solvotec/solvotecEntryController.do?getExpressDetails";

    /**
     * 取消快递下单
     */
    String URL_SET_CANCEL_ORDER_EXPRESS = HOST_NEW + "/solvotec/solvotecEntryController.do?cancelOrderExpress";

    /**
     * 查询已提交材料的状态
     */
    String URL_QUERY_SUBMIT_MATERIAL_STATUS = HOST_NEW + "/solvotec/solvotecEntryController.do?queryMaterialStatus";

    /**
     * The four salary constants with the "ForIF" suffix all share solvotecSalaryController.
     */
    String URL_SEND_WAGEMSG = HOST_NEW + "/solvotec/solvotecSalaryController.do?sendRandomForIF";
    /**
     * This bank-account check goes to the salary controller. URL_VALIDATEBANKACCOUNT runs a
     * separately named check on solvotecMbpNormController.
     */
    String URL_VER_BANKACCOUNT = HOST_NEW + "/solvotec/solvotecSalaryController.do?verificationBankAccountForIF";
    /**
     * Differs from URL_SAVEBANKCARD only by an underscore in the name, but that one calls
     * saveBankCard on solvotecMbpNormController. Pick by controller, not by name.
     */
    String URL_SAVE_BANKCARD = HOST_NEW + "/solvotec/solvotecSalaryController.do?saveBankCardForIF";
    /**
     * Reads card data from the salary controller. URL_GET_BANK_CARD instead calls findBankCard on
     * solvotecEntryController.
     */
    String URL_GET_BANKCARD_FORIF = HOST_NEW + "/solvotec/solvotecSalaryController.do?getBankCardMsgForIF";

    /**
     * This controller is accountController, not the solvotecAccountController used by URL_LOGIN and
     * others. Renaming the action alone will not move these two agreement constants onto that
     * controller.
     */
    String URL_ADDAGREEMENTSTATE = HOST_NEW + "/solvotec/accountController.do?addAgreementState";
    String URL_QUERYAGREEMENTSTATE = HOST_NEW + "/solvotec/accountController.do?queryAgreementState";

    /**
     * Built under "/fsgplus", so it can only come from HOST_NEW. Its path has no "/solvotec"
     * segment, even though the constant name contains that word.
     */
    String URL_SOLVOTEC_MENU = HOST_NEW + "/fsgplus/userCenterContoller.do?getSystemModel";

    //  我的申请 -----申请退款-------
    String URL_APPLY_REFUND = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?applyRefund";
    /**
     * A separate action from URL_APPLY_REFUND on the same controller. Its detail lookup is
     * URL_UPGRADE_REFUND_DETAIL (refundInfoForUpgrade), not the plain refundInfo constants.
     */
    String URL_UPGRADE_REFUND = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?applyRefundForUpgrade";

    //  我的申请 -----查看B超，心电图，脏器报告-------我的申请-----
    String URL_AUTH_REPORTVIEW = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?authReportView";
    //  我的申请 -----查看B超，心电图，脏器报告-------我的申请-----
    String URL_VIEW_REPORT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?viewReport";

    /**
     * Goes to solvotecPhyscialExamController with the action text bostonCheck. When tracing the
     * handler, search for that action text, because it is longer than the constant name.
     */
    String URL_BOST_CHECK = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?bostonCheck";

    //  单位信息设置  -----获取企业发票抬头信息-------我的申请-----
    String URL_QUERYCOMPNAYINVOICETITLEDATE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?queryCompnayInvoiceTitleDate";
    //  单位信息设置  -----企业信息设置提交-------我的申请-----
    String URL_QUERYAPPLICATIONFORINVOICE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?queryApplicationforInvoice";
    //  单位信息设置  -----编辑企业信息保存提交-------我的申请-----
    String URL_SAVEAPPLICATIONFORINVOICE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?saveApplicationforInvoice";

    /**
     * A complete literal for an outside page, not built from any host constant, so host edits
     * never reach it.
     */
    String URL_ATTENDANCE_MANAGEMENT = "http://h.eqxiu.com/s/ZMqWn7ro?eqrcode=1&amp;from=singlemessage&amp;isappinstalled=0";

    //  图片服务器外网IP
    String PICTURE_HOST = "https://203.0.113.10/";

    //  iFLY客服
    String URL_AI_CUSTOMER = HOST_NEW + "/solvotec/solvotecAiCustomerController.do?redirectAICustomer&appKey=YOUR_APP_KEY&platform=android";

    //  AI客服常见问题
    String URL_AI_SERVICE = HOST_NEW + "/solvotec/oauthController.do?goToExternalPageByApp&clientId=customerServiceAI&token=";
    //  变更AI客服百度常见问题
    String URL_AI_SERVICE_BAIDU = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";

    //  登录个人化服务
    String URL_CHANGEMPFORAPP = HOST_NEW + "/solvotec/solvotecAccountController.do?changeMpForAPP";

    //        费用详情界面特殊接口------参保企业
    String URL_AJAXGETACCFUNDUNITNAME = HOST_NEW + "/solvotec/solvotecExitController.do?ajaxGetAccfundUnitName";
    /**
     * All seven URL_GET_WELFARE_ constants go to solvotecInquiryController under HOST_NEW, so moving
     * that controller means editing each of them.
     */
    String URL_GET_WELFARE_RESERVEINQIRY = HOST_NEW + "/solvotec/solvotecInquiryController.do?reserveInquiry";
    /**
     * Goes to the inquiry controller. URL_WX_UNIFIEDORDER and URL_WX_UNIFIEDORDER_UP place orders
     * through solvotecWxPayController, so the three constants reach different handlers.
     */
    String URL_GET_WELFARE_UNIFIEDORDERINQUIRY = HOST_NEW + "/solvotec/solvotecInquiryController.do?unifiedorderInquiry";
    /**
     * The inquiry counterpart of URL_WX_ORDERQUERY. It uses a different controller and action
     * text, so the two are not interchangeable.
     */
    String URL_GET_WELFARE_ORDERQUERYINQUIRY = HOST_NEW + "/solvotec/solvotecInquiryController.do?orderqueryInquiry";
    String URL_GET_WELFARE_CHECKNEEDPAY = HOST_NEW + "/solvotec/solvotecInquiryController.do?checkNeedPay";
    /**
     * Same action name as URL_PAY_CREATORUPDATE, but on solvotecInquiryController rather than
     * solvotecPhyscialExamController, so the two go to different handlers.
     */
    String URL_GET_WELFARE_PAYORDERCREATORUPDATE = HOST_NEW + "/solvotec/solvotecInquiryController.do?payOrderCreateOrUpdate";
    /**
     * The only finish action in the file. The exam payment constants URL_PAY_CREATORUPDATE,
     * URL_PAY_CREATORUPDATE_NEW and URL_UPGRADE_CREAT have create-or-update actions and no finish
     * step here.
     */
    String URL_GET_WELFARE_PAYORDERFINISH = HOST_NEW + "/solvotec/solvotecInquiryController.do?payOrderFinish";
    String URL_GET_WELFARE_CONFIRMPAGEDATA = HOST_NEW + "/solvotec/solvotecInquiryController.do?confirmPageData";
//  根据 clientId 获取 TGT
    String URL_CLIENTIDGETTGT= "https://api.service.example/uctest/cas/v1/tickets/clientIdGetTGT";

//    我的理赔列表
    String URL_GET_MY_CLAIMS = HOST_NEW + "/solvotec/solvotecMbpController.do?mymbplist";
//    工资明细相关
    String URL_GET_WECHAT_SALARY_MONTH = HOST_NEW + "/solvotec/solvotecSalaryController.do?getWechatSalaryMonth";
//    薪资详情相关
    String URL_GET_WECHAT_SALARY_DETAIL = HOST_NEW + "/solvotec/solvotecSalaryController.do?getWechatSalaryDetail";
//    薪酬详情相关 新提交的数据
    String URL_GET_XST_WECHAT_SALARY_DETAIL = HOST_NEW + "/solvotec/solvotecSalaryController.do?getXstSalaryDetail";
//    薪资卡小类
    String URL_GET_WECHAT_SALARY_CARD_NO = HOST_NEW + "/solvotec/solvotecSalaryController.do?getWechatSalaryCardSno";
//    社保变更记录 中心接口
    String URL_GET_CHANGE_SOCIAL = HOST_NEW + "/solvotec/solvotecSocialController.do?getSocial";
//    社保查询
    String URL_GET_SOCIAL = HOST_NEW + "/solvotec/solvotecSocialController.do?querygetSocialinterval";
//    公积金变更记录
    String URL_GET_CHANGE_FUND = HOST_NEW + "/solvotec/solvotecFundController.do?queryfundinterval";

    //  用户绑定的设备信息
    String URL_QUERY_PUSH_SETTING = HOST_NEW + "/solvotec/solvotecMessagePushController.do?queryUserMobileBinding";
//  更新用户绑定的设备信息
    String URL_UPDATE_SERVER_PUSH_SETTING = HOST_NEW + "/solvotec/solvotecMessagePushController.do?saveOrUpdateUserMobileBinding";

    /**
     * These agreement actions are on solvotecMbpController, separate from URL_ADDAGREEMENTSTATE and
     * URL_QUERYAGREEMENTSTATE on accountController.
     */
    String URL_ADDMBPAGREEMENT = HOST_NEW + "/solvotec/solvotecMbpController.do?addMBPAgreement";
    String URL_QUERYMBPAGREEMENT = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMBPAgreement";

    /**
     * All ten party-building constants share solvotecForeignPartyBuildingController, so a controller
     * move touches each one.
     */
    String URL_GET_PAYMENT_RECORD = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchPaymentRecord";
    /**
     * Uses a get prefix where most of its group use search. Names in the query must match the
     * server action exactly as written.
     */
    String URL_GET_PARTY_LIFE = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?getPartyLife";
    String URL_GET_PARTY_MEMBER = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchPartyMember";
    String URL_GET_PARTY_INFO = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchPartyInformation";
    String URL_GET_PARTY_MEETING = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchMeetingRecord";
    String URL_GET_PUB_INFO = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?getPubInfoList";
    String URL_GET_TOPIC_INFO = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?getTopicInfo";
    String URL_GET_PARTY_PROMISE = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchPromise";
    String URL_GET_PARTY_PHOTO = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?searchPhoto";
    /**
     * The only action in the party-building group whose name starts with submit.
     * URL_GET_PARTY_LIFE calls getPartyLife on the same controller.
     */
    String URL_SUBMIT_PARTY_LIFE = HOST_NEW + "/solvotec/solvotecForeignPartyBuildingController.do?submitPartyLife";

    /**
     * Targets solvotecEntryController, while URL_DELETE_FAMILY targets solvotecMbpController with the
     * same action name. They are separate endpoints and not interchangeable.
     */
    String URL_POST_DEL_FAMILY = HOST_NEW + "/solvotec/solvotecEntryController.do?deleteFamily";
    /**
     * Goes to solvotecEntryController, like URL_POST_DEL_FAMILY. URL_UPDATENORMFAMILY calls
     * updateNormFamily on solvotecMbpNormController, which is a different endpoint.
     */
    String URL_POST_UPDATE_FAMILY = HOST_NEW + "/solvotec/solvotecEntryController.do?updateFamily";

    /**
     * Both go to solvotecAccountController under HOST_NEW.
     */
    String URL_SEND_PWDMSG = HOST_NEW + "/solvotec/solvotecAccountController.do?sendMSGForPWDUpdate";
    /**
     * Shares solvotecAccountController with URL_CHANGEMPFORAPP and URL_SEND_PWDMSG. The action
     * after "?" is the only part that tells them apart.
     */
    String URL_UPDATEMPSENDMBCODE = HOST_NEW + "/solvotec/solvotecAccountController.do?updateMpSendMbCode";

    /**
     * URL_GET_NEW_EXAM_POINT calls getNewExamPoint on the same controller. The two are separate
     * actions, and changing one does not affect the other.
     */
    String URL_GET_EXAM_POINT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getExamPoint";
    /**
     * A view listing. URL_GET_TICKET_LIST_FOR_RESERVE calls getTicketListForReserve on the same
     * controller for the reservation flow.
     */
    String URL_GET_TICKETLIST_VIEW = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketListForView";
    String URL_GET_EXAM_RECORD_INFO = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getExamRecordInfo";
    /**
     * Paired in its action name with the other ForUpgrade actions on this controller, such as
     * refundInfoForUpgrade and applyRefundForUpgrade.
     */
    String URL_GET_UPGRADE_TYPE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTypeForUpgrade";
    String URL_GET_TICKET_LIST_FOR_RESERVE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketListForReserve";
    /**
     * One of three reserve actions on the exam controller: reserveExamBeforePay here, reserveExam
     * in URL_RESERVE_EXAM, and reserveExamForSH in URL_ORDER.
     */
    String URL_RESERVE_BEFOREPAY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?reserveExamBeforePay";
    /**
     * Fetches dates. URL_GET_AVAILABLE_TIME calls the matching getAvailableTime action on the same
     * controller.
     */
    String URL_GET_AVAILABLE_DATE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getAvailableDate";
    String URL_GET_AVAILABLE_TIME = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getAvailableTime";
    /**
     * The plain reserve action, without the BeforePay or ForSH suffix that the other reserve
     * constants carry.
     */
    String URL_RESERVE_EXAM = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?reserveExam";
    /**
     * Sits beside URL_GET_EXAM_POINT on the same controller but calls getNewExamPoint instead of
     * getExamPoint.
     */
    String URL_GET_NEW_EXAM_POINT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getNewExamPoint";
    /**
     * Built on HOST_NAME with a ".api" path. URL_REGISTER instead calls registerUser on
     * solvotecAccountController under HOST_NEW.
     */
    String URL_REGISTER_USER = HOST_NAME + "/registerUser.api";
    /**
     * Holds exactly the same text as URL_TK_REFUND_INFO (refundInfo on the exam controller). They
     * are separate constants, so an edit to one does not carry over to the other.
     */
    String URL_REFUND_DETAIL = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?refundInfo";
    /**
     * Lists satisfaction items. URL_SUBMIT_SATISFACTION calls submitSatisfaction on the same
     * controller.
     */
    String URL_GET_SATISFACTIONLIST = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getSatisfactionList";
    String URL_SUBMIT_SATISFACTION = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?submitSatisfaction";
    /**
     * Binds a ticket code through the exam controller. URL_CHECK_TICKET_EXIST checks tickets
     * through solvotecEmployeeBenefitsController instead.
     */
    String URL_BIND_TICKET_CODE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?bindTicketCode";
    /**
     * Three family-ticket reads live on the exam controller: getFamilyTicketInfo here,
     * getTicketsCanAddFamily and getFamilyTicket. Each constant maps to exactly one of them.
     */
    String URL_GET_TICKETS_FAMILYDT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getFamilyTicketInfo";
    String URL_GET_TICKETS_CANADDFAMILY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketsCanAddFamily";
    String URL_GET_TICKETS_FAMILY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getFamilyTicket";
    /**
     * Uses bindPersonToTicket, a different action from bindTicketCode in URL_BIND_TICKET_CODE on
     * the same controller.
     */
    String URL_BIND_PERSON_TO_TICKET = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?bindPersonToTicket";
    /**
     * Goes to solvotecMbpNormController, even though the ticket constants around it use
     * solvotecPhyscialExamController.
     */
    String URL_UPDATENORMFAMILY = HOST_NEW + "/solvotec/solvotecMbpNormController.do?updateNormFamily";
    /**
     * Although the name starts with GET, the action text is deleteFamilyTicket. Go by the action
     * when deciding what the request does.
     */
    String URL_GET_TICKETS_DELFAMILY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?deleteFamilyTicket";
    /**
     * Although the name starts with GET, the action text is addFamilyTicket. It pairs with
     * URL_GET_TICKETS_DELFAMILY.
     */
    String URL_GET_TICKETS_ADDFAMILY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?addFamilyTicket";
//    保存电子签名
    String URL_UPLOADELECTRONICSIGNPIC = HOST_NEW + "/solvotec/solvotecMbpController.do?uploadElectronicSignPic";
//    公卫体检
    String URL_GET_SINGLE_TICKET_CAN_ADD_FAMILY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getSingleTicketsCanAddFamily";
    /**
     * The single-ticket check and the SMS send go to solvotecPhyscialExamController, like
     * URL_GET_SINGLE_TICKET_CAN_ADD_FAMILY.
     */
    String URL_CHECK_SINGLE_TICKET_CODE_VERIFICATION = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?checkSingleTicketCodeVerification";
    /**
     * URL_SEND_SMSFORREPORT also sends an SMS through this controller, but with the action
     * sendSMSForReportView.
     */
    String URL_SEND_SMSFORR_SINGLE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?sendSmsForSingle";
//    基本信息————其他登陆页
    String URL_GETMBPHUMBASINFO = HOST_NEW + "/solvotec/solvotecMbpNormController.do?getMbpHumbasInfo";
//    工会模块
    String URL_IDENTITYAUTHENTICATION = HOST_NEW + "/fsgplus/userCenterContoller.do?identityAuthentication";
    /**
     * Reads identity data through userCenterContoller under "/fsgplus". URL_IDENTITYAUTHENTICATION
     * calls identityAuthentication on the same controller.
     */
    String URL_GETIDENTITYAUTHEMPINFO = HOST_NEW + "/fsgplus/userCenterContoller.do?getIdentityAuthEmpInfo";
    /**
     * Like the other "/fsgplus" constants, this can only be built from HOST_NEW, because HOST
     * already ends in "/solvotec".
     */
    String URL_GET_IAM_ACCOUNTBASE = HOST_NEW + "/fsgplus/userCenterContoller.do?getIamAccountBase";
    /**
     * Fetches a dictionary list from the user center. The code lookups used while joining go
     * through solvotecEntryController (URL_GET_CODTE_DETAIL and its variants).
     */
    String URL_DICTIONARYLIST= HOST_NEW + "/fsgplus/userCenterContoller.do?dictionaryList";

    // 体检
//    接口体检初阶段       流程1
    String URL_GET_TICKET_EXAM_ITEM_INFO = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketExamItemInfo";
    /**
     * One of three create-or-update actions on the exam controller. URL_PAY_CREATORUPDATE_NEW adds
     * ToThird and URL_UPGRADE_CREAT adds Upgrade to the action text.
     */
    String URL_PAY_CREATORUPDATE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?payOrderCreateOrUpdate";
    String URL_PAY_CREATORUPDATE_NEW = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?payOrderCreateOrUpdateToThird";
    /**
     * Not the same as URL_SAVE_BANKCARD, which calls saveBankCardForIF on the salary controller.
     */
    String URL_SAVEBANKCARD = HOST_NEW + "/solvotec/solvotecMbpNormController.do?saveBankCard";
    /**
     * Starts a run of bank and family constants on solvotecMbpNormController that share the
     * controller path and differ only in the action.
     */
    String URL_GETBANKCARDCATEGORY = HOST_NEW + "/solvotec/solvotecMbpNormController.do?getBankCardCategory";
    String URL_GETBANKINFOBYEMPNO = HOST_NEW + "/solvotec/solvotecMbpNormController.do?getBankInfoByEmpNo";
    String URL_SELECTFAMILYBYHUMBASNO = HOST_NEW + "/solvotec/solvotecMbpNormController.do?selectFamilyByHumbasNo";
    /**
     * The Mbp-norm bank-account check. URL_VER_BANKACCOUNT calls verificationBankAccountForIF on
     * the salary controller.
     */
    String URL_VALIDATEBANKACCOUNT = HOST_NEW + "/solvotec/solvotecMbpNormController.do?validateBankAccount";
    /**
     * The action text is kept as updataAppealReason because the query must match the server action
     * exactly.
     */
    String URL_UPDATAAPPEALREASON = HOST_NEW + "/solvotec/solvotecMbpController.do?updataAppealReason";
    String URL_GETUNCHECKITEM = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getUncheckItem";
    /**
     * The only constant that goes to solvotecVerifyInsuranceController.
     */
    String URL_GET_COMPANY = HOST_NEW + "/solvotec/solvotecVerifyInsuranceController.do?getCompany";
    /**
     * Calls queryFund. URL_GET_FUND on the next line calls queryfundinterval on the same
     * controller.
     */
    String URL_GET_DETAIL_FUND = HOST_NEW + "/solvotec/solvotecFundController.do?queryFund";
    /**
     * Holds exactly the same text as URL_GET_CHANGE_FUND. The two are separate constants and must
     * be edited separately.
     */
    String URL_GET_FUND = HOST_NEW + "/solvotec/solvotecFundController.do?queryfundinterval";
    /**
     * First of four constants on solvotecCalculatorController, together with
     * URL_CALCULATE_SOCIAL_AMT, URL_CALCULATE_SALARY_TAX and URL_GET_TAX_DEDUCT.
     */
    String URL_GET_SOCIAL_PARA = HOST_NEW + "/solvotec/solvotecCalculatorController.do?getSocialPara";
    String URL_CALCULATE_SOCIAL_AMT = HOST_NEW + "/solvotec/solvotecCalculatorController.do?calculateSocialAmt";
    String URL_CALCULATE_SALARY_TAX = HOST_NEW + "/solvotec/solvotecCalculatorController.do?calculateSalaryTax";
    String URL_GET_TAX_DEDUCT = HOST_NEW + "/solvotec/solvotecCalculatorController.do?getTaxDeduct";
    /**
     * Built on HOST_NAME, so it follows edits to HOST or API_BODY rather than HOST_NEW.
     */
    String URL_GET_SRV_DEPTS= HOST_NAME + "/getSrvDepts.api";
    String URL_CHECK_TICKET_EXIST = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?checkTicketExist";
    /**
     * Saves member data through solvotecMbpController under the action saveMemberInfo, not through
     * the family actions on the entry controller.
     */
    String URL_SAVE_FAMILY = HOST_NEW + "/solvotec/solvotecMbpController.do?saveMemberInfo";
    /**
     * Shares the exam controller with URL_AUTH_REPORTVIEW and URL_VIEW_REPORT, which also deal
     * with report viewing.
     */
    String URL_SEND_SMSFORREPORT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?sendSMSForReportView";
    /**
     * Reads a signature from the exam controller. URL_SUBMIT_USER_SIGN writes through
     * submitUserSign, while URL_UPLOADELECTRONICSIGNPIC sends a signature picture to
     * solvotecMbpController.
     */
    String URL_GET_USER_SIGN = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getUserSign";
    String URL_SUBMIT_USER_SIGN = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?submitUserSign";
    /**
     * URL_SUBMIT_ORDER_FEEDBACK calls submitOrderFeedback on the same benefits controller.
     */
    String URL_QUERY_ORDER_FEEDBACK = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?queryOrderFeedback";
    /**
     * One of two constants on solvotecVersionManagementController, together with URL_GET_VERSION.
     */
    String URL_GET_NOTICE_INFO= HOST_NEW + "/solvotec/solvotecVersionManagementController.do?getNoticeInfo";
    String URL_GET_VERSION= HOST_NEW + "/solvotec/solvotecVersionManagementController.do?getVersion";
    /**
     * Lists orders on solvotecEmployeeBenefitsController. URL_ORDER_LIST calls orderList on
     * newSolvotecBenefitsController, a different controller.
     */
    String URL_GET_BENEFIT_ORDERS= HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?getBenefitOrders";
    /**
     * Three logistics lookups exist: getLogisticsDetail here, getLogisticsInformation on
     * newSolvotecBenefitsController, and viewLogisticsDetails on solvotecEntryController.
     */
    String URL_GET_LOGISTICS_DETAIL = HOST_NEW + "/solvotec/solvotecEmployeeBenefitsController.do?getLogisticsDetail";
    /**
     * Same action name as URL_GET_AREACODE_AND_NAMELIST, but this one goes through HOST_NEW and
     * solvotecAccountController. The next one is built on HOST_NAME with a ".api" path, so they are
     * different requests.
     */
    String URL_GETAREACODEANDNAMELIST = HOST_NEW + "/solvotec/solvotecAccountController.do?getAreaCodeAndNameList";
    String URL_GET_AREACODE_AND_NAMELIST = HOST_NAME + "/eaq/getAreaCodeAndNameList.api";
    /**
     * Built on HOST_NAME with a ".api" path, like URL_GET_SH_NETWORK below.
     */
    String URL_GET_AREA_NETWORK= HOST_NAME + "/getAreaNetwork.api";
    String URL_GET_SH_NETWORK= HOST_NAME + "/getShNetwork.api";
    /**
     * URL_NEW_QUERY_MBP_CLAIM_LIST calls newQueryMbpClaimList on the same controller. The two
     * actions are distinct.
     */
    String URL_QUERY_MBPCLAIM_LIST = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMbpClaimList";
    String URL_NEW_QUERY_MBP_CLAIM_LIST = HOST_NEW + "/solvotec/solvotecMbpController.do?newQueryMbpClaimList";

    /**
     * A complete literal ending in "/", so callers append a path segment. It is not built from any
     * host constant.
     */
    String URL_MBP_CLAIMPAGE = "https://www.service.example/api/mbp/claimPage/";
    /**
     * Identical to URL_MBP_CLAIMPAGE except that the path ends in claimPageEn instead of
     * claimPage.
     */
    String URL_MBP_CLAIMPAGE_EN = "https://www.service.example/api/mbp/claimPageEn/";
    String URL_QUERY_MBPCLAIM_DETAIL = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMbpClaimDetail";
    /**
     * Runs on solvotecMbpController alongside the claim list and detail queries.
     */
    String URL_CHECK_IN_BLACKLIST = HOST_NEW + "/solvotec/solvotecMbpController.do?checkInBlackList";
    /**
     * Starts a group of three exam-controller actions with Sh or ForSH in their text:
     * checkTicketCodeSh, checkTicketAndTimeForSH and reserveExamForSH.
     */
    String URL_CHECK_TICKET_CODE_SH = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?checkTicketCodeSh";
    String URL_SH_GET_TICKET_INFO = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?checkTicketAndTimeForSH";
    /**
     * Despite the short name, the action is reserveExamForSH, one of the reserve actions on the
     * exam controller.
     */
    String URL_ORDER = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?reserveExamForSH";
    /**
     * Shares solvotecInquiryController with the URL_GET_WELFARE_ constants but is not one of them.
     */
    String URL_GET_INQUIRYITEMLIST = HOST_NEW + "/solvotec/solvotecInquiryController.do?getInquiryItemList";
    String URL_GET_INQUIRYLIST = HOST_NEW + "/solvotec/solvotecInquiryController.do?getInquiryList";
    /**
     * The only constant that goes to solvotecTokenController.
     */
    String URL_GET_TOKEN = HOST_NEW + "/solvotec/solvotecTokenController.do?getTokenId";
    /**
     * Calls queryFamilyInfo on solvotecMbpController. URL_SELECTFAMILYBYHUMBASNO reads family data
     * through solvotecMbpNormController instead.
     */
    String URL_FAMILY_LIST = HOST_NEW + "/solvotec/solvotecMbpController.do?queryFamilyInfo";
    /**
     * Not the same as URL_PHONEBIND. Both go to userCenterContoller, but this one calls bindPhone
     * and that one calls phoneBind.
     */
    String URL_BINDPHONE = HOST_NEW + "/fsgplus/userCenterContoller.do?bindPhone";

    //  用户中心
    String URL_CHANGEACCOUNTTYPE = HOST_NEW + "/fsgplus/userCenterContoller.do?changeAccountType";
    /**
     * Paired with URL_EXTLOGINOAUTHUNBIND on the same controller; the actions differ only by Bind
     * versus Unbind.
     */
    String URL_EXTLOGINOAUTHBIND = HOST_NEW + "/fsgplus/userCenterContoller.do?extLoginOauthBindAccount";
    String URL_EXTLOGINOAUTHUNBIND = HOST_NEW + "/fsgplus/userCenterContoller.do?extLoginOauthUnbindAccount";
    String URL_GET_ACCOUNTUSERINFO = HOST_NEW + "/fsgplus/userCenterContoller.do?accountUserInfo";
    String URL_GET_TICKETSVALIDATESERVICE = HOST_NEW + "/fsgplus/userCenterContoller.do?ticketsValidateService";
    /**
     * Calls the user center's logout action under "/fsgplus".
     */
    String URL_LOGINOUT = HOST_NEW + "/fsgplus/userCenterContoller.do?logout";
    String URL_SENDPHONESMS = HOST_NEW + "/fsgplus/userCenterContoller.do?sendPhoneSms";
    String URL_UNTIEMAIL = HOST_NEW + "/fsgplus/userCenterContoller.do?untieMail";
    /**
     * URL_GET_CAPTCHA fetches the captcha through getCaptcha on the same controller.
     */
    String URL_VERIFY_CAPTCHA = HOST_NEW + "/fsgplus/userCenterContoller.do?verifyCaptcha";
    /**
     * Not the same as URL_VERIFICATIONPHONECODE, which calls verificationPhoneCode on the same
     * controller under a different action.
     */
    String URL_VERIFY_PHONECODE = HOST_NEW + "/fsgplus/userCenterContoller.do?verifyPhoneCode";

    /**
     * These claim actions share solvotecMbpController with the claim list constants above.
     */
    String URL_CLAIM_DETAIL = HOST_NEW + "/solvotec/solvotecMbpController.do?mbpapplicationdetail";
    String URL_CANCELAPPLY = HOST_NEW + "/solvotec/solvotecMbpController.do?cancelApply";
    /**
     * Uploads pictures through uploadWechatPic. URL_SUPPLY_PIC calls mbpsupplypic, a separate
     * action on the same controller.
     */
    String URL_UPLOAD_PIC = HOST_NEW + "/solvotec/solvotecMbpController.do?uploadWechatPic";
    String URL_SUPPLY_PIC = HOST_NEW + "/solvotec/solvotecMbpController.do?mbpsupplypic";
    /**
     * Calls mbpapplication. URL_CLAIM_DETAIL calls mbpapplicationdetail, whose text only extends
     * this one.
     */
    String URL_APPLY_CLAIMS = HOST_NEW + "/solvotec/solvotecMbpController.do?mbpapplication";

    //  医疗费用报销查询
    String URL_GET_MEDI_CLAIM = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMediClaim";
    /**
     * The Accym, Detail and subsidiary queries share solvotecMbpController with URL_GET_MEDI_CLAIM.
     */
    String URL_QUERY_MEDICLAIM_ACCYM = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMediClaimAccym";
    String URL_QUERY_MEDICLAIM_DETAIL = HOST_NEW + "/solvotec/solvotecMbpController.do?queryMediClaimDetail";
    /**
     * The action is queryHealthInsuranceSubsidiary. Trace the request by that action, not by the
     * DETAIL_CONTENT wording in the constant name.
     */
    String URL_QUERY_MEDICLAIM_DETAIL_CONTENT = HOST_NEW + "/solvotec/solvotecMbpController.do?queryHealthInsuranceSubsidiary";
    //体检电子化获取路径
    String URL_GET_TICKET_INFO = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketInfo";
    //    体检
    String URL_TICKET_LOGIN= HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?ticketLogin";
//    获取客服电话
    String URL_CONTACT_US = "http://mp.service.example/activities/wx/cmsController.do?goPage&page=article&articleid=ff80818151aaa0810151aefa9f2d009f&menuId=2c90e0f051a487ad0151a4a48f240022&id=2c9057f7516a795301516ae75f0b000d&confirm";
    //微信支付下单与查询
    String URL_WX_ORDERQUERY= HOST_NEW + "/solvotec/solvotecWxPayController.do?orderquery";
    /**
     * The upgrade variant of URL_WX_ORDERQUERY on solvotecWxPayController, parallel to the Upgrade
     * actions on the exam controller.
     */
    String URL_WX_ORDERQUERY_UP= HOST_NEW + "/solvotec/solvotecWxPayController.do?orderqueryUpgrade";
    /**
     * The upgrade variant of URL_WX_UNIFIEDORDER on the same controller.
     */
    String URL_WX_UNIFIEDORDER_UP= HOST_NEW + "/solvotec/solvotecWxPayController.do?unifiedorderUpgrade";
    String URL_WX_UNIFIEDORDER= HOST_NEW + "/solvotec/solvotecWxPayController.do?unifiedorder";

    /**
     * A complete literal page address, not tied to HOST or HOST_NEW.
     */
    String URL_LOGIN_POLICY = "http://www.service.example/public/protocol/201809/t20180903_23690.shtml";
    String URL_LOGIN_PROTOCOL = "http://www.service.example/public/protocol/201809/t20180903_23689.shtml";
    /**
     * Written as a full literal even though it begins with the same text as HOST_NEW. Editing
     * HOST_NEW will not move this page or URL_PROTOCOL.
     */
    String URL_POLICY = "https://mp.service.example/wechatO2O/webpage/weixin/solvotec/account/policy.html";
    String URL_PROTOCOL = "https://mp.service.example/wechatO2O/webpage/weixin/solvotec/account/protocol.html";

    /**
     * The upgrade member of the create-or-update actions on the exam controller.
     * URL_WX_UNIFIEDORDER_UP carries the Upgrade suffix on the Wx pay controller.
     */
    String URL_UPGRADE_CREAT = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?payOrderCreateOrUpdateUpgrade";
    String URL_UPGRADE_FREE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?UpgradeTicketForFree";
    /**
     * This checkNeedPay is on the exam controller. URL_GET_WELFARE_CHECKNEEDPAY calls an action of
     * the same name on solvotecInquiryController.
     */
    String URL_CHECK_NEE_DPAY = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?checkNeedPay";

    /**
     * Changes a family ticket through the exam controller, separate from the add and delete
     * family-ticket actions.
     */
    String URL_CHANGE_FAMILYTK = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?changeFamilyTicket";
    /**
     * Same text as URL_REFUND_DETAIL, so both point at refundInfo on the exam controller.
     */
    String URL_TK_REFUND_INFO = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?refundInfo";
    /**
     * Detail lookup for refunds made through URL_UPGRADE_REFUND (applyRefundForUpgrade).
     */
    String URL_UPGRADE_REFUND_DETAIL = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?refundInfoForUpgrade";


    /**
     * One of two view actions on the exam controller, together with viewUpgradeTicketInfo in
     * URL_VIEW_UPGRADETC.
     */
    String URL_VIEW_FAMILYTC = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?viewFamilyTicketInfo";
    String URL_GET_TICKET_FOR_SINGLE = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?getTicketForSingle";
    String URL_VIEW_UPGRADETC = HOST_NEW + "/solvotec/solvotecPhyscialExamController.do?viewUpgradeTicketInfo";

    /**
     * A complete literal page address. URL_PERSONAL_INFROMATION sits under the same path and
     * differs only in its final page name.
     */
    String URL_THRID_PARTIES = "http://www.service.example/public/protocol/202301/t20230116_34354.shtml";
    String URL_PERSONAL_INFROMATION = "http://www.service.example/public/protocol/202301/t20230116_34353.shtml";

    // 体检报告
    String URL_DEV_EXAM_REPORT = "https://nationtest.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=getReport";
    /**
     * Differs from URL_DEV_EXAM_REPORT only in its host. The environment is chosen by picking a
     * constant, because neither is built from HOST.
     */
    String URL_FORMAL_EXAM_REPORT = "https://health.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=getReport";
//    区分环境------查看B超，心电图，脏器报告-------我的申请-----
    String URL_SELF_DEV_EXAM_REPORT = "https://nationtest.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile&uuid=";
    /**
     * Ends in "uuid=", so callers append the report id. For example, this constant + id gives the
     * dev host's downloadReport request for that id.
     */
    String URL_NATIONWIDE_DEV_EXAM_REPORT = "https://nationtest.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadReport&uuid=";

    /**
     * Formal-host counterpart of URL_SELF_DEV_EXAM_REPORT. It uses the same downloadQFReportMobile
     * method and also ends in "uuid=".
     */
    String URL_SELF_FORMAL_EXAM_REPORT = "https://health.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile&uuid=";
    /**
     * Formal-host counterpart of URL_NATIONWIDE_DEV_EXAM_REPORT. It uses downloadReport and
     * expects the id to be appended.
     */
    String URL_NATIONWIDE_FORMAL_EXAM_REPORT = "https://health.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadReport&uuid=";

    /**
     * The UAT pair completes three hosts times two methods, six download constants in all. Each
     * one must be edited on its own.
     */
    String URL_SELF_UAT_EXAM_REPORT = "https://mpuat.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile&uuid=";
    /**
     * UAT counterpart of the other downloadReport constants. The id goes after "uuid=".
     */
    String URL_NATIONWIDE_UAT_EXAM_REPORT = "https://mpuat.service.example/wf_solvotecCn/PhysicalExamInterfaceAction.do?method=downloadReport&uuid=";

    /**
     * A complete literal ending in "/", so a path is appended to it. It is unrelated to the app's
     * host constants.
     */
    String URL_TAIZHANG = "http://taizhang.corp.example/upload/mobile/";
    /**
     *  产品图片host
     * */
    //  新给券环境图片
    String BENEFIT_PICTURE_HOST   = "http://benefitstest.corp.example/biz/TrueCourtesyGoods/";
    /**
     * Holds the same text as BENEFIT_PICTURE_HOST, but the two are separate constants, so changing
     * one leaves the other pointing at the old folder.
     */
    String BENEFIT_PICTURE_HOST_NEW   = "http://benefitstest.corp.example/biz/TrueCourtesyGoods/";
    /**
     * Ends in "/", so a file path is appended. It is a literal, not derived from PICTURE_HOST or
     * the benefit picture hosts.
     */
    String FEEDBACK_PICTURE_HOST = "https://ha2.files.example/sftpFile/Appendix/";
}
