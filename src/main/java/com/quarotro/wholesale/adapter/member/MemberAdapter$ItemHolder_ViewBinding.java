/*
 * Looks up each view of a member row by id and stores it in the matching field of
 * MemberAdapter.ItemHolder, then clears those fields again on unbind. The constructor runs when
 * the holder binds itself to its item view. Every lookup is required, so a layout missing one of
 * these ids fails at that point rather than leaving a null field. unbind may run only once: the
 * target reference is dropped first, so a second call throws.
 */
package com.quarotro.wholesale.adapter.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

public class MemberAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; it is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private MemberAdapter.ItemHolder target;

    @UiThread
    public MemberAdapter$ItemHolder_ViewBinding(MemberAdapter.ItemHolder target, View source) {
        this.target = target;

        // The description string appears in the error raised when the id is missing or the view
        // has another type, naming the field that failed.
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivBirthdayCake = Utils.findRequiredViewAsType(source, R.id.iv_birthday_cake, "field 'ivBirthdayCake'",
            ImageView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'",
            TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field " +
            "'tvConsumption'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'",
            TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'",
            TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvMemberLevelStr = Utils.findRequiredViewAsType(source, R.id.tv_member_level_str, "field " +
            "'tvMemberLevelStr'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // This is the scroll view that ScrollSyncListener and ScrollRestoreListener drive, so it
        // must be found for rows to scroll together.
        target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field " +
                "'horItemScrollview'",
            CustomHorizontalScrollView.class);
        target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'",
            LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAdapter.ItemHolder target = this.target;
        // Guards against a second unbind: target is null only after an earlier call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the row's views be collected even while the holder
        // object stays reachable, for example through the adapter's holders list.
        target.tvSort = null;
        target.ivBirthdayCake = null;
        target.tvMemberName = null;
        target.tvDate = null;
        target.tvMobile = null;
        target.tvConsumption = null;
        target.tvRecharge = null;
        target.tvBalance = null;
        target.tvGiftAmount = null;
        target.tvIntegral = null;
        target.tvMemberLevelStr = null;
        target.tvBirthday = null;
        target.tvDelete = null;
        target.horItemScrollview = null;
        target.linProductItem = null;
    }
}
