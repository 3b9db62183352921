/*
 * Declares a provider of the common request params and of headers built from a raw params map.
 */
package unnamed;

import java.util.Map;

/**
 * Supplies the common request params and the signed headers.
 */
interface HeaderSource {
    Map<String, String> getParams();

    Map<String, String> buildHeaders(Map params);
}
