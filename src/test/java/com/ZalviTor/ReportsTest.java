/*
 * Seeds records on the server by calling AppUtils URL templates directly, as the retailer or the
 * distributor. Each test then opens a report or list screen from the home menus and checks its
 * rows. The recharge and transferToRetailer helpers fill the templates' <...> placeholders. The
 * loaded helper waits until rows appear. The has helper looks for a text anywhere in a row's
 * title, detail, number and amount. The assertions look for one seeded value among the rows or use
 * a lower bound, not an exact row count.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The report and list screens, opened from the home screen's menus, list what the server recorded. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends TestSupport {

    /**
     * replaceAll reads its second argument as a replacement pattern, so the number and amount must
     * not contain $ or \. The recharge uses operator code RA and is made as the retailer.
     */
    private static void recharge(String number, String amount) throws Exception {
        call(AppUtils.RECHARGE_URL.replaceAll("<opcd>", "RA").replaceAll("<mob>", number).replaceAll("<amt>", amount), RETAILER, RETAILER_PIN);
    }

    /**
     * Moves the amount from the distributor to the retailer's Wallet1, with the remark "stock".
     */
    private static void transferToRetailer(String amount) throws Exception {
        call(AppUtils.PAYMENTTRANSFER_URL.replaceAll("<mob>", RETAILER).replaceAll("<amt>", amount).replaceAll("<rmk>", "stock")
                .replaceAll("<w12>", "Wallet1"), DISTRIBUTOR, DISTRIBUTOR_PIN);
    }

    /**
     * Blocks until the report holds a row, then reads the rows again, so it only suits screens
     * expected to list something.
     */
    private static List<ReportActivity.Row> loaded(ReportActivity report) {
        waitFor("the rows", () -> !rows(report).isEmpty());
        return rows(report);
    }

    private static boolean has(List<ReportActivity.Row> rows, String text) {
        for (ReportActivity.Row r : rows) {
            // The fields are joined with no separator, so a match may span two of them, such as
            // the end of a number and the start of an amount.
            if ((r.title + r.detail + r.number + r.amount).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rechargeReportListsRechargesAndItsSearchAndStatusFilterNarrowTheRows() throws Exception {
        recharge("9876511111", "12");
        // Two recharges to different numbers, so the unfiltered report must list both before any
        // filter is applied.
        recharge("9876522222", "99999");
        ActivityRechargeReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Recharge Report",
                ActivityRechargeReport.class);
        List<ReportActivity.Row> all = loaded(report);
        assertTrue(has(all, "9876511111") && has(all, "9876522222"));

        // The prefix 98765111 matches only 9876511111 of the two, and each remaining row must
        // carry that number.
        type(report, R.id.input_search, "98765111");
        for (ReportActivity.Row r : rows(report)) {
            assertEquals("9876511111", r.number);
        }
        type(report, R.id.input_search, "");
        ((Spinner) report.findViewById(R.id.rechspinstatus)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Filtering must drop at least one row, and every row that remains must be a failure.
        assertTrue(rows(report).size() < all.size());
        for (ReportActivity.Row r : rows(report)) {
            assertEquals("Failure", r.status);
        }
    }

    @Test
    public void anEmptyResultShowsTheNoRecordMessage() {
        ActivityRechargeReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Recharge Report",
                ActivityRechargeReport.class);
        // A date range with no records makes the search show the no-record dialog and leave the
        // list empty.
        type(report, R.id.edtfrmdt, "2001-01-01");
        type(report, R.id.edttodt, "2001-01-02");
        tap(report, R.id.imagesearch);
        dialogWith(report.getString(R.string.record_note));
        assertTrue(rows(report).isEmpty());
        tap(report, R.id.linlay_back);
        next(report, ActivityHome.class);
    }

    @Test
    public void downlineRechargeReportShowsTheRetailersRecharges() throws Exception {
        recharge("9876533333", "13");
        ActivityRechargeReportDownline report = fromMenu(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", R.id.grid_report,
                "Downline Recharge Report", ActivityRechargeReportDownline.class);
        List<ReportActivity.Row> rows = loaded(report);
        assertTrue(has(rows, "9876533333"));
        // The downline report names the retailer in the detail of its first row.
        assertTrue(rows.get(0).detail.contains("Ravi Retailer"));
    }

    @Test
    public void billPaymentReportListsBillPayments() throws Exception {
        // Placeholders the bill needs no value for are replaced by empty text; the account number
        // is what the report must then show.
        call(AppUtils.ELERECHARGE_URL.replaceAll("<opcd>", "TPE").replaceAll("<accno>", "100200300").replaceAll("<cmob>", "9123456789")
                .replaceAll("<opt1>", "").replaceAll("<amt>", "5").replaceAll("<cnm>", "Mehul").replaceAll("<opt2>", "")
                .replaceAll("<dcty>", ""), RETAILER, RETAILER_PIN);
        ActivityBillPaymentReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Bill Payment Report",
                ActivityBillPaymentReport.class);
        assertTrue(has(loaded(report), "100200300"));
    }

    @Test
    public void dailyReportSumsTodaysRecharges() throws Exception {
        recharge("9876544444", "14");
        ActivityDailyReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Daily Report",
                ActivityDailyReport.class);
        List<ReportActivity.Row> rows = loaded(report);
        // The daily report puts Opening Balance first and Recharge Success third; the success
        // total is at least 14, because it sums the day's successful recharges, including this
        // one.
        assertEquals("Opening Balance", rows.get(0).title);
        assertEquals("Recharge Success", rows.get(2).title);
        assertTrue(Double.parseDouble(rows.get(2).amount) >= 14);
    }

    @Test
    public void ledgerReportListsTheWalletsMovements() throws Exception {
        recharge("9876555555", "15");
        ActivityLedgerReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Ledger Report",
                ActivityLedgerReport.class);
        // A ledger row joins the operator's name and the recharged number.
        assertTrue(has(loaded(report), "Recharge Airtel 9876555555"));
    }

    @Test
    public void downlineLedgerShowsTheRetailersTopups() throws Exception {
        transferToRetailer("21");
        ActivityLedgerReportDist report = fromMenu(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", R.id.grid_report,
                "Downline Ledger", ActivityLedgerReportDist.class);
        // As the distributor, the downline ledger shows the top-up credited to the retailer.
        assertTrue(has(loaded(report), "Ravi Retailer : Topup from Dinesh Distributor"));
    }

    @Test
    public void topupReceivedReportListsTopupsWithTheirTotal() throws Exception {
        transferToRetailer("22");
        ActivityTopupRecReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Topup Received Report",
                ActivityTopupRecReport.class);
        // Amounts show with two decimals, and the total line starts with the rupee prefix.
        assertTrue(has(loaded(report), "22.00"));
        assertTrue(text(report.getWindow().getDecorView(), R.id.titletotal).startsWith("Total : ₹ "));
    }

    @Test
    public void debitRevertReportListsReverts() throws Exception {
        transferToRetailer("23");
        // The same 23 is taken back from the retailer's Wallet1, and the retailer's debit/revert
        // report records who reverted it.
        call(AppUtils.PAYMENTREVERT_URL.replaceAll("<mob>", RETAILER).replaceAll("<amt>", "23").replaceAll("<rmk>", "back")
                .replaceAll("<w12>", "Wallet1"), DISTRIBUTOR, DISTRIBUTOR_PIN);
        ActivityDbRvtReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Debit/Revert Report",
                ActivityDbRvtReport.class);
        assertTrue(has(loaded(report), "Reverted by Dinesh Distributor"));
    }

    @Test
    public void transactionHistoryListsRecentLedgerRows() throws Exception {
        transferToRetailer("24");
        ActivityTransactionReport report = fromMenu(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", R.id.grid_report,
                "Transaction History", ActivityTransactionReport.class);
        assertTrue(has(loaded(report), "Transfer to Ravi Retailer"));
    }

    @Test
    public void moneyTransferReportListsTransfers() throws Exception {
        // The first suggested beneficiary of remitter 9898989898 supplies the bank and beneficiary
        // ids for a 25 IMPS transfer, with the retailer's PIN as the transaction password.
        org.json.JSONObject bene = call(AppUtils.DMR_SUGESTIONLIST_URL.replaceAll("<valimob>", "9898989898"), RETAILER, RETAILER_PIN)
                .getJSONArray("data").getJSONObject(0);
        call(AppUtils.DMR_TRANSFER_URL1.replaceAll("<valimob>", "9898989898").replaceAll("<bkid>", bene.getString("bank_id"))
                .replaceAll("<beneid>", bene.getString("bene_id")).replaceAll("<amt>", "25").replaceAll("<impsneft>", "IMPS")
                .replaceAll("<txpw>", RETAILER_PIN), RETAILER, RETAILER_PIN);
        ActivityTransferReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Money Transfer Report",
                ActivityTransferReport.class);
        assertTrue(has(loaded(report), "Sanjay Kumar"));
    }

    @Test
    public void myCommissionListsTheRates() {
        ActivityMyCommission report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "My Commission",
                ActivityMyCommission.class);
        assertTrue(has(loaded(report), "Commission : 3.5 %"));
    }

    @Test
    public void complaintListShowsFiledComplaints() throws Exception {
        recharge("9876577777", "17");
        // The newest server transaction is this recharge, and its id is the one the complaint and
        // the list's "Recharge ID" row refer to.
        String id = server.txns.get(server.txns.size() - 1).id;
        call(AppUtils.COMPLAINT_URL.replaceAll("<rid>", id).replaceAll("<rmk>", "not received"), RETAILER, RETAILER_PIN);
        ActivityComplaintList report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "Complaint List",
                ActivityComplaintList.class);
        assertTrue(has(loaded(report), "Recharge ID : " + id));
    }

    @Test
    public void paymentRequestListShowsSentRequests() throws Exception {
        // A UPI request with reference UTR77, which the list shows as "Ref : UTR77".
        call(AppUtils.PAYREQUESTNEW_URL.replaceAll("<ptyp>", "UPI").replaceAll("<amt>", "500").replaceAll("<txid>", "UTR77")
                .replaceAll("<rmk>", "topup").replaceAll("<w12>", "Wallet1"), RETAILER, RETAILER_PIN);
        ActivityPayRequestList report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "Payment Request List",
                ActivityPayRequestList.class);
        assertTrue(has(loaded(report), "Ref : UTR77"));
    }

    @Test
    public void tollFreeListsDialTheTappedNumber() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // The floating button opens a dialog whose gridviewfloat menu reaches the toll-free lists.
        tap(home, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, "Mobile Toll Free");
        ActivityMobiletoll mobile = next(home, ActivityMobiletoll.class);
        loaded(mobile);
        ListView list = mobile.findViewById(R.id.ListViewdthtoll);
        // Clicking the first entry starts an ACTION_DIAL intent for tel:121.
        list.performItemClick(null, 0, 0);
        Intent dial = shadowOf(mobile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:121", dial.getData().toString());

        // A new home screen is opened to reach the DTH list from the same menu.
        ActivityHome again = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(again, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, "DTH Toll Free");
        assertTrue(has(loaded(next(again, ActivityDthtoll.class)), "Tata Sky"));
    }
}
