// Stand-in for the chat SDK's public entry point ZohoLiveChat: lists the chats of the local store and
// opens the chat screen (ChatActivity).
package com.zoho.livechat.android;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.zoho.livechat.android.constants.ConversationType;
import com.zoho.livechat.android.listeners.ConversationListener;
import com.zoho.livechat.android.listeners.OperatorImageListener;
import com.zoho.livechat.android.listeners.SalesIQChatListener;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.ui.ConversationsUtil;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import java.util.ArrayList;

public final class ZohoLiveChat {
    private static final ApplicationManager applicationManager = new ApplicationManager();

    public static ApplicationManager getApplicationManager() {
        return applicationManager;
    }

    public static final class ApplicationManager {
        public Application getApplication() {
            return MobilistenInitProvider.application();
        }
    }

    public static final class Chat {
        private static String title;
        private static SalesIQChatListener listener;

        public static void getList(ConversationType type, ConversationListener listener) {
            ArrayList<VisitorChat> chats = new ArrayList<>();
            for (SalesIQChat chat : ConversationsUtil.getLastMessageMappedConversations(CursorUtility.getChats())) {
                if (ConversationType.of(chat.getStatus()) == type) chats.add(new VisitorChat(chat));
            }
            listener.onSuccess(chats);
        }

        /** No operator photos are kept, so only the default image (fetchDefault) can be given. */
        public static void fetchAttenderImage(String attenderId, boolean fetchDefault, OperatorImageListener listener) {
            if (fetchDefault) listener.onSuccess(new ColorDrawable(Color.LTGRAY));
            else listener.onFailure(404, "No image for attender " + attenderId);
        }

        public static void setTitle(String chatTitle) {
            title = chatTitle;
        }

        public static String getTitle() {
            return title;
        }

        public static void setListener(SalesIQChatListener chatListener) {
            listener = chatListener;
        }

        public static SalesIQChatListener getListener() {
            return listener;
        }

        public static void open(String chatId) {
            start(chatId);
        }

        public static void openNewChat() {
            start(null);
        }

        private static void start(String chatId) {
            Application application = applicationManager.getApplication();
            Intent intent = new Intent(application, ChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (chatId != null) intent.putExtra("chid", chatId);
            application.startActivity(intent);
        }
    }

    public static final class Conversation {
        private static boolean visible = true;

        /** Whether the SDK's own conversation list is offered; the app shows its own list. */
        public static void setVisibility(boolean visibility) {
            visible = visibility;
        }

        public static boolean isVisible() {
            return visible;
        }
    }
}
