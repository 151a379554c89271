package unnamed;

import kotlin.jvm.functions.Function1;

/** A bound reference to a view model's setter, handed to the update row's switch (AppScreenLambda kind 2). */
public interface BoundCallableRef extends Function1 {
}
