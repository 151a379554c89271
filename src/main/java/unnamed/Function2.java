/*
 * One two-argument invoke shared by Callable2 and Kotlin's Function2 interface.
 */
package unnamed;

public interface Function2 extends Callable2, kotlin.jvm.functions.Function2 {
   Object invoke(Object first, Object second);
}
