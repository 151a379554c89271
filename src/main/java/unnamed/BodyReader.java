package unnamed;

/** A response body as the streamed chat reads it: its source, or its whole text. */
public interface BodyReader {
    ResponseSource source();

    String string();
}
