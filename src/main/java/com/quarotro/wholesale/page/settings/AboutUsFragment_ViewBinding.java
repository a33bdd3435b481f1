/*
 * Binds AboutUsFragment's views from its inflated layout and wires its clicks. The constructor
 * assigns seven view fields and gives each of the four clickable views its own listener. It keeps
 * those four views so that unbind can detach the listeners and null every field. All lookups are
 * required, so a layout missing any of these ids fails at bind time.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;
    private View wechartCopyView;
    private View appUpdateView;
    private View cleanUpView;
    private View logView;

    public AboutUsFragment_ViewBinding(AboutUsFragment target, View view) {
        // Kept only so unbind can reach the fragment's fields later.
        this.target = target;
        target.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWechart = Utils.findRequiredViewAsType(view, R.id.tv_wechart, "field 'tvWechart'", TextView.class);
        // tv_wechart_copy is both a field and a click target, so it is found once as a View, cast
        // to TextView and kept for unbind.
        View viewWechartCopy = Utils.findRequiredView(view, R.id.tv_wechart_copy, "field 'tvWechartCopy' and method 'onClicks'");
        target.tvWechartCopy = Utils.castView(viewWechartCopy, R.id.tv_wechart_copy, "field 'tvWechartCopy'", TextView.class);
        this.wechartCopyView = viewWechartCopy;
        viewWechartCopy.setOnClickListener(new AboutUsClickHandlerOne(this, target));
        target.tvSeverDate = Utils.findRequiredViewAsType(view, R.id.tv_sever_date, "field 'tvSeverDate'", TextView.class);
        target.linUpdate = Utils.findRequiredViewAsType(view, R.id.lin_update, "field 'linUpdate'", LinearLayout.class);
        target.tvCache = Utils.findRequiredViewAsType(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // The update, clean-up and log views are click targets only; just the View is kept, for
        // detaching its listener.
        View viewAppUpdate = Utils.findRequiredView(view, R.id.tv_app_update, "method 'onClicks'");
        this.appUpdateView = viewAppUpdate;
        viewAppUpdate.setOnClickListener(new AboutUsClickHandlerTwo(this, target));
        View viewCleanUp = Utils.findRequiredView(view, R.id.lin_clean_up, "method 'onClicks'");
        this.cleanUpView = viewCleanUp;
        viewCleanUp.setOnClickListener(new AboutUsClickListener(this, target));
        View viewLog = Utils.findRequiredView(view, R.id.lin_log, "method 'onClicks'");
        this.logView = viewLog;
        viewLog.setOnClickListener(new AboutUsTapListener(this, target));
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvAppVersion = null;
            target.tvPhone = null;
            target.tvWechart = null;
            target.tvWechartCopy = null;
            target.tvSeverDate = null;
            target.linUpdate = null;
            target.tvCache = null;
            this.wechartCopyView.setOnClickListener(null);
            this.wechartCopyView = null;
            this.appUpdateView.setOnClickListener(null);
            this.appUpdateView = null;
            this.cleanUpView.setOnClickListener(null);
            this.cleanUpView = null;
            this.logView.setOnClickListener(null);
            this.logView = null;
        }
    }
}
