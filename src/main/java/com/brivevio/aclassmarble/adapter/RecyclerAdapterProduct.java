/*
 * Shows a list of FilterData products as cards and opens the detail screen for a tapped one.
 * onCreateViewHolder inflates a product_list row. onBindViewHolder fills that row from the product
 * at its position, loads the first photo with Glide, and attaches a click listener that calls
 * openDetail. openDetail writes the product id into the static Constants.productId and hands every
 * field to ProductDetailActivity as intent extras. getItemCount returns 0 for a null list, so the
 * adapter tolerates one.
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.activity.ProductDetailActivity;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterBookmatch;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterData;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterImages;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list rows: first photo, name, box, size, per-slab square feet and slab count. Tapping a
 * card opens ProductDetailActivity with every field of the product.
 */
public class RecyclerAdapterProduct extends RecyclerView.Adapter<RecyclerAdapterProduct.ViewHolder> {

    /**
     * Used for Glide and to start the detail screen; openDetail starts it with no new-task flag,
     * so an activity context is expected.
     */
    private Context context;
    private List<FilterData> filterDataList = new ArrayList<>();

    public RecyclerAdapterProduct(Context context, List<FilterData> filterDataList) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, replacing the empty default; a null
        // list is allowed and shows no rows.
        this.filterDataList = filterDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false the parent's layout params apply, but RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.product_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below can capture this product; the listener is replaced on
        // every bind, so a recycled card always opens the product it shows now.
        final FilterData filterData = filterDataList.get(position);

        List<FilterImages> images = filterData.getImages();
        // Only the first image is shown; for example, a product with three images loads
        // images.get(0) and skips the other two.
        if (images != null && !images.isEmpty()) {
            Glide.with(context).load(images.get(0).getImageURL()).into(holder.productImage);
        } else {
            // A recycled row may still hold another product's photo, so it is cleared.
            Glide.with(context).clear(holder.productImage);
        }

        holder.productName.setText(filterData.getProductName());
        holder.productBoxNo.setText("Box No. : " + filterData.getBoxNo());
        // Length and height are joined with an X, so 120 and 60 read "Size : 120 X 60".
        holder.productSlabSize.setText("Size : " + filterData.getSlabLength() + " X " + filterData.getSlabHeight());
        holder.productSlabSqFt.setText("Per Slab Sq. Ft. : " + filterData.getPerslabTotal());
        holder.productQty.setText("No. of Slabs : " + filterData.getQuantity());

        holder.productCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(filterData);
            }
        });
    }

    /**
     * Puts every extra that ProductDetailActivity reads; its id also goes to Constants.productId,
     * which the edit screen sends on upload.
     */
    private void openDetail(FilterData filterData) {
        // Set before the detail screen starts; as a shared static, each tap overwrites the
        // previous product's id.
        Constants.productId = filterData.getId();

        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productID", filterData.getId());
        intent.putExtra("productName", filterData.getProductName());
        intent.putExtra("location", filterData.getLocation());
        intent.putExtra("quantity", filterData.getQuantity());
        intent.putExtra("slabLength", filterData.getSlabLength());
        intent.putExtra("slabHeight", filterData.getSlabHeight());
        intent.putExtra("perslabTotal", filterData.getPerslabTotal());
        intent.putExtra("totalQuantity", filterData.getTotalQuantity());
        intent.putExtra("thikness", filterData.getThikness());
        intent.putExtra("yardNo", filterData.getYardNo());
        intent.putExtra("boxNo", filterData.getBoxNo());
        intent.putExtra("lotNo", filterData.getLotNo());
        intent.putExtra("sequence", filterData.getSequence());
        // Gson leaves a list null when its key is missing; the detail screen gets an empty list
        // instead.
        intent.putParcelableArrayListExtra("hold", filterData.getHold() != null
                ? new ArrayList<FilterHold>(filterData.getHold()) : new ArrayList<FilterHold>());
        // putParcelableArrayListExtra takes an ArrayList of Parcelables, so each list is copied
        // into a new ArrayList, which also keeps the intent's list apart from the product's.
        intent.putParcelableArrayListExtra("image", filterData.getImages() != null
                ? new ArrayList<FilterImages>(filterData.getImages()) : new ArrayList<FilterImages>());
        intent.putParcelableArrayListExtra("bookmatch", filterData.getBookmatch() != null
                ? new ArrayList<FilterBookmatch>(filterData.getBookmatch()) : new ArrayList<FilterBookmatch>());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Guards against the null list the constructor may have stored; with 0 rows,
        // onBindViewHolder is never asked for one.
        return (filterDataList != null) ? filterDataList.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to this adapter; its fields stay
     * package-visible for the binding class to assign.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productCard)
        CardView productCard;
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.productName)
        RegularFontBoldTextView productName;
        @BindView(R.id.productBoxNo)
        RegularFontTextView productBoxNo;
        @BindView(R.id.productSlabSize)
        RegularFontTextView productSlabSize;
        @BindView(R.id.productSlabSqFt)
        RegularFontTextView productSlabSqFt;
        @BindView(R.id.productQty)
        RegularFontTextView productQty;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven fields through RecyclerAdapterProduct$ViewHolder_ViewBinding before
            // onBindViewHolder can use them; a row layout lacking one of the ids throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
