/*
 * A callback that receives the HostActivity passed when a result arrives.
 */
package unnamed;

public interface ResultListener2 {
   void onResult(HostActivity caller);
}
