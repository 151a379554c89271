/*
 * Callback type extending ResultBase that receives one ResultValue per onResult call.
 */
package unnamed;

public interface ResultListener extends ResultBase {
   void onResult(ResultValue value);
}
