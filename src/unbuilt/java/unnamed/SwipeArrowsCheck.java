/*
 * Computes a Boolean from two flags and a gesture set, in the shape of a Kotlin suspend lambda
 * taking three values plus a continuation. apply stores the values in a fresh instance bound to
 * that continuation and calls its invokeSuspend at once. That body has no suspension point, so
 * apply returns the Boolean directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SwipeArrowsCheck extends ContinuationImpl3 implements FourArgFunction {
    public boolean swipeEnabled;
    public boolean arrowKeysEnabled;
    public ConfigHolder2 gestureSet;

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts fix the argument order: swipe flag, arrow-key flag, gesture set, continuation.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        ConfigHolder2 configHolder2 = (ConfigHolder2) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance per call holds the three inputs in its fields, so separate calls do not
        // overwrite each other's inputs.
        SwipeArrowsCheck swipeArrowsCheck = new SwipeArrowsCheck(4, continuation);
        swipeArrowsCheck.swipeEnabled = zBooleanValue;
        swipeArrowsCheck.arrowKeysEnabled = zBooleanValue2;
        swipeArrowsCheck.gestureSet = configHolder2;
        return swipeArrowsCheck.invokeSuspend(Unit.INSTANCE);
    }

    // True when both flags are set and no gesture entry is bound to SWIPE_ARROWS.
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        boolean z2 = this.swipeEnabled;
        boolean z3 = this.arrowKeysEnabled;
        ConfigHolder2 configHolder2 = this.gestureSet;
        // A failure passed in as the resumed value is rethrown here before any check runs.
        ResultKt.throwOnFailure(obj);
        if (z2 && z3) {
            // The gestures are scanned in a copied list; an empty list gives true, items that are
            // not GestureEntry are skipped, and a single GestureEntry of kind SWIPE_ARROWS gives
            // false.
            ArrayList listMutableList = CollectionUtils.toMutableList(configHolder2.gestures);
            if (!listMutableList.isEmpty()) {
                Iterator it = listMutableList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    }
                    GestureItem gestureItem = (GestureItem) it.next();
                    if ((gestureItem instanceof GestureEntry) && ((GestureEntry) gestureItem).kind == KeyItem.SWIPE_ARROWS) {
                        z = false;
                        break;
                    }
                }
            } else {
                z = true;
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public SwipeArrowsCheck(int i, Continuation continuation) {
        super(i, continuation);
    }
}
