/*
 * Opens the MyCart1 SQLite database at schema version 2, which holds one cart1 table of line items
 * with quantity, type, unit price, total price and a popup id.
 */
package app.cart;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Cart1DatabaseHelper extends SQLiteOpenHelper {

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops cart1 with all its rows and rebuilds it. This statement must
        // match the one in onCreate.
        db.execSQL("DROP TABLE IF EXISTS cart1");
        db.execSQL("create table cart1("
                + "id text, "
                + "cart_id text, "
                + "cat_qty text, "
                + "cat_type text, "
                + "price double, "
                + "total_price double,"
                + "popupid text)");
    }

    public Cart1DatabaseHelper(Context context) {

        super(context, "MyCart1", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("create table cart1("
                + "id text, "
                + "cart_id text, "
                + "cat_qty text, "
                + "cat_type text, "
                + "price double, "
                + "total_price double,"
                + "popupid text)");
    }
}
