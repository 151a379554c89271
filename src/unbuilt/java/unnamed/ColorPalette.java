/*
 * At class load, wraps two screen lambdas in composable blocks with fixed keys and exposes the
 * first one as lambda.
 */
package unnamed;

public abstract class ColorPalette {
   public static final ComposableBlock lambda;

   static {
      ScreenLambdas lambda5 = ScreenLambdas.LAMBDA_5;
      lambda = new ComposableBlock(1121996006, false, lambda5);
      ScreenLambdas lambda6 = ScreenLambdas.LAMBDA_6;
      new ComposableBlock(1716959002, false, lambda6);
   }
}
