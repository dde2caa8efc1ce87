/*
 * On a dialog button press, builds a delete request for one saved address, shows the activity's
 * loading layout and enqueues the call. onClick returns at once; the reply reaches the client's
 * listener through DeleteAddressCallback.
 */
package app.address.ui;

import android.content.DialogInterface;
import android.view.View;

import com.app.nebby_user.drawer.profile.address.AddressList;
import com.app.nebby_user.drawer.profile.address.ManageAddressActivity;
import com.app.nebby_user.modal.AddressRequest;
import com.app.nebby_user.modal.User;

public class DeleteAddressClickListener implements DialogInterface.OnClickListener {
    public final ManageAddressActivity activity;
    public final AddressList list;

    public DeleteAddressClickListener(ManageAddressActivity activity, AddressList list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Runs for whichever dialog button this listener is set on, since i is not checked.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The request carries only the address type, address id and user id; its other fields keep
        // their defaults.
        AddressRequest request = new AddressRequest();
        request.setAddressType(list.getAddressType());
        request.setAddressId(list.getAddressId());
        request.setUserId(User.getUser().id);
        activity.layoutLoading.setVisibility(View.VISIBLE);
        // The activity's addressPresenter field supplies both the ApiProvider for the call and,
        // through DeleteAddressCallback, the listener for its reply.
        AddressApiClient client = activity.addressPresenter;
        String token = User.getUser().token;
        client.fetchUrl.getUserApi().deleteAddress(token, request).enqueue(new DeleteAddressCallback(client));
    }
}
