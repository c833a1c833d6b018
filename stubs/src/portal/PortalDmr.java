// Stand-in for the portal's money-transfer (DMR) API: senders, their OTP registration and
// monthly limit, beneficiaries with the account check, and transfers paid from the user's wallet.
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

final class PortalDmr {
    private static final BigDecimal MONTHLY_LIMIT = new BigDecimal("25000.00");

    private PortalDmr() {
    }

    static PortalApi.Answer answer(PortalApi api, PortalApi.User user, String name, Map<String, String> q) throws JSONException {
        JSONObject sender = api.senders.get(q.getOrDefault("sendermobile", q.getOrDefault("remittermobile", "")));
        if (sender == null) {
            for (JSONObject s : api.senders.values()) {
                if (s.getString("remitter_id").equals(q.get("remitter_id"))) {
                    sender = s;
                }
            }
        }
        switch (name) {
            case "dmr2_getbanklist":
                return PortalApi.rows(api.data().getJSONArray("banks"));
            case "dmr2_sender_registration":
                return register(api, q);
            case "dmr2_sender_otpvalidation":
                return verify(api, sender, q.getOrDefault("otp", ""));
            case "GetDmrList/getDmtDetail":
                for (JSONObject t : api.transfers) {
                    if (t.getString("uid").equals(q.get("UId")) && t.getString("user").equals(user.mobile)) {
                        return PortalApi.Answer.json(new JSONObject().put("status", "0").put("data", t));
                    }
                }
                return PortalApi.failure("No such transfer");
            default:
                break;
        }
        if (sender == null || !sender.getBoolean("verified")) {
            return PortalApi.failure("Sender not registered");
        }
        switch (name) {
            case "dmr2_getsenderinfo":
                BigDecimal consumed = new BigDecimal(sender.getString("consumed"));
                return PortalApi.Answer.json(new JSONObject().put("status", "0").put("message", "Sender found")
                        .put("data", new JSONObject().put("remitter_id", sender.getString("remitter_id")).put("name", sender.getString("name"))
                                .put("mobile", sender.getString("mobile")).put("consumed_limit", PortalApi.money(consumed))
                                .put("remaining_limit", PortalApi.money(new BigDecimal(sender.getString("limit")).subtract(consumed)))));
            case "Dmr2_getbene_suggestion":
                JSONArray rows = new JSONArray();
                JSONArray benes = sender.getJSONArray("benes");
                for (int i = 0; i < benes.length(); i++) {
                    rows.put(new JSONObject(benes.getJSONObject(i).toString()).put("bank_name", bankName(api, benes.getJSONObject(i).getString("bank_id"))));
                }
                return PortalApi.rows(rows);
            case "dmr2_account_validation":
                JSONObject account = account(api, q.getOrDefault("bank_id", ""), q.getOrDefault("benificiary_account_no", ""));
                return account == null ? PortalApi.failure("Account not found at this bank")
                        : PortalApi.Answer.json(new JSONObject().put("status", "0").put("message", "Account verified")
                        .put("data", new JSONObject().put("name", account.getString("name"))));
            case "dmr2_addbene":
                return addBene(api, sender, q);
            case "dmr_deletebene":
                JSONArray list = sender.getJSONArray("benes");
                for (int i = 0; i < list.length(); i++) {
                    if (list.getJSONObject(i).getString("bene_id").equals(q.get("bene_id"))) {
                        list.remove(i);
                        return PortalApi.ok("Beneficiary deleted");
                    }
                }
                return PortalApi.failure("No such beneficiary");
            case "dmr2_transfer":
                return transfer(api, user, sender, q);
            default:
                return PortalApi.failure("Unknown request");
        }
    }

    private static String bankName(PortalApi api, String bankId) throws JSONException {
        JSONArray banks = api.data().getJSONArray("banks");
        for (int i = 0; i < banks.length(); i++) {
            if (banks.getJSONObject(i).getString("bank_id").equals(bankId)) {
                return banks.getJSONObject(i).getString("bank_name");
            }
        }
        return "";
    }

    private static JSONObject account(PortalApi api, String bankId, String number) throws JSONException {
        JSONArray accounts = api.data().getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("bank_id").equals(bankId) && a.getString("account").equals(number)) {
                return a;
            }
        }
        return null;
    }

    private static PortalApi.Answer register(PortalApi api, Map<String, String> q) throws JSONException {
        String mobile = q.getOrDefault("sendermobile", "");
        if (!mobile.matches("\\d{10}") || q.getOrDefault("Name", "").isEmpty() || !q.getOrDefault("pincode", "").matches("\\d{6}")) {
            return PortalApi.failure("Enter a valid mobile number, name and pincode");
        }
        JSONObject known = api.senders.get(mobile);
        if (known != null && known.getBoolean("verified")) {
            return PortalApi.failure("Sender already registered");
        }
        api.senders.put(mobile, new JSONObject().put("mobile", mobile).put("name", q.get("Name") + " " + q.getOrDefault("lastname", ""))
                .put("pincode", q.get("pincode")).put("limit", PortalApi.money(MONTHLY_LIMIT)).put("consumed", "0.00")
                .put("verified", false).put("remitter_id", "R" + mobile).put("benes", new JSONArray()));
        api.otp(mobile);
        return PortalApi.ok("OTP sent to " + mobile);
    }

    private static PortalApi.Answer verify(PortalApi api, JSONObject sender, String otp) throws JSONException {
        if (sender == null || !otp.equals(api.otps.get(sender.getString("mobile")))) {
            return PortalApi.failure("Invalid OTP");
        }
        api.otps.remove(sender.getString("mobile"));
        sender.put("verified", true);
        return PortalApi.ok("Sender registered");
    }

    private static PortalApi.Answer addBene(PortalApi api, JSONObject sender, Map<String, String> q) throws JSONException {
        String bankId = q.getOrDefault("bank_id", ""), number = q.getOrDefault("benificiary_account_no", "");
        if (account(api, bankId, number) == null) {
            return PortalApi.failure("Account not found at this bank");
        }
        sender.getJSONArray("benes").put(new JSONObject().put("bene_id", String.valueOf(System.nanoTime() % 1000000000L))
                .put("bank_id", bankId).put("account", number).put("ifsc", q.getOrDefault("benificiary_ifsc", ""))
                .put("name", q.getOrDefault("benificiary_name", "")).put("mobile", q.getOrDefault("benificiary_mobile", "")));
        return PortalApi.ok("Beneficiary added");
    }

    private static PortalApi.Answer transfer(PortalApi api, PortalApi.User user, JSONObject sender, Map<String, String> q) throws JSONException {
        if (!user.pin.equals(q.get("txnpwd"))) {
            return PortalApi.failure("Wrong transaction password");
        }
        JSONObject bene = null;
        JSONArray benes = sender.getJSONArray("benes");
        for (int i = 0; i < benes.length(); i++) {
            if (benes.getJSONObject(i).getString("bene_id").equals(q.get("bene_id"))) {
                bene = benes.getJSONObject(i);
            }
        }
        BigDecimal amount = PortalApi.amount(q.getOrDefault("amount", ""));
        BigDecimal consumed = new BigDecimal(sender.getString("consumed"));
        BigDecimal remaining = new BigDecimal(sender.getString("limit")).subtract(consumed);
        String problem = bene == null ? "No such beneficiary" : amount.signum() <= 0 ? "Invalid amount"
                : amount.compareTo(remaining) > 0 ? "Amount is over the sender's remaining limit of Rs " + PortalApi.money(remaining)
                : user.wallet1.compareTo(amount) < 0 ? "Insufficient balance" : null;
        if (problem != null) {
            return PortalApi.failure(problem);
        }
        sender.put("consumed", PortalApi.money(consumed.add(amount)));
        String uid = "DMT" + System.nanoTime() % 100000000L;
        String mode = q.getOrDefault("mode", "IMPS");
        api.book(user, "Wallet1", amount.negate(), "dmr", "Money transfer to " + bene.getString("name") + " " + uid);
        api.transfers.add(new JSONObject().put("uid", uid).put("user", user.mobile).put("date", PortalApi.now())
                .put("sender", sender.getString("mobile")).put("beneficiary", bene.getString("name"))
                .put("bank", bankName(api, bene.getString("bank_id"))).put("account", bene.getString("account"))
                .put("amount", PortalApi.money(amount)).put("mode", mode).put("status", "Success")
                .put("bankref", mode + uid.substring(3)));
        return PortalApi.Answer.json(new JSONObject().put("status", "0").put("message", "Transfer successful").put("UId", uid));
    }
}
