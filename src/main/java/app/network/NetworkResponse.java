/*
 * Holds the result of one network call: its status code, body bytes, a not-modified flag, and its
 * headers both as a list and as a case-insensitive lookup map. The list constructor derives the
 * map through toHeaderMap and then hands both to the full constructor.
 */
package app.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {

    public final List<Header> allHeaders;

    public final byte[] data;

    public final Map<String, String> headers;

    public final boolean notModified;

    public final int statusCode;

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<Header> list) {
        this(statusCode, data, toHeaderMap(list), list, notModified, networkTimeMs);
    }

    /**
     * A null list stays null and an empty list gives an immutable empty map. Otherwise names are
     * keyed case-insensitively, so for Set-Cookie followed by set-cookie the later header's value
     * wins.
     */
    private static Map<String, String> toHeaderMap(List<Header> list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.emptyMap();
        }
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Header header : list) {
            treeMap.put(header.name, header.value);
        }
        return treeMap;
    }

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, List<Header> allHeaders, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        if (allHeaders == null) {
            allHeaders = null;
        }else {
            // The list is wrapped as a read-only view, so callers cannot change it through this
            // field.
            allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.allHeaders = allHeaders;
        this.notModified = notModified;
    }
}
