// Stand-in for the chat SDK's ConversationListener (result of ZohoLiveChat.Chat.getList).
package com.zoho.livechat.android.listeners;

import com.zoho.livechat.android.VisitorChat;
import java.util.ArrayList;

public interface ConversationListener {
    void onSuccess(ArrayList<VisitorChat> chats);

    void onFailure(int code, String message);
}
