/*
 * Connects a hold/sold row's ViewHolder to its layout. The constructor looks up the two edit
 * fields and the cancel image by id in the row view and stores them in the holder, and unbind
 * nulls them along with its own target.
 */
package com.brivevio.aclassmarble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontEditText;

public class RecyclerAdapterHoldSold$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterHoldSold.ViewHolder target;

  @UiThread
  public RecyclerAdapterHoldSold$ViewHolder_ViewBinding(RecyclerAdapterHoldSold.ViewHolder target,
      View source) {
    this.target = target;

    target.totalHoldEnterAdd = Utils.findRequiredViewAsType(source, R.id.totalHoldEnterAdd, "field 'totalHoldEnterAdd'", RegularFontEditText.class);
    target.holdByEnterAdd = Utils.findRequiredViewAsType(source, R.id.holdByEnterAdd, "field 'holdByEnterAdd'", RegularFontEditText.class);
    // This image is the row's cancel button in RecyclerAdapterHoldSold.
    target.cancelImage = Utils.findRequiredViewAsType(source, R.id.cancelImage, "field 'cancelImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHoldSold.ViewHolder target = this.target;
    // Once target is cleared, any later unbind throws rather than clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalHoldEnterAdd = null;
    target.holdByEnterAdd = null;
    target.cancelImage = null;
  }
}
