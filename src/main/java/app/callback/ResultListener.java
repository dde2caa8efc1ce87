/*
 * Callback that hands a listener one action string.
 */
package app.callback;

public interface ResultListener{
    void onResult(String action);
}
