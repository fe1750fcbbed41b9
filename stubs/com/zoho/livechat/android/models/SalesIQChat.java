// Stand-in for the chat SDK's SalesIQChat model: one conversation as the local store keeps it.
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public class SalesIQChat {
    private final String chid;
    private String convID, rchatid, visitorid, departmentName, question, draft;
    private String attenderName = "", attenderEmail = "", attenderId = "";
    private int status, unreadCount, queuePosition;
    private long waitingTimerStartTime;
    private Message lastMessage;

    public SalesIQChat(String chid, String convID, String visitorid, int status) {
        this.chid = chid;
        this.convID = convID;
        this.visitorid = visitorid;
        this.status = status;
    }

    public String getChid() { return chid; }

    public String getConvID() { return convID; }

    public String getRchatid() { return rchatid; }

    public void setRchatid(String rchatid) { this.rchatid = rchatid; }

    public String getVisitorid() { return visitorid; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getDepartmentName() { return departmentName; }

    public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }

    public String getQuestion() { return question; }

    public void setQuestion(String question) { this.question = question; }

    public void setDraft(String draft) { this.draft = draft; }

    public String getAttenderName() { return attenderName; }

    public String getAttenderEmail() { return attenderEmail; }

    public String getAttenderId() { return attenderId; }

    public int getUnreadCount() { return unreadCount; }

    /** The queue is shown while the chat still waits at a position in it. */
    public boolean canShowQueue() { return queuePosition > 0; }

    public long getWaitingTimerStartTime() { return waitingTimerStartTime; }

    public Message getLastMessage() { return lastMessage; }

    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }
}
