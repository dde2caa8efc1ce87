/*
 * Pairs a WhatsappView with a fresh ApiProvider for callbacks such as WhatsappOptinCallback to
 * reach.
 */
package app.callbacks;

import app.network.api.ApiProvider;

public final class WhatsappPresenter {
    public final WhatsappView view;
    public final ApiProvider api;

    public WhatsappPresenter(WhatsappView whatsappViews) {
        view = whatsappViews;
        api = new ApiProvider();
    }

}
