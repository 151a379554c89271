package unnamed;

public final class LoadingStateHolder {
    public final ValueStateFlow error;
    public final ValueStateFlow loading;

    /**
     * A new holder starts with no error and loading set to false.
     */
    public LoadingStateHolder() {
        this.error = MailScreensKt.wrapValue(null);
        this.loading = MailScreensKt.wrapValue(Boolean.FALSE);
    }
}
