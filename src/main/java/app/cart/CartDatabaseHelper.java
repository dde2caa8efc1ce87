/*
 * Opens the MyCart SQLite database at schema version 6 with five tables: cart, for items with
 * pricing and package fields, and popupid, poplist, mincart and package. onUpgrade runs only when
 * the version number rises, so any schema change needs a higher number. It then drops every table
 * and rebuilds them through onCreate, discarding all stored rows.
 */
package app.cart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CartDatabaseHelper extends SQLiteOpenHelper {


    public CartDatabaseHelper(Context context) {

        super(context, "MyCart", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table cart("
                + "id text,cat_qty text,cat_desc text,cat_type text,cat_poplist text,unit text,"
                + "cat_name text,catNm_scnd text,"
                + "cat_prnt text,tabPrf text,circlPrf text,info text,discountprice double,discount text, "
                + "bidprice double,price double,bidTotalprice double,mrktPrice double,firstpop text,secondpop text,"
                + "thirdpop text,forthpop text,lastpop text,pkgoption text,"
                + "repairflag text,pkgimgurl text,pkgPrice double,pkgmrktPrice double)");
        db.execSQL("create table popupid(id text,flag text,level text,tabPref text)");
        db.execSQL("create table poplist(list text)");
        db.execSQL("create table mincart(minCart text,isBuynow text)");
        db.execSQL("create table package(pkgoption text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cart");
        db.execSQL("DROP TABLE IF EXISTS popupid");
        db.execSQL("DROP TABLE IF EXISTS poplist");
        // SQLite table names are case-insensitive, so this drops the mincart table that onCreate
        // creates.
        db.execSQL("DROP TABLE IF EXISTS minCart");
        db.execSQL("DROP TABLE IF EXISTS package");
        onCreate(db);
    }
}
