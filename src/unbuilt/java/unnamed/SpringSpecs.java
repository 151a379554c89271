/*
 * Two shared Modifier constants, START and END, built once when the class loads from the same call
 * chain. They differ in the kind bytes given to the lambda and the dispatcher, in which of the two
 * padding values is 10, and in the final argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class SpringSpecs {
    public static final Modifier START = MailScreensKt.paddingHorizontalVerticalDefault(SpringFactory.create(MailScreensKt.withOnPlaced(ComposeUnits.INSTANCE, new ComposeSwitchLambda((byte)0)), true, new QueryDispatcher((byte) 1)), 10.0f, 0.0f, 2);
    public static final Modifier END = MailScreensKt.paddingHorizontalVerticalDefault(SpringFactory.create(MailScreensKt.withOnPlaced(ComposeUnits.INSTANCE, new ComposeSwitchLambda((byte)1)), true, new QueryDispatcher((byte) 2)), 0.0f, 10.0f, 1);
}
