/*
 * Function object that wraps ViewParent.getParent as a one-argument method reference, shared as
 * GET_PARENT. invoke returns the given parent's own parent, which can be null at the top of the
 * view hierarchy.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ViewParentGetParent extends MethodReference implements Function1 {
    public static final ViewParentGetParent GET_PARENT = new ViewParentGetParent(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetParent(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        ViewParent parent = (ViewParent) obj;
        // Throws NullPointerException right away if the argument is null, before getParent is
        // called.
        parent.getClass();
        return parent.getParent();
    }
}
