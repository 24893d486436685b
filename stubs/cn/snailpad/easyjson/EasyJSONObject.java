/*
 * Stand-in for the easyjson library (cn.snailpad.easyjson), which no registry reached here
 * serves: only the members this app calls, handing on to org.json.
 */
package cn.snailpad.easyjson;

import org.json.JSONException;
import org.json.JSONObject;

public class EasyJSONObject extends EasyJSONBase {
    EasyJSONObject(JSONObject json) {
        super(json);
    }

    public static EasyJSONObject parse(String text) throws EasyJSONException {
        try {
            return new EasyJSONObject(new JSONObject(text));
        } catch (JSONException e) {
            throw new EasyJSONException(e.getMessage());
        }
    }
}
