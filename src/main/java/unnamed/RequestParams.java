/*
 * Collects the fields of one outgoing request.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Name/value pairs sent as a form body, kept in the order they were put. Files in
 * {@link #fileParts} make the body multipart.
 */
public class RequestParams {
    /**
     * LinkedHashMap keeps insertion order; putting a name a second time replaces its value but
     * keeps its first position.
     */
    final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** Files to upload; null until a caller adds the list. */
    public List<FilePart> fileParts;

    public void put(String name, String value) {
        values.put(name, value);
    }
}
