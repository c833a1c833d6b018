package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.net.URLEncoder;

import portal.PortalServer;

/** The server stand-in's rules that the jobs rest on, reached with the app's own URLs. */
@RunWith(RobolectricTestRunner.class)
public class PortalServerTest {
    private static final String RETAILER = "9000000003", PIN = "3456";

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start();
    }

    private static String get(String url, String pin) throws Exception {
        return CustomHttpClient.executeHttpGet(url.replaceAll("<usnm>", URLEncoder.encode(RETAILER))
                .replaceAll("<pass>", URLEncoder.encode(pin)));
    }

    private static BigDecimal wallet1() throws Exception {
        return new BigDecimal(new JSONObject(get(AppUtils.BALANCE_URL, PIN)).getString("Balance"));
    }

    private static JSONObject recharge(String pin, String amount) throws Exception {
        return new JSONObject(get(AppUtils.RECHARGE_URL.replaceAll("<opcd>", "RA").replaceAll("<mob>", "9876543210")
                .replaceAll("<amt>", amount), pin));
    }

    @Test
    public void rechargeTakesTheAmountAndIsListedInTheLastTransactions() throws Exception {
        BigDecimal before = wallet1();
        JSONObject answer = recharge(PIN, "10");

        assertEquals("0", answer.getString("status"));
        assertEquals("Airtel", answer.getJSONObject("data").getString("company_name"));
        assertEquals(before.subtract(BigDecimal.TEN), wallet1());
        JSONArray last = new JSONObject(get(AppUtils.LAST10_URL, PIN)).getJSONArray("data");
        JSONObject newest = last.getJSONObject(0);
        assertEquals("9876543210", newest.getString("mobile"));
        assertEquals("Success", newest.getString("status"));
        assertEquals("10.00", newest.getString("amount"));
    }

    @Test
    public void wrongPinAndShortBalanceFailAndLeaveTheWallet() throws Exception {
        BigDecimal before = wallet1();

        JSONObject wrongPin = recharge("0000", "10");
        assertEquals("1", wrongPin.getString("status"));
        JSONObject tooMuch = recharge(PIN, before.add(BigDecimal.ONE).toPlainString());
        assertEquals("1", tooMuch.getString("status"));
        assertEquals("Insufficient balance", tooMuch.getString("message"));

        assertEquals(before, wallet1());
        JSONObject newest = new JSONObject(get(AppUtils.LAST10_URL, PIN)).getJSONArray("data").getJSONObject(0);
        assertEquals("Failure", newest.getString("status"));
    }

    @Test
    public void billFetchFindsTheSeededBillAndRefusesAnUnknownAccount() throws Exception {
        String fetch = AppUtils.BILLFETCH_URL.replaceAll("<opcd>", "TPE").replaceAll("<cmob>", "9123456789")
                .replaceAll("<opt1>", "").replaceAll("<opt2>", "").replaceAll("<dcty>", "");

        JSONObject found = new JSONObject(get(fetch.replaceAll("<accno>", "100200300"), PIN));
        assertEquals("Mehul Shah", found.getJSONObject("particulars").getString("customername"));
        assertTrue(new BigDecimal(found.getJSONObject("particulars").getString("dueamount")).signum() >= 0);

        JSONObject unknown = new JSONObject(get(fetch.replaceAll("<accno>", "999"), PIN));
        assertEquals("No bill found for this account", unknown.getString("message"));
        assertTrue(unknown.getString("particulars").length() <= 2);
    }
}
