/*
 * Assigns the row's location checkbox into RecyclerAdapterSelectLoc.ViewHolder, with the row view
 * as the root, and clears it on unbind.
 */
package com.brivevio.aclassmarble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;

/**
 * Binds the location checkbox of a row; the id is required in the row layout.
 */
public class RecyclerAdapterSelectLoc$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterSelectLoc.ViewHolder target;

  @UiThread
  public RecyclerAdapterSelectLoc$ViewHolder_ViewBinding(RecyclerAdapterSelectLoc.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row has no such id or the view there is
    // not a CheckBox.
    target.locationCheckBox = Utils.findRequiredViewAsType(source, R.id.locationCheckBox, "field 'locationCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterSelectLoc.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds null here and throws.
    this.target = null;

    target.locationCheckBox = null;
  }
}
