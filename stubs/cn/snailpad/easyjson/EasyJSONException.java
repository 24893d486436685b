/*
 * Stand-in for the easyjson library (cn.snailpad.easyjson), which no registry reached here
 * serves: only the members this app calls.
 */
package cn.snailpad.easyjson;

public class EasyJSONException extends Exception {
    public EasyJSONException(String message) {
        super(message);
    }
}
