/*
 * Static helpers with no shared state: AES-encrypting text into Base64, decoding an image from a
 * content URI at reduced size and turning it upright by its EXIF orientation, formatting dates,
 * times and prices, and small keyboard, network and toast helpers. loadResizedBitmap relies on
 * calculateInSampleSize to pick the decode scale and on getRealPathFromUri for the file whose EXIF
 * data it reads.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {

    /**
     * Encrypts the UTF-8 bytes of text with the provider's default AES mode and padding, using a
     * key made from a fixed string's bytes in the platform charset. A null text throws
     * NullPointerException.
     */
    public static String encryptAndEncode(String text) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encrypted = cipher.doFinal(text.getBytes("utf-8"));
        // Encodes the cipher text in Base64, 57 input bytes (76 characters) per line
        return java.util.Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(encrypted);
    }

    /**
     * Halves both dimensions until each is below maxSize, doubling the sample size each step, and
     * changes and returns the same options object. For example, 3000x2000 with maxSize 1024 goes
     * to 1500x1000 and then 750x500, giving inSampleSize 4. A dimension equal to maxSize still
     * halves, and maxSize must be positive or the loop never ends.
     */
    public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int maxSize) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        while (true) {
            if (width >= maxSize || height >= maxSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            } else {
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                return options;
            }
        }
    }

    public static Bitmap loadResizedBitmap(Context context, Uri uri, int maxSize) {
        Bitmap bitmap = null;
        BitmapFactory.Options options;
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            options = new BitmapFactory.Options();
            // The first pass only fills in outWidth and outHeight, so the scale is known before
            // any pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            calculateInSampleSize(options, maxSize);
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        // Rotates by the EXIF orientation; on failure the unrotated bitmap is returned
        try {
            String attribute = new ExifInterface(getRealPathFromUri(context, uri)).getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = attribute != null ? Integer.parseInt(attribute) : 1;
            // Maps EXIF orientation to degrees: 0 or 1 give 0, 3 gives 180, 6 gives 90, 8 gives
            // 270, and any other value gives 90.
            int rotation = (orientation == 0 || orientation == 1) ? 0 : orientation != 3 ? orientation != 6 ? orientation != 8 ? 90 : 270 : 90 : 180;
            Matrix matrix = new Matrix();
            // A null bitmap from a failed decode throws here, and the catch below then returns
            // null.
            matrix.setRotate(rotation, ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
            return Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String formatTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Uses the default time zone and a 24-hour clock, so five past two in the afternoon shows
        // as 14:05:00 after the date.
        return DateFormat.format("MM/dd/yyyy HH:mm:ss", calendar).toString();
    }

    /**
     * Reads the _data column of the first row as a file path. Without a cursor, the URI's own path
     * is returned instead.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.getCount();
        if (cursor.moveToFirst()) {
            do {
                cursor.getString(0);
            } while (cursor.moveToNext());
        }
        try {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    public static String formatPrice(double value) {
        // Both patterns give exactly two decimals with half-even rounding and the locale's
        // separator. For example, 12.5 gives 12.50, 3 gives 3.00 and 0.125 gives 0.12.
        DecimalFormat decimalFormat = (value % 1.0d > 0.0d ? 1 : (value % 1.0d == 0.0d ? 0 : -1)) != 0 ? new DecimalFormat("0.00") : new DecimalFormat("#0.00");
        return decimalFormat.format(value);
    }

    public static String formatHour(Date date) {
        // Uses a 12-hour clock with the locale's AM/PM marker, so 14:05 becomes 02:05 PM. A null
        // date throws.
        return new SimpleDateFormat("hh:mm a").format(Long.valueOf(date.getTime()));
    }

    public static void hideKeyboard(Activity activity) {

        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no focused view, a new unattached view stands in, so getWindowToken is never called
        // on null.
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // No active network reports false.
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnected();
        }
        return false;
    }

    public static void showToast(Context context, View view, String msg) {
        // A null context returns without showing anything.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Logs a plain Firebase Analytics event (no parameters) through the application's instance.
     */
    public static void firebasepostLog(String eventName) {
        com.app.nebby_user.BmApplication.getInstance().firebaseAnalytics.logEvent(eventName, new android.os.Bundle());
    }
}
