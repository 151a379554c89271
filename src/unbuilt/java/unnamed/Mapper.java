package unnamed;

/**
 * Single-method conversion of a Request2 into an xq2.
 */
public interface Mapper {
    xq2 convert(Request2 request);
}
