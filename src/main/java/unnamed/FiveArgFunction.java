package unnamed;

import kotlin.jvm.functions.Function5;

/** A five-argument function (a composable item body: three values, the composer, changed bits). */
public interface FiveArgFunction extends Function5 {
    Object invoke5(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke5(p1, p2, p3, p4, p5);
    }
}
