/*
 * Callback that receives one chat message together with its database key.
 */
package app.callback;

import com.app.nebby_user.modal.ChatModel;

public interface ChatMessageListener {
    void onChatMessage(String dbKey, ChatModel message);
}
