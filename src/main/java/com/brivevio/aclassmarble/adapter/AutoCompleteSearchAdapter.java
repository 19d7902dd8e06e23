package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.SearchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for an auto-complete field. It shows only the current suggestions, never the
 * full searchedDataList.
 */
public class AutoCompleteSearchAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<SearchData> searchedDataList = new ArrayList<>();
    private List<SearchData> suggestions = new ArrayList<>();
    private Filter filter = new CustomFilter();

    public AutoCompleteSearchAdapter(Context context, List<SearchData> searchedDataList) {
        this.context = context;
        // The caller's list is held by reference, so later changes to it affect the next filter
        // pass.
        this.searchedDataList = searchedDataList;
    }

    @Override
    public int getCount() {
        // The count is zero until a filter pass has filled suggestions.
        return suggestions.size();
    }

    @Override
    public SearchData getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Use the ViewHolder pattern to efficiently recycle row views.
     */
    private static class ViewHolder {
        TextView autoText;
        RelativeLayout searchedLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.autocompleteitem, parent, false);

            holder = new ViewHolder();
            holder.autoText = convertView.findViewById(R.id.autoText_textView);
            holder.searchedLayout = convertView.findViewById(R.id.searchedLayout);

            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.autoText.setText(suggestions.get(position).getProductName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Class that defines the auto-complete filtering behavior using product names.
     */
    private class CustomFilter extends Filter {
        /**
         * Invoked in a worker thread to filter the data according to the constraint.
         *
         * @param constraint The constraint used to filter the data
         * @return The results of the filtering operation
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The matches go into a new list on the filter's worker thread; suggestions, which
            // getCount and getView read on the UI thread, is replaced only in publishResults.
            List<SearchData> filtered = new ArrayList<>();

            // A null constraint or a null source list leaves suggestions empty. An empty
            // constraint matches every item, because any name contains "".
            if (searchedDataList!= null && constraint != null) {
                // Iterate over the searched data list
                for (int i = 0; i < searchedDataList.size(); i++) {
                    // If the product name contains the constraint,
                    // add it to the suggestions list

                    if (searchedDataList.get(i).getProductName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(searchedDataList.get(i));
                    }
                }
            }

            // Create a new FilterResults instance
            // and populate it with the filtered suggestions and size

            FilterResults results = new FilterResults();
            results.values = filtered;
            results.count = filtered.size();

            return results;
        }

        /**
         * Invoked on the UI thread to notify the adapter to refresh its data set.
         *
         * @param constraint The constraint used to filter the data
         * @param results The results of the filtering operation
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            suggestions = (List<SearchData>) results.values;
            // With no matches the dataset is invalidated rather than changed, so the dropdown
            // treats the data as no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }
}
