/*
 * Shared Compose lambdas chosen by kind. Kind 0 is empty content that only does skip bookkeeping,
 * kind 1 draws a list row for its first argument, kind 2 returns null, and kind 3 paints a dot.
 * Any other kind invokes SharedLambdas.content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeLambda11 implements TriFunction {
    public static final ComposeLambda11 EMPTY_CONTENT = new ComposeLambda11((byte) 0);
    public static final ComposeLambda11 ROW_CONTENT = new ComposeLambda11((byte) 1);
    public static final ComposeLambda11 NULL_RESULT = new ComposeLambda11((byte) 2);
    public static final ComposeLambda11 DOT_INDICATOR = new ComposeLambda11((byte) 3);
    public final byte kind;

    public ComposeLambda11(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (kind) {
            case 0:
                {
                    int changed = ((Number) third).intValue();
                    Composer composer = (Composer) second;
                    // The body runs unless the changed bits equal 16 in the 0x11 mask. With
                    // changed 16, shouldExecute gets false, and if it returns false the group is
                    // skipped.
                    if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        composer.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 1:
                {
                    ListRowData row = (ListRowData) first;
                    Composer composer = (Composer) second;
                    int changed = ((Number) third).intValue();
                    // When the caller left the row's bits at 0, its change state is unknown, so it
                    // asks the composer: 4 means the row differs and 2 means it is the same. For
                    // example, changed 16 with an unchanged row becomes 18, which lets the
                    // composer skip.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(row) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Only the 0xe bits are passed, so listRow sees just the row's change
                        // state.
                        UiUtils.listRow(row, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitHolder;
                }
            case 2:
                return null;
            case 3:
                {
                    PaintScope scope = PaintScope.of(first);
                    long center = Offset.from(second).packedXY;
                    long color = PackedColor.of(third).value;
                    // 120 is the mask of arguments left at their defaults
                    PaintScope.drawCircle(scope, color, scope.toPx(Dimens.dotSize) / 2.0F, center, null, 120);
                    return unitHolder;
                }
            default:
                {
                    // The first and third arguments are ignored here.
                    SharedLambdas.content.invoke((Composer) second, 0);
                    return unitHolder;
                }
        }
    }
}
