/*
 * Keeps an editable list of hold entries and mirrors it into shared values in Constants. insert
 * appends a model, adds its quantity to totalQtyAdd, and rebuilds the comma-joined holdQtyStr and
 * holdByStr from two local string lists; each row's cancel button undoes that at the row's index.
 * Binding only shows the model's strings and sets the cancel handler, and typed edits are not
 * copied back to the model or the shared strings.
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.HoldSoldModel;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontEditText;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterHoldSold extends RecyclerView.Adapter<RecyclerAdapterHoldSold.ViewHolder> {

    private Context context;
    private List<HoldSoldModel> holdSoldModelList = new ArrayList<>();
    /**
     * Parallel to holdBy and to holdSoldModelList, in insert order; a cancelled row leaves all three.
     */
    private List<String> holdQty = new ArrayList<>();
    private List<String> holdBy = new ArrayList<>();

    public RecyclerAdapterHoldSold(Context context, List<HoldSoldModel> holdSoldModelList) {
        this.context = context;
        this.holdSoldModelList = holdSoldModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hold_sold_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HoldSoldModel holdSoldModel = holdSoldModelList.get(position);
        holder.totalHoldEnterAdd.setText(holdSoldModel.getHoldQuantity());
        holder.holdByEnterAdd.setText(holdSoldModel.getHoldBy());
        // The listener captures position at bind time; notifyDataSetChanged after a removal
        // rebinds every visible row, so later clicks use the shifted indices.
        holder.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts the model's quantity, so the total drops by what insert added for this
                // row.
                Constants.totalQtyAdd -= Integer.parseInt(holdSoldModel.getHoldQuantity());
                holdSoldModelList.remove(position);
                holdQty.remove(position);
                holdBy.remove(position);
                // With quantities 2, 5 and 3, cancelling row 1 leaves holdQtyStr as "2,3"; an
                // empty list gives an empty string.
                Constants.holdQtyStr = TextUtils.join(",", holdQty);
                Constants.holdByStr = TextUtils.join(",", holdBy);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, holdSoldModelList.size());
                notifyDataSetChanged();
            }
        });
    }

    public void insert(HoldSoldModel holdSoldModel) {
        holdSoldModelList.add(holdSoldModel);
        holdQty.add(holdSoldModel.getHoldQuantity());
        Constants.holdQtyStr = TextUtils.join(",", holdQty);
        // If the quantity is not a decimal integer, parseInt throws after the model and its
        // quantity are appended but before holdBy gets an entry.
        Constants.totalQtyAdd += Integer.parseInt(holdSoldModel.getHoldQuantity());
        holdBy.add(holdSoldModel.getHoldBy());
        Constants.holdByStr = TextUtils.join(",", holdBy);
        // The new item is last, so only its slot is announced.
        notifyItemInserted(holdSoldModelList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (holdSoldModelList != null) ? holdSoldModelList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.totalHoldEnterAdd)
        RegularFontEditText totalHoldEnterAdd;
        @BindView(R.id.holdByEnterAdd)
        RegularFontEditText holdByEnterAdd;
        @BindView(R.id.cancelImage)
        ImageView cancelImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
