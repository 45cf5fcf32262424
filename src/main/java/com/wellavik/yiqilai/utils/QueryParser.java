/*
 * Splits the query part of a URL into a name-to-value map, without decoding names or values.
 */
package com.wellavik.yiqilai.utils;

import java.util.HashMap;
import java.util.Map;

public class QueryParser {

    private static String extractQuery(String url) {
        String u = url.trim();
        String[] us = u.split("[?]");
        // Only the text between the first and second '?' is used. A URL without a '?', or with
        // nothing after it, gives null and so an empty map.
        if (u.length() > 1 && us.length > 1 && us[1] != null) {
            return us[1];
        } else {
            return null;
        }
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String query = extractQuery(url);
        if(query != null) {
            String[] queryPairs = query.split("[&]");
            for (String pair : queryPairs) {
                // For "x=1=2&y&=3" this gives x→1 (text after a second '=' is dropped), y→"" and
                // ""→3. Empty pairs are skipped, and a repeated name keeps its last value.
                String[] vals = pair.split("[=]");
                if (vals.length > 1) {
                    params.put(vals[0], vals[1]);
                } else if (!"".equals(vals[0])) {
                    params.put(vals[0], "");
                }
            }
        }
        return params;
    }
}
