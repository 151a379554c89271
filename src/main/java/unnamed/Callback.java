package unnamed;

/**
 * A one-argument callback (kotlin's Function1, as ResultCallback3) under the name the app pack list's
 * row actions hold it by: each row hands it its app window or its pack.
 */
public interface Callback extends ResultCallback3 {
}
