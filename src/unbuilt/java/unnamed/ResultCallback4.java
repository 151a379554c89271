package unnamed;

/**
 * Single-method callback that hands a Typeface2 to its receiver.
 */
public interface ResultCallback4 {
   void onResult(Typeface2 typeface);
}
