package unnamed;

public final class LoadingStateHolder {
    public final ValueStateFlow error;
    public final ValueStateFlow loading;
    /** Set once an answer was given with "remember"; never reset. */
    public final ValueStateFlow dismissed = MailScreensKt.wrapValue(Boolean.FALSE);

    /**
     * A new holder starts with no error and loading set to false.
     */
    public LoadingStateHolder() {
        this.error = MailScreensKt.wrapValue(null);
        this.loading = MailScreensKt.wrapValue(Boolean.FALSE);
    }
}
