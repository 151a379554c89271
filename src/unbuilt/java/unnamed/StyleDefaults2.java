package unnamed;

public abstract class StyleDefaults2 {

    public static final ComposableLambda defaultStyle;

    static {
        ScreenLambdas lambda = ScreenLambdas.LAMBDA_7;
        defaultStyle = new ComposableLambda(-91331245, false, lambda);
    }
}
