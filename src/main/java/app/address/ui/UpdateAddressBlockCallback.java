package app.address.ui;

/**
 * Blocks loaded for an address being edited; handled exactly like AddressBlockRetryCallback, which it reuses under the name
 * AddAddressActivity uses.
 */
public class UpdateAddressBlockCallback extends AddressBlockRetryCallback {
    public UpdateAddressBlockCallback(AddressPresenter presenter) {
        super(presenter);
    }
}
