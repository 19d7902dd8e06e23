/*
 * Binds the zoomed ImageView of ImageDialogFragment from its inflated view and releases it again:
 * the constructor stores the found view in the fragment's field, and unbind sets that field to
 * null.
 */
package com.brivevio.aclassmarble.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;

public class ImageDialogFragment_ViewBinding implements Unbinder {
  private ImageDialogFragment target;

  @UiThread
  public ImageDialogFragment_ViewBinding(ImageDialogFragment target, View source) {
    this.target = target;

    // The dialog's layout must hold an ImageView with this id, or binding fails naming the field.
    target.zoomedImageView = Utils.findRequiredViewAsType(source, R.id.zoomedImageView, "field 'zoomedImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a second unbind throws at the check above instead of
    // running again.
    this.target = null;

    target.zoomedImageView = null;
  }
}
