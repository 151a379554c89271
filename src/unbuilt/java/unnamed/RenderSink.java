package unnamed;

/**
 * Receiver of rendering calls for log lines, runs and clip bounds.
 */
public interface RenderSink {
    public void begin();

    public void clipTo(Event2 bounds);

    public void connect(LogLine from, LogLine to);

    public void drawBackground(LogLine line, ImeOptions options, LambdaDispatcher dispatcher, SpanStyle style);

    public void drawRun(LogLine line, Anchored anchored, NullMarker marker, AuthRunnable runnable, Event2 first, Event2 second);

    public void end();

    public void flush();

    public void reset();
}
