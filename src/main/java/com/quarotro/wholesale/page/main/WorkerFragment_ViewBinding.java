/*
 * ButterKnife view binding for WorkerFragment. The constructor looks up each required view by id
 * into the fragment's fields. It attaches a separate click listener object to each of the seven
 * clickable views and keeps those views in its own fields. unbind reverses both steps and must run
 * at most once, because the first call clears the target.
 */
package com.quarotro.wholesale.page.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class WorkerFragment_ViewBinding implements Unbinder {
    private WorkerFragment target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; beta cancel and
     * back have no fragment field.
     */
    private View purchaseView;
    private View saleView;
    private View stockView;
    private View dataView;
    private View qqMusicView;
    private View betaCancelView;
    private View backView;

    public WorkerFragment_ViewBinding(final WorkerFragment target, View source) {
        this.target = target;

        // A required lookup throws with the quoted description when the id is missing from the
        // inflated layout, so the layout and the fragment must stay in step.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.cbYeyOpen = Utils.findRequiredViewAsType(source, R.id.cb_eye_open, "field 'cbYeyOpen'", CheckBox.class);
        target.tvSxs = Utils.findRequiredViewAsType(source, R.id.tv_sxs, "field 'tvSxs'", TextView.class);
        target.tvXse = Utils.findRequiredViewAsType(source, R.id.tv_xse, "field 'tvXse'", TextView.class);
        target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
        View view;
        // The description names both the field and the onClicks method, so a failure points at
        // every binding that needs this view.
        view = Utils.findRequiredView(source, R.id.rl_purchase, "field 'rlPurchase' and method 'onClicks'");
        // castView checks the view found above against RelativeLayout before storing it.
        target.rlPurchase = Utils.castView(view, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
        purchaseView = view;
        // Each clickable view gets its own listener object, which holds this binding and the
        // fragment.
        view.setOnClickListener(new WorkerClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.rl_sale, "field 'rlSale' and method 'onClicks'");
        target.rlSale = Utils.castView(view, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
        saleView = view;
        view.setOnClickListener(new WorkerTapAction(this, target));
        view = Utils.findRequiredView(source, R.id.rl_stock, "field 'rlStock' and method 'onClicks'");
        target.rlStock = Utils.castView(view, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
        stockView = view;
        view.setOnClickListener(new WorkerPressAction(this, target));
        view = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClicks'");
        target.rlData = Utils.castView(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        dataView = view;
        view.setOnClickListener(new WorkerSelectAction(this, target));
        target.ivProfit = Utils.findRequiredViewAsType(source, R.id.iv_profit, "field 'ivProfit'", ImageView.class);
        target.rlPrifit = Utils.findRequiredViewAsType(source, R.id.rl_prifit, "field 'rlPrifit'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.layputWorkMain = Utils.findRequiredViewAsType(source, R.id.layput_work_main, "field 'layputWorkMain'", LinearLayout.class);
        target.layoutWorkMusic = Utils.findRequiredViewAsType(source, R.id.layout_work_music, "field 'layoutWorkMusic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.qq_music, "field 'qqMusic' and method 'onClicks'");
        target.qqMusic = Utils.castView(view, R.id.qq_music, "field 'qqMusic'", ImageView.class);
        qqMusicView = view;
        view.setOnClickListener(new WorkerActivateAction(this, target));
        // Beta cancel and back are bound for clicks only; the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.beta_cancel_button, "method 'onClicks'");
        betaCancelView = view;
        view.setOnClickListener(new WorkerClickListenerOne(this, target));
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClicks'");
        backView = view;
        view.setOnClickListener(new WorkerClickListenerTwo(this, target));
    }

    @Override
    public void unbind() {
        WorkerFragment target = this.target;
        // A second unbind throws because target is nulled on the first call, so the clearing below
        // runs once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.cbYeyOpen = null;
        target.tvSxs = null;
        target.tvXse = null;
        target.tv_profit = null;
        target.rlPurchase = null;
        target.rlSale = null;
        target.rlStock = null;
        target.rlData = null;
        target.ivProfit = null;
        target.rlPrifit = null;
        target.mWebView = null;
        target.layputWorkMain = null;
        target.layoutWorkMusic = null;
        target.qqMusic = null;

        // Listeners are detached so the views no longer reference the listener objects that hold
        // the fragment.
        purchaseView.setOnClickListener(null);
        purchaseView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        stockView.setOnClickListener(null);
        stockView = null;
        dataView.setOnClickListener(null);
        dataView = null;
        qqMusicView.setOnClickListener(null);
        qqMusicView = null;
        betaCancelView.setOnClickListener(null);
        betaCancelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
