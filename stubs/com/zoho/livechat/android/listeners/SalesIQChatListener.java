// Stand-in for the chat SDK's SalesIQChatListener (chat events handed to the app).
package com.zoho.livechat.android.listeners;

import com.zoho.livechat.android.VisitorChat;

public interface SalesIQChatListener {
    void handleChatViewOpen(String chatId);

    void handleChatViewClose(String chatId);

    void handleChatOpened(VisitorChat chat);

    void handleChatClosed(VisitorChat chat);

    void handleChatAttended(VisitorChat chat);

    void handleChatMissed(VisitorChat chat);

    void handleChatReOpened(VisitorChat chat);

    void handleRating(VisitorChat chat);

    void handleFeedback(VisitorChat chat);

    void handleQueuePositionChange(VisitorChat chat);
}
