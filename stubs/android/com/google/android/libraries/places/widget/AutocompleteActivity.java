// Stand-in for com.google.android.libraries.places:places (AutocompleteActivity), which is not
// served here. It offers the places it holds (PLACES), filtered by the text typed, and returns
// the tapped one with RESULT_OK; backing out returns RESULT_CANCELED. Other code may add places
// to PLACES before the screen opens.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    public static final List<Place> PLACES = new ArrayList<>();

    static {
        PLACES.add(new Place("MG Road", "MG Road, Bengaluru, Karnataka 560001, India", new LatLng(12.9756, 77.6066)));
        PLACES.add(new Place("Connaught Place", "Connaught Place, New Delhi, Delhi 110001, India", new LatLng(28.6315, 77.2167)));
        PLACES.add(new Place("Bandra West", "Bandra West, Mumbai, Maharashtra 400050, India", new LatLng(19.0596, 72.8295)));
    }

    private final List<Place> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText query = new EditText(this);
        ListView list = new ListView(this);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, Autocomplete.toIntent(shown.get(position)));
            finish();
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        String initial = getIntent().getStringExtra(Autocomplete.EXTRA_QUERY);
        query.setText(initial == null ? "" : initial);
        filter(query.getText().toString());
        setResult(RESULT_CANCELED);
    }

    /**
     * Searches only PLACES, keeping a place whose name or address contains the trimmed,
     * lower-cased text (empty text keeps all), instead of asking Google's Places service for
     * predictions as the SDK does; the builder's country plays no part.
     */
    private void filter(String text) {
        shown.clear();
        adapter.clear();
        String needle = text.trim().toLowerCase();
        for (Place place : PLACES) {
            if (needle.isEmpty() || place.getName().toLowerCase().contains(needle)
                    || place.getAddress().toLowerCase().contains(needle)) {
                shown.add(place);
                adapter.add(place.getName() + "\n" + place.getAddress());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
