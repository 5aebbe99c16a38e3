/*
 * City picker that reads the city list once in loadCities, then shows it either as a full list or
 * as search results. cities holds the name and pinyin of each city, sorted by pinyin. The main
 * list and the letter bar index into cities by position. results is refilled by search() and shown
 * through resultAdapter. Tapping either list leads to back(), which returns the chosen city name
 * and closes the screen.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.SideLetterBar;
import com.zalrito.mz_seller.widget.dialog.DialogCityCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市：the cities of the region file (the lines with a pinyin), sorted by pinyin, with an
 * A-Z bar to jump and a search box matching name or pinyin. The picked city goes back as the
 * extra "City" with RESULT_OK. Views are bound by CityPickerActivity_ViewBinding.
 */
public class CityPickerActivity extends BaseActivity {

    CustomToolBar customToolBar;
    ListView mListView;
    ListView mResultListView;
    SideLetterBar mLetterBar;
    EditText searchBox;
    ImageView clearBtn;
    ViewGroup emptyView;
    TextView overlay;

    /** name and pinyin of each city, sorted by pinyin */
    private final List<String[]> cities = new ArrayList<>();
    /**
     * resultAdapter wraps this same list, so search() clears and refills it in place instead of
     * replacing it.
     */
    private final List<String> results = new ArrayList<>();
    private ArrayAdapter<String> resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Must run first: the names list, the letter jump and search all read cities.
        loadCities();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // Built in the same order as cities, so a tapped position on the main list indexes
        // straight back into cities.
        List<String> names = new ArrayList<>();
        for (String[] city : cities) {
            names.add(city[0]);
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(cities.get(position)[0]);
            }
        });

        resultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results);
        mResultListView.setAdapter(resultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(results.get(position));
            }
        });

        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Jumps to the first city whose pinyin starts with the letter, if there is one.
                for (int i = 0; i < cities.size(); i++) {
                    // The upper-cased pinyin is compared with the letter. Because cities is sorted
                    // by pinyin, the first match is the top of that letter's group. If no pinyin
                    // starts with the letter, the list does not move.
                    if (cities.get(i)[1].toUpperCase().startsWith(letter)) {
                        mListView.setSelection(i);
                        break;
                    }
                }
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches again. Trimming makes a box holding only spaces behave like
                // an empty one.
                search(s.toString().trim());
            }
        });
        // Sets the starting visibility: full list and letter bar shown, results and empty view
        // hidden.
        search("");
    }

    /**
     * An empty keyword shows the full list; otherwise the matches, or the empty view when none.
     */
    private void search(String keyword) {
        boolean searching = keyword.length() > 0;
        clearBtn.setVisibility(searching ? View.VISIBLE : View.GONE);
        mListView.setVisibility(searching ? View.GONE : View.VISIBLE);
        mLetterBar.setVisibility(searching ? View.GONE : View.VISIBLE);
        results.clear();
        if (searching) {
            for (String[] city : cities) {
                // A name matches if it contains the keyword anywhere. A pinyin matches only if it
                // starts with the lower-cased keyword, so "SH" finds every pinyin beginning with
                // "sh".
                if (city[0].contains(keyword) || city[1].startsWith(keyword.toLowerCase())) {
                    results.add(city[0]);
                }
            }
        }
        // The adapter must be told, since its backing list was changed directly.
        resultAdapter.notifyDataSetChanged();
        mResultListView.setVisibility(searching && !results.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(searching && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The clear button empties the search box.
     */
    public void onClick(View view) {
        searchBox.setText("");
    }

    private void back(String city) {
        Intent data = new Intent();
        data.putExtra("City", city);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadCities() {
        try {
            // The region file is decoded as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(DialogCityCode.REGION_FILE), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Fields are split on runs of whitespace. The second field is taken as the
                    // name and the third as the pinyin; the first is not used. Lines with fewer
                    // than three fields are skipped.
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length >= 3) {
                        cities.add(new String[]{parts[1], parts[2]});
                    }
                }
            } finally {
                // Closing in finally releases the asset stream even when a read fails partway
                // through.
                reader.close();
            }
        } catch (IOException e) {
            // After a read error, cities keeps whatever lines were read before it, and may be
            // empty. An empty list leaves the main list blank, and every search shows the empty
            // view.
            e.printStackTrace();
        }
        // String.compareTo sorts by character code, so the order is case-sensitive.
        Collections.sort(cities, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[1].compareTo(b[1]);
            }
        });
    }
}
