/*
 * Fills a detail row's ViewHolder with its two text views, looked up by id in the row view, and
 * clears both fields and its own target on unbind.
 */
package com.brivevio.aclassmarble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontTextView;

public class RecyclerAdapterHoldDetail$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterHoldDetail.ViewHolder target;

  @UiThread
  public RecyclerAdapterHoldDetail$ViewHolder_ViewBinding(
      RecyclerAdapterHoldDetail.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in source or the view is not a
    // RegularFontTextView; the quoted text names the field in that error.
    target.holdByDet = Utils.findRequiredViewAsType(source, R.id.holdByDet, "field 'holdByDet'", RegularFontTextView.class);
    target.holdQtyDet = Utils.findRequiredViewAsType(source, R.id.holdQtyDet, "field 'holdQtyDet'", RegularFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHoldDetail.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holdByDet = null;
    target.holdQtyDet = null;
  }
}
