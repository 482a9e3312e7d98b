/*
 * Connects HomeScreen's annotated fields and click handlers to the views of its inflated layout.
 * The constructor looks up each id in source, casts the view to the field's type and stores it on
 * the target. For each clickable view it also keeps its own reference and installs a debouncing
 * listener that forwards to the matching handler. unbind reverses all of this: it clears each
 * target field, removes each listener and drops the kept references, and it may run only once per
 * binding.
 */
package com.jalretra.subscriber.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.jalretra.subscriber.view.CustomTextView;
import com.jalretra.subscriber.view.R;

public class HomeScreen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeScreen target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields have been cleared.
   */
  private View btnDrawerView;
  private View btnOfferWallView;
  private View btnFollowerView;
  private View btnGetVideoLikesView;
  private View btnHomeView;
  private View btnShareAppView;
  private View btnRateAppView;
  private View btnPrivacyPolicyView;
  private View btnLogoutView;

  public HomeScreen_ViewBinding(HomeScreen target, View source) {
    this.target = target;

    View view;
    // The description names every member tied to this id and appears in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnDrawer, "field 'btnOpenDrawer', method 'onBtnOpenDrawerClicked', and method 'onBtnDrawerClicked'");
    target.btnOpenDrawer = Utils.castView(view, R.id.btnDrawer, "field 'btnOpenDrawer'", ImageView.class);
    btnDrawerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // re-enable it posts, so a rapid double tap reaches the handlers only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers bound to btnDrawer run, in this order, on a single click.
        target.onBtnOpenDrawerClicked();
        target.onBtnDrawerClicked();
      }
    });
    // Plain fields use the combined find-and-cast helper, because no listener needs the raw view.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextView.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btnOfferWall, "field 'btnOfferWall' and method 'onBtnOfferWallClicked'");
    target.btnOfferWall = Utils.castView(view, R.id.btnOfferWall, "field 'btnOfferWall'", LinearLayout.class);
    btnOfferWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOfferWallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollower, "field 'btnFollower' and method 'onBtnFollowerClicked'");
    target.btnFollower = Utils.castView(view, R.id.btnFollower, "field 'btnFollower'", LinearLayout.class);
    btnFollowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFollowerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetVideoLikes, "field 'btnGetVideoLikes' and method 'onBtnGetVideoLikesClicked'");
    target.btnGetVideoLikes = Utils.castView(view, R.id.btnGetVideoLikes, "field 'btnGetVideoLikes'", LinearLayout.class);
    btnGetVideoLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGetVideoLikesClicked();
      }
    });
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", 
        NativeAdLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onBtnHomeClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShareApp, "field 'btnShareApp' and method 'onBtnShareAppClicked'");
    target.btnShareApp = Utils.castView(view, R.id.btnShareApp, "field 'btnShareApp'", LinearLayout.class);
    btnShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateApp, "field 'btnRateApp' and method 'onBtnRateAppClicked'");
    target.btnRateApp = Utils.castView(view, R.id.btnRateApp, "field 'btnRateApp'", LinearLayout.class);
    btnRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRateAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy' and method 'onBtnPrivacyPolicyClicked'");
    target.btnPrivacyPolicy = Utils.castView(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'", LinearLayout.class);
    btnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrivacyPolicyClicked();
      }
    });
    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigationMenu, "field 'navigationMenu'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // Logout is tied to the handler named onViewClicked, so the error description uses that name.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", LinearLayout.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeScreen target = this.target;
    // A second call fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks the binding as released before any view is touched.
    this.target = null;

    // Once cleared, these fields read as null in the activity until it is bound again.
    target.btnOpenDrawer = null;
    target.txtTitle = null;
    target.imgProfilePic = null;
    target.txtUserName = null;
    target.btnOfferWall = null;
    target.btnFollower = null;
    target.btnGetVideoLikes = null;
    target.nativeBannerAdContainer = null;
    target.btnHome = null;
    target.btnShareApp = null;
    target.btnRateApp = null;
    target.btnPrivacyPolicy = null;
    target.navigationMenu = null;
    target.drawerLayout = null;
    target.btnLogout = null;

    // Removing each listener stops a late click from calling into a target whose fields are
    // already null.
    btnDrawerView.setOnClickListener(null);
    btnDrawerView = null;
    btnOfferWallView.setOnClickListener(null);
    btnOfferWallView = null;
    btnFollowerView.setOnClickListener(null);
    btnFollowerView = null;
    btnGetVideoLikesView.setOnClickListener(null);
    btnGetVideoLikesView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnShareAppView.setOnClickListener(null);
    btnShareAppView = null;
    btnRateAppView.setOnClickListener(null);
    btnRateAppView = null;
    btnPrivacyPolicyView.setOnClickListener(null);
    btnPrivacyPolicyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
