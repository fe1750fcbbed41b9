// Stand-in for the chat SDK's ZohoSalesIQ: the visitor's details, kept in memory for the chats the visitor starts.
package com.zoho.salesiqembed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZohoSalesIQ {
    public static final class Visitor {
        private static String name, email;
        private static final Map<String, String> info = new LinkedHashMap<>();

        public static void setName(String visitorName) { name = visitorName; }

        public static String getName() { return name; }

        public static void setEmail(String visitorEmail) { email = visitorEmail; }

        public static String getEmail() { return email; }

        public static void addInfo(String key, String value) { info.put(key, value); }
    }
}
