/*
 * Holds the app's shared constants and small UI helpers. These are request URL templates with
 * angle-bracket tokens, storage key strings, process-wide lists of operators and other reference
 * data, three index-aligned operator tables, and helpers for a message dialog, network checks and
 * a styled toast. Every member is static, so every screen reads and writes the same fields without
 * creating an instance. The lists start empty and hold only what other code adds to them. Each
 * helper catches any Exception itself, so a caller sees only a missing dialog or toast, or a false
 * result, never a thrown error.
 */
package com.ZalviTor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. No member uses instance
 * state, so everything is reached through the class name.
 */
public class AppUtils {
    /**
     * APP_NAME is final, but the next five strings are plain static fields that any code can
     * reassign at run time. A reader gets the latest assignment, not necessarily the literal shown
     * here.
     */
    public static final String APP_NAME = "RechargePortal";
    public static String APP_PACKAGE = "com.ZalviTor";
    public static String APP_VERSION = "1.11";
    public static String PDF_CALL = "support@rechargeportal.example";
    public static String PDF_COMPANY = "RechargePortal";
    public static String PDF_WEBSITE = "https://rechargeportal.example";


    //API Url
    public static final String AdminSettings_URL = "https://rechargeportal.example/appapi1/AdminSettings?username=<usnm>&pwd=<pass>";
    /**
     * Templates in this block carry tokens such as <usnm>, <pass>, <amnt> and <w12> that stand for
     * per-request values. Substituting code must match each token's exact spelling, because a
     * token that is not replaced stays in the string as written.
     */
    public static final String GETCASHFREEINFO_URL = "https://rechargeportal.example/appapi1/Cashfree_credentialsV1?username=<usnm>&pwd=<pass>&amount=<amnt>&wallet=<w12>";
    /**
     * Unlike the template above, this one has no amount or wallet token, so only the two
     * credential tokens need filling.
     */
    public static final String GETCASHFREECHARGES_URL = "https://rechargeportal.example/appapi1/Cashfree_credentials/charges?username=<usnm>&pwd=<pass>";

    /**
     * Holds exactly the same string as BALANCE_URL. They are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String LOGIN_URL = "https://rechargeportal.example/appapi1/balance?username=<usnm>&pwd=<pass>";
    public static final String GETQRCODE_URL = "https://rechargeportal.example/appapi1/getIcici_qr?username=<usnm>&pwd=<pass>&amount=<amnt>";
    public static final String GETQRCODEIMAGE_URL = "https://rechargeportal.example/appapi1/getIcici?username=<usnm>&pwd=<pass>";

    public static final String BALANCE_URL = "https://rechargeportal.example/appapi1/balance?username=<usnm>&pwd=<pass>";
    public static final String RESETPWD_URL = "https://rechargeportal.example/appapi1/reset_password?username=<usnm>&pwd=<pass>&OthersId=<usrmob>";
    /**
     * The circle parameter is fixed inside the string rather than given as a token, so every
     * request built from this template sends the same circle value. Besides the credentials, only
     * <opcd>, <mob> and <amt> vary.
     */
    public static final String RECHARGE_URL = "https://rechargeportal.example/appapi1/recharge?username=<usnm>&pwd=<pass>&operatorcode=<opcd>&circlecode=4&number=<mob>&amount=<amt>";
    /**
     * The parameter is spelled password= here, while templates such as BALANCE_URL use pwd=. The
     * token is <pass> in both, so one replacement of <pass> covers both spellings.
     */
    public static final String BILLPAYREPORT_URL = "https://rechargeportal.example/appapi1/getbilllist?username=<usnm>&password=<pass>";
    public static final String BANK_LIST_URL = "https://rechargeportal.example/appapi1/dmr2_getbanklist?username=<usnm>&pwd=<pass>";
    public static final String CHGPASSWORD_URL = "https://rechargeportal.example/appapi1/change_password?username=<usnm>&pwd=<pass>&oldpwd=<opwd>&newpwd=<npwd>";
    public static final String RECHARGESUMMARY_URL = "https://rechargeportal.example/appapi1/rechargesum?username=<usnm>&pwd=<pass>";
    public static final String DTHINFO_URL = "https://rechargeportal.example/appapi1/getCustomerName?username=<usnm>&pwd=<pass>&number=<mob>&mcode=<opcd>";
    /**
     * Dates enter through <frdt> and <todt>. RECHARGEREPORTDOWNLINE_URL below puts the date
     * parameters before the credentials, but uses the same token names, so order does not matter
     * to token replacement.
     */
    public static final String RECHARGEREPORTDATE_URL = "https://rechargeportal.example/appapi1/getlist?username=<usnm>&password=<pass>&from=<frdt>&to=<todt>";
    public static final String RECHARGEREPORTDOWNLINE_URL = "https://rechargeportal.example/appapi1/getDownlineRecharge?from=<frdt>&to=<todt>&username=<usnm>&password=<pass>";
    /**
     * Unlike the templates around them, these three constants are short key strings with no host
     * and no tokens.
     */
    public static final String BALTFRBALANCE_PREFERENCE = "baltfrbalancepref";
    public static final String BALTFRNAME_PREFERENCE = "baltfrnamepref";
    public static final String BALTFRMOBILE_PREFERENCE = "baltfrmobilepref";
    /**
     * PAYMENTTRANSFER_URL and PAYMENTREVERT_URL take the same six tokens, with <w12> feeding the
     * type parameter, and differ only in their path. The same filling step therefore serves both.
     */
    public static final String PAYMENTTRANSFER_URL = "https://rechargeportal.example/appapi1/fund_transfer/addBalance?username=<usnm>&pwd=<pass>&OthersId=<mob>&amount=<amt>&remark=<rmk>&type=<w12>";
    public static final String PAYMENTREVERT_URL = "https://rechargeportal.example/appapi1/fund_transfer/revertBalance?username=<usnm>&pwd=<pass>&OthersId=<mob>&amount=<amt>&remark=<rmk>&type=<w12>";
    /**
     * ROFFER_URL and RPLAN_URL share one path. This one sends the number through <mob>, while
     * RPLAN_URL sends a circle through <cir>; both take the operator in <opcd>.
     */
    public static final String ROFFER_URL = "https://rechargeportal.example/appapi1/getPlan?username=<usnm>&pwd=<pass>&number=<mob>&operator=<opcd>";
    public static final String RPLAN_URL = "https://rechargeportal.example/appapi1/getPlan?username=<usnm>&pwd=<pass>&circle=<cir>&operator=<opcd>";
    /**
     * Neither of these two templates has a token. They differ only in the fixed service_id value,
     * so they can be requested as written.
     */
    public static final String MOBILETOLLFREE_URL = "https://rechargeportal.example/appapi1/getTollFreeNumbers?service_id=1";
    public static final String TOLLFREE_URL = "https://rechargeportal.example/appapi1/getTollFreeNumbers?service_id=2";
    /**
     * Has no credential tokens. The only value to fill is the mobile number in <mob>.
     */
    public static final String FORGOTPASSWORD_URL = "https://rechargeportal.example/appapi1/forgot_password?mobile=<mob>";
    /**
     * Here the username and password parameters are filled from <mob> and <pin>, and the date
     * range from <sdt> and <edt>. These are not the <usnm>, <pass>, <frdt> and <todt> tokens the
     * other report templates use.
     */
    public static final String AEPS_txnlist = "https://rechargeportal.example/appapi1/Aeps_report?username=<mob>&password=<pin>&from=<sdt>&to=<edt>";
    /**
     * Mutable process-wide strings, empty until some code assigns them. Every reader shares
     * whatever value was stored last.
     */
    public static String RECHARGE_REQUEST_MOBILENO = "";
    public static String RECHARGE_REQUEST_PIN = "";

    /**
     * Besides the credentials, this template needs the recharge id in <rid> and the remark text in
     * <rmk>.
     */
    public static final String COMPLAINT_URL = "https://rechargeportal.example/appapi1/complain?username=<usnm>&password=<pass>&recharge_id=<rid>&remark=<rmk>";
    public static final String MYCOMMISSION_URL = "https://rechargeportal.example/appapi1/mycommission?username=<usnm>&password=<pass>";
    public static final String COMPLAINTLIST_URL = "https://rechargeportal.example/appapi1/complain/getcomplainList?username=<usnm>&password=<pass>";
    /**
     * Holds the same string as DEALERLIST_URL further down; each can be edited without affecting
     * the other.
     */
    public static final String REFERALLIST_URL = "https://rechargeportal.example/appapi1/getUserlist?username=<usnm>&password=<pass>";
    /**
     * The wallet token here is <wl12>, spelled differently from the <w12> used by the payment
     * templates. A replacement written for one spelling leaves the other untouched.
     */
    public static final String LADGERREPORT_URL = "https://rechargeportal.example/appapi1/getLedgerReport?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&transaction_type=<ttyp>&wtype=<wl12>";
    public static final String DMR_REPORT_URL = "https://rechargeportal.example/appapi1/getDmrList?username=<usnm>&password=<pass>";
    public static final String DMR_DELETEBENE_URL = "https://rechargeportal.example/appapi1/dmr_deletebene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bene_id=<beneid>";
    /**
     * Ends with an open query value and has no token, so the service value is appended to the end
     * of the string. GETCITY_URL works the same way with its state id.
     */
    public static final String GETOPERATOR2_URL = "https://rechargeportal.example/appapi1/Getcompany?serivce=";
    /**
     * Holds only a scheme and host, with no path and no tokens.
     */
    public static final String GETOPERATORIMAGE_URL = "https://rechargeportal.example";
    /**
     * Needs a third token, <did>, in addition to the two credential tokens.
     */
    public static final String CHILDDEALERLIST_URL = "https://rechargeportal.example/appapi1/getUserlist/getDownlineUserlist?username=<usnm>&password=<pass>&distid=<did>";
    public static final String DBRVTREPORT_URL = "https://rechargeportal.example/appapi1/getRevertReport?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&wtype=<wl12>";
    public static final String TOPUPRECEIVEREPORT_URL = "https://rechargeportal.example/appapi1/getTopupReprot?username=<usnm>&pwd=<pass>&from=<frdt>&to=<todt>&wtype=<wl12>";
    public static final String PAYREQLIST_URL = "https://rechargeportal.example/appapi1/payment_request_list?username=<usnm>&pwd=<pass>";
    public static final String DISTLEDGERREPORT_URL = "https://rechargeportal.example/appapi1/getDistributorLedger?username=<usnm>&pwd=<pass>&fromdate=<frdt>&todate=<todt>&wtype=<wl12>";
    /**
     * Takes ten tokens. BILLFETCH_URL below uses the same token names except <amt> and <cnm>, so
     * both can be filled from one set of inputs, with the amount and name needed only here.
     */
    public static final String ELERECHARGE_URL = "https://rechargeportal.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>";
    public static final String BILLFETCH_URL = "https://rechargeportal.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>";
    /**
     * Besides the credentials and <amt>, this template needs <ptyp>, <txid>, <rmk> and <w12>. The
     * remark parameter is spelled Remark with a capital letter.
     */
    public static final String PAYREQUESTNEW_URL = "https://rechargeportal.example/appapi1/payment_request2?username=<usnm>&pwd=<pass>&payment_type=<ptyp>&amount=<amt>&txnId=<txid>&Remark=<rmk>&type=<w12>";
    public static final String GETCITY_URL = "https://rechargeportal.example/appapi1/add_retailer/getcity?state_id=";
    public static final String GETSTATE_URL = "https://rechargeportal.example/appapi1/add_retailer/getstate";
    /**
     * Takes eleven tokens: the two credentials, then name, mobile, email, state id, city id, birth
     * date, user type and two identity numbers.
     */
    public static final String CREATEUSER_URL = "https://rechargeportal.example/appapi1/add_retailer?username=<usnm>&pwd=<pass>&name=<name>&mobile=<mob>&email=<eml>&state_id=<stid>&city_id=<ctid>&bdate=<dob>&usertype=<utyp>&adhar=<adh>&pan=<pan>";
    public static final String TRANSFERREPORT_URL = "https://rechargeportal.example/appapi1/getDmrList?from=<frdt>&to=<todt>&username=<usnm>&password=<pass>";
    /**
     * Reuses the <opwd> and <npwd> tokens of CHGPASSWORD_URL, although the parameters here are
     * oldpin and newpin. One filling routine can therefore serve both.
     */
    public static final String CHGPIN_URL = "https://rechargeportal.example/appapi1/Change_pin?username=<usnm>&pwd=<pass>&oldpin=<opwd>&newpin=<npwd>";
    /**
     * The remittance templates share tokens: <rmtid> for the remitter, <bkid> for the bank, and
     * <beneacc> and <beneifsc> for the account. One value per token covers every template that
     * uses it.
     */
    public static final String DMR_ACCVALIDATE_URL1 = "https://rechargeportal.example/appapi1/dmr2_account_validation?username=<usnm>&password=<pass>&remitter_id=<rmtid>&bank_id=<bkid>&benificiary_account_no=<beneacc>&benificiary_ifsc=<beneifsc>";
    public static final String DMR_SUGESTIONLIST_URL = "https://rechargeportal.example/appapi1/Dmr2_getbene_suggestion?username=<usnm>&password=<pass>&sendermobile=<valimob>";
    /**
     * <valimob> fills the sender mobile in the suggestion, validate, register and OTP templates
     * alike.
     */
    public static final String DMR_VALIDATE_URL = "https://rechargeportal.example/appapi1/dmr2_getsenderinfo?username=<usnm>&password=<pass>&sendermobile=<valimob>";
    public static final String DMR_REGISTER_URL = "https://rechargeportal.example/appapi1/dmr2_sender_registration?username=<usnm>&password=<pass>&sendermobile=<valimob>&Name=<stnm>&lastname=<lstnm>&pincode=<pincd>";
    public static final String DMR_OTPREGISTER_URL = "https://rechargeportal.example/appapi1/dmr2_sender_otpvalidation?username=<usnm>&password=<pass>&sendermobile=<valimob>&otp=<otp>";
    /**
     * Needs nine tokens, ending with <veryn> for the verified parameter.
     */
    public static final String DMR_ADDBENE_URL = "https://rechargeportal.example/appapi1/dmr2_addbene?username=<usnm>&password=<pass>&remitter_id=<rmtid>&benificiary_name=<benename>&benificiary_mobile=<benemob>&benificiary_ifsc=<beneifsc>&benificiary_account_no=<beneacc>&bank_id=<bkid>&verified=<veryn>";
    public static final String DMR_FINALSCREEN_URL = "https://rechargeportal.example/appapi1/GetDmrList/getDmtDetail?username=<usnm>&password=<pass>&UId=<uid>";
    /**
     * <impsneft> fills the mode parameter and <txpw> the txnpwd parameter. Both appear only in
     * this template.
     */
    public static final String DMR_TRANSFER_URL1 = "https://rechargeportal.example/appapi1/dmr2_transfer?username=<usnm>&password=<pass>&remittermobile=<valimob>&bank_id=<bkid>&bene_id=<beneid>&amount=<amt>&mode=<impsneft>&txnpwd=<txpw>";
    public static final String UpiDetails_URL = "https://rechargeportal.example/appapi1/GetUpiIds?username=<usnm>&pwd=<pass>";
    /**
     * The <resp> token carries the response parameter; the other tokens match those of the other
     * templates.
     */
    public static final String UpiCallback_URL = "https://rechargeportal.example/appapi1/Upi_callback?username=<usnm>&pwd=<pass>&amount=<amnt>&response=<resp>&remark=<rmk>";
    public static final String GETREFERCODE_URL = "https://rechargeportal.example/appapi1/Referal?username=<usnm>&pwd=<pass>";
    public static final String LAST10_URL = "https://rechargeportal.example/appapi1/getlist/getlasttxns?username=<usnm>&password=<pass>";
    public static final String TXNLAST10REPORT_URL = "https://rechargeportal.example/appapi1/getBalanceLedger?username=<usnm>&password=<pass>";
    public static final String DAILYREPORT_URL = "https://rechargeportal.example/appapi1/getSummary?username=<usnm>&pwd=<pass>";
    public static final String DEALERLIST_URL = "https://rechargeportal.example/appapi1/getUserlist?username=<usnm>&password=<pass>";
    /**
     * Shares its path with CALLREQUEST_URL but takes different parameters. This one sends mobile,
     * email, name and a code with no credentials, while CALLREQUEST_URL sends only the
     * credentials.
     */
    public static final String NEWREGISTER_URL = "https://rechargeportal.example/appapi1/callreq?mobile=<mob>&EmailId=<email>&Name=<name>&ReferalCode=<cod>";
    public static final String GETALERTMESSAGE_URL = "https://rechargeportal.example/appapi1/getalertmsg?username=<usnm>&pwd=<pass>";
    public static final String SALETARGET_URL = "https://rechargeportal.example/appapi1/getTarget?username=<usnm>&pwd=<pass>";
    public static final String CALLREQUEST_URL = "https://rechargeportal.example/appapi1/callreq?username=<usnm>&pwd=<pass>";
    public static final String CHAT_URL = "https://rechargeportal.example/appapi1/chat?username=<usnm>&pwd=<pass>";
    /**
     * Has no tokens, so it is requested as written.
     */
    public static final String BANNERLIST_URL = "https://rechargeportal.example/appapi1/getbannerlist";


    public static final String GET_VERSIONCODE = "https://rechargeportal.example/appapi1/GetVersionCode";

    //Aeps API
    public static final String Paynearby_Aeps_URL = "https://rechargeportal.example/appapi1/Aeps_credentials?username=<usnm>&pwd=<pass>";
    /**
     * This template and the one below it have no tokens, like URL_Get_Payout and APPLYLOAN_URL.
     */
    public static final String URL_Aeps_Test = "https://rechargeportal.example/appapi1/aepstest";
    public static final String URL_Get_Aeps_Bank = "https://rechargeportal.example/appapi1/getaepsbank";

    /**
     * Uses <pwd> for the password, not the <pass> token most templates use.
     */
    public static final String URL_GET_LINKED_ACCOUNT = "https://rechargeportal.example/appapi1/getregac?username=<usnm>&pwd=<pwd>";
    /**
     * Uses <username> and <pwd>, so a replacement written only for <usnm> and <pass> leaves both
     * unfilled here.
     */
    public static final String URL_UPDATE_LINKED_ACCOUNT = "https://rechargeportal.example/appapi1/Updateregbank?username=<username>&pwd=<pwd>&acno=<acno>&acifsc=<acifsc>&acname=<acname>&bankname=<bankname>";

    public static final String URL_Get_Payout = "https://rechargeportal.example/appapi1/getpayout";
    public static final String IMAGEGETQRCODE_URL = "https://rechargeportal.example/appapi1/GetQrCode?username=<usnm>&pwd=<pass>";

    public static final String UPDATE_BIRTHDATE_URL = "https://rechargeportal.example/appapi1/setbirthdate?username=<usnm>&pwd=<pass>&birthdate=<dob>";

    /**
     * Its only token is <mobno>, and unlike the templates above it points at a different host.
     */
    public static final String Operator_Api = "https://planapi.in/api/Mobile/OperatorFetchNew?ApiUserID=YOUR_API_USER_ID&ApiPassword=YOUR_API_PASSWORD&Mobileno=<mobno>";
    public static final String Whatsapp_Api = "https://api.whatsapp.com/send?phone=91<mob>&text=<msg>";
    /**
     * Also uses <pwd> rather than <pass>, together with <amnt> for the amount.
     */
    public static final String MOVETOWALLET_ACCOUNT = "https://rechargeportal.example/appapi1/MoveToWallet?username=<usnm>&pwd=<pwd>&amount=<amnt>";
    public static final String APPLYLOAN_URL = "https://rechargeportal.example/appapi1/applyloan";

    /**
     * Besides the credentials, this template sends two more values through <key> and <imei>.
     */
    public static final String FCM_URL = "https://rechargeportal.example/appapi1/notifyparams?username=<usnm>&pwd=<pass>&key=<key>&imei=<imei>";
    /**
     * Like AEPS_txnlist, it fills the username and password parameters from <mob> and <pin>.
     */
    public static final String DeleteAccount_URL = "https://rechargeportal.example/appapi1/DeleteAccount?username=<mob>&pwd=<pin>";

    // Verification API
    public static final String getOTP_URL = "https://rechargeportal.example/appapi1/AdharVerification_get_otp?username=<usnm>&password=<pass>&aadhaar_number=<adno>&pan=<panno>";
    /**
     * Needs <clntid>, <otp> and <mob> in addition to the credentials.
     */
    public static final String verifyotp_URL = "https://rechargeportal.example/appapi1/AdharVerification_submit_otp?username=<usnm>&password=<pass>&client_id=<clntid>&otp=<otp>&mobile_number=<mob>";

    //Share Preference
    public static final String PIN_EDIT_TEXT_PREFERENCE = "pin";
    /**
     * Each string in this block is used as a storage key. Changing one means any value saved under
     * the old string can no longer be read through this constant.
     */
    public static final String USER_NAME_EDIT_TEXT_PREFERENCE = "username";
    public static final String UN_PREFERENCE = "un_name";
    public static final String UT_PREFERENCE = "ut_type";
    public static final String OPTRPOSITION_PREFERENCE = "operatorpospref";
    public static final String OPTRPOSITION_LOGO_PREF = "operatorpreflogo";
    public static final String OPTRPOSITION_NAME_PREF = "operatorprefname";
    public static final String OPTRPOSITION_CODE_PREF = "operatorprefcode";
    public static final String WELCOME_PREFERENCE = "welcomepref";
    public static final String BAL1_PREFERENCE = "bal1pref";
    public static final String BAL2_PREFERENCE = "bal2pref";
    public static final String COMPREMK_PREFERENCE = "complaintrmk_pref";
    public static final String UPDATE_PREFERENCE = "updatepref";
    public static final String RECHID_PREFERENCE = "rechid_pref";
    public static final String VALIDATE_NAME_PREF = "valinamepref";
    public static final String VALIDATE_MOB_PREF = "valimobpref";
    public static final String REMITTERID_PREF = "remitteridpref";
    public static final String REMITERNAME_PREF = "remitnamepref";
    public static final String REMITERMOBILE_PREF = "remitmobilepref";
    public static final String FCM_PREFERENCE = "fcmpref";
    public static final String REMAININGLIMIT_PREF = "remainlmtpref";
    public static final String CONSUMEDLIMIT_PREF = "consumlmtpref";
    public static final String ADVERTISE_PREFERENCE = "advpref";
    public static final String ADVERTISEURL_PREFERENCE = "advurlpref";
    public static final String LOWBALANCE_PREFERENCE = "lowbalancepref";
    public static final String REMEMBER_PREFERENCE = "rememberme";
    public static final String FINGERLOCK_PREFERENCE = "fingerlockpref";
    /**
     * Plays the same role as the key constants around it despite its lowercase name.
     */
    public static final String isprivacy = "isprivacypref";
    public static final String LANGUAGE_PREFERENCE = "languagepref";
    public static final String LANGUAGECHOOSE_PREFERENCE = "languageprefchoos";


    /**
     * One list per service category, each created empty when the class loads and shared by the
     * whole process. Code that reads a list before anything fills it gets an empty list. Nothing
     * in this class clears the lists, so adding again without clearing appends a second copy of
     * each entry.
     */
    public static List<ModelOperator> operatorlistMOBILE = new ArrayList<>();
    public static List<ModelOperator> operatorlistDTH = new ArrayList<>();
    public static List<ModelOperator> operatorlistELE = new ArrayList<>();
    public static List<ModelOperator> operatorlistGAS = new ArrayList<>();
    public static List<ModelOperator> operatorlistPOSTPAID = new ArrayList<>();

    /**
     * Same lifetime and sharing rules as the lists above. Each category keeps its own separate
     * ArrayList.
     */
    public static List<ModelOperator> operatorlistFTAG = new ArrayList<>();
    public static List<ModelOperator> operatorlistGOOGLE = new ArrayList<>();
    public static List<ModelOperator> operatorlistLOAN = new ArrayList<>();
    public static List<ModelOperator> operatorlistLAND = new ArrayList<>();
    public static List<ModelOperator> operatorlistINS = new ArrayList<>();
    public static List<ModelOperator> operatorlistWTR = new ArrayList<>();
    public static List<ModelOperator> operatorlistBROAD = new ArrayList<>();
    public static List<ModelOperator> operatorlistCABLE = new ArrayList<>();
    public static List<ModelOperator> operatorlistTAX = new ArrayList<>();
    public static List<ModelOperator> operatorlistCREDIT = new ArrayList<>();
    public static List<ModelOperator> operatorlistHOUSING = new ArrayList<>();


    /**
     * Reference-data lists with the same rules: empty at class load and filled only by outside
     * code.
     */
    public static List<ModelState> statelist = new ArrayList<>();
    public static List<ModelBank> banklist = new ArrayList<>();
    public static List<ModelBanner> bannerlist = new ArrayList<>();
    public static List<ModelCompany> compinfolist = new ArrayList<>();
    /**
     * dthtolllist and mobiletolllist share the element type ModelDTHToll but are separate lists,
     * so filling one leaves the other empty.
     */
    public static List<ModelDTHToll> dthtolllist = new ArrayList<>();
    public static List<ModelDTHToll> mobiletolllist = new ArrayList<>();


    /**
     * ClientID and kycaadharyesno hold key strings, but they are not final and can be reassigned
     * at run time.
     */
    public static String ClientID = "clientidotp";
    public static String kycaadharyesno = "aadharkycyesno";

    /**
     * Shows a title and message in the fancyalertdialog layout. The call returns right after the
     * dialog is shown, and the caller gets no notice of which button is pressed.
     */
    public static void getInfoDialog1(Context continfo, final String title, final String message) {
        try {
            final Dialog dialog = new Dialog(continfo);
            final Window window = dialog.getWindow();
            // requestWindowFeature must run before setContentView; Android throws if a window
            // feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.fancyalertdialog);
            try {
                // A transparent window background lets the layout's own background shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }
            // Non-cancelable, so the back key and outside touches do nothing. Only the two buttons
            // can close this dialog.
            dialog.setCancelable(false);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full screen width and height fitted to the content, applied after the content view
            // is set.
            dialog.getWindow().setLayout(width, height);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // Sets the animation style on the window's attribute object for the dialog's
            // appearance and dismissal.
            wlp.windowAnimations = R.style.DialogAnimation_2;     //set the animation
            TextView titletv = (TextView) dialog.findViewById(R.id.title);
            TextView messagetv = (TextView) dialog.findViewById(R.id.message);
            final Button btnNegative = (Button) dialog.findViewById(R.id.negativeBtn);
            final Button btnPositive = (Button) dialog.findViewById(R.id.positiveBtn);

            // Concatenating with an empty string turns a null argument into the text "null". For
            // example, a call with title null shows "null" as the title.
            titletv.setText("" + title);
            messagetv.setText("" + message);

            // Both buttons only dismiss the dialog. Neither runs caller code, so the positive and
            // negative choices have the same effect.
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            // show() does not block. If any earlier step throws, such as a missing view id, the
            // outer catch swallows it and no dialog appears.
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when the active network is connected or connecting. Otherwise it shows the
     * internetdialog layout and returns false while that dialog is still on screen.
     */
    public static boolean isOnline(Context contint) {

        try {
            ConnectivityManager conMgr = (ConnectivityManager) contint.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            // Connecting counts as online. A network that is still being brought up makes this
            // return true, even if a request sent right away may not yet get through.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                // Built in the same order as in getInfoDialog1: the no-title feature first, then
                // the content view, background and layout.
                final Dialog dialog = new Dialog(contint);
                final Window window = dialog.getWindow();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.internetdialog);
                try {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } catch (Exception e) {
                }
                // Non-cancelable, so only the two buttons below can close this dialog.
                dialog.setCancelable(false);
                // Both dimensions wrap the content here, unlike the full-width message dialog
                // above.
                int width = WindowManager.LayoutParams.WRAP_CONTENT;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width, height);
                WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                wlp.windowAnimations = R.style.DialogAnimation_2;     //set the animation
                final Button btncancel = (Button) dialog.findViewById(R.id.btninternetcancel);
                final Button btnok = (Button) dialog.findViewById(R.id.btninternetok);
                // Both buttons only dismiss the dialog. Neither retries the check, so the caller
                // must call again to test the network anew.
                btncancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Returns before the user reacts, so the caller should stop its request here
                // rather than wait on the dialog.
                return false;
            }
        } catch (Exception e) {

        }
        // Reached only when something in the try block throws, for example a failed system-service
        // lookup. The result is false with no dialog shown.
        return false;
    }

    /**
     * Performs the same connected-or-connecting test as isOnline but has no UI side effects. Any
     * exception also gives false.
     */
    public static boolean isOnlinenodialog(Context contint) {

        try {
            ConnectivityManager conMgr = (ConnectivityManager) contint.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Shows a short toast and tries to restyle it with a tinted background and white text before
     * showing it.
     */
    public static void showToastBlue(Context contint, String msg) {
        try {
            Toast toast = Toast.makeText(contint, msg,
                    Toast.LENGTH_SHORT);
            // getView may return null, depending on the platform version. The styling is then
            // skipped and a default toast is shown.
            View view = toast.getView();
            if (view != null) {
                // SRC_IN keeps the shape of the background drawable but replaces its colour with
                // the fixed one parsed here.
                view.getBackground().setColorFilter(Color.parseColor("#555156"), PorterDuff.Mode.SRC_IN);
                // android.R.id.message is the framework id of the toast's text view inside the
                // default toast layout.
                TextView text = (TextView) view.findViewById(android.R.id.message);
                text.setTextColor(Color.parseColor("#ffffff"));
            }
            // show() is inside the same try as the styling. If styling throws, for example when
            // the background drawable is null, the catch is reached first and no toast appears at
            // all.
            toast.show();

        } catch (Exception e) {
        }

    }

    /**
     * Display names of 86 providers in five groups: indices 0 to 8 prepaid, 9 to 13 postpaid, 14
     * to 19 DTH, 20 to 30 gas and 31 to 85 electricity. The array reference is final, but its
     * elements can still be reassigned.
     */
    public static final String[] allProviderArrayname = new String[]{
//Mobile Prepaid
            "Airtel",//RA
            "BSNL - STV",//RB
            "BSNL - TOPUP",//TB
            "DOCOMO - SPECIAL",
            "DOCOMO",
            "Idea",
            "Jio",
            "MTNL",
            "Vodafone",
//Mobile Postpaid
            "Airtel Postpaid",
            "BSNL Postpaid",
            "Idea Postpaid",
            "Docomo Postpaid",
            "Vodafone Postpaid",
//DTH
            "Airtel DTH",
            "BIG TV",
            "DISH TV",
            "SUNDIRECT TV",
            "TATASKY DTH",
            "VIDEOCON D2H",
//GAS
            "Adani Gas - GUJARAT",
            "Adani Gas - HARYANA",
            "Gujarat Gas",
            "Haryana City",
            "Indraprastha Gas",
            "Mahanagar Gas",
            "Sabarmati Gas",
            "Siti Energy",
            "Tripura Natural",
            "Unique Central Piped Gases",
            "Vadodara Gas",
//Electricity
            "Ajmer Vidyut Vitran Nigam - RA",
            "APDCL - ASSAM",
            "APEPDCL - ANDHRA PRADESH",
            "APSPDCL - ANDHRA PRADESH",
            "BESCOM - BENGALURU",
            "BESL - BHARATPUR",
            "BEST Undertaking - MUMBAI",
            "BkESL - BIKANER",
            "BSES Rajdhani - DELHI",
            "BSES Yamuna - DELHI",
            "CESC - WEST BENGAL",
            "CSPDCL - CHHATTISGARH",
            "Daman and Diu Electricity",
            "DGVCL - GUJARAT",
            "DHBVN - HARYANA",
            "DNHPDCL - DADRA NAGAR HAVELI",
            "GESCOM - KARNATAKA",
            "Himachal Pradesh State Electricity Board",
            "India Power - BIHAR",
            "India Power - WEST BENGAL",
            "Jaipur Vidyut Vitran Nigam - R",
            "JBVNL - JHARKHAND",
            "Jodhpur Vidyut Vitran Nigam",
            "JUSCO - JAMSHEDPUR",
            "Kota Electricity Distribution",
            "KSEB-Kerala State Electricity Board",
            "Madhya Kshetra Vitaran - MADHY",
            "MEPDCL - MEGHALAYA",
            "MGVCL - GUJARAT",
            "MSEDC - MAHARASHTRA",
            "Muzaffarpur Vidyut Vitran",
            "NBPDCL - BIHAR",
            "NESCO - ODISHA",
            "Noida Power - NOIDA",
            "Paschim Kshetra Vitaran - MADH",
            "PGVCL - GUJARAT",
            "PSPCL - PUNJAB",
            "Reliance Energy",
            "Reliance Rom",
            "SBPDCL - BIHAR",
            "SNDL Power - NAGPUR",
            "SOUTHCO - ODISHA",
            "Tata Power - DELHI",
            "Tata Power - MUMBAI",
            "TNEB - TAMIL NADU",
            "Torrent Power",
            "TPADL - AJMER",
            "TSECL - TRIPURA",
            "UGVCL - GUJARAT",
            "UHBVN - HARYANA",
            "UPCL - UTTARAKHAND",
            "UPPCL (RURAL) - UTTAR PRADESH",
            "UPPCL (URBAN) - UTTAR PRADESH",
            "WESCO - ODISHA",
            "WBSEDCL - West Bengal State Electricity"
    };


    /**
     * Provider codes aligned by index with the name array, also 86 entries. Index 0 gives "RA",
     * index 9, the first postpaid entry, gives "PA", and index 31, the first electricity entry,
     * gives "ARE". Inserting or removing an entry in only one array shifts every later pairing.
     */
    public static final String[] allProviderArray = new String[]{
//Mobile Prepaid
            "RA",
            "RB",
            "TB",
            "RD",
            "TD",
            "RI",
            "JO",
            "MTT",
            "RV",
//Mobile Postpaid
            "PA",
            "PB",
            "PI",
            "PD",
            "PV",
//DTH
            "DA",
            "DB",
            "DD",
            "DS",
            "DT",
            "DV",
//GAS
            "ADG",
            "AHG",
            "GJG",
            "HCG",
            "IPG",
            "MMG",
            "SGG",
            "SUG",
            "TNG",
            "UCG",
            "VGG",
//Electricity
            "ARE",
            "AAE",//APDCL - ASSAM
            "AEE",
            "ASE",
            "BBE",
            "BPE",
            "BME",
            "BKE",
            "BRE",
            "BYE",
            "CWE",
            "CCE",
            "DDE",
            "DGE",
            "DHE",
            "DNE",
            "GKE",
            "HPE",
            "IBE",
            "IPE",
            "JRE",
            "JBE",
            "DRE",
            "JUE",
            "KRE",
            "",
            "MME",
            "MEE",
            "MGE",
            "MDE",
            "MBE",
            "NBE",
            "NOE",
            "NUE",
            "MPE",
            "PGE",
            "PPE",
            "REE",
            "RS",
            "SBE",
            "SNE",
            "SOE",
            "NDE",
            "TME",
            "TNE",
            "TPE",
            "AJE",
            "TTE",
            "UGE",
            "UHE",
            "UKE",
            "URE",
            "UPE",
            "WOE",
            "WBSEDCL"
    };


    /**
     * Drawable ids aligned by the same 86 indices. Several providers share one image: indices 1
     * and 2 use the same drawable, as do 20 and 21. Adding a provider therefore needs a matching
     * entry at the same position in all three arrays.
     */
    public static final int[] allProviderArrayImages = new int[]{
            R.drawable.airtel,
            R.drawable.bsnl,
            R.drawable.bsnl,
            R.drawable.docomo,
            R.drawable.docomo,
            R.drawable.idea,
            R.drawable.reliancejio,
            R.drawable.mtnl,
            R.drawable.vodafone,
            R.drawable.airtel,
            R.drawable.bsnl,
            R.drawable.idea,
            R.drawable.docomo,
            R.drawable.vodafone,
            R.drawable.airteldth,
            R.drawable.reliancebigtv,
            R.drawable.dishtv,
            R.drawable.sundirect,
            R.drawable.tatasky,
            R.drawable.videocond2h,
            R.drawable.adani,
            R.drawable.adani,
            R.drawable.ggas,
            R.drawable.hcg,
            R.drawable.igl,
            R.drawable.mgas,
            R.drawable.sabarmatigas,
            R.drawable.sitigas,
            R.drawable.tngcl,
            R.drawable.ucpgl,
            R.drawable.vadogas,
            R.drawable.avvnl,
            R.drawable.apdcl,
            R.drawable.apepdcl,
            R.drawable.andhraele,
            R.drawable.bescom,
            R.drawable.besl,
            R.drawable.bestele,
            R.drawable.cesc,
            R.drawable.bsesrajdhani,
            R.drawable.bsesyamuna,
            R.drawable.cesc,//CWE
            R.drawable.cspdcl,
            R.drawable.ddl,
            R.drawable.dgvcl,
            R.drawable.dhbvn,
            R.drawable.dnhpdcl,
            R.drawable.gescom,
            R.drawable.hpscl,
            R.drawable.indiapower,
            R.drawable.indiapower,
            R.drawable.jvvnl,
            R.drawable.jbvnl,
            R.drawable.jovvnl,
            R.drawable.jusco,
            R.drawable.kedl,
            R.drawable.kseb,
            R.drawable.madhya,
            R.drawable.mepdcl,
            R.drawable.mgvcl,
            R.drawable.msedc,
            R.drawable.northbihar,
            R.drawable.northbihar,
            R.drawable.nesco,
            R.drawable.ndpl,
            R.drawable.mppachim,
            R.drawable.pgvcl,
            R.drawable.pspcl,
            R.drawable.energy,
            R.drawable.reliance_rgh,
            R.drawable.southbihar,
            R.drawable.sndl,
            R.drawable.southco,
            R.drawable.tatapower,
            R.drawable.tatapower,
            R.drawable.tneb,
            R.drawable.torrent,
            R.drawable.tpadl,
            R.drawable.tsecl,
            R.drawable.ugvcl,
            R.drawable.uhbvn,
            R.drawable.upcl,
            R.drawable.uppcl,
            R.drawable.uppcl,
            R.drawable.wesco,
            R.drawable.wbsedcl
    };
}
