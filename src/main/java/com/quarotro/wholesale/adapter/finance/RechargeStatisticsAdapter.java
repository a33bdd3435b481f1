/*
 * Binds one recharge statistics row per record: a running row number, clerk, store, amounts and
 * count. It then spreads the record's per-type recharge details over five payment columns. Amounts
 * are formatted with StringUtil.formatAmountFen2Yuan. A detail goes to a column only if its
 * recharge type text matches that column's string exactly, so any other spelling is not shown.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.RechargeStatisticsEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class RechargeStatisticsAdapter extends BaseItemAdapter<RechargeStatisticsEntity.Records, BaseViewHolder> {

    public RechargeStatisticsAdapter(int layoutResId, List<RechargeStatisticsEntity.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeStatisticsEntity.Records item, int position) {
        // The row number is one-based, so position 0 shows 1.
        helper.setText(R.id.tv_number, String.valueOf(position + 1));
        helper.setText(R.id.tv_clerk, item.getEmpName());
        helper.setText(R.id.tv_shop, item.getStoreName());
        helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan(item.getAmount()+""));
        helper.setText(R.id.tv_give_amount, StringUtil.formatAmountFen2Yuan(item.getGivenAmount()+""));
        helper.setText(R.id.tv_count, item.getCount()+"");

        //支付方式
        helper.setText(R.id.tv_receivable_type_sao, "");
        helper.setText(R.id.tv_receivable_type_casher, "");
        helper.setText(R.id.tv_receivable_type_card, "");
        helper.setText(R.id.tv_receivable_type_wechat, "");
        helper.setText(R.id.tv_receivable_type_ali, "");
        // The five columns were blanked just above, so a recycled row keeps no amount from its
        // previous record. With a null or empty detail list they simply stay blank.
        if(item.getEmpRechargeDetail()!=null){
            try {
                // Each known type fills its own field, and a repeated type keeps the later amount.
                // Unknown types are ignored. Fields whose type is absent stay empty.
                for (int i = 0; i < item.getEmpRechargeDetail().size(); i++) {
                    RechargeStatisticsEntity.EmpRechargeDetail empRechargeDetail = item.getEmpRechargeDetail().get(i);
                    // equals is called on the type value itself, so a detail whose rechargeType is
                    // null throws here.
                    if(empRechargeDetail.getRechargeType().equals("扫码")){
                        helper.setText(R.id.tv_receivable_type_sao,StringUtil.formatAmountFen2Yuan(empRechargeDetail.getAmount()+""));
                    }else if(empRechargeDetail.getRechargeType().equals("现金")){
                        helper.setText(R.id.tv_receivable_type_casher,StringUtil.formatAmountFen2Yuan(empRechargeDetail.getAmount()+""));
                    }else if(empRechargeDetail.getRechargeType().equals("刷卡")){
                        helper.setText(R.id.tv_receivable_type_card,StringUtil.formatAmountFen2Yuan(empRechargeDetail.getAmount()+""));
                    }else if(empRechargeDetail.getRechargeType().equals("微信")){
                        helper.setText(R.id.tv_receivable_type_wechat,StringUtil.formatAmountFen2Yuan(empRechargeDetail.getAmount()+""));
                    }else if(empRechargeDetail.getRechargeType().equals("支付宝")){
                        helper.setText(R.id.tv_receivable_type_ali,StringUtil.formatAmountFen2Yuan(empRechargeDetail.getAmount()+""));
                    }
                }
            }catch (Exception e){
                // Any exception inside the loop ends it. Columns filled by earlier details keep
                // their amounts, later details are skipped, and the stack trace is printed.
                e.printStackTrace();
            }
        }

    }
}
