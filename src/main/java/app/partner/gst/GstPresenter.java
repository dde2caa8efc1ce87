package app.partner.gst;

import app.network.api.ApiProvider;

/**
 * Holds the view, which callbacks cast to GSTActivity, and builds a new ApiProvider for each
 * presenter.
 */
public class GstPresenter {

    public ApiProvider apiProvider;
    public GstView view;

    public GstPresenter(GstView view) {
        this.view = view;
        apiProvider = new ApiProvider();
    }

}
