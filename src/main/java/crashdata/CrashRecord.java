/*
 * Wraps a JSONObject whose put swallows JSONException, so a rejected value is simply left out.
 */
package crashdata;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashRecord {
    public JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
