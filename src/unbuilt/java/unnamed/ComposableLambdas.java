/*
 * Four composable lambdas built once when the class loads, each from a fixed key and a
 * ScreenLambdas block, with false marking them as untracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
  public static final ComposableLambda firstLambda = new ComposableLambdaImpl(-39202156, false, ScreenLambdas.LAMBDA_9);
  public static final ComposableLambda secondLambda = new ComposableLambdaImpl(1582488484, false, ScreenLambdas.LAMBDA_10);
  public static final ComposableLambda thirdLambda = new ComposableLambdaImpl(414328099, false, ScreenLambdas.LAMBDA_11);
  /**
   * Field order does not follow ScreenLambdas numbering: fourthLambda wraps LAMBDA_8, the others
   * LAMBDA_9 to LAMBDA_11.
   */
  public static final ComposableLambda fourthLambda = new ComposableLambdaImpl(-1514016380, false, ScreenLambdas.LAMBDA_8);
}
