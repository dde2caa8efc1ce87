/*
 * Sends one chat message. With no network the ResultListener view gets "Network Issue" and nothing
 * is sent; otherwise the repository's API enqueues the message and ChatSendCallback receives the
 * reply together with this presenter.
 */
package app.network.callbacks;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.ChatModel;

import app.callback.ChatMessageListener;
import app.callback.ResultListener;
import app.callback.Tag;
import app.chat.ChatRepository;
import app.chat.ChatSendCallback;

import java.util.Objects;

public class ChatSendPresenter implements ChatMessageListener {
    public Tag presenter;
    public ResultListener view;

    public ChatSendPresenter(ResultListener view) {
        this.view = view;
        this.presenter = new ChatRepository();
    }

    @Override
    public void onChatMessage(String token, ChatModel item) {
        // The cast needs presenter to be a ChatRepository, which the constructor sets unless the
        // public field is later reassigned.
        ChatRepository manager = (ChatRepository) this.presenter;
        Objects.requireNonNull(manager);
        if (!BmApplication.isNetworkConnected()) {
            this.view.onResult("Network Issue");
        } else {
            manager.api.sendChatMessage(token, item).enqueue(new ChatSendCallback(manager, this));
        }
    }
}
