/*
 * Assigns the home screen's five views from the layout into HomeActivity's package-visible fields
 * and clears them on unbind, after which the binding cannot be used again.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;

/**
 * Binds the slider, search entry, collection grid and brochure buttons of the home screen; each id
 * must exist with the stated type.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view covers the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view's class
    // differs; homeViewPager, for one, must be a ViewPager or a subclass of it.
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", ViewPager.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.collectionRecycler = Utils.findRequiredViewAsType(source, R.id.collectionRecycler, "field 'collectionRecycler'", RecyclerView.class);
    target.marbleBrochure = Utils.findRequiredViewAsType(source, R.id.marbleBrochure, "field 'marbleBrochure'", RegularFontBoldTextView.class);
    target.fiandreBrochure = Utils.findRequiredViewAsType(source, R.id.fiandreBrochure, "field 'fiandreBrochure'", RegularFontBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewPager = null;
    target.searchLayout = null;
    target.collectionRecycler = null;
    target.marbleBrochure = null;
    target.fiandreBrochure = null;
  }
}
