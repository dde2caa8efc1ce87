/*
 * Retrofit callback that reduces a send call to one of two strings for the presenter's view. The
 * response body and the error are never read.
 */
package app.chat;

import com.app.nebby_user.modal.CreditResponse;

import app.network.callbacks.ChatSendPresenter;
import app.network.model.BaseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of sending one chat message: the presenter's view hears "Success" or "Network Issue".
 */
public class ChatSendCallback implements Callback<BaseModel<CreditResponse>> {
    public final ChatRepository manager;
    public final ChatSendPresenter presenter;

    public ChatSendCallback(ChatRepository manager, ChatSendPresenter presenter) {
        this.manager = manager;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseModel<CreditResponse>> call, Response<BaseModel<CreditResponse>> response) {
        // isSuccessful holds only for HTTP codes 200 to 299, so a 500 reply also reports Network
        // Issue, just like a transport failure.
        presenter.view.onResult(response.isSuccessful() ? "Success" : "Network Issue");
    }

    @Override
    public void onFailure(Call<BaseModel<CreditResponse>> call, Throwable t) {
        presenter.view.onResult("Network Issue");
    }
}
