package app.network;

/**
 * Carries a NetworkResponse as a NetworkError.
 */
public class NetworkResponseHolder extends NetworkError {

    public NetworkResponseHolder(NetworkResponse networkResponse) {
        super(networkResponse);
    }

}
