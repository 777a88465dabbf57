/*
 * Routes each named service request to a public method that posts the caller's query map as JSON
 * to a fixed server address and decodes the reply into a typed IResponse through Gson type tokens.
 * The constructor indexes the class's public methods by name in methods, so a request string such
 * as a REQUEST_ value can be resolved to its method and invoked with the query map and a listener.
 * Most endpoints delegate to the private helper method, which posts, parses only HTTP 200 replies
 * whose resultCode is not the string "-1", and turns any exception into a fresh IResponse carrying
 * the localized system-error text. method2 does the same but also keeps the raw body, and a group
 * of endpoints inline the same flow with small differences. Account-centre calls add a language
 * key to the caller's map before posting.
 */
package com.Wf.service;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.common.AreaGbPicker.AreaGbinfo;
import com.Wf.util.JsonUtils;
import com.Wf.util.LocaleUtil;
import com.Wf.util.LogUtil;
import com.solvotec.InvoiceInfo;
import com.solvotec.entity.auxiliary.CalculateSalaryTaxInfo;
import com.solvotec.entity.auxiliary.CalculateSocialAmtInfo;
import com.solvotec.entity.auxiliary.IndividualIncomeTaxInfo;
import com.solvotec.entity.auxiliary.SocialParaInfo;
import com.solvotec.entity.auxiliary.TopicInfo;
import com.solvotec.entity.benefit.ActiveListInfo;
import com.solvotec.entity.benefit.AmountLoginInfo;
import com.solvotec.entity.benefit.CheckAmountExistInfo;
import com.solvotec.entity.benefit.CheckTicketExistInfo;
import com.solvotec.entity.benefit.ComFrimProInfo;
import com.solvotec.entity.benefit.FeedInfo;
import com.solvotec.entity.benefit.GetBenefitOrdersInfo;
import com.solvotec.entity.benefit.GiftByListTicketInfo;
import com.solvotec.entity.benefit.GiftByListTicketNewInfo;
import com.solvotec.entity.benefit.GiftDetailInfo;
import com.solvotec.entity.benefit.GiftDetailNewInfo;
import com.solvotec.entity.benefit.LogisticsDetailInfo;
import com.solvotec.entity.benefit.LogisticsInfo;
import com.solvotec.entity.benefit.OrderListInfo;
import com.solvotec.entity.benefit.QueryOrderFeedbackInfo;
import com.solvotec.entity.benefit.SaveBenefitOrderInfo;
import com.solvotec.entity.benefit.SubmitOrderFeedbackInfo;
import com.solvotec.entity.benefit.ViewDetailInfo;
import com.solvotec.entity.claims.ApplyQuality;
import com.solvotec.entity.claims.BankCatetoryInfo;
import com.solvotec.entity.claims.BankInfo;
import com.solvotec.entity.claims.ClaimBean;
import com.solvotec.entity.claims.ClaimDetailBean;
import com.solvotec.entity.claims.FamilyMembersManager;
import com.solvotec.entity.claims.FamilyModel;
import com.solvotec.entity.claims.MBPClaimDetail;
import com.solvotec.entity.claims.MBPClaimInfo;
import com.solvotec.entity.claims.MediClaim;
import com.solvotec.entity.claims.PersonalInfo;
import com.solvotec.entity.claims.PicUrl;
import com.solvotec.entity.claims.QueryUserAgreement;
import com.solvotec.entity.common.FindPwdInfo;
import com.solvotec.entity.common.HomeMenuEntity;
import com.solvotec.entity.exam.AddFamily;
import com.solvotec.entity.exam.AreaItem;
import com.solvotec.entity.exam.AvailableDateInfo;
import com.solvotec.entity.exam.BindSuccessFulInfo;
import com.solvotec.entity.exam.BostCheckEntry;
import com.solvotec.entity.exam.ChangeTKInfo;
import com.solvotec.entity.exam.CheckAddItemInfo;
import com.solvotec.entity.exam.CheckPhoneCodeInfo;
import com.solvotec.entity.exam.CheckTicketSh;
import com.solvotec.entity.exam.CheckUpcardInfo;
import com.solvotec.entity.exam.EvaluateInfo;
import com.solvotec.entity.exam.GetFamilyDetail;
import com.solvotec.entity.exam.PayItem;
import com.solvotec.entity.exam.PdfResource;
import com.solvotec.entity.exam.PointItem;
import com.solvotec.entity.exam.RecordInfo;
import com.solvotec.entity.exam.RefundDetailInfo;
import com.solvotec.entity.exam.RiseCompany;
import com.solvotec.entity.exam.SearchResult;
import com.solvotec.entity.exam.SearchResultNew;
import com.solvotec.entity.exam.ShExamTicketItemInfo2;
import com.solvotec.entity.exam.TickeSingletInfo;
import com.solvotec.entity.exam.TicketDetailInfo;
import com.solvotec.entity.exam.TicketExamItemInfo;
import com.solvotec.entity.exam.TicketInfo;
import com.solvotec.entity.exam.TicketSingleInfo;
import com.solvotec.entity.exam.TicketStatus;
import com.solvotec.entity.exam.UpgradeType;
import com.solvotec.entity.exam.WxPayInfo;
import com.solvotec.entity.exam.WxRespInfo;
import com.solvotec.entity.feedback.FeedbackContentInfo;
import com.solvotec.entity.feedback.FeedbackListInfo;
import com.solvotec.entity.feedback.FeedbackTypeInfo;
import com.solvotec.entity.fund.FundInfo;
import com.solvotec.entity.home.ContactUsInfo;
import com.solvotec.entity.home.GetCompany;
import com.solvotec.entity.home.GetVersion;
import com.solvotec.entity.hrservice.ArchListInfo;
import com.solvotec.entity.hrservice.PersonnelInfo;
import com.solvotec.entity.hrservice.ServiceAndWorkInfo;
import com.solvotec.entity.hrservice.SqjlDetailInfo;
import com.solvotec.entity.join.Dictionary;
import com.solvotec.entity.join.EmpAddress;
import com.solvotec.entity.join.EmpMp;
import com.solvotec.entity.join.EntrantContent;
import com.solvotec.entity.join.EntrantInformation;
import com.solvotec.entity.join.EntrantInformation2;
import com.solvotec.entity.join.ExpressDetails;
import com.solvotec.entity.join.ExpressOrder;
import com.solvotec.entity.join.ExpressTrace;
import com.solvotec.entity.join.JoinLoginVerify;
import com.solvotec.entity.join.JoinStatus;
import com.solvotec.entity.join.MaterialList;
import com.solvotec.entity.join.PicData;
import com.solvotec.entity.join.QueryEntranceClosedResult;
import com.solvotec.entity.join.ServiceStatus;
import com.solvotec.entity.join.Token;
import com.solvotec.entity.join_leave.AreaCodeInfo;
import com.solvotec.entity.join_leave.BankCardInfo;
import com.solvotec.entity.join_leave.EmpStatus;
import com.solvotec.entity.join_leave.EntrantInfo;
import com.solvotec.entity.join_leave.JoinInfo;
import com.solvotec.entity.join_leave.LeaveAccFoundInfo;
import com.solvotec.entity.join_leave.LeaveInfo;
import com.solvotec.entity.join_leave.MaterialInfo;
import com.solvotec.entity.join_leave.ServiceInfo;
import com.solvotec.entity.login.AgreementState;
import com.solvotec.entity.login.CheckIdAndNameInfo;
import com.solvotec.entity.login.FindMpByIdInfo;
import com.solvotec.entity.login.LoginVerCode;
import com.solvotec.entity.login.RegisterUserInfo;
import com.solvotec.entity.login.UserBaseInfo3;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.news.PartyMInfo;
import com.solvotec.entity.news.PartyMeetingInfo;
import com.solvotec.entity.news.PartyMemberInfo;
import com.solvotec.entity.news.PartyPayInfo;
import com.solvotec.entity.news.PartyPhotoInfo;
import com.solvotec.entity.news.PartyPromiseInfo;
import com.solvotec.entity.party.PartyLifeInfo;
import com.solvotec.entity.party.PubInfo;
import com.solvotec.entity.party.SubmitPartyLifeInfo;
import com.solvotec.entity.personal.AuthenEmpInfo;
import com.solvotec.entity.personal.DictionaryListBean;
import com.solvotec.entity.personal.MobileEditItem;
import com.solvotec.entity.personal.PushInfo;
import com.solvotec.entity.security.AccountUserInfo;
import com.solvotec.entity.security.AuthInfo;
import com.solvotec.entity.security.CaptchaInfo;
import com.solvotec.entity.security.IamAccountBase;
import com.solvotec.entity.security.IdentityAuthentication;
import com.solvotec.entity.security.SecurityDetailInfo;
import com.solvotec.entity.security.SecurityInfo;
import com.solvotec.entity.security.SendPhoneOrEmailCode;
import com.solvotec.entity.security.TicketsvalidateService;
import com.solvotec.entity.wage.NewWageCardInfo;
import com.solvotec.entity.wage.WageCardInfo;
import com.solvotec.entity.wage.WageDetailInfo;
import com.solvotec.entity.wage.WageInfo;
import com.solvotec.entity.wage.WageXSTDetailInfo;
import com.solvotec.entity.welfareinquiry.ChoiceEntry;
import com.solvotec.entity.welfareinquiry.InquiryList;
import com.solvotec.entity.welfareinquiry.Inquiryietm;
import com.solvotec.entity.welfareinquiry.MakeSure.ActivityMakeSureInfo;
import com.solvotec.entity.welfareinquiry.UserSingInfo;
import com.solvotec.entity.welfareinquiry.haveChoice.CheckNeedPayEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The only instance field is the methods table filled by the constructor; no endpoint method reads
 * any other instance state, so one instance can serve every request name once it has been built.
 */
public class ServiceMediator implements IServiceRequestType {

	/**
	 * Each REQUEST_ value is spelled exactly like a public method of this class, and the
	 * constructor keys its table by method name. Examples: "login" gives login, "solvotecMenu" gives
	 * solvotecMenu, "submitUpdatePass" gives submitUpdatePass, "getEntrantInformationCn" gives
	 * getEntrantInformationCn. Renaming a method or a constant without renaming the other breaks
	 * lookup by that constant.
	 */
	public static final String REQUEST_ACTIVE_LIST = "activeList";
	public static final String REQUEST_ACTIVE_USER = "activeUser";
	public static final String REQUEST_ADDAGREEMENTSTATE = "addAgreementState";
	public static final String REQUEST_ADDMBPAGREEMENT = "addMBPAgreement";
	public static final String REQUEST_ADD_ADDRESS = "addAddress";
	public static final String REQUEST_ADD_ARCHIVES = "addArchives";
	public static final String REQUEST_AICUSTOMER = "aiCustomer";
	public static final String REQUEST_AJAXGETACCFUNDUNITNAME = "ajaxGetAccfundUnitName";
	public static final String REQUEST_APPEAL_REASON = "updataAppealReason";
	public static final String REQUEST_APPLY_CLAIMS = "applyClaims";
	public static final String REQUEST_APPLY_REFUND = "applyRefund";
	public static final String REQUEST_AUTH_REPORTVIEW = "authReportView";
	public static final String REQUEST_BINDMAIL = "bindMail";
	public static final String REQUEST_BINDPHONE = "bindPhone";
	public static final String REQUEST_BIND_DATA = "bindData";
	public static final String REQUEST_BIND_PERSON_TICKET = "bindPersonToTicket";
	public static final String REQUEST_BIND_TICKET_CODE = "bindTicketCode";
	public static final String REQUEST_BOST_CHECK = "bostonCheck";
	public static final String REQUEST_CALCULATE_SALARY_TAX = "calculateSalaryTax";
	public static final String REQUEST_CALCULATE_SOCIAL_AMT = "calculateSocialAmt";
	public static final String REQUEST_CANCEL_APPLY = "cancelApply";
	public static final String REQUEST_CANCEL_THE_ACCOUNT = "cancelPersonalAccount";
	public static final String REQUEST_CANCLE_ORDER = "cancelOrder";
	public static final String REQUEST_CHANGEACCOUNTTYPE = "changeAccountType";
	public static final String REQUEST_CHANGEMPFORAPP = "changeMpForApp";
	public static final String REQUEST_CHANGE_FAMILYTICKET = "changeFamilyTicket";
	/**
	 * The constant's name says change password, but lookup goes by its value, so it reaches
	 * submitUpdatePass; onlineChangePwd is a separate method reached only through
	 * REQUEST_ONLINECHANGEPWD, and the two post to different addresses and decode different types.
	 */
	public static final String REQUEST_CHANGE_PWD = "submitUpdatePass";
	public static final String REQUEST_CHECKDATE = "checkDate";
	public static final String REQUEST_CHECKEMAILSMS = "checkEmailSms";
	public static final String REQUEST_CHECK_AMMOUNT = "checkAmmount";
	public static final String REQUEST_CHECK_CODE = "checkVerCode";
	public static final String REQUEST_CHECK_EMAIL = "checkEmail";
	public static final String REQUEST_CHECK_ID_ADD_NAME = "checkIdAddName";
	public static final String REQUEST_CHECK_IN_BLACK_LIST = "checkInBlackList";
	public static final String REQUEST_CHECK_MOBILE = "checkMobile";
	/**
	 * Reaches checkNeedPay, which decodes PayItem. REQUEST_GET_WELFARE_CHECKNEEDPAY reaches
	 * weifare_checkNeedPay, which posts to a different address and decodes CheckNeedPayEntry, so
	 * the two constants are not interchangeable even though both names mention paying.
	 */
	public static final String REQUEST_CHECK_NEED_PAY = "checkNeedPay";
	public static final String REQUEST_CHECK_TICKET_CODE_SH = "checkTicketCodeSh";
	public static final String REQUEST_CHECK_TICKET_EXIST = "checkTicketExist";
	public static final String REQUEST_CLAIM_DETAIL = "claimDetail";
	public static final String REQUEST_COMFIRM_PRO = "confirmPro";
	public static final String REQUEST_COMMENT_FEEDBACK = "commentFeedback";
	public static final String REQUEST_CONTACTUS = "contactUs";
	public static final String REQUEST_Check_Single_Ticket_Code_Verification = "checkSingleTicketCodeVerification";
	public static final String REQUEST_DELETE_ATTACH = "deleteAttach";
	public static final String REQUEST_DELETE_FAMILYTICKET = "delFamilyTicket";
	/**
	 * Three family-deletion constants exist: this one reaches delFamily, REQUEST_POST_DEL_FAMILY
	 * reaches deleteFamily, and REQUEST_DELETE_FAMILYTICKET reaches delFamilyTicket. Each method
	 * posts to its own address and decodes its own result type, so choose the constant by the
	 * screen's data source, not by the name.
	 */
	public static final String REQUEST_DEL_FAMILY = "delFamily";
	/**
	 * Reaches getDetailFund, which posts to a different address from getFund and getChangeFund
	 * even though all three decode FundInfo.
	 */
	public static final String REQUEST_DETAIL_FUND = "getDetailFund";
	public static final String REQUEST_DICTIONARYLIST = "dictionaryList";
	public static final String REQUEST_DOWNLOAD_MATERIAL = "downloadMaterial";
	public static final String REQUEST_DOWN_ATTACH = "downAttachment";
	public static final String REQUEST_EDIT_PERSON_INFO = "editPersonInfo";
	public static final String REQUEST_EXTLOGINOATHBIND = "extLoginOathBind";
	public static final String REQUEST_EXTLOGINOATHUNBIND = "extLoginOathUnbind";
	public static final String REQUEST_FAMILY_LIST = "getFamilyList";
	public static final String REQUEST_FEEDBACK_SUBMIT = "feedBackSubmit";
	public static final String REQUEST_FIND_ISLOCAL = "findIsLocal";
	public static final String REQUEST_FIND_MPBYID = "findMpAndMailById";
	public static final String REQUEST_FIND_NONLOCAL_SOICAL = "findNonLocalSocial";
	public static final String REQUEST_FIND_PWD = "findUserPwd";
	public static final String REQUEST_FIND_VDRAREA_PROVINCE = "findVdrAreaProvince";
	public static final String REQUEST_GETAREACODEANDNAMELIST2 = "getAreaCodeAndNameList2";
	public static final String REQUEST_GETBANKCARDCATEGORY = "getBankCardCategory";
	public static final String REQUEST_GETBANKINFOBYEMPNO = "getBankInfoByEmpNo";
	public static final String REQUEST_GETIDENTITYAUTHEMPINFO = "getIdentityAuthEmpInfo";
	public static final String REQUEST_GETMBPHUMBASINFO = "getMbpHumbasInfo";
	public static final String REQUEST_GETUNCHECKITEM = "getUncheckItem";
	public static final String REQUEST_GET_ACCOUNTUSERINFO = "accountUserInfo";
	public static final String REQUEST_GET_AREA_CODE_AND_NAME_LIST = "getAreaCodeAndNameList";
	public static final String REQUEST_GET_AREA_NETWORK = "getAreaNetwork";
	public static final String REQUEST_GET_AVAILABLE_DATE = "getAvailableDate";
	public static final String REQUEST_GET_BANKCARD_FORIF = "getBankCardMsgForIF";
	public static final String REQUEST_GET_BANK_CARD = "findBankCard";
	public static final String REQUEST_GET_BANK_CARD_DIC = "getBankCardDic";
	public static final String REQUEST_GET_BENEFIT_ORDERS = "getBenefitOrders";
	public static final String REQUEST_GET_CAPTCHA = "getCaptcha";
	public static final String REQUEST_GET_CHANGE_FUND = "getChangeFund";
	public static final String REQUEST_GET_CHANGE_SOCIAL = "getChangeSocial";
	/**
	 * Reaches weil_getInquiryItemList, which posts to the same address as getInquiryItemList
	 * (REQUEST_GET_INQUIRYITEMLIST) but decodes the reply as ChoiceEntry instead of Inquiryietm.
	 * The server reply is the same; only the Java shape the caller receives differs.
	 */
	public static final String REQUEST_GET_CHOICEINQUIRYITEMLIST = "weil_getInquiryItemList";
	public static final String REQUEST_GET_CODE = "getVerCode";
	public static final String REQUEST_GET_CODTE_DETAIL = "findCodeDetailByCode";
	public static final String REQUEST_GET_CODTE_DETAIL2 = "findCodeDetailByCode2";
	public static final String REQUEST_GET_CODTE_DETAIL3 = "findCodeDetailByCode3";
	public static final String REQUEST_GET_COMPANY = "getCompany";
	public static final String REQUEST_GET_EMP_ADDRESS = "getEmpAddrs";
	public static final String REQUEST_GET_EMP_MP = "getEmpMp";
	public static final String REQUEST_GET_EMP_STATUS = "getEmpStatus";
	/**
	 * Reaches getEntrantInformationCn, the only endpoint in this class that goes through method2
	 * and therefore returns both the decoded EntrantInformation2 and the raw reply text in
	 * response.
	 */
	public static final String REQUEST_GET_ENTINFO = "getEntrantInformationCn";
	public static final String REQUEST_GET_ENTRANT_CONTENT = "getEntrantContent";
	public static final String REQUEST_GET_ENTRANT_INFO = "getEntrantInfo";
	public static final String REQUEST_GET_ENTRANT_INFORMATION = "getEntrantInformation";
	public static final String REQUEST_GET_EXAM_POINT = "getExamPoint";
	public static final String REQUEST_GET_EXAM_RECORD_INFO = "getExamRecordInfo";
	public static final String REQUEST_GET_EXPRESS_DETAILS = "getExpressDetails";
	public static final String REQUEST_GET_FAMILYTICKETDT = "getFamilyTicketInfo";
	public static final String REQUEST_GET_FIND_VDR_AREAGB = "findVdrAreaGb";
	/**
	 * REQUEST_GET_FUND and REQUEST_GET_CHANGE_FUND reach getFund and getChangeFund, which post to
	 * the same address and decode the same FundInfo type, so for the same query map they yield the
	 * same kind of reply.
	 */
	public static final String REQUEST_GET_FUND = "getFund";
	public static final String REQUEST_GET_IAM_ACCOUNTBASE = "getIamAccountBase";
	public static final String REQUEST_GET_INQUIRYITEMLIST = "getInquiryItemList";
	public static final String REQUEST_GET_INQUIRYLIST = "getInquiryList";
	public static final String REQUEST_GET_JOIN_INFO = "getJoinInfo";
	public static final String REQUEST_GET_JOIN_SERVER_STATUS = "findServiceStatus";
	public static final String REQUEST_GET_JOIN_STATUS = "getStatus";
	public static final String REQUEST_GET_LEAVE_INFO = "getLeaveInfo";
	/**
	 * loginVerify and loginVerify2 post to two different addresses but both decode
	 * JoinLoginVerify, so callers can read either reply with the same code.
	 */
	public static final String REQUEST_GET_LOGIN_VERIFY = "loginVerify";
	public static final String REQUEST_GET_LOGIN_VERIFY2 = "loginVerify2";
	public static final String REQUEST_GET_LOGISTICSINFORMATION = "getLogisticsInformation";
	public static final String REQUEST_GET_LOGISTICS_DETAIL = "getLogisticsDetail";
	public static final String REQUEST_GET_MATERIAL = "getMaterial";
	public static final String REQUEST_GET_MY_CLAIMS = "getMyClaims";
	public static final String REQUEST_GET_ORDER_EXPRESS = "enterOrderExpress";
	public static final String REQUEST_GET_PARTY_INFO = "searchPartyInformation";
	public static final String REQUEST_GET_PARTY_LIFE = "getPartyLife";
	public static final String REQUEST_GET_PARTY_MEETING = "searchMeetingRecord";
	public static final String REQUEST_GET_PARTY_MEMBER = "searchPartyMember";
	public static final String REQUEST_GET_PARTY_PHOTO = "searchPhoto";
	public static final String REQUEST_GET_PARTY_PROMISE = "searchPromise";
	public static final String REQUEST_GET_PAYMENT_RECORD = "searchPaymentRecord";
	/**
	 * The constant is named for personnel data but its value is toAddArchives, so it reaches that
	 * method, which decodes PersonnelInfo.
	 */
	public static final String REQUEST_GET_PERSONNEL = "toAddArchives";
	public static final String REQUEST_GET_PUB_INFO = "getPubInfo";
	public static final String REQUEST_GET_SATISFACTIONLIST = "getSatisfactionList";
	public static final String REQUEST_GET_SERVICE_INFO = "getServiceInfo";
	public static final String REQUEST_GET_SHOW_MATERIAL = "showMaterial";
	public static final String REQUEST_GET_SH_NETWORK = "getShNetwork";
	public static final String REQUEST_GET_SH_TICKET_INFO = "getShTicketInfo";
	public static final String REQUEST_GET_SINGLE_TICKETS_CAN_ADD_FAMILY = "getSingleTicketsCanAddFamily";
	public static final String REQUEST_GET_SOCIAL = "getSocial";
	public static final String REQUEST_GET_SOCIAL_PARA = "getSocialPara";
	public static final String REQUEST_GET_SRV_DEPTS = "getSrvDepts";
	public static final String REQUEST_GET_TAX_DEDUCT = "getTaxDeduct";
	public static final String REQUEST_GET_TICKETLIST_VIEW = "getTicketListForView";
	public static final String REQUEST_GET_TICKETSVALIDATESERVICE = "ticketsValidateService";
	public static final String REQUEST_GET_TICKET_ADDFAMILY = "addFamilyTicket";
	public static final String REQUEST_GET_TICKET_CANADDFAMILY = "getTicketsCanAddFamily";
	public static final String REQUEST_GET_TICKET_EXAM_ITEM_INFO = "getTicketExamItemInfo";
	public static final String REQUEST_GET_TICKET_FAMILY = "getFamilyTicket";
	public static final String REQUEST_GET_TICKET_FOR_SINGLE = "getTicketForSingle";
	public static final String REQUEST_GET_TICKET_INFO = "getTicketInfo";
	public static final String REQUEST_GET_TICKET_LIST_FOR_RESERVE = "getTicketListForReserve";
	public static final String REQUEST_GET_TOKEN = "getToken";
	public static final String REQUEST_GET_TOPIC_INFO = "getTopicInfo";
	public static final String REQUEST_GET_UPGRADE_TYPE = "getTypeForUpgrade";
	public static final String REQUEST_GET_USER_SIGN = "getUserSign";
	public static final String REQUEST_GET_VERSION = "getVersion";
	public static final String REQUEST_GET_WECHAT_SALARY_CARD_NO = "getWechatSalaryCardNo";
	public static final String REQUEST_GET_WECHAT_SALARY_DETAIL = "getWechatSalaryDetail";
	public static final String REQUEST_GET_WECHAT_SALARY_MONTH = "getWechatSalaryMonth";
	public static final String REQUEST_GET_WELFARE_CHECKNEEDPAY = "weifare_checkNeedPay";
	public static final String REQUEST_GET_WELFARE_CONFIRMPAGEDATA = "confirmPageData";
	public static final String REQUEST_GET_WELFARE_ORDERQUERYINQUIRY = "orderqueryInquiry";
	public static final String REQUEST_GET_WELFARE_PAYORDERCREATORUPDATE = "wel_payOrderCreateOrUpdate";
	public static final String REQUEST_GET_WELFARE_PAYORDERFINISH = "wel_payOrderFinish";
	public static final String REQUEST_GET_WELFARE_RESERVEINQIRY = "reserveInquiry";
	public static final String REQUEST_GET_WELFARE_UNIFIEDORDERINQUIRY = "unifiedorderInquiry";
	public static final String REQUEST_GET_XST_WECHAT_SALARY_DETAIL = "getXstSalaryDetail";
	public static final String REQUEST_IDENTITYAUTHENTICATION = "identityAuthentication";
	/**
	 * REQUEST_LOGIN, REQUEST_LOGIN_COUPONS and REQUEST_TICKET_LOGIN reach login, login_coupons and
	 * ticketLogin, three separate methods with separate addresses and result types (UserInfo,
	 * AmountLoginInfo and CheckUpcardInfo).
	 */
	public static final String REQUEST_LOGIN = "login";
	public static final String REQUEST_LOGIN_COUPONS = "login_coupons";
	public static final String REQUEST_LOGISTICS_DETAILS = "viewLogisticsDetails";
	public static final String REQUEST_LOGOUT = "logout";
	public static final String REQUEST_MAILBIND = "mailBind";
	public static final String REQUEST_MENU = "solvotecMenu";
	public static final String REQUEST_ONLINECHANGEPWD = "onlineChangePwd";
	public static final String REQUEST_ORDER = "order";
	public static final String REQUEST_ORDER_LIST = "orderList";
	public static final String REQUEST_PAY_CREATORUPDATE = "payOrderCreateOrUpdate";
	public static final String REQUEST_PAY_CREATORUPDATE_THIRD = "payOrderCreateOrUpdateThird";
	public static final String REQUEST_PERSON_INFO = "getPersonInfo";
	public static final String REQUEST_PHONEBIND = "phoneBind";
	public static final String REQUEST_POST_DEL_FAMILY = "deleteFamily";
	public static final String REQUEST_POST_UPDATE_FAMILY = "updateFamily";
	public static final String REQUEST_PRO_LIST = "proList";
	public static final String REQUEST_QUERYAGREEMENTSTATE = "queryAgreementState";
	public static final String REQUEST_QUERYAPPLICATIONFORINVOICE = "queryApplicationforInvoice";
	public static final String REQUEST_QUERYCOMPNAYINVOICETITLEDATE = "queryCompnayInvoiceTitleDate";
	public static final String REQUEST_QUERYMBPAGREEMENT = "queryMBPAgreement";
	public static final String REQUEST_QUERY_ENTRANCE_CLOSED = "queryEntranceClosed";
	public static final String REQUEST_QUERY_FEEDBACK = "queryFeedback";
	public static final String REQUEST_QUERY_FEEDBACK_LIST = "queryFeedbackList";
	public static final String REQUEST_QUERY_FEEDBACK_TYPE = "queryFeedbackType";
	public static final String REQUEST_QUERY_HUJI = "queryTalentMigration";
	public static final String REQUEST_QUERY_INEMP = "queryInemploy";
	public static final String REQUEST_QUERY_MBPCLAIM_DETAIL = "queryMbpClaimDetail";
	public static final String REQUEST_QUERY_MBPCLAIM_LIST = "queryMbpClaimList";
	public static final String REQUEST_QUERY_MBP_CLAIM_LIST = "newQueryMbpClaimList";
	public static final String REQUEST_QUERY_MEDICLAIM = "queryMediClaim";
	public static final String REQUEST_QUERY_MEDICLAIM_ACCYM = "queryMediClaimAccym";
	public static final String REQUEST_QUERY_MEDICLAIM_DETAIL = "queryMediClaimDetail";
	public static final String REQUEST_QUERY_MEDICLAIM_DETAIL_CONTENT = "queryMediClaimDetailContent";
	public static final String REQUEST_QUERY_ORDER_FEEDBACK = "queryOrderFeedback";
	public static final String REQUEST_QUERY_OUTEMP = "queryOutemploy";
	public static final String REQUEST_QUERY_PUSHE_SETTING = "queryPushSetting";
	public static final String REQUEST_QUERY_SHRD = "queryShResident";
	public static final String REQUEST_QUERY_SUBMIT_MATERIAL_STATUS = "queryMaterialStatus";
	public static final String REQUEST_REFUND_DETAIL = "refundInfo";
	/**
	 * REQUEST_REGISTER reaches register, which parses every HTTP 200 reply without the "-1" check.
	 * REQUEST_REGISTER_USER reaches registerUser, which goes through method, posts to a different
	 * address, and keeps "-1" replies unparsed.
	 */
	public static final String REQUEST_REGISTER = "register";
	public static final String REQUEST_REGISTER_USER = "registerUser";
	public static final String REQUEST_RESERVE_BEFOREPAY = "reserveExamBeforePay";
	public static final String REQUEST_RESERVE_EXAM = "reserveExam";
	public static final String REQUEST_RESET_PWD = "resetPWDForMp";
	public static final String REQUEST_SAVEAPPLICATIONFORINVOICE = "saveApplicationforInvoice";
	/**
	 * REQUEST_SAVEBANKCARD reaches saveBankCard, while REQUEST_SAVE_BANKCARD reaches
	 * saveBankCardForIF; the two post to different addresses and decode Object and NewWageCardInfo
	 * respectively.
	 */
	public static final String REQUEST_SAVEBANKCARD = "saveBankCard";
	public static final String REQUEST_SAVE_BANKCARD = "saveBankCardForIF";
	public static final String REQUEST_SAVE_BENEFIT_ORDER = "saveBenefitOrder";
	public static final String REQUEST_SAVE_FAMILY = "saveOrUpdateFamily";
	public static final String REQUEST_SELECTFAMILYBYHUMBASNO = "selectFamilyByHumbasNo";
	public static final String REQUEST_SENDEMAILSMS = "sendEmailSms";
	public static final String REQUEST_SENDPHONEOREMAILCODE = "sendPhoneOrEmailCode";
	public static final String REQUEST_SENDPHONESMS = "sendPhoneSms";
	public static final String REQUEST_SEND_MESSAGE = "sendMessage";
	public static final String REQUEST_SEND_PWDMSG = "sendMSGForPWDUpdate";
	public static final String REQUEST_SEND_SMSFORREPORT = "sendSMSForReportView";
	public static final String REQUEST_SEND_SMSFOR_SINGLE = "sendSmsForSingle";
	/**
	 * REQUEST_SEND_VERIFICODE and REQUEST_SEND_VERIFICODE_NEW reach sendVerifiCode and
	 * sendVerifiCode_new, which post to the same address and differ only in decoding the reply as
	 * SearchResult or SearchResultNew.
	 */
	public static final String REQUEST_SEND_VERIFICODE = "sendVerifiCode";
	public static final String REQUEST_SEND_VERIFICODE_NEW = "sendVerifiCode_new";
	public static final String REQUEST_SEND_WAGEMSG = "sendRandomForIF";
	public static final String REQUEST_SETUP_UPLOAD_PHOTO = "uploadPhoto";
	public static final String REQUEST_SET_CANCEL_ORDER_EXPRESS = "cancelOrderExpress";
	public static final String REQUEST_SET_ENTRANT_INFORMATION = "updateEntrantInformation";
	public static final String REQUEST_SET_JOIN_STATUS = "updateStatus";
	public static final String REQUEST_SET_ORDER_EXPRESS = "orderExpress";
	public static final String REQUEST_SHOW_ARCHLIST = "showArchivesList";
	public static final String REQUEST_SUBMIT_FEEDBACK = "submitFeedback";
	public static final String REQUEST_SUBMIT_LEAVE_INFO = "submitLeaveInfo";
	public static final String REQUEST_SUBMIT_MATERIAL_FINISH = "submitMaterialFinish";
	public static final String REQUEST_SUBMIT_ORDER_FEEDBACK = "submitOrderFeedback";
	public static final String REQUEST_SUBMIT_PARTY_LIFE = "submitPartyLife";
	public static final String REQUEST_SUBMIT_SATISFACTION = "submitSatisfaction";
	public static final String REQUEST_SUBMIT_USER_SIGN = "submitUserSign";
	public static final String REQUEST_SUPPLY_PIC = "supplyPic";
	/**
	 * Reaches test123, which posts to the same address as getEmpMp and decodes the same EmpMp
	 * type.
	 */
	public static final String REQUEST_TEST123 = "test123";
	public static final String REQUEST_TICKET_LOGIN = "ticketLogin";
	public static final String REQUEST_UNTIEMAIL = "untieMail";
	public static final String REQUEST_UPDATEMPSENDMBCODE = "updateMpSendMbCode";
	public static final String REQUEST_UPDATENORMFAMILY = "updateNormFamily";
	public static final String REQUEST_UPDATE_SERVER_PUSHE_SETTING = "updateServerPushSetting";
	public static final String REQUEST_UPGRADE_CREAT = "payOrderCreateOrUpdateUpgrade";
	/**
	 * The value starts with an upper-case letter to match the method UpgradeTicketForFree; HashMap
	 * keys compare case-sensitively, so "upgradeTicketForFree" would find nothing.
	 */
	public static final String REQUEST_UPGRADE_FREE = "UpgradeTicketForFree";
	public static final String REQUEST_UPGRADE_REFUND = "applyRefundForUpgrade";
	public static final String REQUEST_UPGRADE_REFUND_DETAIL = "refundInfoForUpgrade";
	public static final String REQUEST_UPLOADELECTRONICSIGNPIC = "uploadElectronicSignPic";
	public static final String REQUEST_UPLOAD_ATTACH = "uploadAttachment";
	public static final String REQUEST_UPLOAD_ENTRANT_INFO = "uploadEntrantInfo";
	/**
	 * REQUEST_UPLOAD_JOIN_MATERIAL reaches uploadMaterial2 and REQUEST_UPLOAD_MATERIAL reaches
	 * uploadMaterial; both use the same action name but post to different server addresses, and
	 * both decode IResponse<IResponse>.
	 */
	public static final String REQUEST_UPLOAD_JOIN_MATERIAL = "uploadMaterial2";
	public static final String REQUEST_UPLOAD_MATERIAL = "uploadMaterial";
	public static final String REQUEST_UPLOAD_PIC = "uploadPic";
	public static final String REQUEST_USERINFO = "userInfo";
	public static final String REQUEST_VALIDATEBANKACCOUNT = "validateBankAccount";
	public static final String REQUEST_VERIFICATIONMAILCODE = "verificationMailCode";
	public static final String REQUEST_VERIFICATIONPHONECODE = "verificationPhoneCode";
	public static final String REQUEST_VERIFYPHONECODE = "verifyPhoneCode";
	public static final String REQUEST_VERIFY_CAPTCHA = "verifyCaptcha";
	public static final String REQUEST_VER_BANKACCOUNT = "verificationBankAccountForIF";
	public static final String REQUEST_VIEW_ARCH = "toViewArchives";
	public static final String REQUEST_VIEW_DETAIL = "viewDetail";
	public static final String REQUEST_VIEW_FAMILYTICKET = "viewFamilyTicketInfo";
	public static final String REQUEST_VIEW_GIFT_BY_LIST_TICKET = "viewGiftByListTicket";
	public static final String REQUEST_VIEW_GIFT_DETAIL = "viewGiftDetail";
	public static final String REQUEST_VIEW_PRO_DETAIL = "viewProDetail";
	public static final String REQUEST_VIEW_REPORT = "viewReport";
	public static final String REQUEST_VIEW_UPGRADETICKET = "viewUpgradeTicketInfo";
	public static final String REQUEST_WX_ORDERQUERY = "orderquery";
	public static final String REQUEST_WX_ORDERQUERY_UP = "orderqueryUpgrade";
	public static final String REQUEST_WX_UNIFIEDORDER = "unifiedorder";
	public static final String REQUEST_WX_UNIFIEDORDER_UP = "unifiedorderUpgrade";
	public static final String SFSC_CODE_SHANGHAI = "132209850";

	/**
	 * Maps a method name to the reflective Method that handles it. Keys are plain method names, so
	 * for the "login" request the key "login" yields the login method. The field is public and
	 * mutable; it is filled once in the constructor and nothing else in this class writes it.
	 */
	public HashMap<String, Method> methods;

	/**
	 * Builds the name-to-method table. It must finish before any lookup by request name, because
	 * the REQUEST_ strings are resolved only through this table.
	 */
	public ServiceMediator() {
		// The field has no initializer, so it is null when the constructor body starts and this
		// branch always creates the map on construction.
		if (methods == null) {
			methods = new HashMap<String, Method>();
		}
		// getClass() gives the runtime class and getMethods() returns its public methods,
		// inherited ones included, so a subclass's public methods and Object's public methods such
		// as toString and wait also become keys.
		Method[] mm = getClass().getMethods();
		for (int i = 0; i < mm.length; i++) {
			// containsValue scans every stored Method, which makes the loop quadratic in the
			// method count. Overloads share one key and put replaces the earlier entry, so only
			// the overload that comes last in the array survives. Object's three wait methods, for
			// example, collapse to one "wait" entry, and getMethods guarantees no order.
			if (!methods.containsValue(mm[i])) {
				methods.put(mm[i].getName(), mm[i]);
			}
		}
	}

	/**
	 * Shared request path for most endpoints: it serializes the map, posts it to url, and returns
	 * a reply decoded as type unless the server marks it with resultCode "-1". For example, a 200
	 * body with resultCode "0" is decoded into type; a 200 body with resultCode "-1" comes back as
	 * the raw reply; a 500 status comes back raw without parsing. Callers must therefore check
	 * statusCode and resultCode before reading typed data.
	 */
	private IResponse method(HashMap<String, Object> query, String url, Type type) {


		IResponse iResponse = new IResponse();

		try {
			// JsonUtils.toJson turns the query map into the request body. The reply object from
			// HttpUtils carries the HTTP statusCode and the body text in response.
			iResponse = HttpUtils.requestPost(url, JsonUtils.toJson(query));
			// Non-200 replies skip parsing entirely and are returned as HttpUtils built them, with
			// only url added by the finally block.
			if (iResponse != null && iResponse.statusCode == 200 ) {

				// resultCode为-1时直接返回原始响应，不再解析
				JSONObject jsonObject = new JSONObject(iResponse.response);
				// The JSONObject constructor throws if the body is not a JSON object, and get
				// throws if resultCode is absent; either exception lands in the catch and yields
				// the system-error reply. The test is against the string "-1", so a numeric -1 in
				// the JSON is an Integer, fails equals, and is decoded into type.
				if (!"-1".equals(jsonObject.get("resultCode"))) {

					// The decoded object replaces the HttpUtils reply; unlike method2, the raw
					// body text is not copied back onto the decoded object here.
					iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				}
			}

		} catch (Exception e) {
			// Any failure, whether network, JSON structure or decoding, is handled the same way:
			// the stack trace is printed and a generic error reply is built.
			e.printStackTrace();

			// A fresh IResponse replaces whatever partial reply existed, so its statusCode and
			// response stay at their defaults and only resultMessage carries the localized
			// system_error text from the application instance.
			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			// The return value is evaluated before the finally block runs, but finally mutates the
			// same object, so the error reply still reaches the caller with url set.
			return iResponse;
		} finally {
			// Runs on every exit of the try, so each reply this helper returns, success or
			// failure, records the address it was sent to.
			iResponse.url = url;
		}
		return iResponse;
	}

	// 以字符串作为请求体，用于查看体检报告
	private IResponse method(String query, String url, Type type) {


		// Same flow as the map overload except that the body is the caller's string, posted
		// unchanged; viewReport is its only caller in this class.
		IResponse iResponse = new IResponse();

		try {
			// No serialization happens here, so the caller must supply the exact body text the
			// server expects.
			iResponse = HttpUtils.requestPost(url, query);
			if (iResponse != null && iResponse.statusCode == 200 ) {

				// resultCode为-1时直接返回原始响应，不再解析
				JSONObject jsonObject = new JSONObject(iResponse.response);
				// Same "-1" rule as the map overload: only a string "-1" keeps the raw reply, and
				// a missing resultCode or a body that is not a JSON object falls through to the
				// catch.
				if (!"-1".equals(jsonObject.get("resultCode"))) {

					iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			// Failure handling matches the map overload: a new reply whose only content is the
			// localized system-error message, with url added by finally.
			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = url;
		}
		return iResponse;
	}

	/**
	 * Variant of method that keeps the server's raw body on the decoded reply, so a caller can
	 * read both the typed data and the original JSON text. Within this class only
	 * getEntrantInformationCn calls it.
	 */
	private IResponse method2(HashMap<String, Object> query, String url, Type type) {


		IResponse iResponse = new IResponse();

		try {
			iResponse = HttpUtils.requestPost(url, JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200 ) {

				// resultCode为-1时直接返回原始响应，不再解析
				JSONObject jsonObject = new JSONObject(iResponse.response);
				// As in method, the string "-1" returns the HttpUtils reply unparsed; in that case
				// response already holds the raw body, so callers can read response on either
				// branch.
				if (!"-1".equals(jsonObject.get("resultCode"))) {

					// Decoding goes into a local first so the raw body can still be read from the
					// HttpUtils reply on the next line, before the variable is overwritten.
					IResponse parsed = JsonUtils.jsonToObj(type, iResponse.response);
					parsed.response = iResponse.response; // 多存一遍
					// After this assignment statusCode from the HttpUtils reply is no longer
					// reachable; only the decoded fields plus the copied raw body are returned.
					iResponse = parsed;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			// Error replies from this helper have no raw body, so callers reading response must
			// handle null on this path.
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = url;
		}
		return iResponse;
	}

	/**
	 * Posts to the same address as getEmpMp and decodes the same EmpMp type, so it returns the
	 * same data as getEmpMp for the same query.
	 */
	public IResponse test123(final HashMap<String, Object> query,
							 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEmpMp",
				new TypeToken<IResponse<EmpMp>>() {
				}.getType());
	}
	/**
	 * Goes through method, so a "-1" reply comes back unparsed and any decoded UserInfo is
	 * reachable only when resultCode is something other than the string "-1".
	 */
	public IResponse<UserInfo> login(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?loginByMD5",
				new TypeToken<IResponse<UserInfo>>() {
				}.getType());
	}

	/**
	 * Inlines the request flow instead of calling method. Differences: the reply variable starts
	 * as null, every HTTP 200 body is decoded without the "-1" check, and the decoded reply is
	 * written to the debug log under the HTTP_CONNECT tag.
	 */
	public IResponse<RegisterUserInfo> register(final HashMap<String, Object> query,
												IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?registerUser",
					JsonUtils.toJson(query));
			// Because there is no resultCode check, a "-1" body is also decoded as
			// RegisterUserInfo; if decoding throws, the catch turns it into the system-error
			// reply.
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<RegisterUserInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				// The log line uses the decoded object's string form, so what appears depends on
				// IResponse's toString.
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			// The address is repeated as a literal here and in requestPost; change both together,
			// or replies will report a url other than the one actually called.
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?registerUser";
		}
		return iResponse;
	}

	/**
	 * Decodes UserBaseInfo3 through method, so the "-1" rule and the system-error fallback apply.
	 */
	public IResponse getPersonInfo(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?getEmpInfo",
				new TypeToken<IResponse<UserBaseInfo3>>() {
				}.getType());
	}

	/**
	 * Inline flow like register, decoded to the raw IResponse type with no data type argument, so
	 * only the envelope fields such as resultCode and resultMessage are meaningful to callers.
	 */
	public IResponse editPersonInfo(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?submitUpdatePersonInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				// A raw TypeToken<IResponse> gives Gson no element type, so any data section in
				// the reply is left in Gson's generic form rather than a domain class.
				Type type = new TypeToken<IResponse>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?submitUpdatePersonInfo";
		}
		return iResponse;
	}

	/**
	 * Inline flow like register: every 200 reply is decoded as FindPwdInfo and logged, with no
	 * special case for resultCode "-1".
	 */
	public IResponse<FindPwdInfo> findUserPwd(final HashMap<String, Object> query,
											  IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?forgetPwdNation",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<FindPwdInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?forgetPwdNation";
		}
		return iResponse;
	}

	/**
	 * Inline upload flow that differs from the others in two ways: it decodes with a new Gson
	 * instance directly instead of JsonUtils, and on failure it also hands the error reply to
	 * HttpUtils.sendErrorMessage with the request_failed text.
	 */
	public IResponse uploadPhoto(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse>() {
				}.getType();
				// A new Gson is built per call; the raw IResponse type means only envelope fields
				// are typed.
				iResponse = new Gson().fromJson(iResponse.response, type);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			// No other endpoint in this class calls sendErrorMessage, so this is the only failure
			// path that passes the request_failed string, taken from the application context,
			// alongside the system_error resultMessage.
			HttpUtils.sendErrorMessage(iResponse, HROApplication
					.shareInstance().getApplicationContext()
					.getString(R.string.request_failed));
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController";
		}
		return iResponse;
	}

	/**
	 * Posts to the same address as getChangeFund and decodes the same FundInfo type; getDetailFund
	 * uses a different address.
	 */
	public IResponse getFund(final HashMap<String, Object> query,
							 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFundController.do?queryfundinterval",
				new TypeToken<IResponse<FundInfo>>() {
				}.getType());
	}

	public IResponse getDetailFund(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFundController.do?queryFund",
				new TypeToken<IResponse<FundInfo>>() {
				}.getType());
	}

	/**
	 * Identical in address and result type to getFund, so both request names produce the same kind
	 * of reply.
	 */
	public IResponse getChangeFund(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFundController.do?queryfundinterval",
				new TypeToken<IResponse<FundInfo>>() {
				}.getType());
	}

	/**
	 * Inline flow that, unlike the other inline endpoints, checks resultCode: a string "-1" keeps
	 * the HttpUtils reply and stamps resultCode on it; anything else is decoded as WageInfo.
	 * Unlike method, the reply starts as a new IResponse rather than null.
	 */
	public IResponse<WageInfo> getWechatSalaryMonth(final HashMap<String, Object> query,
													IDispatchResponseListener listener) {
		IResponse iResponse = new IResponse();

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getWechatSalaryMonth",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				JSONObject jsonObject = new JSONObject(iResponse.response);
				// Setting resultCode explicitly guarantees the returned raw reply reports "-1"
				// whatever HttpUtils put in that field, so callers can test resultCode alone. A
				// numeric -1 in the JSON is not equal to the string and goes to the decoding
				// branch.
				if ("-1".equals(jsonObject.get("resultCode"))) {
					iResponse.resultCode = "-1";
				} else {

					Type type = new TypeToken<IResponse<WageInfo>>() {
					}.getType();
					iResponse = JsonUtils.jsonToObj(type, iResponse.response);
					LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			// The error text here is a fixed literal rather than the localized system_error
			// resource, so it does not follow the app language the way method's error reply does.
			iResponse.resultMessage = "系统错误";
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getWechatSalaryMonth";
		}
		return iResponse;
	}

	/**
	 * Same "-1" handling and fixed-literal error message as getWechatSalaryMonth, decoding
	 * WageDetailInfo.
	 */
	public IResponse<WageDetailInfo> getWechatSalaryDetail(final HashMap<String, Object> query,
														   IDispatchResponseListener listener) {
		IResponse iResponse = new IResponse();

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getWechatSalaryDetail",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				JSONObject jsonObject = new JSONObject(iResponse.response);
				if ("-1".equals(jsonObject.get("resultCode"))) {
					iResponse.resultCode = "-1";
				} else {

					Type type = new TypeToken<IResponse<WageDetailInfo>>() {
					}.getType();
					iResponse = JsonUtils.jsonToObj(type, iResponse.response);
					LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = "系统错误";
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getWechatSalaryDetail";
		}
		return iResponse;
	}


	/**
	 * Same flow as getWechatSalaryDetail at its own address, decoding WageXSTDetailInfo instead.
	 */
	public IResponse<WageXSTDetailInfo> getXstSalaryDetail(final HashMap<String, Object> query,
														   IDispatchResponseListener listener) {
		IResponse iResponse = new IResponse();

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getXstSalaryDetail",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				JSONObject jsonObject = new JSONObject(iResponse.response);
				if ("-1".equals(jsonObject.get("resultCode"))) {
					iResponse.resultCode = "-1";
				} else {

					Type type = new TypeToken<IResponse<WageXSTDetailInfo>>() {
					}.getType();
					iResponse = JsonUtils.jsonToObj(type, iResponse.response);
					LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = "系统错误";
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getXstSalaryDetail";
		}
		return iResponse;
	}


	/**
	 * Goes through method and decodes WageCardInfo; getBankCardMsgForIF at another address decodes
	 * NewWageCardInfo instead.
	 */
	public IResponse getWechatSalaryCardNo(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(
				query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getWechatSalaryCardSno",
				new TypeToken<IResponse<WageCardInfo>>() {
				}.getType());
	}

	/**
	 * Decodes ClaimBean; newQueryMbpClaimList decodes the same type from another address.
	 */
	public IResponse getMyClaims(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?mymbplist",
				new TypeToken<IResponse<ClaimBean>>() {
				}.getType());
	}

	/**
	 * Goes through method, so a "-1" reply stays raw even though the return type is declared as
	 * IResponse<ApplyQuality>.
	 */
	public IResponse<ApplyQuality> checkInBlackList(final HashMap<String, Object> query,
													IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?checkInBlackList",
				new TypeToken<IResponse<ApplyQuality>>() {
				}.getType());
	}

	/**
	 * Decodes the raw IResponse type, so callers get only envelope fields such as resultCode and
	 * resultMessage.
	 */
	public IResponse applyClaims(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?mbpapplication",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse<ClaimDetailBean> claimDetail(final HashMap<String, Object> query,
												  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?mbpapplicationdetail",
				new TypeToken<IResponse<ClaimDetailBean>>() {
				}.getType());
	}

	/**
	 * Decodes PicUrl; supplyPic posts to a different address and returns only the envelope.
	 */
	public IResponse<PicUrl> uploadPic(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?uploadWechatPic",
				new TypeToken<IResponse<PicUrl>>() {
				}.getType());
	}

	public IResponse supplyPic(final HashMap<String, Object> query,
							   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?mbpsupplypic",
				new TypeToken<IResponse>() {
				}.getType());
	}

	/**
	 * getSocial and getChangeSocial post to different addresses and decode SecurityInfo and
	 * SecurityDetailInfo respectively, so their replies are not interchangeable.
	 */
	public IResponse getSocial(final HashMap<String, Object> query,
							   IDispatchResponseListener listener) {

		return method(
				query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSocialController.do?querygetSocialinterval",
				new TypeToken<IResponse<SecurityInfo>>() {
				}.getType());
	}

	public IResponse getChangeSocial(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSocialController.do?getSocial",
				new TypeToken<IResponse<SecurityDetailInfo>>() {
				}.getType());
	}

	/**
	 * Inline flow like register: every 200 reply is decoded as ContactUsInfo and logged, with no
	 * "-1" check.
	 */
	public IResponse<ContactUsInfo> contactUs(final HashMap<String, Object> query,
											  IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/contactUs.api",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<ContactUsInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/contactUs.api";
		}
		return iResponse;
	}

	/**
	 * Decodes a list: the type token IResponse<List<ContactUsInfo>> tells Gson to build a List of
	 * ContactUsInfo elements for the data section, which a raw List type could not do.
	 */
	public IResponse<List<ContactUsInfo>> getSrvDepts(final HashMap<String, Object> query,
													  IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getSrvDepts.api",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<List<ContactUsInfo>>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getSrvDepts.api";
		}
		return iResponse;
	}

	/**
	 * Same list decoding as getSrvDepts at its own address.
	 */
	public IResponse<List<ContactUsInfo>> getShNetwork(final HashMap<String, Object> query,
													   IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getShNetwork.api",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<List<ContactUsInfo>>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getShNetwork.api";
		}
		return iResponse;
	}

	/**
	 * Same list decoding and inline flow as getShNetwork, only the address differs.
	 */
	public IResponse<List<ContactUsInfo>> getAreaNetwork(final HashMap<String, Object> query,
														 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getAreaNetwork.api",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<List<ContactUsInfo>>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/getAreaNetwork.api";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding EmpStatus; every 200 reply is decoded without the "-1" check, and a
	 * decoding exception becomes the system-error reply.
	 */
	public IResponse<EmpStatus> getEmpStatus(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getEmployeeStatus",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<EmpStatus>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getEmployeeStatus";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding JoinInfo at its own address.
	 */
	public IResponse<JoinInfo> getJoinInfo(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getJoinInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<JoinInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getJoinInfo";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding MaterialInfo.
	 */
	public IResponse<MaterialInfo> getMaterial(final HashMap<String, Object> query,
											   IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getMaterial",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<MaterialInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getMaterial";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding EntrantInfo; uploadEntrantInfo posts to a sibling address and returns
	 * only the envelope.
	 */
	public IResponse<EntrantInfo> getEntrantInfo(final HashMap<String, Object> query,
												 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getEntrantInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<EntrantInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getEntrantInfo";
		}
		return iResponse;
	}

	/**
	 * Decodes the raw IResponse type, so success or failure is read from envelope fields only.
	 */
	public IResponse uploadEntrantInfo(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?uploadEntrantInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?uploadEntrantInfo";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding ServiceInfo.
	 */
	public IResponse<ServiceInfo> getServiceInfo(final HashMap<String, Object> query,
												 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getServiceInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<ServiceInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getServiceInfo";
		}
		return iResponse;
	}

	/**
	 * Returns only the envelope; the caller learns the outcome from resultCode and resultMessage.
	 */
	public IResponse submitLeaveInfo(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?submitLeaveInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?submitLeaveInfo";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding LeaveInfo.
	 */
	public IResponse<LeaveInfo> getLeaveInfo(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getLeaveInfo",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<LeaveInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getLeaveInfo";
		}
		return iResponse;
	}

	/**
	 * Decodes a list of AreaCodeInfo through an IResponse<List<AreaCodeInfo>> type token.
	 * getAreaCodeAndNameList2 posts to a different address and decodes AreaItem through method
	 * instead.
	 */
	public IResponse<List<AreaCodeInfo>> getAreaCodeAndNameList(
			final HashMap<String, Object> query, IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/eaq/getAreaCodeAndNameList.api",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<List<AreaCodeInfo>>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/eaq/getAreaCodeAndNameList.api";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding BankCardInfo.
	 */
	public IResponse<BankCardInfo> getBankCardDic(final HashMap<String, Object> query,
												  IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getBankCardDic",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<BankCardInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?getBankCardDic";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding SocialParaInfo.
	 */
	public IResponse<SocialParaInfo> getSocialPara(final HashMap<String, Object> query,
												   IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?getSocialPara",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<SocialParaInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?getSocialPara";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding CalculateSocialAmtInfo; whatever the server computes arrives in the
	 * data section, and this method does no arithmetic of its own.
	 */
	public IResponse<CalculateSocialAmtInfo> calculateSocialAmt(
			final HashMap<String, Object> query, IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?calculateSocialAmt",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<CalculateSocialAmtInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?calculateSocialAmt";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding IndividualIncomeTaxInfo.
	 */
	public IResponse<IndividualIncomeTaxInfo> getTaxDeduct(
			final HashMap<String, Object> query, IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?getTaxDeduct",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<IndividualIncomeTaxInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?getTaxDeduct";
		}
		return iResponse;
	}

	/**
	 * Inline flow decoding CalculateSalaryTaxInfo; any calculation result comes from the server
	 * reply.
	 */
	public IResponse<CalculateSalaryTaxInfo> calculateSalaryTax(
			final HashMap<String, Object> query, IDispatchResponseListener listener) {
		IResponse iResponse = null;

		try {
			iResponse = HttpUtils.requestPost("https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?calculateSalaryTax",
					JsonUtils.toJson(query));
			if (iResponse != null && iResponse.statusCode == 200) {
				Type type = new TypeToken<IResponse<CalculateSalaryTaxInfo>>() {
				}.getType();
				iResponse = JsonUtils.jsonToObj(type, iResponse.response);
				LogUtil.d("HTTP_CONNECT", "解析->" + iResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();

			iResponse = new IResponse();
			iResponse.resultMessage = HROApplication.shareInstance()
					.getString(R.string.system_error);
			return iResponse;
		} finally {
			iResponse.url = "https://mp.hrportal.example/wechatO2O/hr/hrCalculatorController.do?calculateSalaryTax";
		}
		return iResponse;
	}

	/**
	 * Decodes PubInfo through method, so a "-1" reply stays raw.
	 */
	public IResponse getPubInfo(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?getPubInfoList",
				new TypeToken<IResponse<PubInfo>>() {
				}.getType());
	}

	public IResponse getTopicInfo(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?getTopicInfo",
				new TypeToken<IResponse<TopicInfo>>() {
				}.getType());
	}

	public IResponse getPartyLife(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?getPartyLife",
				new TypeToken<IResponse<PartyLifeInfo>>() {
				}.getType());
	}

	public IResponse submitPartyLife(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?submitPartyLife",
				new TypeToken<IResponse<SubmitPartyLifeInfo>>() {
				}.getType());
	}

	/**
	 * queryFeedbackType and submitFeedback both decode FeedbackTypeInfo, from different addresses.
	 */
	public IResponse queryFeedbackType(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFeedController.do?queryFeedbackType",
				new TypeToken<IResponse<FeedbackTypeInfo>>() {
				}.getType());
	}

	public IResponse queryFeedbackList(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFeedController.do?queryFeedbackList",
				new TypeToken<IResponse<FeedbackListInfo>>() {
				}.getType());
	}

	public IResponse queryFeedback(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFeedController.do?queryFeedback",
				new TypeToken<IResponse<FeedbackContentInfo>>() {
				}.getType());
	}

	/**
	 * Decodes the reply as FeedbackTypeInfo, the same type as queryFeedbackType.
	 */
	public IResponse submitFeedback(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrFeedController.do?submitFeedback",
				new TypeToken<IResponse<FeedbackTypeInfo>>() {
				}.getType());
	}

	/**
	 * Returns only the envelope, so the caller reads success from resultCode.
	 */
	public IResponse bindTicketCode(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?bindTicketCode",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse checkTicketCodeSh(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?checkTicketCodeSh",
				new TypeToken<IResponse<CheckTicketSh>>() {
				}.getType());
	}

	/**
	 * getTicketListForReserve and getTicketListForView post to different addresses but both decode
	 * TicketInfo.
	 */
	public IResponse getTicketListForReserve(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketListForReserve",
				new TypeToken<IResponse<TicketInfo>>() {
				}.getType());
	}

	public IResponse getTicketListForView(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketListForView",
				new TypeToken<IResponse<TicketInfo>>() {
				}.getType());
	}

	public IResponse getSatisfactionList(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getSatisfactionList",
				new TypeToken<IResponse<EvaluateInfo>>() {
				}.getType());
	}

	public IResponse submitSatisfaction(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?submitSatisfaction",
				new TypeToken<IResponse>() {
				}.getType());
	}

	/**
	 * Decodes TicketDetailInfo; getTicketInfo at this address differs from getShTicketInfo, which
	 * decodes ShExamTicketItemInfo2.
	 */
	public IResponse getTicketInfo(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketInfo",
				new TypeToken<IResponse<TicketDetailInfo>>() {
				}.getType());
	}

	public IResponse getExamPoint(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getExamPoint",
				new TypeToken<IResponse<PointItem>>() {
				}.getType());
	}

	public IResponse getAvailableDate(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getAvailableDate",
				new TypeToken<IResponse<AvailableDateInfo>>() {
				}.getType());
	}

	/**
	 * Returns only the envelope; reserveExamBeforePay is a separate method at another address with
	 * the same envelope-only reply.
	 */
	public IResponse reserveExam(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?reserveExam",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse getTicketExamItemInfo(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketExamItemInfo",
				new TypeToken<IResponse<TicketExamItemInfo>>() {
				}.getType());
	}

	public IResponse getUncheckItem(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getUncheckItem",
				new TypeToken<IResponse<CheckAddItemInfo>>() {
				}.getType());
	}

	public IResponse getExamRecordInfo(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getExamRecordInfo",
				new TypeToken<IResponse<RecordInfo>>() {
				}.getType());
	}

	/**
	 * Decodes PayItem; weifare_checkNeedPay posts to a different address and decodes
	 * CheckNeedPayEntry.
	 */
	public IResponse checkNeedPay(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?checkNeedPay",
				new TypeToken<IResponse<PayItem>>() {
				}.getType());


	}

	public IResponse weifare_checkNeedPay(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?checkNeedPay",
				new TypeToken<IResponse<CheckNeedPayEntry>>() {
				}.getType());


	}

	/**
	 * The method name and the address action differ, so search for this method by its request
	 * value "order", not by the server action.
	 */
	public IResponse order(final HashMap<String, Object> query,
						   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?reserveExamForSH",
				new TypeToken<IResponse<TicketStatus>>() {
				}.getType());
	}

	public IResponse getShTicketInfo(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?checkTicketAndTimeForSH",
				new TypeToken<IResponse<ShExamTicketItemInfo2>>() {
				}.getType());

	}

	/**
	 * Decodes MBPClaimInfo, while newQueryMbpClaimList decodes ClaimBean from another address.
	 */
	public IResponse queryMbpClaimList(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMbpClaimList",
				new TypeToken<IResponse<MBPClaimInfo>>() {
				}.getType());
	}

	public IResponse queryMbpClaimDetail(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMbpClaimDetail",
				new TypeToken<IResponse<MBPClaimDetail>>() {
				}.getType());
	}

	/**
	 * queryMediClaimAccym, queryMediClaimDetail, queryMediClaimDetailContent and queryMediClaim
	 * all decode MediClaim, each from its own address, so which fields are filled depends on which
	 * one was called.
	 */
	public IResponse queryMediClaimAccym(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMediClaimAccym",
				new TypeToken<IResponse<MediClaim>>() {
				}.getType());


	}

	public IResponse queryMediClaimDetail(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMediClaimDetail",
				new TypeToken<IResponse<MediClaim>>() {
				}.getType());
	}

	public IResponse queryMediClaimDetailContent(final HashMap<String, Object> query,
												 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryHealthInsuranceSubsidiary",
				new TypeToken<IResponse<MediClaim>>() {
				}.getType());
	}

	public IResponse checkTicketExist(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?checkTicketExist",
				new TypeToken<IResponse<CheckTicketExistInfo>>() {
				}.getType());
	}

	/**
	 * Decodes CheckAmountExistInfo; checkTicketExist decodes CheckTicketExistInfo from another
	 * address.
	 */
	public IResponse checkAmmount(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?checkAmmount",
				new TypeToken<IResponse<CheckAmountExistInfo>>() {
				}.getType());
	}

	/**
	 * Decodes AmountLoginInfo and is separate from login, which decodes UserInfo from another
	 * address.
	 */
	public IResponse login_coupons(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?login",
				new TypeToken<IResponse<AmountLoginInfo>>() {
				}.getType());
	}

	public IResponse orderList(final HashMap<String, Object> query,
							   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?orderList",
				new TypeToken<IResponse<OrderListInfo>>() {
				}.getType());
	}

	public IResponse activeList(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?activeList",
				new TypeToken<IResponse<ActiveListInfo>>() {
				}.getType());
	}

	public IResponse proList(final HashMap<String, Object> query,
							 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?proList",
				new TypeToken<IResponse<GiftByListTicketNewInfo>>() {
				}.getType());
	}

	public IResponse viewProDetail(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?viewProDetail",
				new TypeToken<IResponse<GiftDetailNewInfo>>() {
				}.getType());
	}

	public IResponse confirmPro(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?confirmPro",
				new TypeToken<IResponse<ComFrimProInfo>>() {
				}.getType());
	}

	public IResponse feedBackSubmit(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?feedBackSubmit",
				new TypeToken<IResponse<FeedInfo>>() {
				}.getType());
	}

	/**
	 * Decodes OrderListInfo, the same type as orderList.
	 */
	public IResponse cancelOrder(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?cancelOrder",
				new TypeToken<IResponse<OrderListInfo>>() {
				}.getType());
	}

	public IResponse viewDetail(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?viewDetail",
				new TypeToken<IResponse<ViewDetailInfo>>() {
				}.getType());
	}

	public IResponse getBenefitOrders(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?getBenefitOrders",
				new TypeToken<IResponse<GetBenefitOrdersInfo>>() {
				}.getType());
	}

	public IResponse viewGiftDetail(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?viewGiftDetail",
				new TypeToken<IResponse<GiftDetailInfo>>() {
				}.getType());
	}

	public IResponse queryOrderFeedback(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?queryOrderFeedback",
				new TypeToken<IResponse<QueryOrderFeedbackInfo>>() {
				}.getType());
	}

	public IResponse submitOrderFeedback(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?submitOrderFeedback",
				new TypeToken<IResponse<SubmitOrderFeedbackInfo>>() {
				}.getType());
	}

	public IResponse getLogisticsDetail(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?getLogisticsDetail",
				new TypeToken<IResponse<LogisticsDetailInfo>>() {
				}.getType());
	}

	public IResponse saveBenefitOrder(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?saveBenefitOrder",
				new TypeToken<IResponse<SaveBenefitOrderInfo>>() {
				}.getType());
	}

	public IResponse viewGiftByListTicket(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEmployeeBenefitsController.do?viewGiftByListTicket",
				new TypeToken<IResponse<GiftByListTicketInfo>>() {
				}.getType());
	}

	public IResponse getLogisticsInformation(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?getLogisticsInformation",
				new TypeToken<IResponse<LogisticsInfo>>() {
				}.getType());
	}

	/**
	 * Decodes CheckIdAndNameInfo; the "-1" rule of method applies.
	 */
	public IResponse checkIdAddName(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?checkIdAndName",
				new TypeToken<IResponse<CheckIdAndNameInfo>>() {
				}.getType());
	}

	/**
	 * Posts to a different address from register, goes through method, and returns only the
	 * envelope.
	 */
	public IResponse registerUser(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/registerUser.api",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse activeUser(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?activeUser",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse checkEmail(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?checkEmail",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse checkMobile(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?checkMobile",
				new TypeToken<IResponse>() {
				}.getType());
	}

	public IResponse getEntrantContent(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEntrantContent",
				new TypeToken<IResponse<EntrantContent>>() {
				}.getType());
	}

	/**
	 * findCodeDetailByCode, findCodeDetailByCode2 and findCodeDetailByCode3 post to three
	 * different addresses and all decode Dictionary.
	 */
	public IResponse findCodeDetailByCode(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findCodeDetailByCode",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());
	}

	public IResponse findCodeDetailByCode2(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findCodeDetailByCode2",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());


	}

	public IResponse findCodeDetailByCode3(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?classCodeSql",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());


	}

	public IResponse getEntrantInformation(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEntrantInformation",
				new TypeToken<IResponse<EntrantInformation>>() {
				}.getType());
	}

	/**
	 * Decodes the reply as Token, the same type getToken returns.
	 */
	public IResponse updateEntrantInformation(final HashMap<String, Object> query,
											  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?updateEntrantInformation",
				new TypeToken<IResponse<Token>>() {
				}.getType());
	}

	/**
	 * Decodes JoinLoginVerify; loginVerify2 decodes the same type from another address.
	 */
	public IResponse loginVerify(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hrapp-appservice/app/commonController/eaq/loginVerify.api",
				new TypeToken<IResponse<JoinLoginVerify>>() {
				}.getType());
	}

	public IResponse loginVerify2(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?loginVerify",
				new TypeToken<IResponse<JoinLoginVerify>>() {
				}.getType());
	}

	public IResponse showMaterial(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?showMaterial",
				new TypeToken<IResponse<MaterialList>>() {
				}.getType());
	}

	public IResponse downloadMaterial(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?downloadMaterial",
				new TypeToken<IResponse<PicData>>() {
				}.getType());
	}

	public IResponse findVdrAreaGb(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findVdrAreaGb",
				new TypeToken<IResponse<AreaGbinfo>>() {
				}.getType());
	}

	/**
	 * Decodes IResponse<IResponse>, so the data section is itself read as an envelope.
	 * uploadMaterial uses the same action name on a different address.
	 */
	public IResponse uploadMaterial2(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?uploadMaterial",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());
	}

	/** hrExitController uploadMaterial (REQUEST_UPLOAD_MATERIAL): picBase64, materialCode, fileName. */
	public IResponse uploadMaterial(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?uploadMaterial",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());
	}

	/**
	 * Goes through method, so a "-1" reply stays raw and only other replies are decoded into
	 * SubmitUserSign.
	 */
	public IResponse submitUserSign(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?submitUserSign",
				new TypeToken<IResponse<SubmitUserSign>>() {
				}.getType());
	}

	public IResponse getStatus(final HashMap<String, Object> query,
							   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getStatus",
				new TypeToken<IResponse<JoinStatus>>() {
				}.getType());

	}

	/**
	 * updateFamily, deleteFamily, updateStatus and cancelOrderExpress all decode
	 * IResponse<IResponse>, so their data section, if any, is read as a nested envelope.
	 */
	public IResponse updateFamily(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?updateFamily",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());
	}

	public IResponse deleteFamily(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?deleteFamily",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());
	}

	public IResponse updateStatus(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?updateStatus",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());

	}

	public IResponse getEmpAddrs(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEmpAddrs",
				new TypeToken<IResponse<EmpAddress>>() {
				}.getType());
	}

	public IResponse cancelOrderExpress(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?cancelOrderExpress",
				new TypeToken<IResponse<IResponse>>() {
				}.getType());
	}

	/**
	 * enterOrderExpress and orderExpress post to different addresses but both decode ExpressOrder.
	 */
	public IResponse enterOrderExpress(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?enterOrderExpress",
				new TypeToken<IResponse<ExpressOrder>>() {
				}.getType());
	}

	public IResponse orderExpress(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?orderExpress",
				new TypeToken<IResponse<ExpressOrder>>() {
				}.getType());
	}

	public IResponse viewLogisticsDetails(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?viewLogisticsDetails",
				new TypeToken<IResponse<ExpressTrace>>() {
				}.getType());
	}

	public IResponse findServiceStatus(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findServiceStatus",
				new TypeToken<IResponse<ServiceStatus>>() {
				}.getType());
	}

	/**
	 * findNonLocalSocial, findIsLocal and findBankCard all decode Dictionary, each from its own
	 * address.
	 */
	public IResponse findNonLocalSocial(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findNonLocalSocial",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());
	}

	public IResponse findIsLocal(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findIsLocal",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());
	}

	public IResponse findVdrAreaProvince(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findVdrAreaProvince",
				new TypeToken<IResponse<AreaGbinfo>>() {
				}.getType());
	}

	public IResponse getExpressDetails(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getExpressDetails",
				new TypeToken<IResponse<ExpressDetails>>() {
				}.getType());
	}

	public IResponse findBankCard(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?findBankCard",
				new TypeToken<IResponse<Dictionary>>() {
				}.getType());
	}

	public IResponse getEmpMp(final HashMap<String, Object> query,
							  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEmpMp",
				new TypeToken<IResponse<EmpMp>>() {
				}.getType());
	}

	/**
	 * Decodes Token, the type updateEntrantInformation also returns.
	 */
	public IResponse getToken(final HashMap<String, Object> query,
							  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrTokenController.do?getTokenId",
				new TypeToken<IResponse<Token>>() {
				}.getType());
	}

	/**
	 * Decodes IResponse<Object>, so the data section stays in Gson's generic form.
	 */
	public IResponse sendMessage(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?sendMessage",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	/**
	 * The only caller of method2, so its reply carries both the decoded EntrantInformation2 and
	 * the raw JSON body in response, except on the "-1" and error paths.
	 */
	public IResponse getEntrantInformationCn(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {
		return method2(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?getEntrantInformationCn",
				new TypeToken<IResponse<EntrantInformation2>>() {
				}.getType());
	}

	/**
	 * Decodes MediClaim like the other medical-claim queries.
	 */
	public IResponse queryMediClaim(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMediClaim",
				new TypeToken<IResponse<MediClaim>>() {
				}.getType());


	}


	/**
	 * queryEntranceClosed, submitMaterialFinish and queryMaterialStatus all decode
	 * QueryEntranceClosedResult, each from its own address.
	 */
	public IResponse queryEntranceClosed(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?queryDynamicSno",
				new TypeToken<IResponse<QueryEntranceClosedResult>>() {
				}.getType());
	}


	public IResponse submitMaterialFinish(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?submitMaterial",
				new TypeToken<IResponse<QueryEntranceClosedResult>>() {
				}.getType());
	}


	public IResponse queryMaterialStatus(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrEntryController.do?queryMaterialStatus",
				new TypeToken<IResponse<QueryEntranceClosedResult>>() {
				}.getType());
	}


	/**
	 * getTicketsCanAddFamily and addFamilyTicket post to different addresses but both decode
	 * AddFamily.
	 */
	public IResponse getTicketsCanAddFamily(final HashMap<String, Object> query,
											IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketsCanAddFamily",
				new TypeToken<IResponse<AddFamily>>() {
				}.getType());
	}

	public IResponse getFamilyTicket(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getFamilyTicket",
				new TypeToken<IResponse<GetFamilyDetail>>() {
				}.getType());
	}

	public IResponse addFamilyTicket(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?addFamilyTicket",
				new TypeToken<IResponse<AddFamily>>() {
				}.getType());
	}


	public IResponse bostonCheck(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?bostonCheck",
				new TypeToken<IResponse<BostCheckEntry>>() {
				}.getType());
	}

	/**
	 * sendSMSForReportView and authReportView both decode TicketInfo.
	 */
	public IResponse sendSMSForReportView(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?sendSMSForReportView",
				new TypeToken<IResponse<TicketInfo>>() {
				}.getType());
	}

	/**
	 * Decodes SearchResult, the same type sendVerifiCode returns.
	 */
	public IResponse sendSmsForSingle(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?sendSmsForSingle",
				new TypeToken<IResponse<SearchResult>>() {
				}.getType());
	}

	public IResponse checkSingleTicketCodeVerification(final HashMap<String, Object> query,
													   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?checkSingleTicketCodeVerification",
				new TypeToken<IResponse<CheckPhoneCodeInfo>>() {
				}.getType());
	}

	/**
	 * Shares its address with sendVerifiCode_new and decodes SearchResult.
	 */
	public IResponse sendVerifiCode(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?sendVerifiCode",
				new TypeToken<IResponse<SearchResult>>() {
				}.getType());
	}

	/**
	 * Same address as sendVerifiCode; only the decoded type, SearchResultNew, differs.
	 */
	public IResponse sendVerifiCode_new(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/newHrBenefitsController.do?sendVerifiCode",
				new TypeToken<IResponse<SearchResultNew>>() {
				}.getType());
	}


	public IResponse authReportView(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?authReportView",
				new TypeToken<IResponse<TicketInfo>>() {
				}.getType());
	}

	/**
	 * Takes a prebuilt string body rather than a map and goes through the string overload of
	 * method, which posts the text unchanged and decodes PdfResource.
	 */
	public IResponse viewReport(final String query,
								IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<PdfResource>>() {
		}.getType();
		// The condition compares two fixed strings that differ, so equals returns false and the
		// request goes to the second address.
		return method(query, "develop".equals("product".toLowerCase())
						? "https://nationtest.hrportal.example/reportCn/PhysicalExamInterfaceAction.do?method=getReport"
						: "https://health.hrportal.example/reportCn/PhysicalExamInterfaceAction.do?method=getReport",
				type);
	}

	/**
	 * payOrderCreateOrUpdate, payOrderCreateOrUpdateThird and payOrderCreateOrUpdateUpgrade post
	 * to three different addresses and all decode WxPayInfo.
	 */
	public IResponse payOrderCreateOrUpdate(final HashMap<String, Object> query,
											IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?payOrderCreateOrUpdate",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	public IResponse payOrderCreateOrUpdateThird(final HashMap<String, Object> query,
												 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?payOrderCreateOrUpdateToThird",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}
	public IResponse payOrderCreateOrUpdateUpgrade(final HashMap<String, Object> query,
												   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?payOrderCreateOrUpdateUpgrade",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	/**
	 * Decodes WxPayInfo from a different address than payOrderCreateOrUpdate, so the two request
	 * names are not interchangeable.
	 */
	public IResponse wel_payOrderCreateOrUpdate(final HashMap<String, Object> query,
												IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?payOrderCreateOrUpdate",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	public IResponse wel_payOrderFinish(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?payOrderFinish",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	public IResponse unifiedorderInquiry(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?unifiedorderInquiry",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	/**
	 * Decodes WxRespInfo, the same type as orderquery.
	 */
	public IResponse orderqueryInquiry(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?orderqueryInquiry",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}
	public IResponse confirmPageData(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?confirmPageData",
				new TypeToken<IResponse<ActivityMakeSureInfo>>() {
				}.getType());
	}

	public IResponse reserveInquiry(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?reserveInquiry",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}
	/**
	 * Returns only the envelope through method.
	 */
	public IResponse reserveExamBeforePay(final HashMap<String, Object> query,
                                          IDispatchResponseListener listener) {

        return method(query,
                "https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?reserveExamBeforePay",
                new TypeToken<IResponse>() {
                }.getType());
    }

	/**
	 * findMpAndMailById, sendMSGForPWDUpdate and resetPWDForMp post to separate addresses and all
	 * decode FindMpByIdInfo.
	 */
	public IResponse findMpAndMailById(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?findMpAndMailById",
				new TypeToken<IResponse<FindMpByIdInfo>>() {
				}.getType());
	}

	public IResponse sendMSGForPWDUpdate(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?sendMSGForPWDUpdate",
				new TypeToken<IResponse<FindMpByIdInfo>>() {
				}.getType());
	}

	public IResponse resetPWDForMp(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?resetPWDForMp",
				new TypeToken<IResponse<FindMpByIdInfo>>() {
				}.getType());
	}

	/**
	 * Decodes FindMpByIdInfo; queryPushSetting reads the setting back as PushInfo from another
	 * address.
	 */
	public IResponse updateServerPushSetting(final HashMap<String, Object> query,
											 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMessagePushController.do?saveOrUpdateUserMobileBinding",
				new TypeToken<IResponse<FindMpByIdInfo>>() {
				}.getType());
	}

	public IResponse queryPushSetting(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrMessagePushController.do?queryUserMobileBinding",
				new TypeToken<IResponse<PushInfo>>() {
				}.getType());
	}

	/**
	 * Decodes GetVersion through method.
	 */
	public IResponse getVersion(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrVersionManagementController.do?getVersion",
				new TypeToken<IResponse<GetVersion>>() {
				}.getType());
	}

	public IResponse delFamilyTicket(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?deleteFamilyTicket",
				new TypeToken<IResponse<GetVersion>>() {
				}.getType());
	}

	/**
	 * getFamilyTicketInfo and changeFamilyTicket post to different addresses but both decode
	 * ChangeTKInfo.
	 */
	public IResponse getFamilyTicketInfo(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getFamilyTicketInfo",
				new TypeToken<IResponse<ChangeTKInfo>>() {
				}.getType());
	}

	public IResponse changeFamilyTicket(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?changeFamilyTicket",
				new TypeToken<IResponse<ChangeTKInfo>>() {
				}.getType());
	}

	/**
	 * viewFamilyTicketInfo and viewUpgradeTicketInfo both decode TicketExamItemInfo, the type
	 * getTicketExamItemInfo also returns.
	 */
	public IResponse viewFamilyTicketInfo(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?viewFamilyTicketInfo",
				new TypeToken<IResponse<TicketExamItemInfo>>() {
				}.getType());
	}

	public IResponse viewUpgradeTicketInfo(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?viewUpgradeTicketInfo",
				new TypeToken<IResponse<TicketExamItemInfo>>() {
				}.getType());
	}

	/**
	 * unifiedorder and unifiedorderUpgrade decode WxPayInfo, while orderquery and
	 * orderqueryUpgrade decode WxRespInfo.
	 */
	public IResponse unifiedorder(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrWxPayController.do?unifiedorder",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	public IResponse orderquery(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrWxPayController.do?orderquery",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}

	public IResponse unifiedorderUpgrade(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrWxPayController.do?unifiedorderUpgrade",
				new TypeToken<IResponse<WxPayInfo>>() {
				}.getType());
	}

	public IResponse orderqueryUpgrade(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrWxPayController.do?orderqueryUpgrade",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}

	/**
	 * applyRefund and applyRefundForUpgrade decode WxRespInfo; refundInfo and refundInfoForUpgrade
	 * decode RefundDetailInfo.
	 */
	public IResponse applyRefund(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?applyRefund",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}

	public IResponse applyRefundForUpgrade(final HashMap<String, Object> query,
										   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?applyRefundForUpgrade",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}

	public IResponse refundInfo(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?refundInfo",
				new TypeToken<IResponse<RefundDetailInfo>>() {
				}.getType());
	}

	/**
	 * Decodes CheckUpcardInfo and is separate from login.
	 */
	public IResponse ticketLogin(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?ticketLogin",
				new TypeToken<IResponse<CheckUpcardInfo>>() {
				}.getType());
	}

	public IResponse bindPersonToTicket(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?bindPersonToTicket",
				new TypeToken<IResponse<BindSuccessFulInfo>>() {
				}.getType());
	}

	public IResponse getTicketForSingle(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTicketForSingle",
				new TypeToken<IResponse<TickeSingletInfo>>() {
				}.getType());
	}

	public IResponse getSingleTicketsCanAddFamily(final HashMap<String, Object> query,
												  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getSingleTicketsCanAddFamily",
				new TypeToken<IResponse<TicketSingleInfo>>() {
				}.getType());
	}

	public IResponse refundInfoForUpgrade(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?refundInfoForUpgrade",
				new TypeToken<IResponse<RefundDetailInfo>>() {
				}.getType());
	}

	/**
	 * Reached by REQUEST_CHANGE_PWD and decodes WxRespInfo.
	 */
	public IResponse submitUpdatePass(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?submitUpdatePass",
				new TypeToken<IResponse<WxRespInfo>>() {
				}.getType());
	}

	/**
	 * getBankCardMsgForIF, verificationBankAccountForIF, sendRandomForIF and saveBankCardForIF all
	 * decode NewWageCardInfo, each from its own address.
	 */
	public IResponse getBankCardMsgForIF(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?getBankCardMsgForIF",
				new TypeToken<IResponse<NewWageCardInfo>>() {
				}.getType());
	}

	public IResponse verificationBankAccountForIF(final HashMap<String, Object> query,
												  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?verificationBankAccountForIF",
				new TypeToken<IResponse<NewWageCardInfo>>() {
				}.getType());
	}

	public IResponse sendRandomForIF(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?sendRandomForIF",
				new TypeToken<IResponse<NewWageCardInfo>>() {
				}.getType());
	}

	public IResponse saveBankCardForIF(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrSalaryController.do?saveBankCardForIF",
				new TypeToken<IResponse<NewWageCardInfo>>() {
				}.getType());
	}
	/**
	 * Each party search method posts to its own address and decodes its own type, such as
	 * PartyMInfo here and PartyMemberInfo in searchPartyMember.
	 */
	public IResponse searchPartyInformation(final HashMap<String, Object> query,
											IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchPartyInformation",
				new TypeToken<IResponse<PartyMInfo>>() {
				}.getType());
	}

	public IResponse searchPartyMember(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchPartyMember",
				new TypeToken<IResponse<PartyMemberInfo>>() {
				}.getType());
	}

	public IResponse searchPromise(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchPromise",
				new TypeToken<IResponse<PartyPromiseInfo>>() {
				}.getType());
	}

	public IResponse searchPaymentRecord(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchPaymentRecord",
				new TypeToken<IResponse<PartyPayInfo>>() {
				}.getType());
	}

	public IResponse searchPhoto(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchPhoto",
				new TypeToken<IResponse<PartyPhotoInfo>>() {
				}.getType());
	}

	public IResponse searchMeetingRecord(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrForeignPartyBuildingController.do?searchMeetingRecord",
				new TypeToken<IResponse<PartyMeetingInfo>>() {
				}.getType());
	}


	/**
	 * Decodes InquiryList through method.
	 */
	public IResponse getInquiryList(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?getInquiryList",
				new TypeToken<IResponse<InquiryList>>() {
				}.getType());
	}

	public IResponse getUserSign(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getUserSign",
				new TypeToken<IResponse<UserSingInfo>>() {
				}.getType());
	}

	/**
	 * Same address as weil_getInquiryItemList; this one decodes Inquiryietm.
	 */
	public IResponse getInquiryItemList(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?getInquiryItemList",
				new TypeToken<IResponse<Inquiryietm>>() {
				}.getType());
	}

	/**
	 * Same address as getInquiryItemList; this one decodes ChoiceEntry.
	 */
	public IResponse weil_getInquiryItemList(final HashMap<String, Object> query,
										IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrInquiryController.do?getInquiryItemList",
				new TypeToken<IResponse<ChoiceEntry>>() {
				}.getType());
	}

	/**
	 * toAddArchives, addArchives and addAddress post to three addresses and all decode
	 * PersonnelInfo.
	 */
	public IResponse toAddArchives(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?toAddArchives",
				new TypeToken<IResponse<PersonnelInfo>>() {
				}.getType());
	}

	public IResponse addArchives(final HashMap<String, Object> query,
								 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?addArchives",
				new TypeToken<IResponse<PersonnelInfo>>() {
				}.getType());
	}

	public IResponse addAddress(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?addAddress",
				new TypeToken<IResponse<PersonnelInfo>>() {
				}.getType());
	}

	public IResponse showArchivesList(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?showArchivesList",
				new TypeToken<IResponse<ArchListInfo>>() {
				}.getType());
	}

	/**
	 * toViewArchives, uploadAttachment, deleteAttach and downAttachment all decode SqjlDetailInfo.
	 */
	public IResponse toViewArchives(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?toViewArchives",
				new TypeToken<IResponse<SqjlDetailInfo>>() {
				}.getType());
	}

	public IResponse uploadAttachment(final HashMap<String, Object> query,
									  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?uploadAttachment",
				new TypeToken<IResponse<SqjlDetailInfo>>() {
				}.getType());
	}

	public IResponse deleteAttach(final HashMap<String, Object> query,
								  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?deleteAttach",
				new TypeToken<IResponse<SqjlDetailInfo>>() {
				}.getType());
	}

	public IResponse downAttachment(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?downAttachment",
				new TypeToken<IResponse<SqjlDetailInfo>>() {
				}.getType());
	}

	/**
	 * queryShResident, queryTalentMigration, queryInemploy and queryOutemploy all decode
	 * ServiceAndWorkInfo.
	 */
	public IResponse queryShResident(final HashMap<String, Object> query,
									 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?queryShResident",
				new TypeToken<IResponse<ServiceAndWorkInfo>>() {
				}.getType());
	}

	public IResponse queryTalentMigration(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?queryTalentMigration",
				new TypeToken<IResponse<ServiceAndWorkInfo>>() {
				}.getType());
	}

	public IResponse queryInemploy(final HashMap<String, Object> query,
								   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?queryInemploy",
				new TypeToken<IResponse<ServiceAndWorkInfo>>() {
				}.getType());
	}

	public IResponse queryOutemploy(final HashMap<String, Object> query,
									IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPersonnelController.do?queryOutemploy",
				new TypeToken<IResponse<ServiceAndWorkInfo>>() {
				}.getType());
	}

	/**
	 * getTypeForUpgrade and UpgradeTicketForFree both decode UpgradeType.
	 */
	public IResponse getTypeForUpgrade(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?getTypeForUpgrade",
				new TypeToken<IResponse<UpgradeType>>() {
				}.getType());
	}

	public IResponse UpgradeTicketForFree(final HashMap<String, Object> query,
										  IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?UpgradeTicketForFree",
				new TypeToken<IResponse<UpgradeType>>() {
				}.getType());
	}

	public IResponse getCompany(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrVerifyInsuranceController.do?getCompany",
				new TypeToken<IResponse<GetCompany>>() {
				}.getType());
	}

	/**
	 * queryAgreementState and addAgreementState both decode AgreementState.
	 */
	public IResponse queryAgreementState(final HashMap<String, Object> query,
										 IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/accountController.do?queryAgreementState",
				new TypeToken<IResponse<AgreementState>>() {
				}.getType());
	}

	public IResponse addAgreementState(final HashMap<String, Object> query,
									   IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/accountController.do?addAgreementState",
				new TypeToken<IResponse<AgreementState>>() {
				}.getType());
	}


	/**
	 * The address itself carries query parameters while the map is still posted as the JSON body;
	 * the reply is decoded as IResponse<String>.
	 */
	public IResponse aiCustomer(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAiCustomerController.do?redirectAICustomer&appKey=YOUR_APP_KEY&platform=android",
				new TypeToken<IResponse<String>>() {
				}.getType());
	}

	/**
	 * Decodes IResponse<String>, so the data section is expected as a JSON string.
	 */
	public IResponse bindData(final HashMap<String, Object> query,
								IDispatchResponseListener listener) {

		return method(query,
				"https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?bindData",
				new TypeToken<IResponse<String>>() {
				}.getType());
	}

	/**
	 * Reached by REQUEST_MENU, whose value "solvotecMenu" is this method's name.
	 */
	public IResponse solvotecMenu(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?getSystemModel", new TypeToken<IResponse<HomeMenuEntity>>() {
		}.getType());
	}

	/**
	 * Decodes IResponse<Object>; selectFamilyByHumbasNo and updateNormFamily work with family data
	 * at other addresses.
	 */
	public IResponse saveOrUpdateFamily(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?saveMemberInfo", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	/**
	 * Separate from deleteFamily and delFamilyTicket; it decodes IResponse<String>.
	 */
	public IResponse delFamily(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?deleteFamily", new TypeToken<IResponse<String>>() {
		}.getType());
	}

	/**
	 * Decodes ClaimBean, the same type getMyClaims returns.
	 */
	public IResponse newQueryMbpClaimList(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?newQueryMbpClaimList", new TypeToken<IResponse<ClaimBean>>() {
		}.getType());
	}

	public IResponse cancelApply(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?cancelApply", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse updataAppealReason(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?updataAppealReason", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse getFamilyList(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryFamilyInfo", new TypeToken<IResponse<FamilyMembersManager>>() {
		}.getType());
	}

	/**
	 * getVerCode and checkVerCode post to different addresses but both decode LoginVerCode.
	 */
	public IResponse getVerCode(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMenuAuthController.do?getCode", new TypeToken<IResponse<LoginVerCode>>() {
		}.getType());
	}

	public IResponse checkVerCode(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMenuAuthController.do?checkLoginCode", new TypeToken<IResponse<LoginVerCode>>() {
		}.getType());
	}

	public IResponse cancelPersonalAccount(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?cancelPersonalAccount", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse ajaxGetAccfundUnitName(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrExitController.do?ajaxGetAccfundUnitName", new TypeToken<IResponse<LeaveAccFoundInfo>>() {
		}.getType());
	}

	/**
	 * Decodes IResponse<Object> although the declared return type is IResponse<UserInfo>.
	 */
	public IResponse<UserInfo> logout(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?logout", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse<InvoiceInfo> queryApplicationforInvoice(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?queryApplicationforInvoice", new TypeToken<IResponse<InvoiceInfo>>() {
		}.getType());
	}

	public IResponse<RiseCompany> queryCompnayInvoiceTitleDate(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?queryCompnayInvoiceTitleDate", new TypeToken<IResponse<RiseCompany>>() {
		}.getType());
	}

	public IResponse<Object> saveApplicationforInvoice(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrPhyscialExamController.do?saveApplicationforInvoice", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse<AreaItem> getAreaCodeAndNameList2(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?getAreaCodeAndNameList", new TypeToken<IResponse<AreaItem>>() {
		}.getType());
	}

	public IResponse<IamAccountBase> getIamAccountBase(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?getIamAccountBase", new TypeToken<IResponse<IamAccountBase>>() {
		}.getType());
	}

	public IResponse updateMpSendMbCode(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?updateMpSendMbCode", new TypeToken<IResponse<MobileEditItem>>() {
		}.getType());
	}

	public IResponse<CaptchaInfo> getCaptcha(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?getCaptcha", new TypeToken<IResponse<CaptchaInfo>>() {
		}.getType());
	}

	/**
	 * Adds a language entry to the caller's own map before posting, so the change stays visible to
	 * the caller and overwrites any language key already present.
	 */
	public IResponse<Object> verifyCaptcha(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		// LocaleUtil.getLocale() is compared with ==, so only the LOCALE_CHINESE value yields
		// "zh_CN"; every other locale, English for example, sends "en".
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?verifyCaptcha", type);
	}


	public IResponse<AccountUserInfo> accountUserInfo(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?accountUserInfo", new TypeToken<IResponse<AccountUserInfo>>() {
		}.getType());
	}


	/**
	 * Decodes TicketsvalidateService; no language key is added here.
	 */
	public IResponse<TicketsvalidateService> ticketsValidateService(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?ticketsValidateService", new TypeToken<IResponse<TicketsvalidateService>>() {
		}.getType());
	}


	/**
	 * Same language rule as verifyCaptcha: the map gains "zh_CN" for the Chinese locale and "en"
	 * otherwise, before method serializes it.
	 */
	public IResponse<Object> sendPhoneSms(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?sendPhoneSms", type);
	}

	/**
	 * Adds the language key the same way; verificationPhoneCode, at another address, adds none.
	 */
	public IResponse<Object> verifyPhoneCode(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?verifyPhoneCode", type);
	}

	/**
	 * Adds the language key before posting, as sendPhoneSms does.
	 */
	public IResponse<Object> sendEmailSms(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?sendEmailSms", type);
	}


	/**
	 * Adds the language key, so reusing the same map for a later call keeps that key.
	 */
	public IResponse<Object> checkEmailSms(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?checkEmailSms", type);
	}

	/**
	 * Adds the language key; mailBind posts to another address without it.
	 */
	public IResponse<Object> bindMail(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?bindMail", type);
	}
	/**
	 * Adds the language key; phoneBind also adds one, while bindPhone and phoneBind use different
	 * addresses.
	 */
	public IResponse<Object> bindPhone(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?bindPhone", type);
	}

	/**
	 * Posts the map unchanged, with no language key, and decodes AuthInfo.
	 */
	public IResponse<AuthInfo> userInfo(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?userInfo",
				new TypeToken<IResponse<AuthInfo>>() {
				}.getType());
	}

	/**
	 * No language key; decodes IdentityAuthentication.
	 */
	public IResponse<IdentityAuthentication> identityAuthentication(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?identityAuthentication",
				new TypeToken<IResponse<IdentityAuthentication>>() {
				}.getType());
	}

	/**
	 * The address action is spelled onlineChangepwd with a lower-case p; no language key is added.
	 */
	public IResponse<Object> onlineChangePwd(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?onlineChangepwd",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	public IResponse<Object> untieMail(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?untieMail",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	/**
	 * Posts the map unchanged and decodes DictionaryListBean.
	 */
	public IResponse<DictionaryListBean> dictionaryList(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?dictionaryList",
				new TypeToken<IResponse<DictionaryListBean>>() {
				}.getType());
	}

	/**
	 * Adds the language key before posting; extLoginOathUnbind does the same at another address.
	 */
	public IResponse<Object> extLoginOathBind(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?extLoginOauthBindAccount", type);
	}

	public IResponse<Object> extLoginOathUnbind(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?extLoginOauthUnbindAccount", type);
	}

	/**
	 * Adds the language key and decodes SendPhoneOrEmailCode, the only language-adding method here
	 * that returns a specific type rather than Object.
	 */
	public IResponse<SendPhoneOrEmailCode> sendPhoneOrEmailCode(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<SendPhoneOrEmailCode>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?sendPhoneOrEmailCode", type);
	}

	/**
	 * Unlike sendEmailSms and checkEmailSms, this posts the map without a language key.
	 */
	public IResponse<Object> verificationMailCode(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?verificationMailCode",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	public IResponse<Object> verificationPhoneCode(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?verificationPhoneCode",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	public IResponse<Object> mailBind(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?mailBind",
				new TypeToken<IResponse<Object>>() {
				}.getType());
	}

	/**
	 * Adds the language key, unlike mailBind.
	 */
	public IResponse<Object> phoneBind(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?phoneBind", type);
	}

	/**
	 * Posts the map unchanged and decodes AuthenEmpInfo.
	 */
	public IResponse<AuthenEmpInfo> getIdentityAuthEmpInfo(HashMap<String, Object> map, IDispatchResponseListener listener) {
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?getIdentityAuthEmpInfo",
				new TypeToken<IResponse<AuthenEmpInfo>>() {
				}.getType());
	}

	/**
	 * Adds the language key before posting, following the verifyCaptcha rule.
	 */
	public IResponse<Object> changeAccountType(HashMap<String, Object> map, IDispatchResponseListener listener) {
		Type type = new TypeToken<IResponse<Object>>() {
		}.getType();
		map.put("language", LocaleUtil.getLocale() == LocaleUtil.LOCALE_CHINESE ? "zh_CN" : "en");
		return method(map, "https://mp.hrportal.example/wechatO2O/portal/userCenterContoller.do?changeAccountType", type);
	}

	/**
	 * Decodes IResponse<Object> through method, with no language key.
	 */
	public IResponse changeMpForApp(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrAccountController.do?changeMpForAPP", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	/**
	 * Decodes IResponse<Object>; saveBankCardForIF is a different method at another address.
	 */
	public IResponse saveBankCard(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?saveBankCard", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse validateBankAccount(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?validateBankAccount", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	/**
	 * Decodes BankCatetoryInfo; getBankInfoByEmpNo decodes BankInfo from a sibling address.
	 */
	public IResponse getBankCardCategory(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?getBankCardCategory", new TypeToken<IResponse<BankCatetoryInfo>>() {
		}.getType());
	}

	public IResponse getBankInfoByEmpNo(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?getBankInfoByEmpNo", new TypeToken<IResponse<BankInfo>>() {
		}.getType());
	}

	/**
	 * Decodes PersonalInfo.
	 */
	public IResponse getMbpHumbasInfo(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?getMbpHumbasInfo", new TypeToken<IResponse<PersonalInfo>>() {
		}.getType());
	}

	public IResponse selectFamilyByHumbasNo(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?selectFamilyByHumbasNo", new TypeToken<IResponse<FamilyModel>>() {
		}.getType());
	}

	public IResponse updateNormFamily(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpNormController.do?updateNormFamily", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	/**
	 * queryMBPAgreement and uploadElectronicSignPic post to different addresses but both decode
	 * QueryUserAgreement.
	 */
	public IResponse queryMBPAgreement(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?queryMBPAgreement", new TypeToken<IResponse<QueryUserAgreement>>() {
		}.getType());
	}

	public IResponse uploadElectronicSignPic(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?uploadElectronicSignPic", new TypeToken<IResponse<QueryUserAgreement>>() {
		}.getType());
	}

	/**
	 * Returns IResponse<Object>; queryMBPAgreement reads agreement data back as
	 * QueryUserAgreement.
	 */
	public IResponse addMBPAgreement(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?addMBPAgreement", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	public IResponse checkDate(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrMbpController.do?checkDate", new TypeToken<IResponse<Object>>() {
		}.getType());
	}

	/**
	 * Decodes IResponse<Object>; the feedback queries above decode their own specific types.
	 */
	public IResponse commentFeedback(final HashMap<String, Object> query, IDispatchResponseListener listener) {
		return method(query, "https://mp.hrportal.example/wechatO2O/hr/hrFeedController.do?commentFeedback", new TypeToken<IResponse<Object>>() {
		}.getType());
	}


}
