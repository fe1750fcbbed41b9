// Stand-in for the chat SDK's ConversationType (which chats ZohoLiveChat.Chat.getList returns).
package com.zoho.livechat.android.constants;

public enum ConversationType {
    OPEN, ENDED;

    /** Statuses 3 and 4 are the ended (closed or missed) chats; every other status is open. */
    public static ConversationType of(int status) {
        return status == 3 || status == 4 ? ENDED : OPEN;
    }
}
