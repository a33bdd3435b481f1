/*
 * Binds the member management fragment's views from its inflated layout and later releases them.
 * The constructor looks up each required id, checks the view's type and stores it in the matching
 * fragment field. For seven clickable views it also attaches a listener that sends the tap to the
 * fragment's onClicks, and it keeps each of those views so unbind can detach it. unbind must run
 * once, after the constructor: it drops the fragment reference, nulls every bound field and
 * removes the seven listeners.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

/**
 * ButterKnife 为会员管理界面 MemberManagementFragment 生成的视图绑定
 */
public class MemberManagementFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from the constructor until unbind sets it to null.
   */
  private MemberManagementFragment fragment;

  /**
   * These are the seven views that received click listeners, kept so unbind can set each listener
   * back to null.
   */
  private View memberLevelView;
  private View memberClearView;
  private View newMemberView;
  private View queryView;
  private View shopView;
  private View dateStartView;
  private View dateEndView;

  /**
   * The given view must contain every id looked up below; a missing id or a view of the wrong
   * class makes the ButterKnife lookup throw an IllegalStateException whose message names the
   * field from the description text.
   */
  public MemberManagementFragment_ViewBinding(MemberManagementFragment fragment, View view) {
    this.fragment = fragment;
    fragment.ivSmallBell = Utils.findRequiredViewAsType(view, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
    fragment.userHeadPortrait = Utils.findRequiredViewAsType(view, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
    fragment.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    fragment.etMember = Utils.findRequiredViewAsType(view, R.id.et_member, "field 'etMember'", ClearEditText.class);
    fragment.llMember = Utils.findRequiredViewAsType(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    // Clickable views are first fetched as a plain View, because the same object is cast into the
    // typed field, saved for unbind and given its listener.
    View memberLevel = Utils.findRequiredView(view, R.id.tv_member_level, "field 'tvMemberLevel' and method 'onClicks'");
    fragment.tvMemberLevel = Utils.castView(memberLevel, R.id.tv_member_level, "field 'tvMemberLevel'", CheckBox.class);
    memberLevelView = memberLevel;
    // Each listener holds both this binding and the fragment, and only calls fragment.onClicks
    // with the tapped view.
    memberLevel.setOnClickListener(new MemberLevelClickListener(this, fragment));

    View memberClear = Utils.findRequiredView(view, R.id.tv_member_clear, "field 'tvMemberClear' and method 'onClicks'");
    fragment.tvMemberClear = Utils.castView(memberClear, R.id.tv_member_clear, "field 'tvMemberClear'", TextView.class);
    memberClearView = memberClear;
    memberClear.setOnClickListener(new MemberClearClickListener(this, fragment));

    View newMember = Utils.findRequiredView(view, R.id.tv_new_member, "field 'tvNewMember' and method 'onClicks'");
    fragment.tvNewMember = Utils.castView(newMember, R.id.tv_new_member, "field 'tvNewMember'", TextView.class);
    newMemberView = newMember;
    newMember.setOnClickListener(new NewMemberClickListener(this, fragment));

    // These four CheckBoxes are bound with no click listener here.
    fragment.tvConsumption = Utils.findRequiredViewAsType(view, R.id.tv_consumption, "field 'tvConsumption'", CheckBox.class);
    fragment.tvRecharge = Utils.findRequiredViewAsType(view, R.id.tv_recharge, "field 'tvRecharge'", CheckBox.class);
    fragment.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", CheckBox.class);
    fragment.tvIntegral = Utils.findRequiredViewAsType(view, R.id.tv_integral, "field 'tvIntegral'", CheckBox.class);
    fragment.rvMember = Utils.findRequiredViewAsType(view, R.id.rv_member, "field 'rvMember'", RefreshRecyclerView.class);
    fragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    fragment.notAnyRecord = Utils.findRequiredViewAsType(view, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    View query = Utils.findRequiredView(view, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    fragment.tvQuery = Utils.castView(query, R.id.tv_query, "field 'tvQuery'", TextView.class);
    queryView = query;
    query.setOnClickListener(new QueryClickListener(this, fragment));

    fragment.tvAddConsumeAmount = Utils.findRequiredViewAsType(view, R.id.tv_add_consume_amount, "field 'tvAddConsumeAmount'", TextView.class);
    fragment.tvAddAmount = Utils.findRequiredViewAsType(view, R.id.tv_add_amount, "field 'tvAddAmount'", TextView.class);
    fragment.tvTotalAmount = Utils.findRequiredViewAsType(view, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    fragment.tvTotalPoints = Utils.findRequiredViewAsType(view, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    fragment.tvShop = Utils.findRequiredViewAsType(view, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    // The shop listener is attached to the lin_shop LinearLayout, not to the tvShop CheckBox bound
    // just above.
    View shop = Utils.findRequiredView(view, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    fragment.linShop = Utils.castView(shop, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = shop;
    shop.setOnClickListener(new ShopClickListener(this, fragment));

    fragment.tvTotalAccout = Utils.findRequiredViewAsType(view, R.id.tv_total_accout, "field 'tvTotalAccout'", TextView.class);
    View dateStart = Utils.findRequiredView(view, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    fragment.tvDateStart = Utils.castView(dateStart, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    dateStartView = dateStart;
    dateStart.setOnClickListener(new DateStartClickListener(this, fragment));

    fragment.etStaff = Utils.findRequiredViewAsType(view, R.id.et_emp, "field 'etStaff'", ClearEditText.class);
    View dateEnd = Utils.findRequiredView(view, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    fragment.tvDateEnd = Utils.castView(dateEnd, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    dateEndView = dateEnd;
    dateEnd.setOnClickListener(new DateEndClickListener(this, fragment));

    fragment.tvTotalGiftAmount = Utils.findRequiredViewAsType(view, R.id.tv_total_gift_amount, "field 'tvTotalGiftAmount'", TextView.class);

    // TitleScrollListener moves the title and bottom views to each row's offset, and
    // DragProgressListener reads the title view's scroll range.
    fragment.horItemScrollviewTitle = Utils.findRequiredViewAsType(view, R.id.hor_item_scrollview_title, "field 'horItemScrollviewTitle'", CustomHorizontalScrollView.class);
    fragment.horItemScrollviewView = Utils.findRequiredViewAsType(view, R.id.hor_item_scrollview_view, "field 'horItemScrollviewView'", CustomHorizontalScrollView.class);
    fragment.horItemScrollviewBottom = Utils.findRequiredViewAsType(view, R.id.hor_item_scrollview_bottom, "field 'horItemScrollviewBottom'", CustomHorizontalScrollView.class);

    // The scroll-sync listeners set this bar's percentage, and DragProgressListener turns its
    // slides into row offsets.
    fragment.dragProgressView = Utils.findRequiredViewAsType(view, R.id.drag_progress_view, "field 'dragProgressView'", DragProgressView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and clearing it before anything else makes a second unbind
    // fail at once with IllegalStateException instead of nulling the fields twice.
    MemberManagementFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Every field the constructor set on the fragment is nulled, so the fragment keeps no
    // reference to these views after unbind.
    target.ivSmallBell = null;
    target.userHeadPortrait = null;
    target.tvShopName = null;
    target.etMember = null;
    target.llMember = null;
    target.tvMemberLevel = null;
    target.tvMemberClear = null;
    target.tvNewMember = null;
    target.tvConsumption = null;
    target.tvRecharge = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.rvMember = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvQuery = null;
    target.tvAddConsumeAmount = null;
    target.tvAddAmount = null;
    target.tvTotalAmount = null;
    target.tvTotalPoints = null;
    target.tvShop = null;
    target.linShop = null;
    target.tvTotalAccout = null;
    target.tvDateStart = null;
    target.etStaff = null;
    target.tvDateEnd = null;
    target.tvTotalGiftAmount = null;

    target.horItemScrollviewTitle = null;
    target.horItemScrollviewView = null;
    target.horItemScrollviewBottom = null;

    target.dragProgressView = null;

    // Removing each listener drops the view's reference to the listener and, through it, to this
    // binding and the fragment; the saved view is then cleared too.
    memberLevelView.setOnClickListener(null);
    memberLevelView = null;
    memberClearView.setOnClickListener(null);
    memberClearView = null;
    newMemberView.setOnClickListener(null);
    newMemberView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
  }

}
