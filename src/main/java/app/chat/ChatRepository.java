package app.chat;

import app.callback.Tag;
import app.network.api.ApiProvider;
import app.network.api.ApiService;

/**
 * Holds the API client that chat messages are sent through.
 */
public class ChatRepository implements Tag {
    public ApiService api;

    public ChatRepository() {
        this.api = new ApiProvider().getUserApi();
    }
}
