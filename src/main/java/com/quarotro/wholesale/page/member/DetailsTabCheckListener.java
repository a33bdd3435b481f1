/*
 * Switches the member details screen between its four child tabs when a radio button is checked.
 * It looks up the four child fragments by tag, shows the chosen one and hides the other three in a
 * single transaction, and then sets the two operate-type labels. tvOperateType shows only on the
 * balance tab, tvOperateType2 shows only on the points tab, and both are hidden on the other two
 * tabs.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.member.details.BalanceDetailsFragment;
import com.quarotro.wholesale.page.member.details.HistoricalOrdersFragment;
import com.quarotro.wholesale.page.member.details.IntegralRecordFragment;
import com.quarotro.wholesale.page.member.details.PurchasedGoodsFragment;

class DetailsTabCheckListener implements RadioGroup.OnCheckedChangeListener {
  final MemberDetailsFragment fragment;

  DetailsTabCheckListener(MemberDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    //拿到四个子碎片
    IntegralRecordFragment integralRecordFragment = (IntegralRecordFragment) fragment.childFragmentManager.findFragmentByTag("IntegralRecordFragment");
    BalanceDetailsFragment balanceDetailsFragment = (BalanceDetailsFragment) fragment.childFragmentManager.findFragmentByTag("BalanceDetailsFragment");
    PurchasedGoodsFragment purchasedGoodsFragment = (PurchasedGoodsFragment) fragment.childFragmentManager.findFragmentByTag("PurchasedGoodsFragment");
    HistoricalOrdersFragment historicalOrdersFragment = (HistoricalOrdersFragment) fragment.childFragmentManager.findFragmentByTag("HistoricalOrdersFragment");
    // If any of the four tags has not been added yet, the check is ignored and nothing is shown,
    // hidden or relabeled.
    if (historicalOrdersFragment == null || purchasedGoodsFragment == null || balanceDetailsFragment == null || integralRecordFragment == null) {
      return;
    }
    //打开 FragmentTransaction 事务
    FragmentTransaction ft = fragment.childFragmentManager.beginTransaction();
    // Lets the manager reorder and merge the show and hide operations of this one transaction.
    ft.setReorderingAllowed(true);

    switch (checkedId) {
      case R.id.rb_balance_details: //余额明细
      {
        // Without a loaded memberDetail, the balance tab keeps whatever name and points it was
        // given before.
        if (fragment.memberDetail != null) { //把当前的memberDetail数据传给余额明细
          balanceDetailsFragment.setMemberInfo(fragment.memberDetail.getMemberName(),
                  fragment.memberDetail.getTotalPoints());
        }
        ft.show(balanceDetailsFragment);
        ft.hide(integralRecordFragment);
        ft.hide(historicalOrdersFragment);
        ft.hide(purchasedGoodsFragment);
        ft.commit();
        fragment.tvOperateType.setVisibility(View.VISIBLE);
      }
      break;
      case R.id.rb_integral_record: //积分记录
      {
        ft.show(integralRecordFragment);
        ft.hide(historicalOrdersFragment);
        ft.hide(balanceDetailsFragment);
        ft.hide(purchasedGoodsFragment);
        ft.commit();
        //积分记录页显示 tvOperateType2，不再隐藏它
        fragment.tvOperateType.setVisibility(View.GONE);
        fragment.tvOperateType2.setVisibility(View.VISIBLE);
      }
      // Returning here skips the last line of the method, which would hide tvOperateType2 again.
      return;
      case R.id.rb_historical_orders: //历史订单
      {
        ft.show(historicalOrdersFragment);
        ft.hide(integralRecordFragment);
        ft.hide(balanceDetailsFragment);
        ft.hide(purchasedGoodsFragment);
        ft.commit();
        fragment.tvOperateType.setVisibility(View.GONE);
      }
      break;
      case R.id.rb_purchased_goods: //已购货物
      {
        ft.show(purchasedGoodsFragment);
        ft.hide(integralRecordFragment);
        ft.hide(balanceDetailsFragment);
        ft.hide(historicalOrdersFragment);
        ft.commit();
        fragment.tvOperateType.setVisibility(View.GONE);
      }
      break;
      // Any other id returns without showing or hiding a tab and leaves both labels as they were.
      default:
        return;
    }
    // Only the balance, historical orders and purchased goods cases reach this line, so
    // tvOperateType2 is hidden on those three tabs.
    fragment.tvOperateType2.setVisibility(View.GONE);
  }
}
