/*
 * Binds PdfActivity's three view fields. The constructors look up each view by id in the given
 * root, or in the window's decor view by default, and assign it; unbind sets the fields back to
 * null. ButterKnife's findRequiredViewAsType fails if a view is missing or of the wrong type.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.brivevio.aclassmarble.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.backPdfActivity = Utils.findRequiredViewAsType(source, R.id.backPdfActivity, "field 'backPdfActivity'", RelativeLayout.class);
    target.pdfNameHeader = Utils.findRequiredViewAsType(source, R.id.pdfNameHeader, "field 'pdfNameHeader'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPdfActivity = null;
    target.pdfNameHeader = null;
    target.pdfView = null;
  }
}
