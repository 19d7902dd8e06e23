/*
 * Wires a hold row's ViewHolder to its layout. The constructor finds the two edit fields and the
 * cancel image in the row view by id and writes them into the holder's fields, and unbind sets
 * them back to null. The holder must be bound before unbind is called, and unbind works only once.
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

public class RecyclerAdapterHold$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterHold.ViewHolder target;

  @UiThread
  public RecyclerAdapterHold$ViewHolder_ViewBinding(RecyclerAdapterHold.ViewHolder target,
      View source) {
    this.target = target;

    target.totalHoldEnterEdit = Utils.findRequiredViewAsType(source, R.id.totalHoldEnterAdd, "field 'totalHoldEnterEdit'", RegularFontEditText.class);
    target.holdByEnterEdit = Utils.findRequiredViewAsType(source, R.id.holdByEnterAdd, "field 'holdByEnterEdit'", RegularFontEditText.class);
    target.cancelImageEdit = Utils.findRequiredViewAsType(source, R.id.cancelImage, "field 'cancelImageEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterHold.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalHoldEnterEdit = null;
    target.holdByEnterEdit = null;
    target.cancelImageEdit = null;
  }
}
