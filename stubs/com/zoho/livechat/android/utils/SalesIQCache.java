// Stand-in for the chat SDK's SalesIQCache: values the chat screen keeps between calls.
package com.zoho.livechat.android.utils;

import android.net.Uri;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import java.io.File;

public class SalesIQCache {
    /** Where the camera writes the photo the chat screen asked for. */
    public static Uri cameraimageuri;
    /** A screenshot waiting to be shared in the chat. */
    public static File screenshot;
    private static Message currentSalesIQFormMessage;

    public static Message getCurrentSalesIQFormMessage() {
        return currentSalesIQFormMessage;
    }

    public static void setCurrentSalesIQFormMessage(Message message) {
        currentSalesIQFormMessage = message;
    }
}
