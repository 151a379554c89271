package unnamed;

/** A Shizuku user service that could not be reached. */
public final class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
