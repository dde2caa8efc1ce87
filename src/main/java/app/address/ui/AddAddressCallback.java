package app.address.ui;

/**
 * Result of adding an address; handled exactly like AddressResponseCallback, which it reuses under the name
 * AddAddressActivity uses.
 */
public class AddAddressCallback extends AddressResponseCallback {
    public AddAddressCallback(AddressPresenter presenter) {
        super(presenter);
    }
}
