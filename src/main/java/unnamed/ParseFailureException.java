package unnamed;

import com.google.gson.JsonParseException;

/**
 * The parse failure that Preconditions.throwParseError raises for gson's collection factories:
 * under the app's name, a gson JsonParseException (the parent of gson's final JsonIOException).
 */
public class ParseFailureException extends JsonParseException {
    public ParseFailureException(String message) {
        super(message);
    }
}
