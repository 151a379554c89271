/*
 * Declares one contract for objects that can render themselves as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConvertible {
   JSONObject toJson();
}
