/*
 * Marker type for the presenter's view. It declares no methods, so callbacks cast it to
 * AddAddressActivity to reach its handlers.
 */
package app.address.ui;

public interface AddressView {
}
