/*
 * Builds GET URLs from a base string and a parameter map, opens them with a plain URL connection,
 * and returns either the raw stream or the whole body read into one string.
 */
package framework.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class NetworkHelper {
    private NetworkHelper() {
    }

    private static final String SPACE_SYMBOL = "%20";

    public static String getResponseAsString(String urlString, Map<String, String> params)
        throws MalformedURLException, IOException {
        return getResponseAsString(getUrlString(urlString, params));
    }

    /**
     * Trims the string, then turns each run of spaces, tabs or newlines into one "%20". A mixed
     * run such as " \t" becomes "%20%20". Other characters are URL-encoded as UTF-8.
     */
    private static String replaceSpaceWithSymbols(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s.trim().
               replaceAll("( )+", " ").
               replaceAll("(\t)+", " ").
               replaceAll("(\n)+", " "), "UTF-8").replace("+", SPACE_SYMBOL);
    }

    /**
     * Keys and values are encoded the same way, and each pair is followed by &, so the result ends
     * with one; for example, base u with {q: " a  b "} gives u?q=a%20b&. An empty map leaves the
     * base unchanged.
     */
    private static String getUrlString(String urlString, Map<String, String> params)
        throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder(urlString);
        if(params.size() > 0) {
            result.append("?");
            // Pairs follow the map's own iteration order.
            for(String key: params.keySet()) {
                result.
                        append(replaceSpaceWithSymbols(key)).
                        append("=").
                        append(replaceSpaceWithSymbols(params.get(key))).
                        append("&");
            }
        }
        return result.toString();
    }

    public static String getResponseAsString(String urlString) throws MalformedURLException, IOException {
        // With no charset given, InputStreamReader uses the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(getInputStream(urlString)));
        StringBuilder result = new StringBuilder();
        try {
            // readLine drops line terminators, so a multi-line body comes back joined with no
            // separators.
            for (String line; (line = reader.readLine()) != null;) {
                result.append(line);
            }
        } finally {
            // Closing the reader also closes the connection's input stream, even when a read
            // fails.
            reader.close();
        }
        return result.toString();
    }

    public static InputStream getInputStream(String urlString) throws MalformedURLException, IOException {
        return new URL(urlString).openConnection().getInputStream();
    }

    public static InputStream getInputStream(String urlString, Map<String, String> params)
        throws MalformedURLException, IOException {
        return getInputStream(getUrlString(urlString, params));
    }
}
