/*
 * Binds GuidePageFragment6's views and wires their clicks to the fragment's onClicks, then undoes
 * all of it on unbind; a required id missing from the layout makes the constructor throw.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class GuidePageFragment6_ViewBinding implements Unbinder {
  private GuidePageFragment6 target;

  private View viewWhiteFork;

  private View viewBottom;

  public GuidePageFragment6_ViewBinding(final GuidePageFragment6 target, View source) {
    this.target = target;

    View view;
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    // One lookup serves both the ivWhiteFork field and its click listener, and the view is kept so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.iv_white_fork, "field 'ivWhiteFork' and method 'onClicks'");
    target.ivWhiteFork = Utils.castView(view, R.id.iv_white_fork, "field 'ivWhiteFork'",
        ImageView.class);
    viewWhiteFork = view;
    view.setOnClickListener(new GuideFragment6ClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.fl_bottom, "method 'onClicks'");
    viewBottom = view;
    view.setOnClickListener(new GuideFragment6ClickListener2(this, target));
  }

  @Override
  public void unbind() {
    GuidePageFragment6 target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.ivWhiteFork = null;

    viewWhiteFork.setOnClickListener(null);
    viewWhiteFork = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
