package com.android.business.adapter.messageexp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a message delivery into its messages: a JSON array gives one message per element,
 * anything else is one message. Null for an empty delivery.
 */
public class MessageFormat {
    public static List<String> format(String response) {
        if (response == null || response.trim().isEmpty()) {
            return null;
        }
        List<String> messages = new ArrayList<>();
        try {
            JsonElement json = JsonParser.parseString(response);
            if (json.isJsonArray()) {
                for (JsonElement item : json.getAsJsonArray()) {
                    messages.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
                return messages;
            }
        } catch (RuntimeException ignored) {
        }
        messages.add(response);
        return messages;
    }
}
