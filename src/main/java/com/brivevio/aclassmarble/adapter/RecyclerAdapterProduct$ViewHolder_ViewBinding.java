/*
 * Fills the seven view fields of one product row's ViewHolder from its row view and empties them
 * on unbind. Unlike the activity bindings it has only a two-argument constructor, because the row
 * view from onCreateViewHolder is the root and a holder has no window of its own. The holder's
 * fields are package-visible so these assignments compile.
 */
package com.brivevio.aclassmarble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontTextView;

/**
 * Binds the card, photo and text views of a product row; each id must exist with the stated type.
 */
public class RecyclerAdapterProduct$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterProduct.ViewHolder target;

  @UiThread
  public RecyclerAdapterProduct$ViewHolder_ViewBinding(RecyclerAdapterProduct.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches only this row's view tree, so each product_list row needs all seven
    // ids; a missing id or a view of another type throws IllegalStateException naming the field.
    target.productCard = Utils.findRequiredViewAsType(source, R.id.productCard, "field 'productCard'", CardView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", RegularFontBoldTextView.class);
    target.productBoxNo = Utils.findRequiredViewAsType(source, R.id.productBoxNo, "field 'productBoxNo'", RegularFontTextView.class);
    target.productSlabSize = Utils.findRequiredViewAsType(source, R.id.productSlabSize, "field 'productSlabSize'", RegularFontTextView.class);
    target.productSlabSqFt = Utils.findRequiredViewAsType(source, R.id.productSlabSqFt, "field 'productSlabSqFt'", RegularFontTextView.class);
    target.productQty = Utils.findRequiredViewAsType(source, R.id.productQty, "field 'productQty'", RegularFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterProduct.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.productCard = null;
    target.productImage = null;
    target.productName = null;
    target.productBoxNo = null;
    target.productSlabSize = null;
    target.productSlabSqFt = null;
    target.productQty = null;
  }
}
