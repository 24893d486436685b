/*
 * Stand-in for the easyjson library (cn.snailpad.easyjson), which no registry reached here
 * serves: only the members this app calls, handing on to org.json.
 */
package cn.snailpad.easyjson;

import org.json.JSONException;
import org.json.JSONObject;

public class EasyJSONBase {
    final JSONObject json;

    EasyJSONBase(JSONObject json) {
        this.json = json;
    }

    /**
     * Throws EasyJSONException for a missing key; look_history's read loops end on that.
     */
    public String getString(String key) throws EasyJSONException {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new EasyJSONException(e.getMessage());
        }
    }
}
