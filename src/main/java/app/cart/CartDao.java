/*
 * Reads a cart table and a minCart table that are filled elsewhere, through one writable database
 * opened when the object is built. The tabPrf, circlPrf and cat_prnt columns hold Pref objects as
 * JSON text. getTabPrefs and getCirclePrefs decode that text with Gson, but the item queries
 * compare it as a plain string, so a filter argument must equal the stored text exactly. Item rows
 * become SummryModel objects, and the remaining methods total prices or return one column from the
 * first row of a table. The text 'true' or 'false' in repairflag separates repair items from the
 * rest.
 */
package app.cart;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.nebby_user.modal.Pref;
import com.app.nebby_user.modal.SummryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CartDao {
    /**
     * Shared by every query. This class only runs selects and never writes.
     */
    public SQLiteDatabase db;

    public CartDao(Context context){
        CartDatabaseHelper dbHelper = new CartDatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
    }

    public List<Pref> getTabPrefs(){
        List<Pref> list = new ArrayList<>();
        // Distinct compares the JSON text, so two Prefs with equal fields but differently written
        // JSON both come back.
        String query = "select distinct tabPrf from cart";
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Pref pref = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("tabPrf")),Pref.class);
                    // Gson yields null for a null or empty column value, and those rows are
                    // dropped instead of adding null entries.
                    if(pref!=null) list.add(pref);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        int x=list.size();
        return list;
    }

    /**
     * Lists the circle Prefs found under one tab, matched by the exact tabPrf text. An unknown tab
     * gives an empty list.
     */
    public List<Pref> getCirclePrefs(String tabPrf){
        List<Pref> list = new ArrayList<>();
        String query = "select distinct circlPrf from cart where tabPrf=?";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(tabPrf)});
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Pref pref = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("circlPrf")),Pref.class);
                    if(pref!=null) list.add(pref);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return list;
    }

    public double getNonRepairTotal() {
        // SUM over no rows is NULL, which getDouble reads as 0.0. Example: non-repair prices 100
        // and 50.5 plus a repair item at 200 give 150.5.
        String query = "select SUM(price)  As price from cart where repairflag= 'false' ";
        Cursor cursor = db.rawQuery(query,null);
        double total;
        if(cursor!=null && cursor.moveToFirst()) {
            total = cursor.getDouble(0);
        }else{
            total = 0;
        }
        if(cursor!=null) cursor.close();
        return total;
    }

    /**
     * Maps every cart row but does not fill lastpop, pkgoption and pkgimgurl, which
     * getCartItemsWhere does fill.
     */
    public List<SummryModel> getAllCartItems(){
        List<SummryModel> list = new ArrayList<>();
        String query = "select * from cart";
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    SummryModel summryModel = new SummryModel();
                    summryModel.id = cursor.getString(cursor.getColumnIndex("id"));
                    // cat_qty is read as text here, whatever type the column holds.
                    summryModel.cat_qty = cursor.getString(cursor.getColumnIndex("cat_qty"));
                    summryModel.cat_desc = cursor.getString(cursor.getColumnIndex("cat_desc"));
                    summryModel.cat_type = cursor.getString(cursor.getColumnIndex("cat_type"));
                    summryModel.cat_poplist = cursor.getString(cursor.getColumnIndex("cat_poplist"));
                    summryModel.unit = cursor.getString(cursor.getColumnIndex("unit"));
                    summryModel.cat_name = cursor.getString(cursor.getColumnIndex("cat_name"));
                    summryModel.catNm_scnd = cursor.getString(cursor.getColumnIndex("catNm_scnd"));
                    summryModel.cat_prnt = cursor.getString(cursor.getColumnIndex("cat_prnt"));
                    summryModel.tabPrf = cursor.getString(cursor.getColumnIndex("tabPrf"));
                    summryModel.circlPrf = cursor.getString(cursor.getColumnIndex("circlPrf"));
                    summryModel.info = cursor.getString(cursor.getColumnIndex("info"));
                    summryModel.price = cursor.getDouble(cursor.getColumnIndex("price"));
                    summryModel.bidprice = cursor.getDouble(cursor.getColumnIndex("bidprice"));
                    summryModel.mrktPrice = cursor.getDouble(cursor.getColumnIndex("mrktPrice"));
                    summryModel.repairflg = cursor.getString(cursor.getColumnIndex("repairflag"));
                    list.add(summryModel);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        int x=list.size();
        return list;
    }

    /**
     * Returns the price of the first repair row only, not a sum, and 0 when no repair row exists.
     */
    public int getRepairedPrice() {
        int price =0;
        Cursor c = db.rawQuery(
                    "select price from cart where repairflag='true'",
                    null);
            if (c != null) {
                if (c.moveToFirst()) {
                    // getInt drops the fraction of a real price, so 99.9 comes back as 99.
                    price = c.getInt(0);
                }
                c.close();
            }
        return price;
    }

    /**
     * Returns the items whose circlPrf text equals circle, including the package fields lastpop,
     * pkgoption and pkgimgurl.
     */
    public List<SummryModel> getCartItemsByCircle(String circle){
        return getCartItemsWhere("circlPrf", circle);
    }

    /**
     * Items whose parent (cat_prnt) is the given Pref JSON, with the same columns as
     * getCartItemsByCircle.
     */
    public ArrayList<SummryModel> getCartItemsByParent(String parent){
        return getCartItemsWhere("cat_prnt", parent);
    }

    /**
     * Items under the given tab (tabPrf, a Pref as JSON), with the same columns as
     * getCartItemsByCircle.
     */
    public ArrayList<SummryModel> getCartItemsByTab(String tab){
        return getCartItemsWhere("tabPrf", tab);
    }

    /**
     * Shared row mapper for the three filtered lookups.
     */
    private ArrayList<SummryModel> getCartItemsWhere(String column, String value){
        ArrayList<SummryModel> list = new ArrayList<>();
        // column is spliced into the SQL text, so it must be a fixed column name, and only the
        // three methods above supply it. value is bound as a parameter.
        String query = "select * from cart where " + column + "=?";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(value)});
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    SummryModel summryModel = new SummryModel();
                    summryModel.id = cursor.getString(cursor.getColumnIndex("id"));
                    summryModel.cat_qty = cursor.getString(cursor.getColumnIndex("cat_qty"));
                    summryModel.cat_desc = cursor.getString(cursor.getColumnIndex("cat_desc"));
                    summryModel.cat_type = cursor.getString(cursor.getColumnIndex("cat_type"));
                    summryModel.cat_poplist = cursor.getString(cursor.getColumnIndex("cat_poplist"));
                    summryModel.unit = cursor.getString(cursor.getColumnIndex("unit"));
                    summryModel.cat_name = cursor.getString(cursor.getColumnIndex("cat_name"));
                    summryModel.catNm_scnd = cursor.getString(cursor.getColumnIndex("catNm_scnd"));
                    summryModel.cat_prnt = cursor.getString(cursor.getColumnIndex("cat_prnt"));
                    summryModel.tabPrf = cursor.getString(cursor.getColumnIndex("tabPrf"));
                    summryModel.circlPrf = cursor.getString(cursor.getColumnIndex("circlPrf"));
                    summryModel.info = cursor.getString(cursor.getColumnIndex("info"));
                    summryModel.price = cursor.getDouble(cursor.getColumnIndex("price"));
                    summryModel.bidprice = cursor.getDouble(cursor.getColumnIndex("bidprice"));
                    summryModel.mrktPrice = cursor.getDouble(cursor.getColumnIndex("mrktPrice"));
                    // These three package fields are read only on this path.
                    summryModel.lastpop =  cursor.getString(cursor.getColumnIndex("lastpop"));
                    summryModel.pkgoption =  cursor.getString(cursor.getColumnIndex("pkgoption"));
                    summryModel.pkgimgurl =  cursor.getString(cursor.getColumnIndex("pkgimgurl"));
                    summryModel.repairflg =  cursor.getString(cursor.getColumnIndex("repairflag"));
                    list.add(summryModel);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Reads minCart from the first row of the minCart table.
     */
    public double getMinCart(){

String query = "select * from minCart";
        Cursor cursor = db.rawQuery(query,null);
        double minCart = 0;
        if(cursor!=null){
            cursor.moveToNext();
            minCart = cursor.getDouble(cursor.getColumnIndex("minCart"));
        }
        cursor.close();
        return minCart;
    }

    /**
     * Checks the row count first, so an empty cart returns null. Otherwise it returns firstpop
     * from the first row.
     */
    public String getFirstPop(){
        String firstPop = null;
        String query = "select * from cart ";
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null){
            if(cursor.getCount() != 0){
                cursor.moveToNext();
                firstPop = cursor.getString(cursor.getColumnIndex("firstpop"));
            }
            cursor.close();
        }
        return firstPop;
    }

    /**
     * Returns secondpop from the first row whose tabPrf text equals tabPref.
     */
    public String getSecondPop(String tabPref){
        String secondPop = null;
        String query = "select * from cart where tabPrf=?";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(tabPref)});
        if(cursor!=null){
            cursor.moveToNext();
            cursor.getString(cursor.getColumnIndex("secondpop"));
            secondPop =  cursor.getString(cursor.getColumnIndex("secondpop"));
            cursor.close();
        }
        return secondPop;
    }

    /**
     * Returns thirdpop from the first cart row, with no filter.
     */
    public String getThirdPop(){
        String thirdPop = null;
        String query = "select * from cart ";
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToNext();
            thirdPop =  cursor.getString(cursor.getColumnIndex("thirdpop"));
            cursor.close();
        }
        return thirdPop;
    }
    /**
     * Returns isBuynow from the first minCart row, or null when that table is empty.
     */
    public String getBuyNowFlag(){
        String buyNowFlag = null;
        String query = "select * from minCart";
        Cursor cursor = db.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToNext();
            if(cursor.getCount() != 0){
                buyNowFlag = cursor.getString(cursor.getColumnIndex("isBuynow"));
            }
            cursor.close();
        }
        return buyNowFlag;
    }

    /**
     * Works as a presence test: it returns the flag value itself when at least one row carries it,
     * and null otherwise. Example: getRepairFlag("true") gives "true" only if the cart holds a
     * repair item.
     */
    public String getRepairFlag(String repairFlag){
        String isRepairFlag = null;
        String query = "select * from cart where repairflag=?";
        Cursor cursor = db.rawQuery(query,new String[]{String.valueOf(repairFlag)});
        if(cursor!=null){
            cursor.moveToNext();
            if(cursor.getCount() != 0){
                isRepairFlag = cursor.getString(cursor.getColumnIndex("repairflag"));
            }
            cursor.close();
        }
        return isRepairFlag;
    }
}
