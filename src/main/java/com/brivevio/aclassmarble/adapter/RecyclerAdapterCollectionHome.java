/*
 * Shows collections as cards, each with a Glide-loaded image and a caption taken from a
 * CollectionHomeModel. Row views are bound through ButterKnife when each ViewHolder is created. A
 * tap on any card resets the shared search values in Constants and opens ProductActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.activity.ProductActivity;
import com.brivevio.aclassmarble.model.CollectionHomeModel;
import com.brivevio.aclassmarble.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterCollectionHome extends RecyclerView.Adapter<RecyclerAdapterCollectionHome.ViewHolder> {

    private Context context;
    private List<CollectionHomeModel> collectionHomeModelList = new ArrayList<>();

    /**
     * The list is held by reference; a null list is tolerated by getItemCount, which then reports
     * 0 rows.
     */
    public RecyclerAdapterCollectionHome(Context context, List<CollectionHomeModel> collectionHomeModelList) {
        this.context = context;
        this.collectionHomeModelList = collectionHomeModelList;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_home_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A new click listener is set on every bind, replacing the one a recycled row still carries.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(collectionHomeModelList.get(position).getCollectionImage()).into(holder.collectionHomeImage);
        holder.collectionHomeText.setText(collectionHomeModelList.get(position).getCollectionText());


        holder.collectionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras and ignores position, so every card opens the same
                // screen. The four static search fields are reset to empty strings before
                // startActivity.
                Intent intent = new Intent(context, ProductActivity.class);
                Constants.marbleNameSearch = "";
                Constants.marbleLocationSearch = "";
                Constants.marbleTSFSearch = "";
                Constants.marbleThicknessSearch = "";
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return collectionHomeModelList != null ? collectionHomeModelList.size() : 0;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private because the binding class in this package assigns them
         * directly.
         */
        @BindView(R.id.collectionHomeImage)
        ImageView collectionHomeImage;
        @BindView(R.id.collectionHomeText)
        TextView collectionHomeText;
        @BindView(R.id.collectionCard)
        CardView collectionCard;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields from itemView when the holder is created, so they are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
