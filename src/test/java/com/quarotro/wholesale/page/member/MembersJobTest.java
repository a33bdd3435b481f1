/*
 * Exercises the member tab of the running app end to end against the backend, through its widgets
 * and popups. The first test adds two members through the add dialog and finds them by query and
 * level filter. It sells to one member, compares that member's details with the server's record,
 * then edits, adjusts points and deletes. The second test checks that closed details stay closed
 * after the activity is recreated. The static helpers wrap each UI step with a waitFor on the
 * state it needs. Filters and query text stay on the list fragment between steps, so each step
 * depends on the ones before it.
 */
package com.quarotro.wholesale.page.member;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.addMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.addProduct;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.checkout;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.chooseMember;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.dialogView;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.idle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.item;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openSaleTab;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.pick;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.settle;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDetailBean;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.member.details.HistoricalOrdersFragment;
import com.quarotro.wholesale.page.member.details.PurchasedGoodsFragment;
import com.quarotro.wholesale.page.member.dialog.AddMemberDialog;
import com.quarotro.wholesale.page.member.dialog.MemberEditorDialog;
import com.quarotro.wholesale.page.sale.SaleLeftFragment;
import com.quarotro.wholesale.page.sale.SaleNewFragment;
import com.quarotro.wholesale.page.sale.SaleRightFragment;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "members" on the member tab of the running app: two members added through
 * the add dialog (name, mobile, level, card opener), found by name and mobile and filtered by
 * level; after a sale to one of them its details show the balance, points, the order and the
 * goods bought; it is edited and its points adjusted; the other is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MembersJobTest {

    @Test
    public void addFindFilterSellEditAdjustPointsDelete() throws Exception {
        WholeSaleServiceApi api = backend();
        String tag = unique();
        addProduct(api, "MB" + tag, 10000, 5, 5);      // 100.00 a piece
        // Both mobiles end in the same tag, so querying the tag matches both members.
        String mobileA = "13710" + tag;
        String mobileB = "13720" + tag;

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            MemberManagementFragment list = openMembers(main);

            // the code's own check: a member needs a name
            AddMemberDialog add = openAddDialog(main, list);
            // Saving the empty dialog must be refused with the name hint before any member is
            // created.
            click(view(add, R.id.tv_member_save));
            assertTrue(lastToast(), showed("请输入名称"));
            saveMember(add, "甲" + tag, mobileA, "银卡会员");
            // The two members get different levels so the level filter can tell them apart.
            saveMember(openAddDialog(main, list), "乙" + tag, mobileB, "金卡会员");

            // found by a part of the name, by mobile, and filtered by level
            query(list, tag, 2);
            // A full mobile matches only 甲, so exactly one row must remain.
            query(list, mobileA, 1);
            assertEquals("甲" + tag, rowName(list, 0));
            Thread.sleep(600); // BaseFragment.isFastDoubleClick
            click(list.tvMemberLevel);
            // The popup row is taken at the same position as the level in optionList, which
            // assumes the popup lists the levels in that order.
            pickRow(list.optionPopup, indexOf(list.optionList, "金卡会员"));
            // With the gold-card filter still set, the tag matches only 乙.
            query(list, tag, 1);
            assertEquals("乙" + tag, rowName(list, 0));

            // a sale to 乙: one piece (100.00 before 乙's level discount), in cash
            SaleNewFragment sale = openSaleTab(main);
            pick(main, find(sale.getChildFragmentManager(), SaleRightFragment.class), "MB" + tag, "均色", 1);
            // The member is chosen by 乙's mobile, so the sale and its points go to 乙.
            chooseMember(find(sale.getChildFragmentManager(), SaleLeftFragment.class), mobileB);
            settle(sale, checkout(sale));

            // 乙's details: balance, points and total spending as the server has them, the order and the goods
            click(main.findViewById(R.id.rb_member));
            // The gold filter is still in force, so one row is 乙 again.
            query(list, tag, 1);
            Thread.sleep(600);
            click(item(list.rvMember, 0, R.id.lin_product_item));
            MemberDetailsFragment details = waitFind(main, MemberDetailsFragment.class);
            waitFor("member details", () -> details.memberDetail != null, 10000);
            // The server's own record is the reference, because the level discount and the points
            // come from the server.
            MemberDetailBean b = ok(api.memberDetail(details.memberId).blockingFirst());
            assertEquals("乙" + tag, details.tvMemberName.getText().toString());
            assertTrue(b.getAddupConsumeAmount() > 0);
            assertEquals(StringUtil.formatAmountFen2Yuan("" + b.getAddupConsumeAmount()), details.tvConsumption.getText().toString());
            assertEquals(StringUtil.formatAmountFen2Yuan("" + b.getTotalAmount()), details.tvTotalAmount.getText().toString());
            assertEquals("" + b.getTotalPoints(), details.tvTotalPoints.getText().toString());
            RecyclerView orders = find(details.getChildFragmentManager(), HistoricalOrdersFragment.class)
                    .getView().findViewById(R.id.recyclerView);
            // One row beside the footer is the single sale made above.
            waitFor("the order", () -> rows(orders) == 1, 10000);
            click(details.rbPurchasedGoods);
            RecyclerView goods = find(details.getChildFragmentManager(), PurchasedGoodsFragment.class)
                    .getView().findViewById(R.id.recyclerView);
            waitFor("the goods", () -> rows(goods) == 1, 10000);
            // The count of 1 is the single piece sold.
            assertEquals("1", ((TextView) item(goods, 0, R.id.tv_count)).getText().toString());

            // edit: a new name
            click(details.tvMemberEditor);
            MemberEditorDialog edit = waitFind(main, MemberEditorDialog.class);
            // Waiting until the level shows means the loaded member has filled the form before the
            // new name is typed.
            waitFor("editor filled", () -> "金卡会员".equals(((TextView) view(edit, R.id.tv_member_level)).getText().toString()), 10000);
            ((EditText) view(edit, R.id.et_member_name)).setText("乙改" + tag);
            click(view(edit, R.id.tv_member_save));
            waitFor("edited", () -> ("乙改" + tag).equals(details.tvMemberName.getText().toString()), 10000);
            assertTrue(lastToast(), showed("编辑成功"));

            // points adjusted by 50
            Thread.sleep(600);
            click(details.getView().findViewById(R.id.tv_member_editor_point));
            View pointsDialog = dialogView(main);
            ((EditText) pointsDialog.findViewById(R.id.et_point)).setText("50");
            click(pointsDialog.findViewById(R.id.beta_confirm_button));
            // b was read before the adjustment, so its points plus 50 is the value expected on
            // screen.
            waitFor("points", () -> ("" + (b.getTotalPoints() + 50)).equals(details.tvTotalPoints.getText().toString()), 10000);

            // back to the list; all levels again; 乙 keeps points so the code refuses, 甲 is deleted
            click(details.tvBack);
            Thread.sleep(600);
            click(list.tvMemberLevel);
            // Choosing 全部 drops the gold filter so both members are listed again.
            pickRow(list.optionPopup, indexOf(list.optionList, "全部"));
            query(list, tag, 2);
            // The row order is not fixed, so 甲's position is read from the first row's name.
            int rowA = rowName(list, 0).startsWith("甲") ? 0 : 1;
            // 乙 now holds points, so deleting it must be refused with that toast.
            click(item(list.rvMember, 1 - rowA, R.id.tv_delete));
            assertTrue(lastToast(), showed("该会员有积分无法删除"));
            click(item(list.rvMember, rowA, R.id.tv_delete));
            // Deleting needs the confirm dialog, so the delete goes through only after its confirm
            // button.
            click(dialogView(main).findViewById(R.id.beta_confirm_button));
            waitFor("deleted", () -> showed("删除成功") && list.memberAdapter.getItemCount() == 1, 10000);
            assertEquals("乙改" + tag, rowName(list, 0));
        }
        // After the screen has closed, the server must no longer find 甲 by mobile.
        assertTrue(ok(api.memberSearchs(mobileA).blockingFirst()).isEmpty());
    }

    /** A member's details, opened and closed, do not open again by themselves when the screen is rebuilt (rotation). */
    @Test
    public void closedDetailsStayClosedWhenTheScreenIsRebuilt() throws Exception {
        String tag = unique();
        // The member is created on the server, so this test needs no add dialog.
        addMember(backend(), "丙" + tag, "13730" + tag);
        try (ActivityController<MainActivity> c = openMain()) {
            MemberManagementFragment list = openMembers(c.get());
            query(list, tag, 1);
            Thread.sleep(600);
            click(item(list.rvMember, 0, R.id.lin_product_item));
            click(waitFind(c.get(), MemberDetailsFragment.class).tvBack);
            // Waits until the details fragment is removed, not just hidden, before the rebuild.
            waitFor("details closed", () -> find(c.get().getSupportFragmentManager(), MemberDetailsFragment.class) == null, 5000);
            // Recreating the activity rebuilds its fragments from saved state, which is where
            // closed details could come back.
            c.recreate();
            idle(1000);
            assertNull(find(c.get().getSupportFragmentManager(), MemberDetailsFragment.class));
        }
    }

    static MemberManagementFragment openMembers(MainActivity main) throws InterruptedException {
        click(main.findViewById(R.id.rb_member));
        MemberManagementFragment list = waitFind(main, MemberManagementFragment.class);
        // The level list must be loaded first, because indexOf and the level filter read
        // optionList.
        waitFor("member levels", () -> list.optionList.size() > 0, 10000);
        return list;
    }

    static AddMemberDialog openAddDialog(FragmentActivity main, MemberManagementFragment list) throws InterruptedException {
        click(list.tvNewMember);
        AddMemberDialog add = waitFind(main, AddMemberDialog.class);
        // The fragment is added before its dialog shows, so both conditions are awaited.
        waitFor("add dialog", () -> add.getDialog() != null && add.getDialog().isShowing(), 5000);
        return add;
    }

    /** Fills the add dialog, picks the level by name and the first card opener, and saves. */
    static void saveMember(AddMemberDialog add, String name, String mobile, String level) throws InterruptedException {
        ((EditText) view(add, R.id.et_member_name)).setText(name);
        ((EditText) view(add, R.id.et_mobile)).setText(mobile);
        click(view(add, R.id.tv_member_level));
        PopupWindow levels = latestPopup();
        RecyclerView rows = levels.getContentView().findViewById(R.id.recyclerView);
        // The last row whose name matches is kept; if none matches, -1 makes pickRow fail with "no
        // such row".
        int index = -1;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (level.equals(((TextView) item(rows, i, R.id.tv_name)).getText().toString())) {
                index = i;
            }
        }
        pickRow(levels, index);
        click(view(add, R.id.tv_emp));
        // Row 0 is the first card opener, which saving needs.
        pickRow(latestPopup(), 0);
        click(view(add, R.id.tv_member_save));
        // The dialog leaves the fragment manager only after a save it accepts, so this wait also
        // proves the save succeeded.
        waitFor("saved " + name, () -> !add.isAdded(), 10000);
    }

    /** Types into the member field, closes the suggestions and taps 查询; waits for that many rows. */
    static void query(MemberManagementFragment list, String text, int rows) throws InterruptedException {
        list.etMember.setText(text);
        // Typing opens a suggestions popup, which is closed before 查询 is tapped.
        waitFor("suggestions", () -> list.memberPopup != null && list.memberPopup.isShowing(), 5000);
        list.memberPopup.dismiss();
        Thread.sleep(600);
        click(list.tvQuery);
        // The first holder must be bound too, so rowName can read row 0 right after.
        waitFor(rows + " rows for " + text, () -> list.memberAdapter.getItemCount() == rows
                && list.rvMember.findViewHolderForAdapterPosition(0) != null, 10000);
    }

    /** Rows of a RefreshRecyclerView's list, without the footer row it adds. */
    static int rows(RecyclerView list) {
        // An empty list gives 0, as only the footer is counted.
        return list.getAdapter().getItemCount() - 1;
    }

    static String rowName(MemberManagementFragment list, int position) throws InterruptedException {
        return ((TextView) item(list.rvMember, position, R.id.tv_member_name)).getText().toString();
    }

    static int indexOf(List<MemberOptionBean> options, String name) {
        for (int i = 0; i < options.size(); i++) {
            if (name.equals(options.get(i).getName())) {
                return i;
            }
        }
        // A missing level fails the test at once instead of picking a wrong row.
        throw new AssertionError("no level " + name);
    }

    static void pickRow(PopupWindow popup, int position) throws InterruptedException {
        assertTrue("no such row", position >= 0);
        RecyclerView rows = popup.getContentView().findViewById(R.id.recyclerView);
        // Rows are clicked only once bound, since a popup's list lays out after it shows.
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null, 5000);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    static PopupWindow latestPopup() throws InterruptedException {
        // The shadow application tracks popup windows, so the newest showing one is the popup just
        // opened.
        waitFor("popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5000);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View view(DialogFragment dialog, int id) {
        // Dialog widgets live in the dialog's window, not in the fragment's own view.
        return dialog.getDialog().getWindow().getDecorView().findViewById(id);
    }

    static <T extends Fragment> T waitFind(FragmentActivity main, Class<T> cls) throws InterruptedException {
        // A fragment counts only once its view exists, so callers can read widgets from it
        // straight away.
        waitFor(cls.getSimpleName(), () -> find(main.getSupportFragmentManager(), cls) != null
                && find(main.getSupportFragmentManager(), cls).getView() != null, 10000);
        return find(main.getSupportFragmentManager(), cls);
    }
}
