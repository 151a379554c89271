/*
 * Holds four shared composable lambdas, created once when the class loads. Each wraps one
 * ScreenLambdas entry with its own fixed key and the tracked flag false.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StyleDefaults {
    public static final ComposableLambda PRIMARY_STYLE =
            new ComposableLambdaImpl(-489887388, false, ScreenLambdas.LAMBDA_1);
    /**
     * SECONDARY_STYLE wraps LAMBDA_4 and QUATERNARY_STYLE wraps LAMBDA_3, so field names and
     * lambda numbers do not line up.
     */
    public static final ComposableLambda SECONDARY_STYLE =
            new ComposableLambdaImpl(1629163587, false, ScreenLambdas.LAMBDA_4);
    public static final ComposableLambda TERTIARY_STYLE =
            new ComposableLambdaImpl(-546752734, false, ScreenLambdas.LAMBDA_2);
    public static final ComposableLambda QUATERNARY_STYLE =
            new ComposableLambdaImpl(1572298241, false, ScreenLambdas.LAMBDA_3);
}
