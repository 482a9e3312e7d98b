/*
 * Binds SplashActivity's annotated view fields and its download click. The constructor looks up
 * each required view in the source view and assigns it to the target's field. It also attaches a
 * debouncing listener that forwards clicks to onViewClicked. unbind nulls those fields and removes
 * the listener, and it may be called only once.
 */
package com.jalretra.subscriber.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretra.subscriber.view.CustomButton;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnDownloadView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", CustomTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextView.class);
    // findRequiredView throws if the view is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", CustomButton.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    btnDownloadView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one already handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.redirectlLayout = Utils.findRequiredViewAsType(source, R.id.redirectlLayout, "field 'redirectlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtAppName = null;
    target.txtDescription = null;
    target.btnDownload = null;
    target.redirectlLayout = null;

    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
