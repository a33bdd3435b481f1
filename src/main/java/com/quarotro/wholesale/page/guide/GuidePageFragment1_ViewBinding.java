/*
 * Generated ButterKnife binding for GuidePageFragment1. It fills the fragment's view fields and
 * sends clicks on the close icon and on the bottom area to target.onClicks. The bottom area is
 * looked up only for its listener and is not stored in any fragment field. unbind clears the
 * fields and both listeners, and it throws if called twice.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class GuidePageFragment1_ViewBinding implements Unbinder {
  private GuidePageFragment1 target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View forkView;

  private View bottomView;

  public GuidePageFragment1_ViewBinding(final GuidePageFragment1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_white_fork1, "field 'ivWhiteFork1' and method 'onClicks'");
    target.ivWhiteFork1 = Utils.castView(view, R.id.iv_white_fork1, "field 'ivWhiteFork1'", ImageView.class);
    forkView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    // findRequiredView throws if this id is not in the inflated view.
    view = Utils.findRequiredView(source, R.id.fl_bottom1, "method 'onClicks'");
    bottomView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageFragment1 target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWhiteFork1 = null;
    target.tvButton1 = null;

    forkView.setOnClickListener(null);
    forkView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
