package unnamed;

/*
 * Source for a body without a declared length: it ends when the input is exhausted.
 */
public final class EofCheckingSource extends ForwardingSourceBase {
  public boolean sawEof;

  @Override
  public final long read(Buffer3 sink, long byteCount) {
    if (byteCount >= 0L) {
      if (!closed) {
        // Once EOF has been seen, later reads return -1 without reading again. This way completion
        // is reported only once.
        if (sawEof) {
          return -1L;
        }
        long result = super.read(sink, byteCount);
        if (result == -1L) {
          sawEof = true;
          responseBodyComplete(HeaderList.EMPTY);
          return -1L;
        }
        return result;
      }
      // Reading after close fails.
      Checks.failState("closed");
      return 0L;
    }
    Checks.failArgument(StringFormat.withPrefix(byteCount, "byteCount < 0: "));
    return 0L;
  }

  @Override
  public final void close() {
    // Closing twice has no further effect.
    if (closed) {
      return;
    }
    if (!sawEof) {
      // Closed before EOF: the body was truncated.
      responseBodyComplete(Http1Codec.TRUNCATED_TRAILERS);
    }
    closed = true;
  }

  public EofCheckingSource(Http1Codec codec, HttpUrl url) {
    super(codec, url);
  }
}
