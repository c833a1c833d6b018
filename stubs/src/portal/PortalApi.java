// Stand-in for the portal's API: its state (seeded from stubs/portal-data.json, kept in memory)
// and the rules of each endpoint. Every answer is computed from that state and the request.
package portal;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PortalApi {
    public static final String HOST = "https://rechargeportal.example";
    private static final String NO_RESPONSE = "";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class Answer {
        final int code;
        final String type;
        final byte[] body;

        Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Answer text(String text) {
            return new Answer(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Answer json(Object json) {
            return new Answer(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final class User {
        public String mobile, pin, password, name, email, type, kyc, parent, upi;
        public BigDecimal wallet1, wallet2;
        public boolean deleted;
    }

    /** A recorded recharge or bill payment. */
    public static final class Txn {
        public String id, user, kind, mcode, operator, number, status, date, operatorId, customer;
        public BigDecimal amount;
    }

    /** A line of a wallet's ledger. */
    public static final class Entry {
        public String user, wallet, type, date, description;
        public BigDecimal credit, debit, balance;
    }

    private final JSONObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    public final List<String> callRequests = new ArrayList<>();
    public final Map<String, BigDecimal> orders = new LinkedHashMap<>();
    public final List<JSONObject> complaints = new ArrayList<>();
    public final List<JSONObject> payRequests = new ArrayList<>();
    public final List<JSONObject> transfers = new ArrayList<>();
    private final Map<String, JSONObject> bills = new LinkedHashMap<>();
    /** OTPs issued: KYC client id or DMR sender mobile to the OTP. */
    public final Map<String, String> otps = new LinkedHashMap<>();
    public final Map<String, JSONObject> senders = new LinkedHashMap<>();
    public final List<JSONObject> registrations = new ArrayList<>();
    /** AEPS sessions issued by Aeps_credentials: session key to the agent's mobile. */
    public final Map<String, String> aepsSessions = new LinkedHashMap<>();
    public final List<JSONObject> onboardings = new ArrayList<>();
    private int nextId = 1000;

    public PortalApi(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray seeded = data.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject u = seeded.getJSONObject(i);
            User user = new User();
            user.mobile = u.getString("mobile");
            user.pin = u.getString("pin");
            user.password = u.getString("password");
            user.name = u.getString("name");
            user.email = u.optString("email");
            user.type = u.getString("type");
            user.kyc = u.optString("kyc", "false");
            user.parent = u.optString("parent");
            user.upi = u.optString("upi");
            user.wallet1 = new BigDecimal(u.getString("wallet1"));
            user.wallet2 = new BigDecimal(u.getString("wallet2"));
            users.put(user.mobile, user);
        }
        JSONArray seededSenders = data.getJSONArray("senders");
        for (int i = 0; i < seededSenders.length(); i++) {
            JSONObject sender = seededSenders.getJSONObject(i);
            sender.put("verified", true).put("remitter_id", "R" + sender.getString("mobile"));
            JSONArray benes = sender.getJSONArray("benes");
            for (int b = 0; b < benes.length(); b++) {
                benes.getJSONObject(b).put("bene_id", String.valueOf(nextId++));
            }
            senders.put(sender.getString("mobile"), sender);
        }
        JSONArray seededBills = data.getJSONArray("bills");
        for (int i = 0; i < seededBills.length(); i++) {
            JSONObject bill = seededBills.getJSONObject(i);
            bills.put(bill.getString("mcode") + "|" + bill.getString("account"), bill);
        }
    }

    public synchronized Answer answer(String path, Map<String, String> q) throws Exception {
        if (path.startsWith("/images/")) {
            return image(path);
        }
        switch (path) {
            case "/store/apps/details":
                return new Answer(200, "text/html; charset=utf-8", ("<html><body><div class=\"info\"><div>Current Version</div>"
                        + "<span><span>" + data.getString("version") + "</span></span></div></body></html>").getBytes(StandardCharsets.UTF_8));
            case "/api/Mobile/OperatorFetchNew":
                return operatorOfNumber(q);
            case "/appapi1/GetVersionCode":
                return Answer.text(data.getString("version"));
            case "/appapi1/getbannerlist":
                return banners();
            case "/appapi1/Getcompany":
                return operators(q.get("serivce"));
            case "/privacy-policy":
                return new Answer(200, "text/html; charset=utf-8", ("<html><body><h1>Privacy Policy</h1><p>"
                        + data.getJSONObject("company").getString("CompanyInfo") + "</p><p>We use your details only to provide "
                        + "our services.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            case "/appapi1/add_retailer/getstate":
                return places(data.getJSONArray("states"), "state");
            case "/appapi1/add_retailer/getcity":
                return cities(q.getOrDefault("state_id", ""));
            case "/appapi1/forgot_password":
                return forgotPassword(q.getOrDefault("mobile", ""));
            default:
                break;
        }
        String name = path.startsWith("/appapi1/") ? path.substring("/appapi1/".length()) : path;
        User user = auth(q);
        switch (name) {
            case "balance":
                return balance(user);
            case "getTarget":
                return user == null ? failure("Invalid username or pin") : Answer.json(new JSONObject().put("status", "0")
                        .put("data", new JSONObject().put("Wallet1", money(user.wallet1)).put("Wallet2", money(user.wallet2))));
            case "getalertmsg":
                return Answer.json(data.getJSONObject("company"));
            case "AdminSettings":
                return Answer.text(user == null ? "" : "[" + data.getJSONObject("adminSettings") + "]");
            case "callreq":
                return callRequest(user, q);
            case "DeleteAccount":
                return deleteAccount(user);
            case "notifyparams":
                return notifyParams(user, q);
            case "GetQrCode":
                return Answer.text(user == null || user.upi.isEmpty() ? NO_RESPONSE : HOST + "/images/qr/" + user.mobile + ".png");
            case "Aeps_credentials":
                return aepsCredentials(user);
            case "getlist/getlasttxns":
                return lastTxns(user);
            case "getPlan":
                return plans(user, q);
            case "recharge":
                return recharge(user, q);
            case "getCustomerName":
                return subscriber(user, q);
            case "getBillAmount":
                return billFetch(user, q);
            case "doBillrecharge":
                return billPay(user, q);
            case "getlist":
            case "getDownlineRecharge":
            case "getbilllist":
                return txnReport(user, name, q);
            case "getSummary":
                return summary(user);
            case "getLedgerReport":
            case "getDistributorLedger":
            case "getTopupReprot":
            case "getRevertReport":
            case "getBalanceLedger":
                return ledgerReport(user, name, q);
            case "getDmrList":
                return userRows(user, transfers, q);
            case "complain/getcomplainList":
                return userRows(user, complaints, q);
            case "payment_request_list":
                return userRows(user, payRequests, q);
            case "mycommission":
                return commission(user);
            case "getTollFreeNumbers":
                return rows(data.getJSONObject("tollfree").optJSONArray(q.getOrDefault("service_id", "")));
            case "getUserlist":
            case "getUserlist/getDownlineUserlist":
                return userList(user, q);
            case "fund_transfer/addBalance":
            case "fund_transfer/revertBalance":
                return fundTransfer(user, name.endsWith("revertBalance"), q);
            case "add_retailer":
                return createUser(user, q);
            case "payment_request2":
                return paymentRequest(user, q);
            case "complain":
                return complaint(user, q);
            case "change_password":
                return changeSecret(user, q.getOrDefault("oldpwd", ""), q.getOrDefault("newpwd", ""), false);
            case "Change_pin":
                return changeSecret(user, q.getOrDefault("oldpin", ""), q.getOrDefault("newpin", ""), true);
            case "Referal":
                return user == null ? failure("Invalid username or pin")
                        : Answer.json(new JSONObject().put("status", "0").put("refercode", "REF" + user.mobile));
            case "AdharVerification_get_otp":
                return kycOtp(user, q);
            case "AdharVerification_submit_otp":
                return kycVerify(user, q);
            case "dmr2_getsenderinfo":
            case "dmr2_sender_registration":
            case "dmr2_sender_otpvalidation":
            case "dmr2_getbanklist":
            case "dmr2_account_validation":
            case "dmr2_addbene":
            case "Dmr2_getbene_suggestion":
            case "dmr_deletebene":
            case "dmr2_transfer":
            case "GetDmrList/getDmtDetail":
                return user == null ? failure("Invalid username or pin") : PortalDmr.answer(this, user, name, q);
            case "getaepsbank":
                return user == null ? failure("Invalid username or pin") : rows(data.getJSONArray("banks"));
            case "aepstest":
                return aepsWithdrawal(user, q);
            case "Cashfree_credentials/charges":
                return user == null ? Answer.text("") : Answer.json(data.getJSONArray("charges"));
            case "Cashfree_credentialsV1":
                return cashfreeOrder(user, q);
            default:
                return new Answer(404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- users and wallets ----

    /** The user whose username and pin (sent as pwd or password) match, else null. */
    public User auth(Map<String, String> q) {
        User user = users.get(q.getOrDefault("username", ""));
        String pin = q.containsKey("pwd") ? q.get("pwd") : q.get("password");
        return user != null && !user.deleted && user.pin.equals(pin) ? user : null;
    }

    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Moves an amount out of (negative) or into a wallet and writes the ledger line. */
    public Entry book(User user, String wallet, BigDecimal change, String type, String description) {
        BigDecimal balance = ("Wallet2".equals(wallet) ? user.wallet2 : user.wallet1).add(change);
        if ("Wallet2".equals(wallet)) {
            user.wallet2 = balance;
        } else {
            user.wallet1 = balance;
        }
        Entry entry = new Entry();
        entry.user = user.mobile;
        entry.wallet = "Wallet2".equals(wallet) ? "Wallet2" : "Wallet1";
        entry.type = type;
        entry.date = now();
        entry.description = description;
        entry.credit = change.signum() > 0 ? change : BigDecimal.ZERO;
        entry.debit = change.signum() < 0 ? change.negate() : BigDecimal.ZERO;
        entry.balance = balance;
        ledger.add(entry);
        return entry;
    }

    static Answer failure(String message) throws JSONException {
        return Answer.json(new JSONObject().put("status", "1").put("message", message));
    }

    private Answer balance(User user) throws JSONException {
        if (user == null) {
            return Answer.json(new JSONObject().put("Message", "Invalid user id or password"));
        }
        return Answer.json(new JSONObject().put("Message", "SUCCESS").put("Name", user.name).put("Type", user.type)
                .put("Balance", money(user.wallet1)).put("Balance2", money(user.wallet2)));
    }

    private Answer callRequest(User user, Map<String, String> q) throws JSONException {
        if (user == null && q.containsKey("mobile")) {
            String mobile = q.get("mobile");
            if (!mobile.matches("\\d{10}") || q.getOrDefault("Name", "").isEmpty()) {
                return failure("Enter your name and a valid mobile number");
            }
            registrations.add(new JSONObject().put("mobile", mobile).put("name", q.get("Name"))
                    .put("email", q.getOrDefault("EmailId", "")).put("code", q.getOrDefault("ReferalCode", "")).put("date", now()));
            return Answer.json(new JSONObject().put("status", "0").put("message", "Thank you " + q.get("Name")
                    + ", your registration request is received. Our team will call you on " + mobile + "."));
        }
        if (user != null) {
            callRequests.add(user.mobile + "|" + now());
            return Answer.json(new JSONObject().put("message", "Call request registered. Our team will call you on " + user.mobile + " shortly."));
        }
        return Answer.json(new JSONObject().put("message", "Invalid username or pin"));
    }

    private Answer deleteAccount(User user) throws JSONException {
        if (user == null) {
            return Answer.json(new JSONObject().put("Status", "False").put("Message", "Invalid username or pin"));
        }
        user.deleted = true;
        return Answer.json(new JSONObject().put("Status", "True").put("Message", "Your account has been deleted."));
    }

    private Answer notifyParams(User user, Map<String, String> q) throws JSONException {
        String key = q.getOrDefault("key", "");
        if (user == null || key.isEmpty()) {
            return Answer.json(new JSONObject().put("status", "1"));
        }
        deviceTokens.put(user.mobile, key + "|" + q.getOrDefault("imei", ""));
        return Answer.json(new JSONObject().put("status", "0"));
    }

    private Answer aepsCredentials(User user) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        JSONObject aeps = data.getJSONObject("aeps");
        String sessionKey = token(16);
        aepsSessions.put(sessionKey, user.mobile);
        return Answer.json(new JSONObject().put("partnerName", aeps.getString("partnerName"))
                .put("partnerId", aeps.getString("partnerId")).put("requestCode", aeps.getString("requestCode"))
                .put("mobileNumber", user.mobile).put("sessionKey", sessionKey).put("sesssionId", token(8)));
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    // ---- operators, plans, offers ----

    private Answer operators(String service) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray ops = data.getJSONObject("operators").optJSONArray(service == null ? "" : service);
        for (int i = 0; ops != null && i < ops.length(); i++) {
            JSONObject op = ops.getJSONObject(i);
            list.put(new JSONObject().put("company_name", op.getString("company_name")).put("mcode", op.getString("mcode"))
                    .put("imageurl", "/images/operator/" + op.getString("image") + ".png")
                    .put("field1", op.optString("field1")).put("field2", op.optString("field2"))
                    .put("field3", op.optString("field3")).put("field4", op.optString("field4")));
        }
        return Answer.json(list);
    }

    /** The operator with this code in any service, else null. */
    public JSONObject operator(String mcode) throws JSONException {
        JSONObject services = data.getJSONObject("operators");
        for (Iterator<String> it = services.keys(); it.hasNext(); ) {
            JSONArray ops = services.getJSONArray(it.next());
            for (int i = 0; i < ops.length(); i++) {
                if (ops.getJSONObject(i).getString("mcode").equals(mcode)) {
                    return ops.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private Answer operatorOfNumber(Map<String, String> q) throws JSONException {
        String number = q.getOrDefault("Mobileno", "");
        JSONObject prefixes = data.getJSONObject("prefixes");
        if (number.length() == 10 && prefixes.has(number.substring(0, 4))) {
            return Answer.json(new JSONObject().put("Operator", prefixes.getString(number.substring(0, 4))).put("STATUS", "1"));
        }
        return Answer.json(new JSONObject().put("STATUS", "0").put("Message", "Operator not found"));
    }

    private Answer plans(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        String mcode = q.getOrDefault("operator", "");
        if (q.containsKey("number")) {
            JSONArray offers = data.getJSONObject("offers").optJSONArray(mcode);
            if (offers == null || offers.length() == 0) {
                return Answer.json(new JSONObject().put("status", "0").put("message", "No offers for this number"));
            }
            return Answer.json(new JSONObject().put("status", "1").put("records", offers));
        }
        JSONObject byCircle = data.getJSONObject("plans").optJSONObject(mcode);
        JSONObject records = byCircle == null ? null : byCircle.optJSONObject(q.getOrDefault("circle", ""));
        if (records == null) {
            return Answer.json(new JSONObject().put("status", "0").put("message", "No plans for this circle"));
        }
        return Answer.json(new JSONObject().put("status", "1").put("records", records));
    }

    // ---- recharges and bills ----

    private Txn record(User user, String kind, JSONObject op, String mcode, String number, BigDecimal amount, String status) throws JSONException {
        Txn txn = new Txn();
        txn.id = String.valueOf(nextId++);
        txn.user = user.mobile;
        txn.kind = kind;
        txn.mcode = mcode;
        txn.operator = op == null ? mcode : op.getString("company_name");
        txn.number = number;
        txn.amount = amount;
        txn.status = status;
        txn.date = now();
        txn.operatorId = "Success".equals(status) ? "OP" + txn.id : "";
        txns.add(txn);
        return txn;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Takes the amount from Wallet1 and records the transaction; failures are recorded too. */
    private Answer charge(User user, String kind, String mcode, String number, BigDecimal amount, String customer) throws JSONException {
        JSONObject op = operator(mcode);
        String problem = op == null ? "Invalid operator"
                : number.isEmpty() ? "Invalid number"
                : amount.signum() <= 0 ? "Invalid amount"
                : user.wallet1.compareTo(amount) < 0 ? "Insufficient balance" : null;
        Txn txn = record(user, kind, op, mcode, number, amount, problem == null ? "Success" : "Failure");
        txn.customer = customer;
        if (problem == null) {
            book(user, "Wallet1", amount.negate(), kind, ("bill".equals(kind) ? "Bill payment " : "Recharge ") + txn.operator + " " + number);
        }
        String message = problem != null ? problem
                : ("bill".equals(kind) ? "Bill of " : "Recharge of ") + txn.operator + " " + number + " for Rs " + money(amount) + " successful";
        return Answer.json(new JSONObject().put("status", problem == null ? "0" : "1").put("message", message)
                .put("data", new JSONObject().put("mobile_no", number).put("amount", money(amount))
                        .put("company_name", txn.operator).put("operator_id", txn.operatorId)));
    }

    private Answer recharge(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        return charge(user, "recharge", q.getOrDefault("operatorcode", ""), q.getOrDefault("number", "").trim(),
                amount(q.getOrDefault("amount", "")), "");
    }

    private Answer subscriber(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        JSONArray subs = data.getJSONArray("subscribers");
        for (int i = 0; i < subs.length(); i++) {
            JSONObject s = subs.getJSONObject(i);
            if (s.getString("mcode").equals(q.get("mcode")) && s.getString("number").equals(q.get("number"))) {
                return Answer.json(new JSONObject().put("status", "0").put("message", "Customer found").put("data", new JSONObject()
                        .put("name", s.getString("name")).put("plan", s.getString("plan"))
                        .put("balance", s.getString("balance")).put("monthly", s.getString("monthly"))));
            }
        }
        return failure("Subscriber not found");
    }

    private JSONObject bill(Map<String, String> q) {
        return bills.get(q.getOrDefault("mcode", "") + "|" + q.getOrDefault("serviceno", "").trim());
    }

    private Answer billFetch(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return Answer.json(new JSONObject().put("status", "1").put("message", "Invalid username or pin").put("particulars", ""));
        }
        JSONObject bill = bill(q);
        if (bill == null) {
            return Answer.json(new JSONObject().put("status", "1").put("message", "No bill found for this account").put("particulars", ""));
        }
        JSONObject particulars = new JSONObject();
        for (String key : new String[] {"dueamount", "duedate", "customername", "billnumber", "billdate", "billperiod"}) {
            particulars.put(key, bill.getString(key));
        }
        return Answer.json(new JSONObject().put("status", "0").put("message", "Bill fetched").put("particulars", particulars));
    }

    private Answer billPay(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        BigDecimal amount = amount(q.getOrDefault("Amount", ""));
        Answer answer = charge(user, "bill", q.getOrDefault("mcode", ""), q.getOrDefault("serviceno", "").trim(), amount,
                q.getOrDefault("custname", ""));
        JSONObject bill = bill(q);
        if (bill != null && "Success".equals(txns.get(txns.size() - 1).status)) {
            BigDecimal due = amount(bill.getString("dueamount")).subtract(amount);
            bill.put("dueamount", money(due.signum() < 0 ? BigDecimal.ZERO : due));
        }
        return answer;
    }

    private Answer lastTxns(User user) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = txns.size() - 1; user != null && i >= 0 && rows.length() < 10; i--) {
            Txn t = txns.get(i);
            if (t.user.equals(user.mobile)) {
                rows.put(new JSONObject().put("id", t.id).put("mcode", t.mcode).put("operator", t.operator)
                        .put("mobile", t.number).put("amount", money(t.amount)).put("status", t.status).put("recDate", t.date));
            }
        }
        return Answer.json(new JSONObject().put("status", user == null ? "1" : "0").put("data", rows));
    }

    // ---- reports: {"status","message","data":[...]} ----

    static Answer rows(JSONArray rows) throws JSONException {
        rows = rows == null ? new JSONArray() : rows;
        return Answer.json(new JSONObject().put("status", rows.length() == 0 ? "1" : "0")
                .put("message", rows.length() == 0 ? "No record found" : "Success").put("data", rows));
    }

    static boolean inRange(String date, Map<String, String> q) {
        String from = q.containsKey("from") ? q.get("from") : q.getOrDefault("fromdate", "");
        String to = q.containsKey("to") ? q.get("to") : q.getOrDefault("todate", "");
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The users below this one, at any depth. */
    public List<User> downline(User user) {
        List<User> below = new ArrayList<>();
        for (User u : users.values()) {
            if (u.parent.equals(user.mobile)) {
                below.add(u);
                below.addAll(downline(u));
            }
        }
        return below;
    }

    private Answer txnReport(User user, String name, Map<String, String> q) throws JSONException {
        JSONArray rows = new JSONArray();
        if (user != null) {
            List<String> whose = new ArrayList<>();
            if ("getDownlineRecharge".equals(name)) {
                for (User u : downline(user)) {
                    whose.add(u.mobile);
                }
            } else {
                whose.add(user.mobile);
            }
            String kind = "getbilllist".equals(name) ? "bill" : "recharge";
            for (int i = txns.size() - 1; i >= 0; i--) {
                Txn t = txns.get(i);
                if (t.kind.equals(kind) && whose.contains(t.user) && inRange(t.date, q)) {
                    rows.put(new JSONObject().put("id", t.id).put("date", t.date).put("number", t.number)
                            .put("account", t.number).put("customer", t.customer == null ? "" : t.customer)
                            .put("operator", t.operator).put("mcode", t.mcode).put("amount", money(t.amount))
                            .put("status", t.status).put("operator_id", t.operatorId)
                            .put("retailer", users.get(t.user).name + " (" + t.user + ")"));
                }
            }
        }
        return rows(rows);
    }

    private Answer summary(User user) throws JSONException {
        if (user == null) {
            return rows(null);
        }
        String today = now().substring(0, 10);
        BigDecimal opening = null;
        for (Entry e : ledger) {
            if (e.user.equals(user.mobile) && "Wallet1".equals(e.wallet) && e.date.startsWith(today)) {
                opening = e.balance.subtract(e.credit).add(e.debit);
                break;
            }
        }
        JSONArray rows = new JSONArray();
        rows.put(new JSONObject().put("label", "Opening Balance").put("amount", money(opening == null ? user.wallet1 : opening)));
        rows.put(new JSONObject().put("label", "Closing Balance").put("amount", money(user.wallet1)));
        for (String kind : new String[] {"recharge", "bill"}) {
            for (String status : new String[] {"Success", "Failure", "Pending"}) {
                int count = 0;
                BigDecimal sum = BigDecimal.ZERO;
                for (Txn t : txns) {
                    if (t.user.equals(user.mobile) && t.kind.equals(kind) && t.status.equals(status) && t.date.startsWith(today)) {
                        count++;
                        sum = sum.add(t.amount);
                    }
                }
                rows.put(new JSONObject().put("label", ("recharge".equals(kind) ? "Recharge " : "Bill Payment ") + status)
                        .put("count", String.valueOf(count)).put("amount", money(sum)));
            }
        }
        return rows(rows);
    }

    private Answer ledgerReport(User user, String name, Map<String, String> q) throws JSONException {
        JSONArray rows = new JSONArray();
        if (user != null) {
            List<String> whose = new ArrayList<>();
            if ("getDistributorLedger".equals(name)) {
                for (User u : downline(user)) {
                    whose.add(u.mobile);
                }
            } else {
                whose.add(user.mobile);
            }
            String wallet = q.getOrDefault("wtype", "");
            String type = q.getOrDefault("transaction_type", "");
            for (int i = ledger.size() - 1; i >= 0 && !("getBalanceLedger".equals(name) && rows.length() == 10); i--) {
                Entry e = ledger.get(i);
                boolean wanted = whose.contains(e.user) && (wallet.isEmpty() || wallet.equals(e.wallet)) && inRange(e.date, q)
                        && (type.isEmpty() || type.equalsIgnoreCase(e.type))
                        && (!"getTopupReprot".equals(name) || ("topup".equals(e.type) && e.credit.signum() > 0))
                        && (!"getRevertReport".equals(name) || ("revert".equals(e.type) && e.debit.signum() > 0));
                if (wanted) {
                    rows.put(new JSONObject().put("date", e.date).put("description", e.description).put("wallet", e.wallet)
                            .put("credit", money(e.credit)).put("debit", money(e.debit)).put("balance", money(e.balance))
                            .put("name", users.get(e.user).name));
                }
            }
        }
        return rows(rows);
    }

    private Answer userRows(User user, List<JSONObject> list, Map<String, String> q) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = list.size() - 1; user != null && i >= 0; i--) {
            JSONObject row = list.get(i);
            if (row.getString("user").equals(user.mobile) && inRange(row.getString("date"), q)) {
                rows.put(row);
            }
        }
        return rows(rows);
    }

    private Answer commission(User user) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONObject rates = data.getJSONObject("commission");
        for (Iterator<String> it = rates.keys(); user != null && it.hasNext(); ) {
            String mcode = it.next();
            JSONObject op = operator(mcode);
            rows.put(new JSONObject().put("mcode", mcode).put("operator", op == null ? mcode : op.getString("company_name"))
                    .put("commission", rates.getString(mcode)));
        }
        return rows(rows);
    }

    // ---- accounts, users and requests ----

    public JSONObject data() {
        return data;
    }

    /** A new OTP, printed to the server's log as the SMS gateway would send it. */
    String otp(String key) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        otps.put(key, otp);
        System.out.println("portal server: OTP for " + key + " is " + otp);
        return otp;
    }

    static Answer ok(String message) throws JSONException {
        return Answer.json(new JSONObject().put("status", "0").put("message", message));
    }

    private Answer places(JSONArray list, String kind) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            rows.put(new JSONObject().put(kind + "_id", list.getJSONObject(i).getString("id"))
                    .put(kind + "_name", list.getJSONObject(i).getString("name")));
        }
        return rows(rows);
    }

    private Answer cities(String stateId) throws JSONException {
        JSONArray states = data.getJSONArray("states");
        for (int i = 0; i < states.length(); i++) {
            if (states.getJSONObject(i).getString("id").equals(stateId)) {
                return places(states.getJSONObject(i).getJSONArray("cities"), "city");
            }
        }
        return rows(null);
    }

    private Answer forgotPassword(String mobile) throws JSONException {
        User user = users.get(mobile);
        if (user == null || user.deleted) {
            return failure("This mobile number is not registered");
        }
        System.out.println("portal server: password of " + mobile + " sent by SMS: " + user.password);
        return ok("Your password has been sent to " + mobile + " by SMS.");
    }

    private JSONObject userRow(User u) throws JSONException {
        return new JSONObject().put("name", u.name).put("mobile", u.mobile).put("type", u.type)
                .put("wallet1", money(u.wallet1)).put("wallet2", money(u.wallet2)).put("date", "");
    }

    private Answer userList(User user, Map<String, String> q) throws JSONException {
        JSONArray rows = new JSONArray();
        if (user != null) {
            User parent = q.containsKey("distid") ? users.get(q.get("distid")) : user;
            if (parent != null && (parent == user || downline(user).contains(parent))) {
                for (User u : users.values()) {
                    if (!u.deleted && u.parent.equals(parent.mobile)) {
                        rows.put(userRow(u));
                    }
                }
            }
        }
        return rows(rows);
    }

    private Answer fundTransfer(User user, boolean revert, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        User child = users.get(q.getOrDefault("OthersId", ""));
        BigDecimal amount = amount(q.getOrDefault("amount", ""));
        String wallet = "Wallet2".equals(q.get("type")) ? "Wallet2" : "Wallet1";
        if (child == null || child.deleted || !downline(user).contains(child)) {
            return failure("This user is not in your downline");
        }
        if (amount.signum() <= 0) {
            return failure("Invalid amount");
        }
        User from = revert ? child : user, to = revert ? user : child;
        if (("Wallet2".equals(wallet) ? from.wallet2 : from.wallet1).compareTo(amount) < 0) {
            return failure("Insufficient balance in " + from.name + "'s " + wallet);
        }
        String remark = q.getOrDefault("remark", "");
        book(from, wallet, amount.negate(), revert ? "revert" : "transfer",
                (revert ? "Reverted by " : "Transfer to ") + (revert ? user.name : child.name) + " " + remark);
        book(to, wallet, amount, revert ? "revertin" : "topup",
                (revert ? "Revert from " : "Topup from ") + (revert ? child.name : user.name) + " " + remark);
        return ok("Rs " + money(amount) + (revert ? " reverted from " : " transferred to ") + child.name + " (" + wallet + ")");
    }

    private Answer createUser(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        String mobile = q.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{10}") || q.getOrDefault("name", "").isEmpty()) {
            return failure("Enter the name and a valid mobile number");
        }
        if (users.containsKey(mobile)) {
            return failure("A user with mobile " + mobile + " already exists");
        }
        User u = new User();
        u.mobile = mobile;
        u.name = q.get("name");
        u.email = q.getOrDefault("email", "");
        u.type = q.getOrDefault("usertype", "Retailer");
        u.pin = String.format("%04d", RANDOM.nextInt(10000));
        u.password = token(4);
        u.kyc = "false";
        u.parent = user.mobile;
        u.upi = "";
        u.wallet1 = BigDecimal.ZERO;
        u.wallet2 = BigDecimal.ZERO;
        users.put(mobile, u);
        return ok(u.type + " " + u.name + " created. Login id " + mobile + ", PIN " + u.pin + " sent by SMS.");
    }

    private Answer paymentRequest(User user, Map<String, String> q) throws JSONException {
        BigDecimal amount = amount(q.getOrDefault("amount", ""));
        if (user == null || amount.signum() <= 0 || q.getOrDefault("txnId", "").isEmpty()) {
            return failure(user == null ? "Invalid username or pin" : "Enter the amount and the reference");
        }
        payRequests.add(new JSONObject().put("user", user.mobile).put("date", now()).put("amount", money(amount))
                .put("payment_type", q.getOrDefault("payment_type", "")).put("reference", q.get("txnId"))
                .put("remark", q.getOrDefault("Remark", "")).put("wallet", q.getOrDefault("type", "Wallet1")).put("status", "Pending"));
        return ok("Your request for Rs " + money(amount) + " is sent to your parent.");
    }

    private Answer complaint(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        String rid = q.getOrDefault("recharge_id", "");
        for (Txn t : txns) {
            if (t.id.equals(rid) && t.user.equals(user.mobile)) {
                complaints.add(new JSONObject().put("user", user.mobile).put("date", now()).put("recharge_id", rid)
                        .put("remark", q.getOrDefault("remark", "")).put("status", "Open").put("reply", ""));
                return ok("Complaint on recharge " + rid + " registered.");
            }
        }
        return failure("No recharge with id " + rid);
    }

    private Answer changeSecret(User user, String old, String now, boolean pin) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        if (!old.equals(pin ? user.pin : user.password)) {
            return failure(pin ? "The old PIN is wrong" : "The old password is wrong");
        }
        if (pin ? !now.matches("\\d{4}") : now.length() < 4) {
            return failure(pin ? "The new PIN must be 4 digits" : "The new password is too short");
        }
        if (pin) {
            user.pin = now;
        } else {
            user.password = now;
        }
        return ok(pin ? "Your PIN is changed." : "Your password is changed.");
    }

    private Answer kycOtp(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        // Only the shape of the Aadhaar number (12 digits) and the PAN pattern are checked here. A
        // real Aadhaar number also carries a Verhoeff check digit, which this stub does not test,
        // so any 12 digits pass.
        if (!q.getOrDefault("aadhaar_number", "").matches("\\d{12}") || !q.getOrDefault("pan", "").matches("[A-Z]{5}\\d{4}[A-Z]")) {
            return failure("Invalid Aadhaar number or PAN");
        }
        String client = "KYC" + token(6);
        // The OTP comes from otp(), which only logs it. In live Aadhaar verification, UIDAI sends
        // the OTP to the mobile registered with the Aadhaar number; no such request is made here.
        otp(client);
        return Answer.json(new JSONObject().put("status", "0").put("message", "OTP sent to the mobile linked with the Aadhaar")
                .put("client_id", client));
    }

    private Answer kycVerify(User user, Map<String, String> q) throws JSONException {
        String client = q.getOrDefault("client_id", "");
        if (user == null || !otps.containsKey(client) || !otps.get(client).equals(q.get("otp"))) {
            return failure(user == null ? "Invalid username or pin" : "Invalid OTP");
        }
        otps.remove(client);
        user.kyc = "true";
        return ok("Your KYC is verified.");
    }

    private Answer aepsWithdrawal(User user, Map<String, String> q) throws JSONException {
        if (user == null) {
            return failure("Invalid username or pin");
        }
        String pid = q.getOrDefault("piddata", "");
        // The fingerprint block is accepted on its text alone: a PidData prefix, an errCode of 0
        // and a Data element. A live AEPS withdrawal needs UIDAI to match the biometrics, but
        // nothing is sent to UIDAI here, so any capture of this shape succeeds for a listed
        // customer.
        if (!pid.startsWith("<PidData>") || !pid.contains("errCode=\"0\"") || !pid.contains("<Data type=")) {
            return failure("Invalid fingerprint data");
        }
        BigDecimal amount = amount(q.getOrDefault("amount", ""));
        JSONArray customers = data.getJSONArray("aepsCustomers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (c.getString("aadhaar").equals(q.get("aadhaar")) && c.getString("bank_id").equals(q.get("bank_id"))) {
                BigDecimal balance = new BigDecimal(c.getString("balance"));
                if (amount.signum() <= 0 || balance.compareTo(amount) < 0) {
                    return failure(amount.signum() <= 0 ? "Invalid amount" : "Insufficient balance in the customer's account");
                }
                c.put("balance", money(balance.subtract(amount)));
                String ref = "AEPS" + (nextId++);
                book(user, "Wallet2", amount, "aeps", "AEPS withdrawal " + ref + " XXXXXXXX" + c.getString("aadhaar").substring(8));
                return Answer.json(new JSONObject().put("status", "0").put("message", "Cash withdrawal successful")
                        .put("data", new JSONObject().put("bankref", ref).put("amount", money(amount))
                                .put("balance", c.getString("balance")).put("date", now())));
            }
        }
        return failure("Aadhaar number not linked with this bank");
    }

    // ---- payment gateway orders ----

    private Answer cashfreeOrder(User user, Map<String, String> q) throws JSONException {
        BigDecimal amount = amount(q.getOrDefault("amount", ""));
        if (user == null || amount.signum() <= 0) {
            return failure(user == null ? "Invalid username or pin" : "Invalid amount");
        }
        String orderId = "ORD" + (nextId++);
        orders.put(orderId, amount);
        return Answer.json(new JSONObject().put("order_id", orderId).put("order_amount", money(amount))
                .put("order_token", token(24)).put("emailid", user.email));
    }

    // ---- images ----

    private Answer banners() throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray list = data.getJSONArray("banners");
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            rows.put(new JSONObject().put("id", b.getString("id"))
                    .put("banner_image", HOST + "/images/banner/" + b.getString("id") + ".png").put("BannerUrl", b.optString("url")));
        }
        return Answer.json(new JSONObject().put("data", rows));
    }

    /** Banners in their data colour, operator logos in a colour of their name, a user's QR from the UPI id. */
    private Answer image(String path) throws JSONException {
        String[] parts = path.split("/");
        String name = parts[parts.length - 1].replace(".png", "");
        String kind = parts.length > 2 ? parts[2] : "";
        int rgb = 0x607D8B;
        BitMatrix qr = null;
        if ("banner".equals(kind)) {
            JSONArray list = data.getJSONArray("banners");
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(name)) {
                    rgb = Integer.parseInt(list.getJSONObject(i).getString("color"), 16);
                }
            }
        } else if ("qr".equals(kind)) {
            User user = users.get(name);
            if (user == null || user.upi.isEmpty()) {
                return new Answer(404, "text/plain", new byte[0]);
            }
            try {
                qr = new QRCodeWriter().encode("upi://pay?pa=" + user.upi + "&pn=" + user.name, BarcodeFormat.QR_CODE, 192, 192);
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
            rgb = 0x000000;
        } else {
            rgb = name.hashCode() & 0x7F7F7F;
        }
        if (qr != null) {
            return new Answer(200, "image/png", png(qr.getWidth(), qr.getHeight(), rgb, qr));
        }
        return new Answer(200, "image/png", png("banner".equals(kind) ? 320 : 96, "banner".equals(kind) ? 120 : 96, rgb, null));
    }

    /** A PNG of one colour, or of the QR code's dark modules in that colour on white. */
    static byte[] png(int width, int height, int rgb, BitMatrix qr) {
        byte[] raw = new byte[height * (width * 3 + 1)];
        for (int y = 0, p = 0; y < height; y++) {
            raw[p++] = 0;
            for (int x = 0; x < width; x++) {
                boolean dark = qr == null || qr.get(x, y);
                int c = dark ? rgb : 0xFFFFFF;
                raw[p++] = (byte) (c >> 16);
                raw[p++] = (byte) (c >> 8);
                raw[p++] = (byte) c;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        chunk(out, "IHDR", new byte[] {(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, body.length);
        out.writeBytes(t);
        out.writeBytes(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
