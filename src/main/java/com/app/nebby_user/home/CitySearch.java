/*
 * A city picker screen. It loads the city list through CityPresenter, fills both a tappable
 * RecyclerView and the suggestions of an AutoCompleteTextView, and hides the keyboard when the
 * user touches anything outside a text field. The two ways of picking store the choice
 * differently. Choosing a suggestion calls BmApplication.setCity and then, depending on the "flag"
 * extra, either opens FindSrvcCtgryActivity or returns RESULT_OK. Tapping a list entry writes
 * "CurrentCity" into the "mypref" preferences and goes back. Both paths send the local
 * "headerFresh" broadcast, and the progress view shown before loadCities is hidden by whichever
 * load or error callback arrives.
 */
package com.app.nebby_user.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.FindSrvcCtgryActivity;
import com.app.nebby_user.drawer.partner_register.partnet_detail.City;
import com.app.nebby_user.drawer.partner_register.partnet_detail.CityList;
import com.oceana.bm.R;

import app.partner.proof.CityPresenter;
import app.cart.AppUtils;
import app.api.callback.CityCallback;
import app.citysearch.CityListAdapter;
import app.citysearch.CityNameAdapter;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;
public class CitySearch extends AppCompatActivity implements CityCallback, CityListAdapter.CitySelectListener {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public CityNameAdapter searchAdapter;
    public CityListAdapter listAdapter;
    public CityPresenter presenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R.id.progress_bar)
    public GifImageView progressBar;

    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(com.razorpay.R.id.search_badge)
    public AutoCompleteTextView searchCity;
    public ImageView backButton;
    public TextView addressLabel;
    /**
     * Stays "none" when the starting intent has no "flag" extra. The suggestion handler acts on
     * "none" and "ctgry"; any other value leaves the screen open after the city is set.
     */
    public String sourceFlag = "none";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citysearch);

        // The decor view is passed so that CitySearch_ViewBinding can find its views anywhere in
        // the window.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();

        View parentView = findViewById(R.id.parentLayout);
        setHideKeyboardOnTouch(CitySearch.this, parentView);

        prefs = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Read before the null-intent check; it is null when no city was ever stored, which leaves
        // the toolbar label empty.
        String city = prefs.getString("CurrentCity", null);

        // With no intent, none of the toolbar, adapters or loading below is set up.
        if (intent == null) return;

        if (intent.getExtras() != null &&
                intent.getExtras().containsKey("flag"))
            sourceFlag = intent.getExtras().getString("flag");

        //Set Toolbar
        backButton = toolbar.findViewById(R.id.imgBack);
        addressLabel = toolbar.findViewById(R.id.lbladdsrvc);
        addressLabel.setText(city);

        // Starts with no names; the load callbacks fill its names list once the server replies.
        searchAdapter = new CityNameAdapter(this, android.R.layout.simple_dropdown_item_1line, null);
        // Suggestions start after two typed characters.
        searchCity.setThreshold(2);
        searchCity.setAdapter(searchAdapter);

        searchCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position of -1 means no item, so no city is set, but the navigation below
                // still runs.
                if (position != -1) {
                    BmApplication.getInstance().setCity((String) parent.getItemAtPosition(position));
                    CommonUtils.sendBroadcastAction("headerFresh", LocalBroadcastManager.getInstance(CitySearch.this));

                }
                // "none" opens category search and finishes this screen; "ctgry" returns RESULT_OK
                // to the caller with an intent that has no extras.
                if (sourceFlag.equalsIgnoreCase("none")) {
                    Intent resultIntent = new Intent(CitySearch.this, FindSrvcCtgryActivity.class);
                    startActivity(resultIntent);
                    finish();
                } else if (sourceFlag.equalsIgnoreCase("ctgry")) {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();

                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //Set city list
        presenter = new CityPresenter(this);
        listAdapter = new CityListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        progressBar.setVisibility(View.VISIBLE);

        presenter.loadCities();
    }

    /**
     * Walks the view tree depth first and gives every view that is neither an EditText nor a
     * ScrollView a touch listener that hides the soft keyboard. A ScrollView gets no listener, but
     * its children are still visited, so in a layout holding a ScrollView that holds an EditText
     * only the outer layout gets one. Any touch listener already on those views is replaced, and
     * exceptions during the walk are printed and swallowed.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            // Set up touch listener for non-text box views to hide keyboard.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so clicks and scrolling
                        // still reach the view.
                        return false;
                    }
                });
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCitySelected(String name, double lat, double lng) {
        // A tap with no name is ignored and the screen stays open.
        if (name == null)
            return;

        // This key is read back in onCreate for the toolbar label and is kept in the same file
        // that ServicePagerFragment opens.
        prefsEditor.putString("CurrentCity", name);
        prefsEditor.commit();
        prefsEditor.apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("headerFresh"));
        // Goes back whatever sourceFlag says, unlike the suggestion path.
        onBackPressed();
    }

    @Override
    public void onCitiesLoaded(Response<City> response) {
        progressBar.setVisibility(View.GONE);
        // The progress view is hidden first so that a missing body does not leave it showing; both
        // lists keep their old contents.
        if (response == null || response.body() == null)
            return;

        if (response.body().getResponseCode() == 200) {
            // The adapter's cities field now points at the response's own list before the redraw.
            listAdapter.cities = response.body().getCityList();
            listAdapter.notifyDataSetChanged();

            List<String> list = new ArrayList<>();

            for (CityList cityResult : response.body().getCityList()) {
                list.add(cityResult.getCtyNm());
            }

            // Clearing and refilling in place keeps the adapter's own names list object instead of
            // swapping it.
            searchAdapter.names.clear();
            searchAdapter.names.addAll(list);
            searchAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCityNamesLoaded(Response<City> response) {
        // Same name handling as onCitiesLoaded, but the RecyclerView list is left unchanged.
        progressBar.setVisibility(View.GONE);
        if (response == null || response.body() == null)
            return;

        if (response.body().getResponseCode() == 200) {
            List<String> list = new ArrayList<>();

            for (CityList cityResult : response.body().getCityList()) {
                list.add(cityResult.getCtyNm());
            }
            searchAdapter.names.clear();
            searchAdapter.names.addAll(list);
            searchAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCityError(Throwable t) {
        progressBar.setVisibility(View.GONE);
        // Only these three network failures show a message; others just hide the progress view.
        if (t instanceof UnknownHostException)
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        else if (t instanceof SocketTimeoutException)
            AppUtils.showToast(this, parentLayout,
                    "Server is not responding. Please try again");
        else if (t instanceof ConnectException)
            AppUtils.showToast(this, parentLayout,
                    "Failed to connect server ");
    }
}
