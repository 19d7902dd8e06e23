package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable list of hold rows; each row's quantity and holder text is mirrored by index into
 * Constants.holdQtyEdit and Constants.holdByEdit, and quantities are summed into
 * Constants.totalQtyAdd.
 */
public class RecyclerAdapterHold extends RecyclerView.Adapter<RecyclerAdapterHold.ViewHolder> {

    private Context context;
    private List<FilterHold> filterHoldList = new ArrayList<>();
    int previousValue = 0;
    int currentValue = 0;

    public RecyclerAdapterHold(Context context, List<FilterHold> filterHoldList) {
        this.context = context;
        this.filterHoldList = filterHoldList;
    }

    /**
     * Ids are the adapter position, so they change whenever a row is removed and are not stable
     * per item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands one row's holder to
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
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
        final FilterHold filterHold = filterHoldList.get(position);
        // Drops the watchers of this holder's earlier bind, so the text set below, and later
        // edits, are written only at this bind's position.
        holder.totalHoldEnterEdit.removeTextChangedListener(holder.qtyWatcher);
        holder.holdByEnterEdit.removeTextChangedListener(holder.byWatcher);
        holder.totalHoldEnterEdit.setText(filterHold.getHoldQuantity());
        holder.holdByEnterEdit.setText(filterHold.getHoldBy());

        // The pair is appended only for a row the lists do not reach yet, so a rebind of an
        // existing row does not append it again; the lists keep one entry per row, in row order.
        if (position >= Constants.holdByEdit.size()){
            Constants.holdQtyEdit.add(holder.totalHoldEnterEdit.getText().toString());
            Constants.holdByEdit.add(holder.holdByEnterEdit.getText().toString());
        }

        // Each bind replaces the holder's watchers; the captured position is the one at bind time,
        // and every row binds again after a removal.
        holder.totalHoldEnterEdit.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Writes by index; the entry at this position was added above.
                Constants.holdQtyEdit.set(position, holder.totalHoldEnterEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.holdByEnterEdit.addTextChangedListener(holder.byWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Constants.holdByEdit.set(position, holder.holdByEnterEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.cancelImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the model's quantity, so the total drops by exactly what was counted for
                // this row, whatever is typed in the field now.
                Constants.totalQtyAdd -= Integer.parseInt(filterHold.getHoldQuantity());
                filterHoldList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, filterHoldList.size());
                // A full refresh follows the targeted notifications so every row rebinds with its
                // new position.
                notifyDataSetChanged();
                // Removes this row's own entry, by index.
                Constants.holdQtyEdit.remove(position);
                Constants.holdByEdit.remove(position);
            }
        });
    }

    /**
     * Appends a row and adds its quantity to the running total; the quantity must parse as an int.
     */
    public void insert(FilterHold filterHold) {
        filterHoldList.add(filterHold);
        Constants.totalQtyAdd += Integer.parseInt(filterHold.getHoldQuantity());
        notifyItemInserted(filterHoldList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (filterHoldList != null) ? filterHoldList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.totalHoldEnterAdd)
        RegularFontEditText totalHoldEnterEdit;
        @BindView(R.id.holdByEnterAdd)
        RegularFontEditText holdByEnterEdit;
        @BindView(R.id.cancelImage)
        ImageView cancelImageEdit;
        TextWatcher qtyWatcher, byWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
