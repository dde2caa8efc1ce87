/*
 * Callback with one argument-free onRefresh method and no result.
 */
package app.cart;

public interface RefreshListener {
    void onRefresh();
}
