/*
 * A Volley NetworkError that carries the given Volley NetworkResponse.
 */
package app.network;

public class NetworkResponseHolder extends com.android.volley.NetworkError {

    public NetworkResponseHolder(com.android.volley.NetworkResponse networkResponse) {
        super(networkResponse);
    }

}
