/*
 * Generated ButterKnife binding for GuidePageFragment4. It assigns the close icon, the button and
 * the horn image, and it sends clicks on the close icon and the bottom area to target.onClicks.
 * The horn image gets only a field and no listener. unbind clears all three fields and both
 * listeners, and it throws if called a second time.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class GuidePageFragment4_ViewBinding implements Unbinder {
  private GuidePageFragment4 target;

  /**
   * Held so that unbind can remove the click listeners set in the constructor.
   */
  private View forkView;

  private View bottomView;

  public GuidePageFragment4_ViewBinding(final GuidePageFragment4 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_white_fork4, "field 'ivWhiteFork4' and method 'onClicks'");
    target.ivWhiteFork4 = Utils.castView(view, R.id.iv_white_fork4, "field 'ivWhiteFork4'", ImageView.class);
    forkView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvButton4 = Utils.findRequiredViewAsType(source, R.id.tv_button4, "field 'tvButton4'", TextView.class);
    // The horn view must exist in the layout, because the fragment builds its animator on this
    // field.
    target.ivGuidePageHorn = Utils.findRequiredViewAsType(source, R.id.iv_guide_page_horn, "field 'ivGuidePageHorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_bottom4, "method 'onClicks'");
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
    GuidePageFragment4 target = this.target;
    // Repeated unbind is rejected, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWhiteFork4 = null;
    target.tvButton4 = null;
    target.ivGuidePageHorn = null;

    forkView.setOnClickListener(null);
    forkView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
