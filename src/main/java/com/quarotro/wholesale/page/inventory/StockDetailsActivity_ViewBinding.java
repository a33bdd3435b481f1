/*
 * Butter Knife view binder for StockDetailsActivity. The constructor finds each required view by
 * id, casts it and assigns it to the activity's package-visible fields. The back, picture and
 * stock-flow views also get click listeners built with this binding and the target. unbind nulls
 * every field, removes those three listeners and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StockDetailsActivity_ViewBinding implements Unbinder {
    private StockDetailsActivity target;

    /**
     * These three views are kept so that unbind can detach their click listeners. Without that,
     * each view would keep a listener that refers back to the activity.
     */
    private View stockFlowView;

    private View pictureView;

    private View backView;

    public StockDetailsActivity_ViewBinding(final StockDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView then checks the type. The
        // description text appears in either error message.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new StockDetailsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onClicks'");
        target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        pictureView = view;
        view.setOnClickListener(new StockDetailsSecondClickListener(this, target));
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cbFilter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
        target.cbOnsales = Utils.findRequiredViewAsType(source, R.id.cb_onsales, "field 'cbOnsales'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_stock_flow, "field 'tvStockFlow' and method 'onClicks'");
        target.tvStockFlow = Utils.castView(view, R.id.tv_stock_flow, "field 'tvStockFlow'", TextView.class);
        stockFlowView = view;
        view.setOnClickListener(new StockDetailsThirdClickListener(this, target));
        target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StockDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivPicture = null;
        target.tvName = null;
        target.cbFilter = null;
        target.cbOnsales = null;
        target.tvStockFlow = null;
        target.tvSubtotal = null;
        target.recyclerView = null;
        target.notAnyRecord = null;

        // Clearing the listeners breaks the view-to-activity reference. Nulling the fields lets
        // the views be released.
        backView.setOnClickListener(null);
        backView = null;
        pictureView.setOnClickListener(null);
        pictureView = null;
        stockFlowView.setOnClickListener(null);
        stockFlowView = null;
    }
}
