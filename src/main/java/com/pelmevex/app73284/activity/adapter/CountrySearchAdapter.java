/*
 * Shows a list of countries as rows with the name and the dialling prefix, and reports a tapped
 * row to one registered listener. The adapter owns its own list. replaceData and clearData swap it
 * or empty it and then redraw every row. Binding reads the entity at the position and sets a click
 * handler that passes that entity out.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {
    /**
     * Set through setListener. A click calls it directly, so it must be set before rows can be
     * tapped.
     */
    public CountrySelectListener listener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Created empty here and changed only through replaceData and clearData. These copy into it
     * and never keep the caller's list.
     */
    public List<CountryDetailEntity> countries;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        countries = new ArrayList<CountryDetailEntity>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the given entries into the owned list and redraws all rows. A null list throws at
     * addAll, after the old rows are already cleared.
     */
    public void replaceData(List<CountryDetailEntity> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CountryItemViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, so a single bad entry does not
        // end the bind pass.
        try {
            final CountryDetailEntity country = countries.get(position);
            holder.nameText.setText(country.getCountry());
            holder.codeText.setText(country.getMobile_prefix());

            // The handler captures the entity, not the position. A click reports the country that
            // was bound to this row when it was last bound.
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountrySelected(country);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CountryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public TextView codeText;
        public TextView nameText;

        public CountryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            codeText = itemView.findViewById(R.id.tv_country_code);
            nameText = itemView.findViewById(R.id.tv_country_name);
        }
    }

    public interface CountrySelectListener {
        void onCountrySelected(CountryDetailEntity country);
    }
}
