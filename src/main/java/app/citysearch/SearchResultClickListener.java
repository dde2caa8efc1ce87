/*
 * Handles a tap on a HomeActivity search result. It resets the parent preferences, logs the search
 * and empties the local cart table. It then records the chosen category and either shows a
 * service-unavailable dialog for a blocked category, or saves the parent category to prefs and
 * opens BuyBidContentActivity. Any exception along the way is printed and ends the handler.
 */
package app.citysearch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.Pref;
import com.google.gson.Gson;

import app.cart.CartDatabaseHelper;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final HomeActivity activity;

    public SearchResultClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.search.setText("");
        try {
            BmApplication bmApplication = (BmApplication) activity.getApplicationContext();
            bmApplication.clearParentPrefs();
            BmApplication.getInstance().logSearch();

            CartDatabaseHelper cartDatabaseHelper = new CartDatabaseHelper(activity);
            try {
                // A null where-clause and null arguments delete every cart row; the finally block
                // closes the helper even when the delete throws.
                cartDatabaseHelper.getWritableDatabase().delete("cart", null, null);
            } finally {
                cartDatabaseHelper.close();
            }

            // Position indexes the adapter's item list; a bad cast or index throws only after the
            // cart has already been cleared.
            DataLst lst = (DataLst) activity.searchAdapter.getItems().get(position);
            BmApplication.getInstance().setCategoryParentId(lst.getId());
            BmApplication.getInstance().setCategoryParentName(lst.getCtgryNm());

            if (lst.getBlckOrdr()) {
                HomeActivity.showServiceUnavailableDialog (activity,
                        lst.getCtgryPrntNm());
            }
            else {
                Pref pref = new Pref();
                pref.name = lst.getCtgryPrntNm();
                pref.id = lst.getCtgryPrntId();
                String prefJson = new Gson().toJson(pref);
                // commit() writes synchronously, so the saved parent is in prntPref before
                // BuyBidContentActivity starts.
                bmApplication.getSharedPreferences("prntPref", Context.MODE_PRIVATE).edit().putString("prntName", prefJson).commit();
                Intent intent = new Intent(activity, BuyBidContentActivity.class);
                intent.putExtra("dataLst", lst.getCtgryPrntId());
                intent.putExtra("ctgryName", lst.getCtgryPrntNm());
                activity.startActivity(intent);
                activity.search.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
