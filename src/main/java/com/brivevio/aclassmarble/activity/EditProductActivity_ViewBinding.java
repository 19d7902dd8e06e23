/*
 * Attaches the views of the edit-product screen to the fields of an EditProductActivity and later
 * detaches them. A constructor looks up each of 20 view ids under a root view, casts each to its
 * field's type and assigns it directly. unbind() nulls the same fields. The activity's content
 * view must be set before binding, and unbind() may run only once.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontEditText;
import com.brivevio.aclassmarble.util.RegularFontTextView;

/**
 * Implements Butter Knife's Unbinder; callers keep this object to release the views when the
 * screen goes away.
 */
public class EditProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), then null. A repeated unbind() is detected from
   * that null.
   */
  private EditProductActivity target;

  /**
   * Searches the window's decor view, so ids resolve anywhere in the window, but only once the
   * content layout is in place.
   */
  @UiThread
  public EditProductActivity_ViewBinding(EditProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root may be passed as source, provided every bound id exists beneath it.
   */
  @UiThread
  public EditProductActivity_ViewBinding(EditProductActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes Butter Knife throw
    // with the quoted field description in its message, so layout mismatches fail here at binding
    // time.
    target.backEditProduct = Utils.findRequiredViewAsType(source, R.id.backEditProduct, "field 'backEditProduct'", RelativeLayout.class);
    target.applyChangesProductButton = Utils.findRequiredViewAsType(source, R.id.applyChangesProductButton, "field 'applyChangesProductButton'", RegularFontBoldTextView.class);
    target.selectLocationEditSpinner = Utils.findRequiredViewAsType(source, R.id.selectLocationEditSpinner, "field 'selectLocationEditSpinner'", Spinner.class);
    target.entrProductNameEdit = Utils.findRequiredViewAsType(source, R.id.entrProductNameEdit, "field 'entrProductNameEdit'", AutoCompleteTextView.class);
    target.entrProductQtyEdit = Utils.findRequiredViewAsType(source, R.id.entrProductQtyEdit, "field 'entrProductQtyEdit'", RegularFontEditText.class);
    target.slabWidthEnterEdit = Utils.findRequiredViewAsType(source, R.id.slabWidthEnterEdit, "field 'slabWidthEnterEdit'", RegularFontEditText.class);
    target.slabHeightEnterEdit = Utils.findRequiredViewAsType(source, R.id.slabHeightEnterEdit, "field 'slabHeightEnterEdit'", RegularFontEditText.class);
    // doneImage is an ImageView here but a RelativeLayout in the auto-search binding. Each layout
    // must match the type its own binding casts to.
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.doneImage, "field 'doneImage'", ImageView.class);
    // calculatedSizeEdit is cast to RegularFontTextView, whereas the add screen's calculatedSize
    // is a plain TextView.
    target.calculatedSizeEdit = Utils.findRequiredViewAsType(source, R.id.calculatedSizeEdit, "field 'calculatedSizeEdit'", RegularFontTextView.class);
    target.entrProductThicknessEdit = Utils.findRequiredViewAsType(source, R.id.entrProductThicknessEdit, "field 'entrProductThicknessEdit'", RegularFontEditText.class);
    target.entrProductLotEdit = Utils.findRequiredViewAsType(source, R.id.entrProductLotEdit, "field 'entrProductLotEdit'", RegularFontEditText.class);
    target.entrProductYardEdit = Utils.findRequiredViewAsType(source, R.id.entrProductYardEdit, "field 'entrProductYardEdit'", RegularFontEditText.class);
    target.entrProductBoxEdit = Utils.findRequiredViewAsType(source, R.id.entrProductBoxEdit, "field 'entrProductBoxEdit'", RegularFontEditText.class);
    target.entrProductSequenceEdit = Utils.findRequiredViewAsType(source, R.id.entrProductSequenceEdit, "field 'entrProductSequenceEdit'", RegularFontEditText.class);
    // holdOrSoldRecycler uses the same id as on the add screen. Each binding searches only its own
    // root, so the shared id causes no clash.
    target.holdOrSoldRecycler = Utils.findRequiredViewAsType(source, R.id.holdOrSoldRecycler, "field 'holdOrSoldRecycler'", RecyclerView.class);
    target.addMoreEdit = Utils.findRequiredViewAsType(source, R.id.addMoreEdit, "field 'addMoreEdit'", RegularFontBoldTextView.class);
    target.uploadImageEdit = Utils.findRequiredViewAsType(source, R.id.uploadImageEdit, "field 'uploadImageEdit'", RegularFontBoldTextView.class);
    target.uploadedImageEdit = Utils.findRequiredViewAsType(source, R.id.uploadedImageEdit, "field 'uploadedImageEdit'", ImageView.class);
    target.uploadBookMatchEdit = Utils.findRequiredViewAsType(source, R.id.uploadBookMatchEdit, "field 'uploadBookMatchEdit'", RegularFontBoldTextView.class);
    target.uploadedBookmatchEdit = Utils.findRequiredViewAsType(source, R.id.uploadedBookmatchEdit, "field 'uploadedBookmatchEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProductActivity target = this.target;
    // After the first call target is null, so calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any view field is cleared.
    this.target = null;

    // Nulling every view field releases the activity's references to this layout's views.
    target.backEditProduct = null;
    target.applyChangesProductButton = null;
    target.selectLocationEditSpinner = null;
    target.entrProductNameEdit = null;
    target.entrProductQtyEdit = null;
    target.slabWidthEnterEdit = null;
    target.slabHeightEnterEdit = null;
    target.doneImage = null;
    target.calculatedSizeEdit = null;
    target.entrProductThicknessEdit = null;
    target.entrProductLotEdit = null;
    target.entrProductYardEdit = null;
    target.entrProductBoxEdit = null;
    target.entrProductSequenceEdit = null;
    target.holdOrSoldRecycler = null;
    target.addMoreEdit = null;
    target.uploadImageEdit = null;
    target.uploadedImageEdit = null;
    target.uploadBookMatchEdit = null;
    target.uploadedBookmatchEdit = null;
  }
}
