/*
 * Starts member-related requests on behalf of a ShopView. Each public method asks MemberRequests
 * for a request built from its arguments and applies Transformer.switchSchedulers(). It then
 * subscribes a new observer that holds this presenter, so results come back through viewRef rather
 * than as return values. The observers differ in the progress message and the two flags given to
 * the base observer: lookups pass an empty message, listMembers passes process_loading, and the
 * recharge, points, delete, update and save calls pass process_submitting. No state is shared
 * between calls besides model and viewRef, so calls need no particular order.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.IShopPresenter;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.model.MemberRequests;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class ShopPresenter implements IShopPresenter {
    /**
     * Used as a bundle key; RechargeOrderObserver puts its payload under it, so the view must read
     * with the same constant.
     */
    public static final String TAG = "com.quarotro.wholesale.f.K";
    /**
     * A single MemberRequests instance builds every request this presenter starts.
     */
    private MemberRequests model = new MemberRequests();
    /**
     * Package-private so the observers in this package can read it. As a weak reference it does
     * not keep the view reachable, which is why every observer checks get() for null before
     * calling back.
     */
    WeakReference<ShopView> viewRef;

    public ShopPresenter(ShopView v) {
        this.viewRef = new WeakReference<>(v);
    }

    public void listMemberOptions(Context context) {
         // An empty message with both flags false; the other lookups repeat this pattern, except
         // searchMember.
         model.listMemberOptions().compose(Transformer.switchSchedulers()).subscribe(new MemberOptionObserver(this, context, "", false, false));
    }

    public void getMemberOrders(Context context, int pageNo, int pageSize, String memberId) {
        model.getMemberOrders(pageNo, pageSize, memberId).compose(Transformer.switchSchedulers()).subscribe(new MemberOrdersObserver(this, context, "", false, false));
    }

    public void getMemberBalanceDetail(Context context, int pageNo, int pageSize, String orderNo, String memberId) {
        model.getMemberBalanceDetail(pageNo, pageSize, orderNo, memberId).compose(Transformer.switchSchedulers()).subscribe(new MemberBalanceDetailObserver(this, context, "", false, false));
    }

    public void listMembers(Context context, int pageNo, int pageSize, String name, String code, String storeId, String filterName, String prop3, String prop4, String mobile, String level) {
        // listMembers passes the loading text with showProgress false and closeProgress true, and
        // gives context a second time as the observer's resource context.
        model.listMembers(pageNo, pageSize, name, code, storeId, filterName, prop3, prop4, mobile, level).compose(Transformer.switchSchedulers()).subscribe(new MemberDetailObserver(this, context, context.getString(R.string.process_loading), false, true, context));
    }

    public void rechargeMember(Context context, int messageType, String name, String code, String id, String rechargeType, String message, int availCount, int unionPay, int vipOrder) {
        // The five submitting calls pass true, true and the same context twice. The second copy is
        // the one the observers use for string lookups such as connect_err.
        model.rechargeMember(messageType, name, code, id, rechargeType, message, availCount, unionPay, vipOrder).compose(Transformer.switchSchedulers()).subscribe(new RechargeOrderObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void changeMemberPoints(Context context, long level, long ratio) {
        model.changeMemberPoints(level, ratio).compose(Transformer.switchSchedulers()).subscribe(new ShowToastObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void deleteMember(Context context, String storeId) {
        model.deleteMember(storeId).compose(Transformer.switchSchedulers()).subscribe(new DeleteResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void updateMember(Context context, String name, int code, String id, int messageType, String message, int rechargeType, String amount, String filterAmt) {
        model.updateMember(name, code, id, messageType, message, rechargeType, amount, filterAmt).compose(Transformer.switchSchedulers()).subscribe(new SaveResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void saveMember(Context context, String name, String code, int loginName, String content, int chargeNo, String amount, String filterAmt) {
        model.saveMember(name, code, loginName, content, chargeNo, amount, filterAmt).compose(Transformer.switchSchedulers()).subscribe(new ModifyResultObserver(this, context, context.getString(R.string.process_submitting), true, true, context));
    }

    public void listMemberPurchasedGoods(Context context, int pageNo, int pageSize, String keyword) {
        model.listMemberPurchasedGoods(pageNo, pageSize, keyword).compose(Transformer.switchSchedulers()).subscribe(new PurchasedGoodsObserver(this, context, "", false, false));
    }

    public void getMemberPointsDetail(Context context, int pageNo, int pageSize, String balance, String points) {
        model.getMemberPointsDetail(pageNo, pageSize, balance, points).compose(Transformer.switchSchedulers()).subscribe(new MemberPointsDetailObserver(this, context, "", false, false));
    }

    public void getMemberDetail(Context context, String productName) {
        model.getMemberDetail(productName).compose(Transformer.switchSchedulers()).subscribe(new MemberDetailObserver2(this, context, "", false, false));
    }

    public void searchMember(Context context, String orderNo) {
        // searchMember is the only call with an empty message and both flags true.
        model.searchMember(orderNo).compose(Transformer.switchSchedulers()).subscribe(new MemberSearchObserver(this, context, "", true, true));
    }
}
