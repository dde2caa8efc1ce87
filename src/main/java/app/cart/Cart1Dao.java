/*
 * Keeps cart lines in the SQLite table cart1, one row per id, through a single writable database
 * opened when the object is built. Writers set all six columns or just cat_qty, and each reader
 * runs the same select by id and takes one column from the first match. Because updateCart1
 * changes nothing when no row has the id, existsCart1 is what tells the insert case apart from the
 * update case.
 */
package app.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Cart1Dao {

    /**
     * Opened once in the constructor and shared by every method; it is never closed here.
     */
    public SQLiteDatabase db;

    public Cart1Dao(Context context){
        Cart1DatabaseHelper dbHelper = new Cart1DatabaseHelper(context);
        db =  dbHelper.getWritableDatabase();
    }


    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails, for example
     * on a constraint conflict.
     */
    public long insertCart1(String id, String cart_id, int cat_qty, String cat_type,double price, double total_price){
        long x = -1l;

        ContentValues values = new ContentValues();
        values.put("id",id);
        values.put("cart_id",cart_id);
        values.put("cat_qty",cat_qty);
        values.put("cat_type",cat_type);
        values.put("price",price);
        values.put("total_price",total_price);
        x = db.insert("cart1",null, values);
        return x;
    }

    public String getCartId(String id){
        String cart_id = "";
        String query = "select * from cart1 where id=?";
        Cursor cursor =  db.rawQuery(query,new String[]{String.valueOf(id)});
        if(cursor!=null){
            cursor.moveToNext();
            cart_id = cursor.getString(cursor.getColumnIndex("cart_id"));
            cursor.close();
        }
        return cart_id;
    }

    public int getCatQty(String id){
        int cat_qty = 0;
        String query = "select * from cart1 where id=?";
        Cursor cursor =  db.rawQuery(query,new String[]{String.valueOf(id)});
        if(cursor!=null){
            cursor.moveToNext();
            cat_qty = cursor.getInt(cursor.getColumnIndex("cat_qty"));
            cursor.close();
        }
        return cat_qty;
    }

    public String getCatType(String id){
        String cat_type = "";
        String query = "select * from cart1 where id=?";
        Cursor cursor =  db.rawQuery(query,new String[]{String.valueOf(id)});
        if(cursor!=null){
            cursor.moveToNext();
            cat_type = cursor.getString(cursor.getColumnIndex("cat_type"));
            cursor.close();
        }
        return cat_type;
    }

    /**
     * Rewrites every column of the rows whose id matches. Update never inserts, so when no such
     * row exists the call has no effect.
     */
    public void updateCart1(String id, String cart_id, int cat_qty, String cat_type,double price, double total_price){
        long x = -1l;

        ContentValues values = new ContentValues();
        values.put("id",id);
        values.put("cart_id",cart_id);
        values.put("cat_qty",cat_qty);
        values.put("cat_type",cat_type);
        values.put("price",price);
        values.put("total_price",total_price);
        x = db.update("cart1",values,"id=?",new String[]{String.valueOf(id)});
    }

    /**
     * Sets cat_qty on the rows whose id column equals the passed value and leaves the other
     * columns as they are.
     */
    public void updateQtyByCartId(int cat_qty, String cart_id){
        long x = -1l;

        ContentValues values = new ContentValues();
        values.put("cat_qty",cat_qty);
        x = db.update("cart1",values,"id=?",new String[]{String.valueOf(cart_id)});
    }

    public void updateQtyById(String id, int cat_qty){
        long x = -1l;

        ContentValues values = new ContentValues();
        // Writing id back with its own value leaves the key unchanged, so only cat_qty really
        // changes.
        values.put("id",id);
        values.put("cat_qty",cat_qty);
        x = db.update("cart1",values,"id=?",new String[]{String.valueOf(id)});
    }

    public boolean existsCart1(String id){
        String query = "select * from cart1 where id=?";
        Cursor cursor =  db.rawQuery(query,new String[]{String.valueOf(id)});
        // True when one or more rows have this id, so duplicate rows still count as present.
        int x = cursor.getCount();
        cursor.close();
        if(x>0){
            return true;
        }
        return false;
    }

    /**
     * Removes every row with this id. An unknown id deletes nothing and raises no error.
     */
    public void deleteCart1(String id){
        db.delete("cart1","id=?",new String[]{String.valueOf(id)});
    }
}
