/*
 * Attaches the views of the add-product screen to the fields of an AddProductActivity and later
 * detaches them. A constructor looks up each of 21 view ids under a root view. It casts each view
 * to the field's declared type and writes it straight into the activity's field. unbind() then
 * clears the same fields. Binding has to come after the activity's content view is set, and
 * unbind() may run only once per instance.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontEditText;

/**
 * Implements Butter Knife's Unbinder, so the object returned from binding is what a caller keeps
 * in order to release these views later.
 */
public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is non-null from construction until unbind() and null
   * afterwards, which is how a repeated unbind() is detected.
   */
  private AddProductActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content layout must already be set, or the required lookups below fail.
   */
  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed as source, but each bound id must exist somewhere beneath it.
   */
  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or its view is not of the named
    // class, Butter Knife throws an exception whose message carries the quoted field description.
    // A layout change that breaks a binding therefore shows up here, at binding time.
    target.backAddProduct = Utils.findRequiredViewAsType(source, R.id.backAddProduct, "field 'backAddProduct'", RelativeLayout.class);
    target.holdOrSoldRecycler = Utils.findRequiredViewAsType(source, R.id.holdOrSoldRecycler, "field 'holdOrSoldRecycler'", RecyclerView.class);
    target.addMore = Utils.findRequiredViewAsType(source, R.id.addMore, "field 'addMore'", RegularFontBoldTextView.class);
    target.selectLocationAddSpinner = Utils.findRequiredViewAsType(source, R.id.selectLocationAddSpinner, "field 'selectLocationAddSpinner'", Spinner.class);
    target.entrProductNameAdd = Utils.findRequiredViewAsType(source, R.id.entrProductNameAdd, "field 'entrProductNameAdd'", AutoCompleteTextView.class);
    target.entrProductQtyAdd = Utils.findRequiredViewAsType(source, R.id.entrProductQtyAdd, "field 'entrProductQtyAdd'", RegularFontEditText.class);
    target.entrProductThicknessAdd = Utils.findRequiredViewAsType(source, R.id.entrProductThicknessAdd, "field 'entrProductThicknessAdd'", RegularFontEditText.class);
    target.entrProductLotAdd = Utils.findRequiredViewAsType(source, R.id.entrProductLotAdd, "field 'entrProductLotAdd'", RegularFontEditText.class);
    target.entrProductYardAdd = Utils.findRequiredViewAsType(source, R.id.entrProductYardAdd, "field 'entrProductYardAdd'", RegularFontEditText.class);
    target.entrProductBoxAdd = Utils.findRequiredViewAsType(source, R.id.entrProductBoxAdd, "field 'entrProductBoxAdd'", RegularFontEditText.class);
    target.entrProductSequenceAdd = Utils.findRequiredViewAsType(source, R.id.entrProductSequenceAdd, "field 'entrProductSequenceAdd'", RegularFontEditText.class);
    target.slabWidthEnter = Utils.findRequiredViewAsType(source, R.id.slabWidthEnter, "field 'slabWidthEnter'", RegularFontEditText.class);
    target.slabHeightEnter = Utils.findRequiredViewAsType(source, R.id.slabHeightEnter, "field 'slabHeightEnter'", RegularFontEditText.class);
    // doneImage is cast to ImageView here, while AutoSearchActivity's binding casts its own
    // doneImage to RelativeLayout. Each screen's layout must supply the type that its own binding
    // expects.
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.doneImage, "field 'doneImage'", ImageView.class);
    target.calculatedSize = Utils.findRequiredViewAsType(source, R.id.calculatedSize, "field 'calculatedSize'", TextView.class);
    target.addProductButton = Utils.findRequiredViewAsType(source, R.id.addProductButton, "field 'addProductButton'", RegularFontBoldTextView.class);
    target.uploadImageAdd = Utils.findRequiredViewAsType(source, R.id.uploadImageAdd, "field 'uploadImageAdd'", RegularFontBoldTextView.class);
    target.uploadedImage = Utils.findRequiredViewAsType(source, R.id.uploadedImage, "field 'uploadedImage'", ImageView.class);
    target.uploadBookMatchAdd = Utils.findRequiredViewAsType(source, R.id.uploadBookMatchAdd, "field 'uploadBookMatchAdd'", RegularFontBoldTextView.class);
    target.uploadedBookmatch = Utils.findRequiredViewAsType(source, R.id.uploadedBookmatch, "field 'uploadedBookmatch'", ImageView.class);
    target.selectMultiLocation = Utils.findRequiredViewAsType(source, R.id.selectMultiLocation, "field 'selectMultiLocation'", RegularFontEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // After the first call target is null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the view fields are touched.
    this.target = null;

    // Nulling each view field stops the activity from holding references to this layout's views
    // after unbinding.
    target.backAddProduct = null;
    target.holdOrSoldRecycler = null;
    target.addMore = null;
    target.selectLocationAddSpinner = null;
    target.entrProductNameAdd = null;
    target.entrProductQtyAdd = null;
    target.entrProductThicknessAdd = null;
    target.entrProductLotAdd = null;
    target.entrProductYardAdd = null;
    target.entrProductBoxAdd = null;
    target.entrProductSequenceAdd = null;
    target.slabWidthEnter = null;
    target.slabHeightEnter = null;
    target.doneImage = null;
    target.calculatedSize = null;
    target.addProductButton = null;
    target.uploadImageAdd = null;
    target.uploadedImage = null;
    target.uploadBookMatchAdd = null;
    target.uploadedBookmatch = null;
    target.selectMultiLocation = null;
  }
}
