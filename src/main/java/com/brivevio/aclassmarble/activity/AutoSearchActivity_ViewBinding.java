/*
 * Attaches the three views of the auto-search screen to AutoSearchActivity's fields and clears
 * them in unbind(). Each lookup throws if its id is missing or holds another view type. A second
 * unbind() also throws, because the target is cleared on the first call.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;

public class AutoSearchActivity_ViewBinding implements Unbinder {
  private AutoSearchActivity target;

  @UiThread
  public AutoSearchActivity_ViewBinding(AutoSearchActivity target) {
    // The decor view is used as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSearchActivity_ViewBinding(AutoSearchActivity target, View source) {
    this.target = target;

    target.backFromAuto = Utils.findRequiredViewAsType(source, R.id.backFromAuto, "field 'backFromAuto'", RelativeLayout.class);
    // doneImage is cast to RelativeLayout here, matching the field type this activity declares.
    target.doneImage = Utils.findRequiredViewAsType(source, R.id.doneImage, "field 'doneImage'", RelativeLayout.class);
    target.searchAutoComplete = Utils.findRequiredViewAsType(source, R.id.searchAutoComplete, "field 'searchAutoComplete'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSearchActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFromAuto = null;
    target.doneImage = null;
    target.searchAutoComplete = null;
  }
}
