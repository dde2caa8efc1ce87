package app.api.callback;

import com.app.nebby_user.modal.Success;

import u.Response;

/**
 * Has four Response<Success> handlers and four Throwable handlers; the letter suffixes do not pair
 * them up.
 */
public interface StatusCallback {
    void onStatusI(Response<Success> response);

    void onStatusRError(Throwable t);

    void onStatusJ(Response<Success> response);

    void onStatusE(Response<Success> response);

    void onStatusWError(Throwable t);

    void onStatusG(Response<Success> response);

    void onStatusYError(Throwable t);

    void onStatusUError(Throwable t);
}
