/*
 * Shows a read-only list of holds, one row per FilterHold, with its holder and quantity text. The
 * constructor keeps the caller's list and adds every quantity to the shared Constants.totalQtyAdd.
 * Binding only copies the two strings into the row's text views, so the total does not change
 * while the list scrolls.
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontTextView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterHoldDetail extends RecyclerView.Adapter<RecyclerAdapterHoldDetail.ViewHolder> {

    private Context context;
    private List<FilterHold> filterHoldList = new ArrayList<>();

    public RecyclerAdapterHoldDetail(Context context, List<FilterHold> filterHoldList) {
        this.context = context;
        this.filterHoldList = filterHoldList;
        // Each hold's quantity is added to the shared total once, when the list is handed in, so
        // scrolling a row back into view or rebinding does not count it again; callers relying on
        // the sum must reset totalQtyAdd before they build the adapter.
        for (FilterHold filterHold : filterHoldList) {
            // For holds with quantities "3" and "5" the total rises by 8. A quantity that is not a
            // decimal integer makes parseInt throw, and the entries before it stay counted.
            Constants.totalQtyAdd += Integer.parseInt(filterHold.getHoldQuantity());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached, so RecyclerView adds it itself
        // and the layout's params come from the parent.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hold_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterHold filterHold = filterHoldList.get(position);
        holder.holdByDet.setText(filterHold.getHoldBy());
        holder.holdQtyDet.setText(filterHold.getHoldQuantity());
    }

    @Override
    public int getItemCount() {
        // No null check here: a null list would already have thrown in the constructor's loop.
        return filterHoldList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.holdByDet)
        RegularFontTextView holdByDet;
        @BindView(R.id.holdQtyDet)
        RegularFontTextView holdQtyDet;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
