/*
 * Drives the member recharge dialog end to end under Robolectric. A new member is made through the
 * API. The dialog is shown over the main activity with that member's data. The on-screen keypad
 * enters an amount and a gift, and confirming posts the recharge. Once the activity is closed, the
 * backend is read again to check the balance and the balance-detail records against the first
 * reading.
 */
package com.quarotro.wholesale.page.member.dialog;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job "recharge": the member recharge dialog, opened over the running main screen
 * the way the member details screen opens it, takes 100 with a gift of 20 in cash; the member's
 * balance rises by 120 and the recharge shows in the balance details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class RechargeJobTest {

    @Test
    public void recharge100WithGift20InCash() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        // The tag goes into both the name and the mobile, so each run works on a member of its
        // own, found later only by its id.
        MemberDataBean m = addMember(api, "充值客" + tag, "13633" + tag);
        // Read once, this detail both fills the dialog and serves as the baseline for the balance
        // check after the recharge.
        MemberDetailBean before = ok(api.memberDetail("" + m.getMemberId()).blockingFirst());

        try (ActivityController<MainActivity> main = openMain()) {
            MemberRechargeDialog dialog = MemberRechargeDialog.newInstance();
            dialog.setMemberInfo(before.getMemberId(), before.getMemberName(), before.getMobile(),
                    before.getTotalAmount(), before.getTotalPoints());
            dialog.show(main.get().getSupportFragmentManager(), "memberRechargeDialog");
            // Polls until the clerk list holds entries and the scan option is hidden, so the
            // checks below see the dialog after its loads have finished.
            waitFor("clerks and pay permission", () -> dialog.rvClerk.getAdapter().getItemCount() > 0
                    && dialog.rbScan.getVisibility() == View.GONE, 10000);
            // scan-to-pay is not permitted: cash is chosen and scan hidden
            assertTrue(dialog.rbCash.isChecked());
            assertEquals(View.GONE, dialog.rbScan.getVisibility());

            // the code's own check: no amount yet
            click(dialog.tvDetermine);
            assertTrue(lastToast(), showed("请输入充值金额"));

            // a lone minus sign is no amount either: the same message, and the dialog stays
            dialog.etAmount.requestFocus();
            // Letting the looper run settles the focus change, and the keypad writes into
            // whichever field holds focus.
            idle(100);
            click(dialog.tvReduce);
            assertEquals("-", dialog.etAmount.getText().toString());
            // The message is the same one shown before, so the toast count, not the text, proves a
            // second toast was raised.
            int toasts = ShadowToast.shownToastCount();
            click(dialog.tvDetermine);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请输入充值金额", lastToast());

            dialog.etAmount.requestFocus();
            idle(100);
            // This key clears the lone "-", so the digits 1, 0, 0 leave exactly "100".
            click(dialog.flEliminate);
            click(dialog.tvOne);
            click(dialog.tvZero);
            click(dialog.tvZero);
            // Moving focus to the gift field sends the next keys there: 2 and 0 give "20" while
            // the amount keeps "100".
            dialog.etGivenAmount.requestFocus();
            idle(100);
            click(dialog.tvTwo);
            click(dialog.tvZero);
            assertEquals("100", dialog.etAmount.getText().toString());
            assertEquals("20", dialog.etGivenAmount.getText().toString());
            click(dialog.tvDetermine);
            waitFor("recharged", () -> showed("充值成功"), 10000);
        }

        // This reading runs after the try block has closed the activity, so it comes straight from
        // the backend.
        MemberDetailBean after = ok(api.memberDetail("" + m.getMemberId()).blockingFirst());
        // 100 plus a gift of 20 is 120, kept at a hundredfold scale as 12000, the same scale as
        // the 10000 and 2000 checked below.
        assertEquals(before.getTotalAmount() + 12000L, after.getTotalAmount());
        MemberBalanceDetail details = ok(api.memberBalanceDetail(1, 20, "" + m.getMemberId(), null, null).blockingFirst());
        boolean listed = false;
        for (MemberBalanceDetail.Records r : details.getRecords()) {
            // The OR-assignment passes if any record on the first page matches, whatever its
            // position.
            listed |= r.getAmount() == 10000 && r.getGivenAmount() == 2000;
        }
        assertTrue("recharge not in the balance details", listed);
    }
}
