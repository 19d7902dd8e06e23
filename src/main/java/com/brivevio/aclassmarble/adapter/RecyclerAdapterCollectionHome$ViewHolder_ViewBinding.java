/*
 * Fills and clears the three view fields of a RecyclerAdapterCollectionHome row holder, looked up
 * inside the row view passed in.
 */
package com.brivevio.aclassmarble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.aclassmarble.R;

public class RecyclerAdapterCollectionHome$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterCollectionHome.ViewHolder target;

  /**
   * A missing id or a wrong view class makes ButterKnife throw IllegalStateException, naming the
   * field from the quoted description.
   */
  @UiThread
  public RecyclerAdapterCollectionHome$ViewHolder_ViewBinding(
      RecyclerAdapterCollectionHome.ViewHolder target, View source) {
    this.target = target;

    target.collectionHomeImage = Utils.findRequiredViewAsType(source, R.id.collectionHomeImage, "field 'collectionHomeImage'", ImageView.class);
    target.collectionHomeText = Utils.findRequiredViewAsType(source, R.id.collectionHomeText, "field 'collectionHomeText'", TextView.class);
    target.collectionCard = Utils.findRequiredViewAsType(source, R.id.collectionCard, "field 'collectionCard'", CardView.class);
  }

  /**
   * Clears this.target first, so a second call throws. It then nulls the three fields the
   * constructor set, dropping the holder's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterCollectionHome.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionHomeImage = null;
    target.collectionHomeText = null;
    target.collectionCard = null;
  }
}
