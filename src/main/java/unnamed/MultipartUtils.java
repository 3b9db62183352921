/*
 * Builds a part map for a multipart upload from a parameter map, keyed by part name. Files are
 * sent as application/octet-stream and every other value as text/plain.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns signed request parameters into multipart parts: a File becomes a file part named after the
 * key, anything else a text part holding its string value.
 */
public class MultipartUtils {

    public static Map<String, RequestBody> toParts(Map<String, Object> params) {
        // LinkedHashMap keeps the parameters' iteration order, so the parts go out in that order.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                // Example: key "photo" with file a.jpg gives the part key photo"; filename="a.jpg,
                // which becomes the part's name plus its filename.
                File file = (File) value;
                // The part map key becomes the part's name, so the file name rides along in it
                parts.put(entry.getKey() + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (value != null) {
                // A null value produces no part at all; toString decides the text sent for numbers
                // and other objects.
                parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), value.toString()));
            }
        }
        return parts;
    }
}
