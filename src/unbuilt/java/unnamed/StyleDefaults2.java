/*
 * Holds one shared composable lambda, created once at class load from ScreenLambdas.LAMBDA_7 with
 * a fixed key and tracking off.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StyleDefaults2 {

    public static final ComposableLambda defaultStyle;

    static {
        ScreenLambdas lambda = ScreenLambdas.LAMBDA_7;
        defaultStyle = new ComposableLambdaImpl(-91331245, false, lambda);
    }
}
