/*
 * Lists locations as checkboxes labelled with their codes and keeps the user's choice in two
 * static strings of Constants. Checked state lives in checkedRows, keyed by position. Each user
 * change updates that map, and saveCheckedLocations then rescans the whole list to rebuild both
 * strings. Click order does not matter: with rows A (id 3), B (id 5) and C (id 9), checking C and
 * then A gives "3,9" and "A,C".
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.apiModel.location.LocationData;
import com.brivevio.aclassmarble.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox rows of locations for the multi-location filter; every change rewrites
 * Constants.checkedLocList (ids) and Constants.checkedLocName (codes), comma-joined in list order.
 */
public class RecyclerAdapterSelectLoc extends RecyclerView.Adapter<RecyclerAdapterSelectLoc.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor's argument without copying; getItemCount allows it to be null.
     */
    private List<LocationData> locationDataList = new ArrayList<>();
    /**
     * Checked state by row position; rows start unchecked.
     */
    private SparseBooleanArray checkedRows = new SparseBooleanArray();

    public RecyclerAdapterSelectLoc(Context context, List<LocationData> locationDataList) {
        this.context = context;
        this.locationDataList = locationDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_loc_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LocationData locationData = locationDataList.get(position);
        // The checkbox text is the location code, the same value saved into checkedLocName.
        holder.locationCheckBox.setText(locationData.getCode());

        // The old listener is removed first, so restoring a recycled row's state is not taken for
        // a user's change.
        holder.locationCheckBox.setOnCheckedChangeListener(null);
        // Rows never touched read as unchecked through the false default.
        holder.locationCheckBox.setChecked(checkedRows.get(position, false));
        holder.locationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Read at click time rather than taken from the bound position, since the row can
                // shift after binding; during a removal it is NO_POSITION, and the change is
                // dropped, leaving both the map and Constants as they were.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                checkedRows.put(adapterPosition, isChecked);
                saveCheckedLocations();
            }
        });
    }

    /**
     * Walks the list in order, so the ids and codes of the checked rows stay in step.
     */
    private void saveCheckedLocations() {
        List<String> checkedIds = new ArrayList<>();
        List<String> checkedCodes = new ArrayList<>();
        // Bounded by the list, so positions in checkedRows past its end are ignored; with nothing
        // checked, both joins give empty strings.
        for (int i = 0; i < locationDataList.size(); i++) {
            if (checkedRows.get(i, false)) {
                checkedIds.add(locationDataList.get(i).getId());
                checkedCodes.add(locationDataList.get(i).getCode());
            }
        }
        Constants.checkedLocList = TextUtils.join(",", checkedIds);
        Constants.checkedLocName = TextUtils.join(",", checkedCodes);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (locationDataList != null) ? locationDataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.locationCheckBox)
        CheckBox locationCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
