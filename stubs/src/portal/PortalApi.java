// Stand-in for the portal's API: its state (seeded from stubs/portal-data.json, kept in memory)
// and the rules of each endpoint. Every answer is computed from that state and the request.
package portal;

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
        public String user, wallet, date, description;
        public BigDecimal credit, debit, balance;
    }

    private final JSONObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Txn> txns = new ArrayList<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    public final List<String> callRequests = new ArrayList<>();
    public final Map<String, BigDecimal> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> bills = new LinkedHashMap<>();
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
    public Entry book(User user, String wallet, BigDecimal change, String description) {
        BigDecimal balance = ("Wallet2".equals(wallet) ? user.wallet2 : user.wallet1).add(change);
        if ("Wallet2".equals(wallet)) {
            user.wallet2 = balance;
        } else {
            user.wallet1 = balance;
        }
        Entry entry = new Entry();
        entry.user = user.mobile;
        entry.wallet = "Wallet2".equals(wallet) ? "Wallet2" : "Wallet1";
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
        return Answer.json(new JSONObject().put("partnerName", aeps.getString("partnerName"))
                .put("partnerId", aeps.getString("partnerId")).put("requestCode", aeps.getString("requestCode"))
                .put("mobileNumber", user.mobile).put("sessionKey", token(16)).put("sesssionId", token(8)));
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
            book(user, "Wallet1", amount.negate(), ("bill".equals(kind) ? "Bill payment " : "Recharge ") + txn.operator + " " + number);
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
        String pattern = null;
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
            pattern = "upi://pay?pa=" + user.upi + "&pn=" + user.name;
            rgb = 0x000000;
        } else {
            rgb = name.hashCode() & 0x7F7F7F;
        }
        return new Answer(200, "image/png", png("banner".equals(kind) ? 320 : 96, "banner".equals(kind) ? 120 : 96, rgb, pattern));
    }

    /** A PNG of one colour, or a grid of cells set from the bits of the text's hash chain. */
    static byte[] png(int width, int height, int rgb, String pattern) {
        byte[] raw = new byte[height * (width * 3 + 1)];
        int cells = 21;
        boolean[] on = new boolean[cells * cells];
        if (pattern != null) {
            long h = 1125899906842597L;
            for (int i = 0; i < on.length; i++) {
                h = 31 * h + pattern.charAt(i % pattern.length()) + i;
                on[i] = ((h >>> 17) & 1) == 1;
            }
        }
        for (int y = 0, p = 0; y < height; y++) {
            raw[p++] = 0;
            for (int x = 0; x < width; x++) {
                boolean dark = pattern == null || on[(y * cells / height) * cells + x * cells / width];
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
