/*
 * Binds ProductActivity's five view fields. The constructors find each view by id in the given
 * root, or in the window's decor view by default, and assign it to the matching field. unbind
 * clears the target reference first and then nulls every field. ButterKnife's
 * findRequiredViewAsType fails if a view is missing or is not of the requested type, and its
 * message names the quoted field.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.backProduct = Utils.findRequiredViewAsType(source, R.id.backProduct, "field 'backProduct'", RelativeLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.addProductLayout = Utils.findRequiredViewAsType(source, R.id.addProductLayout, "field 'addProductLayout'", RelativeLayout.class);
    // The empty-results text is looked up as the app's own RegularFontBoldTextView type.
    target.noProductsText = Utils.findRequiredViewAsType(source, R.id.noProductsText, "field 'noProductsText'", RegularFontBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.backProduct = null;
    target.filterLayout = null;
    target.addProductLayout = null;
    target.noProductsText = null;
  }
}
