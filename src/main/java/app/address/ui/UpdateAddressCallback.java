package app.address.ui;

/**
 * Result of updating an address; handled exactly like AddressResponseRetryCallback, which it reuses under the name
 * AddAddressActivity uses.
 */
public class UpdateAddressCallback extends AddressResponseRetryCallback {
    public UpdateAddressCallback(AddressPresenter presenter) {
        super(presenter);
    }
}
