/*
 * Shows a list of brands in a RecyclerView and lets a search narrow it. The field shown holds the
 * rows on screen and starts out as the same list object as brands. The Filter from getFilter
 * builds a new list of matching brands from brands, and publishResults hands it to updateList,
 * which swaps shown and redraws. A tap reports the brand's index in brands, not its row, so the
 * caller can index the full list whatever filter is on.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.dvd.universal.remotecontrol.R;
import com.ixsavo.dvd.universal.remotecontrol.model.BrandList;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a brand. The shown list may be a filtered part of brands, the list given to the
 * constructor; a tap hands over the tapped brand's index in brands.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandHolder> implements Filterable {

    public interface OnBrandClickListener {
        void onBrandClick(View v, int position);
    }

    private final Context context;
    private final OnBrandClickListener listener;
    private final ArrayList<BrandList> brands;
    private List<BrandList> shown;

    public BrandAdapter(Context context, OnBrandClickListener listener, ArrayList<BrandList> brands) {
        this.context = context;
        this.listener = listener;
        this.brands = brands;
        // shown and brands start as the very same object, so rows and indexes agree until the
        // first filter runs.
        this.shown = brands;
    }

    /**
     * The given list replaces shown as is, without a copy, and every row is redrawn. Later changes
     * to that list show up on the next bind.
     */
    public void updateList(List<BrandList> list) {
        shown = list;
        notifyDataSetChanged();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        // position counts rows of shown, which may be a filtered subset of brands.
        final BrandList brand = shown.get(position);
        holder.name.setText(brand.getBrand());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf compares with equals, and BrandList defines none, so it finds this exact
                // object. For example, if a filter leaves only brands[5], row 0 reports 5.
                listener.onBrandClick(v, brands.indexOf(brand));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Keeps the brands whose name starts with the query, ignoring case. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                ArrayList<BrandList> matches = new ArrayList<>();
                for (BrandList brand : brands) {
                    // An empty query matches every brand, because every string starts with "". A
                    // query "ab" keeps "Abc" but not "Cab".
                    if (brand.getBrand().toLowerCase().startsWith(query.toString().toLowerCase())) {
                        matches.add(brand);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The cast holds because performFiltering always stores the ArrayList it built in
                // values. FilterResults.values is typed Object.
                updateList((List<BrandList>) results.values);
            }
        };
    }

    /**
     * Looks up the name TextView once per inflated row, so binds don't search the view tree again.
     */
    static class BrandHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BrandHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.brandName);
        }
    }
}
