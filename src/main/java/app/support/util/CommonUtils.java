/*
 * Static helpers that callers use in place of repeated inline code. They build strings through
 * StringBuilder chains and plain concatenation, fill HashMaps and Bundles, inflate layouts and set
 * up dialogs, read view and intent data, and make analytics, broadcast and image-load calls. None
 * of them keeps state between calls. Several change a StringBuilder or HashMap passed in, so the
 * caller's object carries part of the result alongside the return value, or in place of it.
 */
package app.support.util;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.CategoryFragment;
import com.app.nebby_user.drawer.partner_register.service.AddServiceActivity;
import com.app.nebby_user.fragment.BuyNowLeadAcceptedFragment;
import com.app.nebby_user.fragment.LeadAcceptedFragment;
import com.app.nebby_user.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.address.ui.AddressApiClient;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {
    /**
     * The capacity is only an initial size; the builder still grows past it. The builder is
     * returned so the caller can keep appending.
     */
    public static StringBuilder createBuilderWithCapacity(int capacity, String first, String second, String third, String fourth){
        StringBuilder  builder = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
        return builder;
    }
    /**
     * Logs the event and its params to Firebase Analytics, then returns a new empty builder that
     * has no link to the event.
     */
    public static StringBuilder logAnalyticsEvent(FirebaseAnalytics analytics, String event, Bundle params){
        analytics.logEvent(event,params);
        StringBuilder  builder = new StringBuilder();
        return builder;
    }
    /**
     * Header.toString starts its text here.
     */
    public static StringBuilder startBuilder(String text){
        StringBuilder  builder = new StringBuilder().append(text);
        return builder;
    }
    /**
     * Callers also name startBuilder newBuilder, stringBuilder and newStringBuilder.
     */
    public static StringBuilder newBuilder(String text){
        return startBuilder(text);
    }
    public static StringBuilder stringBuilder(String text){
        return startBuilder(text);
    }
    public static StringBuilder newStringBuilder(String text){
        return startBuilder(text);
    }
    /**
     * Same as buildPair.
     */
    public static StringBuilder joinBuilder(String first, String second){
        return buildPair(first, second);
    }
    /**
     * For example, "item", 3 and "]" give "item3]".
     */
    public static StringBuilder buildNumbered(String prefix, int number, String suffix){
        StringBuilder  builder = new StringBuilder().append(prefix).append(number).append(suffix);
        return builder;
    }
    public static StringBuilder buildPair(String first, String second){
        StringBuilder  builder = new StringBuilder().append(first).append(second);
        return builder;
    }
    public static StringBuilder buildTriple(String first, String second, String third){
        StringBuilder  builder = new StringBuilder().append(first).append(second).append(third);
        return builder;
    }
    /**
     * The application is only checked for non-null, which throws NullPointerException if it is
     * null; it is not otherwise used. The result is a raw map with one entry.
     */
    public static HashMap createAppParamMap(BmApplication application, String key, String value){
        Objects.requireNonNull(application);
        HashMap  map = new HashMap();
        map.put(key,value);
        return map;
    }
    /**
     * Returns the same single-entry HashMap as createAppParamMap, not a Bundle.
     */
    public static HashMap createBundle(BmApplication application, String key, String value){
        return createAppParamMap(application, key, value);
    }
    public static HashMap createSingleMap(String key, String value){
        HashMap  map = new HashMap();
        map.put(key,value);
        return map;
    }
    /**
     * Has two separate effects. It stores value as a decimal string in map (7 becomes "7"). It
     * returns a new Bundle that holds only bundleKey and bundleValue; the map's entries are not
     * put into the bundle.
     */
    public static Bundle putIntAndCreateBundle(int value, HashMap map, String key, String bundleKey, String bundleValue){
        map.put(key,String.valueOf(value));
        Bundle  bundle = new Bundle();
        bundle.putString(bundleKey,bundleValue);
        return bundle;
    }
    /**
     * The values are boxed as Integer, unlike putInt, which stores strings. If a key repeats, the
     * later value overwrites the earlier one.
     */
    public static void putFourIntEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey){
        map.put(firstKey,firstValue);
        map.put(secondKey,secondValue);
        map.put(thirdKey,thirdValue);
        map.put(fourthKey,fourthValue);
    }
    /**
     * The layout manager is built with the RecyclerView's own context.
     */
    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),orientation,reverseLayout));
    }
    /**
     * Adds the text as it stands now; later edits to the view do not change the list.
     */
    public static void addTextToList(TextView textView, List list){
        list.add(textView.getText().toString());
    }
    /**
     * A new dialog is created on every call and is not returned, so the caller cannot dismiss it
     * directly.
     */
    public static void showCancelableDialog(AlertDialog.Builder dialogBuilder, boolean cancelOnTouchOutside){
        Dialog  dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
    /**
     * Appends the letters-only text and the suffix to the caller's builder, then logs the
     * builder's whole contents as the Flurry event name.
     */
    public static void appendAndLog(BmApplication application, String text, StringBuilder builder, String suffix, boolean flag){
        builder.append(application.stripNonLetters(text));
        builder.append(suffix);
        FlurryAgent.logEvent(builder.toString(),flag);
    }
    /**
     * This and the three colour setters below look up a colour resource id through the given
     * component's Resources.
     */
    public static void setActivityTextColor(AddServiceActivity activity, int colorRes, TextView textView){
        textView.setTextColor(activity.getResources().getColor(colorRes));
    }
    /**
     * Reads the city from the application singleton at call time and passes it as the fourth
     * argument of addAddress.
     */
    public static void dispatchMessage(AddressApiClient client, String first, String second, boolean flag){
        client.addAddress(first,second,flag,BmApplication.getInstance().getCity());
    }
    public static void setBuyNowTextColor(BuyNowLeadAcceptedFragment fragment, int colorRes, TextView textView){
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }
    public static void setLeadAcceptedTextColor(LeadAcceptedFragment fragment, int colorRes, TextView textView){
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }
    public static void setHomeTextColor(HomeActivity activity, int colorRes, TextView textView){
        textView.setTextColor(activity.getResources().getColor(colorRes));
    }
    /**
     * Both intents must be non-null, and name is the NullPointerException message for
     * checkedIntent. Only the first intent's extras are returned, and these are null when it has
     * none.
     */
    public static Bundle getIntentExtras(Intent intent, Intent checkedIntent, String name){
        Objects.requireNonNull(intent);
        Objects.requireNonNull(checkedIntent,name);
        Bundle  extras = intent.getExtras();
        return extras;
    }
    /**
     * The broadcast goes only to receivers registered with this LocalBroadcastManager.
     */
    public static void sendBroadcastAction(String action, LocalBroadcastManager manager){
        manager.sendBroadcast(new Intent(action));
    }
    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth){
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
    /**
     * Whitespace counts as content here: "  " is not empty but is blank under isTextBlank.
     */
    public static boolean isTextEmpty(EditText editText){
        boolean  empty = editText.getText().toString().isEmpty();
        return empty;
    }
    public static boolean isTextBlank(EditText editText){
        boolean  blank = editText.getText().toString().trim().isEmpty();
        return blank;
    }
    public static Bundle createStringBundle(String key, String value){
        Bundle  bundle = new Bundle();
        bundle.putString(key,value);
        return bundle;
    }
    /**
     * The content view must be set before findViewById, which returns null if viewId is not in
     * that layout.
     */
    public static View setupDialogView(Dialog dialog, int layoutRes, int backgroundRes, boolean cancelable, int viewId){
        dialog.setContentView(layoutRes);
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
        dialog.setCancelable(cancelable);
        View  view = dialog.findViewById(viewId);
        return view;
    }
    /**
     * For example, value 5, offset 1, scale 2 and base 3 give (5-1)*2+3 = 11.
     */
    public static float computeLinearValue(float value, float offset, float scale, float base){
        float  result = (value - offset)*scale + base;
        return result;
    }
    /**
     * With a non-null root the new view is attached to it and root is returned; with a null root
     * the inflated view itself is returned.
     */
    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root){
        View  view = LayoutInflater.from(parent.getContext()).inflate(layoutRes,root);
        return view;
    }
    /**
     * The multiplication happens before the integer division, which truncates: 7, 3, 2 and 1 give
     * 21/2 = 10, plus 1 is 11. A divisor of 0 throws ArithmeticException, and a large product
     * wraps around.
     */
    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset){
        int  result = value * multiplier / divisor + offset;
        return result;
    }
    public static View inflateLayoutAttach(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot){
        View  view = LayoutInflater.from(parent.getContext()).inflate(layoutRes,root,attachToRoot);
        return view;
    }
    /**
     * Appends path to the caller's builder and loads the combined string. Picasso fetches nothing
     * until the caller finishes the returned RequestCreator, for example with into.
     */
    public static RequestCreator fetchFromPath(StringBuilder builder, String path, Picasso loader){
        builder.append(path);
        RequestCreator  request = loader.load(builder.toString());
        return request;
    }
    /**
     * Appends four values: "id=", 4, "&n=" and 2 give "id=4&n=2".
     */
    public static String buildFiveParts(int capacity, String first, int second, String third, int fourth){
        String  result = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
        return result;
    }
    /**
     * Joins three strings; capacity only sizes the builder.
     */
    public static String buildFourParts(int capacity, String first, String second, String third){
        String  result = new StringBuilder(capacity).append(first).append(second).append(third).toString();
        return result;
    }
    /**
     * Uses each object's toString, so a missing adapter or layout manager shows as "null".
     */
    public static String appendViewData(RecyclerView recyclerView, StringBuilder builder){
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }
    public static String appendAppString(BmApplication application, String text, StringBuilder builder, String suffix){
        builder.append(application.stripNonLetters(text));
        builder.append(suffix);
        return builder.toString();
    }
    public static String appendAppStrings(BmApplication application, String text, StringBuilder builder, String suffix, String end){
        builder.append(application.stripNonLetters(text));
        builder.append(suffix);
        builder.append(end);
        return builder.toString();
    }
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments, and a
     * missing key gives the string "null".
     */
    public static String getFragmentArgument(CategoryFragment fragment, String key){
        String  argument = String.valueOf(fragment.requireArguments().get(key));
        return argument;
    }
    /**
     * String.class with "(" and ")" gives "String(String)".
     */
    public static String buildClassNamePair(Class type, StringBuilder builder, String middle, String end){
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(end);
        return builder.toString();
    }
    /**
     * These concat helpers use Java string concatenation, which writes null operands as "null";
     * for example, "a", 5 and "b" give "a5b" in concatIntString.
     */
    public static String concatInt(String text, int number){
        String  result = text + number;
        return result;
    }
    public static String concatIntString(String prefix, int number, String suffix){
        String  result = prefix + number + suffix;
        return result;
    }
    /**
     * A null text becomes "null", so lengthPlus(null, 2) returns 6.
     */
    public static int lengthPlus(String text, int extra){
        int  result = String.valueOf(text).length() + extra;
        return result;
    }
    public static String concatMixed(String first, int second, String third, int fourth){
        String  result = first + second + third + fourth;
        return result;
    }
    public static String concatLong(String text, long number){
        String  result = text + number;
        return result;
    }
    public static String concatUri(String text, Uri uri){
        String  result = text + uri;
        return result;
    }
    public static String concatFragment(String prefix, Fragment fragment, String suffix){
        String  result = prefix + fragment + suffix;
        return result;
    }
    public static String concatStrings(String first, String second){
        String  result = first + second;
        return result;
    }
    public static String concatThree(String first, String second, String third){
        String  result = first + second + third;
        return result;
    }
    public static String concatType(String text, Type type){
        String  result = text + type;
        return result;
    }
    /**
     * These appendAndGet helpers change the caller's builder and return its whole text, not just
     * the appended part.
     */
    public static String appendIntAndGet(StringBuilder builder, int number, String suffix){
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
    public static String appendTwoAndGet(StringBuilder builder, String first, String second){
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    public static String appendThreeAndGet(StringBuilder builder, String first, String second, String third){
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
    /**
     * The value goes into map as a string, and the returned Bundle is empty.
     */
    public static Bundle putIntEntryAndCreateBundle(int value, HashMap map, String key){
        map.put(key,String.valueOf(value));
        Bundle  bundle = new Bundle();
        return bundle;
    }
    public static Bundle putInt(int value, HashMap map, String key){
        return putIntEntryAndCreateBundle(value, map, key);
    }
    public static String appendFourAndGet(StringBuilder builder, String first, String second, String third, String fourth){
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
    /**
     * Appends the parser's readable description of its current position, then the suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix){
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }
}
