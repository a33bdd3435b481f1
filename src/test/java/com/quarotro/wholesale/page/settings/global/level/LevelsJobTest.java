/*
 * Drives the member-level settings screen end to end in a running MainActivity against the backend
 * from backend(): it opens settings, then the level list, adds a level, edits its discount, tries
 * to delete it while a member holds it, and deletes it once that member is removed. Progress is
 * read from LevelHomeFragment.childSettings, whose entries carry a name and a value of the form
 * "code,discount,growth". indexOf and value look entries up by name, and waitFind returns a
 * fragment only once its view exists. The steps depend on their order, because the level code read
 * after the add is reused for the edit check and for the member.
 */
package com.quarotro.wholesale.page.settings.global.level;

import static com.quarotro.wholesale.page.sale.SaleTestSupport.backend;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.click;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.find;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.item;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.json;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.lastToast;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.ok;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.openMain;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.showed;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.unique;
import static com.quarotro.wholesale.page.sale.SaleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.TestBaseApplication;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.commodity.dialog.AttrDeleteDialog;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.settings.GlobalSettingsFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job "set-levels" in settings → 会员等级 of the running app: a level is added with
 * its discount and growth value, edited, refused deletion while a member holds it (the server's
 * /member/isupdate check) and deleted once it has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class LevelsJobTest {

    /**
     * Walks one level through add, edit, refused delete and delete; each step waits on the list or
     * a toast before the next step begins.
     */
    @Test
    public void addEditRefuseThenDeleteALevel() throws Exception {
        WholeSaleServiceApi api = backend();
        // The unique tag goes into both the level name and the member mobile, so entries left on
        // the shared backend by other runs never match indexOf.
        String tag = unique();
        String name = "钻石" + tag;
        String mobile = "13730" + tag;

        try (ActivityController<MainActivity> c = openMain()) {
            MainActivity main = c.get();
            click(main.findViewById(R.id.rb_setting));
            GlobalSettingsFragment settings = waitFind(main, GlobalSettingsFragment.class);
            click(settings.getView().findViewById(R.id.tv_member_level));
            LevelHomeFragment home = waitFind(main, LevelHomeFragment.class);
            // The level list must be loaded before anything is added, otherwise the later indexOf
            // lookups would be searching a list that is still empty.
            waitFor("levels", () -> home.childSettings.size() > 0, 10000);

            // add, after the code's own check for a missing name
            click(home.ivAdd);
            AddLevelFragment add = waitFind(main, AddLevelFragment.class);
            // Saving with every field empty first exercises the fragment's own missing-name check,
            // which shows its toast without any server call.
            click(add.tvPreservation);
            assertTrue(lastToast(), showed("级别名称不能为空"));
            add.etLevelName.setText(name);
            add.etDiscount.setText("8.5");
            add.etGrowthValue.setText("8000");
            click(add.tvPreservation);
            // The condition also requires the add fragment to be gone, so the save has both
            // reached the list and closed the add screen.
            waitFor("level added", () -> indexOf(home, name) >= 0
                    && find(main.getSupportFragmentManager(), AddLevelFragment.class) == null, 10000);
            // The level code is assigned by the server, so it is read back from the first comma
            // field: a value of "123,8.5,800000" yields "123".
            String code = value(home, name).split(",")[0];
            assertEquals(code + ",8.5,800000", value(home, name));   // growth is kept in fen
            // The row's progress text shows the growth in yuan, while the stored value holds 8000
            // × 100 = 800000.
            assertEquals("8000", ((TextView) item(home.recyclerView, indexOf(home, name), R.id.tv_progress)).getText().toString());

            // edit the discount
            click(item(home.recyclerView, indexOf(home, name), R.id.member_item));
            ModifyLevelFragment modify = waitFind(main, ModifyLevelFragment.class);
            // The edit screen is filled from the stored value, so the growth of 800000 appears
            // here as "8000".
            assertEquals("8.5", modify.etDiscount.getText().toString());
            assertEquals("8000", modify.etGrowthValue.getText().toString());
            modify.etDiscount.setText("8");
            click(modify.tvPreservation);
            // Only the discount changes, so the code and the growth part of the value must stay
            // exactly as they were after the add.
            waitFor("level edited", () -> (code + ",8,800000").equals(value(home, name)), 10000);

            // a member holds the level: the server's check refuses the delete
            Map<String, Object> member = new HashMap<>();
            member.put("memberName", "钻" + tag);
            member.put("mobile", mobile);
            // The member's level is the level's code as a number, which ties the member to the new
            // level for the server's delete check.
            member.put("memberLevel", Long.parseLong(code));
            // The member is saved through the API, not through the screen, so only the level
            // screens are under test here.
            ok(api.memberSave(json(member)).blockingFirst());
            click(item(home.recyclerView, indexOf(home, name), R.id.bt_delete));
            waitFor("refused", () -> showed("该等级下还有会员，不能删除"), 10000);

            // without the member the level is deleted after the confirm
            MemberDataBean m = ok(api.memberSearchs(mobile).blockingFirst()).get(0);
            Map<String, Object> delete = new HashMap<>();
            delete.put("memberId", "" + m.getMemberId());
            delete.put("isDelete", "1");
            ok(api.memberDelete(json(delete)).blockingFirst());
            click(item(home.recyclerView, indexOf(home, name), R.id.bt_delete));
            // With no member left, the delete goes on to a confirm dialog, which must be accepted
            // before the level is removed.
            AttrDeleteDialog confirm = waitFind(main, AttrDeleteDialog.class);
            click(confirm.getView().findViewById(R.id.beta_confirm_button));
            waitFor("level deleted", () -> showed("删除成功") && indexOf(home, name) < 0, 10000);
        }
        // After the activity has closed, the server's level options are listed again to prove that
        // the deletion was stored and not only shown.
        for (MemberOptionBean level : ok(api.memberOption().blockingFirst())) {
            assertNotEquals(name, level.getName());
        }
    }

    /**
     * Returns the position of the first entry with this name, or -1. The test also uses this
     * position as the row position in recyclerView.
     */
    static int indexOf(LevelHomeFragment home, String name) {
        for (int i = 0; i < home.childSettings.size(); i++) {
            if (name.equals(home.childSettings.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when the name is missing, so the equals check in the edit wait simply stays
     * false until the entry appears.
     */
    static String value(LevelHomeFragment home, String name) {
        int i = indexOf(home, name);
        return i < 0 ? null : home.childSettings.get(i).getValue();
    }

    /**
     * Waits until the fragment has been found and its view has been created, because callers read
     * view fields right away. find is then called again to return it.
     */
    static <T extends Fragment> T waitFind(FragmentActivity main, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName(), () -> find(main.getSupportFragmentManager(), cls) != null
                && find(main.getSupportFragmentManager(), cls).getView() != null, 10000);
        return find(main.getSupportFragmentManager(), cls);
    }
}
