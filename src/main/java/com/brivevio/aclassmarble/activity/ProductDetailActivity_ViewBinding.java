/*
 * Connects ProductDetailActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each view id inside a root view and assigns the result straight
 * to the activity field of the same name, so those fields must be reachable from this package.
 * unbind sets the same fields back to null. Construction must come after the activity's content
 * view exists, and a binding can be unbound only once.
 */
package com.brivevio.aclassmarble.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontTextView;

/**
 * Implementing Unbinder lets the activity release all 32 bound views through one unbind call,
 * without knowing the field list.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what makes a second unbind call
   * throw.
   */
  private ProductDetailActivity target;

  /**
   * Uses the window's decor view, the root of the activity's view tree, as the search root, so any
   * id in the content layout can be found. If setContentView has not run yet, the first required
   * lookup fails and throws.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is absent from source, or the found view is not of the named
   * class, ButterKnife throws IllegalStateException naming the field from the quoted description.
   * Fields after the failing one then stay unassigned.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Fields are written one at a time in this order; the quoted description string is used only
    // in the error message.
    target.shareImageUrl = Utils.findRequiredViewAsType(source, R.id.shareImageUrl, "field 'shareImageUrl'", ImageView.class);
    target.shareImageUrlBook = Utils.findRequiredViewAsType(source, R.id.shareImageUrlBook, "field 'shareImageUrlBook'", ImageView.class);
    target.shareProduct = Utils.findRequiredViewAsType(source, R.id.shareProduct, "field 'shareProduct'", RelativeLayout.class);
    target.backProductDetail = Utils.findRequiredViewAsType(source, R.id.backProductDetail, "field 'backProductDetail'", RelativeLayout.class);
    target.editProduct = Utils.findRequiredViewAsType(source, R.id.editProduct, "field 'editProduct'", RegularFontTextView.class);
    target.productNameDetail = Utils.findRequiredViewAsType(source, R.id.productNameDetail, "field 'productNameDetail'", RegularFontTextView.class);
    target.productLotDetail = Utils.findRequiredViewAsType(source, R.id.productLotDetail, "field 'productLotDetail'", RegularFontTextView.class);
    target.productLocationDetail = Utils.findRequiredViewAsType(source, R.id.productLocationDetail, "field 'productLocationDetail'", RegularFontTextView.class);
    target.productQtyDetail = Utils.findRequiredViewAsType(source, R.id.productQtyDetail, "field 'productQtyDetail'", RegularFontTextView.class);
    target.productSlabDetail = Utils.findRequiredViewAsType(source, R.id.productSlabDetail, "field 'productSlabDetail'", RegularFontTextView.class);
    target.productPerSlabSqFtDetail = Utils.findRequiredViewAsType(source, R.id.productPerSlabSqFtDetail, "field 'productPerSlabSqFtDetail'", RegularFontTextView.class);
    target.productTotalQtyDetail = Utils.findRequiredViewAsType(source, R.id.productTotalQtyDetail, "field 'productTotalQtyDetail'", RegularFontTextView.class);
    target.productThicknessDetail = Utils.findRequiredViewAsType(source, R.id.productThicknessDetail, "field 'productThicknessDetail'", RegularFontTextView.class);
    target.productBoxDetail = Utils.findRequiredViewAsType(source, R.id.productBoxDetail, "field 'productBoxDetail'", RegularFontTextView.class);
    // Both ViewPager and PageIndicatorView fields are only looked up here; which adapter feeds
    // each pager and how the indicators follow the pages is set elsewhere on the activity.
    target.viewPagerProductImage = Utils.findRequiredViewAsType(source, R.id.viewPagerProductImage, "field 'viewPagerProductImage'", ViewPager.class);
    target.pageIndicatorViewProductImage = Utils.findRequiredViewAsType(source, R.id.pageIndicatorViewProductImage, "field 'pageIndicatorViewProductImage'", PageIndicatorView.class);
    target.viewPagerProductBook = Utils.findRequiredViewAsType(source, R.id.viewPagerProductBook, "field 'viewPagerProductBook'", ViewPager.class);
    target.pageIndicatorViewProductBook = Utils.findRequiredViewAsType(source, R.id.pageIndicatorViewProductBook, "field 'pageIndicatorViewProductBook'", PageIndicatorView.class);
    target.holdRecyclerDetail = Utils.findRequiredViewAsType(source, R.id.holdRecyclerDetail, "field 'holdRecyclerDetail'", RecyclerView.class);
    target.bookMatchPagerLay = Utils.findRequiredViewAsType(source, R.id.bookMatchPagerLay, "field 'bookMatchPagerLay'", RelativeLayout.class);
    target.staticBookMatchText = Utils.findRequiredViewAsType(source, R.id.staticBookMatchText, "field 'staticBookMatchText'", RegularFontTextView.class);
    target.downloadShareLay = Utils.findRequiredViewAsType(source, R.id.downloadShareLay, "field 'downloadShareLay'", RelativeLayout.class);
    target.downloadBook = Utils.findRequiredViewAsType(source, R.id.downloadBook, "field 'downloadBook'", RegularFontBoldTextView.class);
    target.shareBook = Utils.findRequiredViewAsType(source, R.id.shareBook, "field 'shareBook'", RegularFontBoldTextView.class);
    target.bookDownloadLay = Utils.findRequiredViewAsType(source, R.id.bookDownloadLay, "field 'bookDownloadLay'", RelativeLayout.class);
    // These two are fetched as plain View with no cast, so any view class under these ids is
    // accepted.
    target.productDetView1 = Utils.findRequiredView(source, R.id.productDetView1, "field 'productDetView1'");
    target.productDetView2 = Utils.findRequiredView(source, R.id.productDetView2, "field 'productDetView2'");
    target.productDetLinLay = Utils.findRequiredViewAsType(source, R.id.productDetLinLay, "field 'productDetLinLay'", LinearLayout.class);
    // downloadImage and downloadImage_web, like downloadBook and downloadBook_web, are distinct
    // ids, and each must be present in the layout or construction throws.
    target.downloadImage = Utils.findRequiredViewAsType(source, R.id.downloadImage, "field 'downloadImage'", RegularFontBoldTextView.class);
    target.downloadImage_web = Utils.findRequiredViewAsType(source, R.id.downloadImage_web, "field 'downloadImage_web'", RegularFontBoldTextView.class);
    target.downloadBook_web = Utils.findRequiredViewAsType(source, R.id.downloadBook_web, "field 'downloadBook_web'", RegularFontBoldTextView.class);
    target.deleteProduct = Utils.findRequiredViewAsType(source, R.id.deleteProduct, "field 'deleteProduct'", RegularFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target cleared before any field is touched. A
    // repeated call therefore sees null and throws instead of clearing again.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; after unbind the activity
    // must not use them. Each of the 32 fields set in the constructor is cleared here.
    target.shareImageUrl = null;
    target.shareImageUrlBook = null;
    target.shareProduct = null;
    target.backProductDetail = null;
    target.editProduct = null;
    target.productNameDetail = null;
    target.productLotDetail = null;
    target.productLocationDetail = null;
    target.productQtyDetail = null;
    target.productSlabDetail = null;
    target.productPerSlabSqFtDetail = null;
    target.productTotalQtyDetail = null;
    target.productThicknessDetail = null;
    target.productBoxDetail = null;
    target.viewPagerProductImage = null;
    target.pageIndicatorViewProductImage = null;
    target.viewPagerProductBook = null;
    target.pageIndicatorViewProductBook = null;
    target.holdRecyclerDetail = null;
    target.bookMatchPagerLay = null;
    target.staticBookMatchText = null;
    target.downloadShareLay = null;
    target.downloadBook = null;
    target.shareBook = null;
    target.bookDownloadLay = null;
    target.productDetView1 = null;
    target.productDetView2 = null;
    target.productDetLinLay = null;
    target.downloadImage = null;
    target.downloadImage_web = null;
    target.downloadBook_web = null;
    target.deleteProduct = null;
  }
}
