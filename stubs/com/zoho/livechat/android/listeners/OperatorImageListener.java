// Stand-in for the chat SDK's OperatorImageListener (result of ZohoLiveChat.Chat.fetchAttenderImage).
package com.zoho.livechat.android.listeners;

import android.graphics.drawable.Drawable;

public interface OperatorImageListener {
    void onSuccess(Drawable image);

    void onFailure(int code, String message);
}
