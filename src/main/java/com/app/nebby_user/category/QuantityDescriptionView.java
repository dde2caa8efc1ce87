package com.app.nebby_user.category;

import u.x;

/**
 * Both methods must undo the loading overlay and the touch block set before the request.
 */
public interface QuantityDescriptionView {
    public void addQuantityDescResponse(x<QuantityDescResponse> response);

    public void addQuantityDescError(Throwable t);
}
