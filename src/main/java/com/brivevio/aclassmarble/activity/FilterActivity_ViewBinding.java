/*
 * Attaches the filter screen's seven views to FilterActivity's fields and detaches them again. The
 * constructor looks up each id under the given root view and assigns the typed view straight into
 * the activity's fields, which therefore cannot be private. unbind clears that same set of fields.
 * A binding is single-use: once unbind has run, a second call throws.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontEditText;

/**
 * Binds the filter screen's back and filter buttons, its fields and the (unused) location
 * spinner; every id is required in the layout.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView, or the
    // lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type, so a layout change fails here at start-up
    // rather than later.
    target.backFilter = Utils.findRequiredViewAsType(source, R.id.backFilter, "field 'backFilter'", RelativeLayout.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", RelativeLayout.class);
    target.marbleName = Utils.findRequiredViewAsType(source, R.id.marbleName, "field 'marbleName'", RegularFontEditText.class);
    target.selectLocationSpinner = Utils.findRequiredViewAsType(source, R.id.selectLocationSpinner, "field 'selectLocationSpinner'", Spinner.class);
    target.selectMultiLocationFilter = Utils.findRequiredViewAsType(source, R.id.selectMultiLocationFilter, "field 'selectMultiLocationFilter'", RegularFontEditText.class);
    target.slabThickness_et = Utils.findRequiredViewAsType(source, R.id.slabThickness_et, "field 'slabThickness_et'", RegularFontEditText.class);
    target.tsf_et = Utils.findRequiredViewAsType(source, R.id.tsf_et, "field 'tsf_et'", RegularFontEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call meets null and throws.
    this.target = null;

    target.backFilter = null;
    target.filterButton = null;
    target.marbleName = null;
    target.selectLocationSpinner = null;
    target.selectMultiLocationFilter = null;
    target.slabThickness_et = null;
    target.tsf_et = null;
  }
}
