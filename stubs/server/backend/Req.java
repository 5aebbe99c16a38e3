// Backend stand-in (the app's backend server cannot be had here): one parsed request.
package backend;

import java.util.HashMap;
import java.util.Map;

/** A request as the areas see it: its path, its text parameters and its uploaded files. */
final class Req {
    String path;
    /** Query string, url-encoded form fields and multipart text parts (a file part gives its file name). */
    final Map<String, String> params = new HashMap<>();
    /** Multipart file parts by part name. */
    final Map<String, byte[]> files = new HashMap<>();

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name, int def) {
        try {
            return (int) Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    double dblParam(String name, double def) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
