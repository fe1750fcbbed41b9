// Stand-in for the chat SDK's VisitorChat (a chat as the public API hands it out), read from a SalesIQChat.
package com.zoho.livechat.android;

import com.zoho.livechat.android.models.SalesIQChat;

public class VisitorChat {
    private final SalesIQChat chat;

    public VisitorChat(SalesIQChat chat) {
        this.chat = chat;
    }

    public String getChatID() { return chat.getChid(); }

    public String getQuestion() { return chat.getQuestion(); }

    public String getAttenderName() { return chat.getAttenderName(); }

    public String getAttenderEmail() { return chat.getAttenderEmail(); }

    public String getAttenderId() { return chat.getAttenderId(); }

    public String getDepartmentName() { return chat.getDepartmentName(); }

    public int getUnreadCount() { return chat.getUnreadCount(); }

    public String getChatStatus() { return String.valueOf(chat.getStatus()); }

    public SalesIQMessage getLastMessage() { return new SalesIQMessage(chat.getLastMessage() == null ? null : chat.getLastMessage().getTime()); }

    /** The chat's last message as the public API shows it. */
    public static class SalesIQMessage {
        private final Long time;

        SalesIQMessage(Long time) { this.time = time; }

        public Long getTime() { return time; }
    }
}
