/*
 * A measure policy that subcomposes and measures five slots in this order: top bar, snackbar, FAB,
 * bottom bar, main content. Insets from the IntrinsicSizeProvider shrink the snackbar and FAB
 * constraints. The FAB's horizontal position depends on fabPlacement and layout direction. Bottom
 * offsets for the FAB and snackbar come from the bottom bar or the insets. Padding built from bar
 * heights or insets is written into layoutState before the content is measured, and placement is
 * left to MeasureBlock.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.collections.CollectionsKt;

public final class ScaffoldMeasurePolicy implements Function2 {
    public final Function2 bottomBarSlot;
    public final Function2 fabSlot;
    public final Function2 mainContentSlot;
    public final Function2 snackbarSlot;
    public final Function2 topBarSlot;
    public final LayoutState layoutState;
    public final IntrinsicSizeProvider insets;
    public final byte fabPlacement;

    public ScaffoldMeasurePolicy(IntrinsicSizeProvider intrinsicSizeProvider, Function2 topBarSlot, Function2 snackbarSlot, Function2 fabSlot, int fabPlacement, Function2 bottomBarSlot, LayoutState layoutState, Function2 mainContentSlot) {
        this.insets = intrinsicSizeProvider;
        this.topBarSlot = topBarSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.fabPlacement = (byte) fabPlacement;
        this.bottomBarSlot = bottomBarSlot;
        this.layoutState = layoutState;
        this.mainContentSlot = mainContentSlot;
    }

    @Override
    public final Object invoke(Object scope, Object constraintsArg) {
        int fabX;
        MeasureScope measureScope = (MeasureScope) scope;
        long constraints = ((Constraints) constraintsArg).packed;
        final int maxWidth = Constraints.getMaxWidth(constraints);
        final int maxHeight = Constraints.getMaxHeight(constraints);
        // Derived from the incoming constraints. The top bar, bottom bar and content use it
        // directly, while the snackbar and FAB use it after inset.
        final long looseConstraints = Constraints.constrain(constraints, 0, 0, 0, 0, 10);
        int maxWidthWithConstraint = this.insets.maxWidthWithConstraint(measureScope, measureScope.getLayoutDirection());
        int minWidthWithConstraint = this.insets.minWidthWithConstraint(measureScope, measureScope.getLayoutDirection());
        int insetMaxWidth = this.insets.maxWidth(measureScope);
        final Placeable topBarPlaceable = ((LayoutMeasurable) CollectionsKt.first(measureScope.subcompose(ScaffoldSlot.TopBar, this.topBarSlot))).measure(looseConstraints);
        final Placeable snackbarPlaceable = ((LayoutMeasurable) CollectionsKt.first(measureScope.subcompose(ScaffoldSlot.Snackbar, this.snackbarSlot))).measure(ConstraintHelper.inset(-maxWidthWithConstraint - minWidthWithConstraint, -insetMaxWidth, looseConstraints));
        final Placeable fabPlaceable = ((LayoutMeasurable) CollectionsKt.first(measureScope.subcompose(ScaffoldSlot.Fab, this.fabSlot))).measure(ConstraintHelper.inset(-maxWidthWithConstraint - minWidthWithConstraint, -insetMaxWidth, looseConstraints));

        TextSpan fabRect = null;
        // A FAB measured at 0x0 counts as absent, so fabRect and yPos stay null.
        if (fabPlaceable.width != 0 || fabPlaceable.height != 0) {

            int fabHeight = fabPlaceable.height;
            LayoutDirection layoutDirection = LayoutDirection.Ltr;

            // Placement 0 puts the FAB a 16dp margin from the left edge in Ltr and from the right
            // edge otherwise. Placements 2 and 3 mirror this, and any other value centres it. For
            // example, maxWidth 1000, FAB width 100, a 40px margin, no insets and placement 2 in
            // Ltr give fabX = 1000 - 40 - 100 = 860.
            if (this.fabPlacement == 0) {
                if (measureScope.getLayoutDirection() != layoutDirection) {
                    fabX = ((maxWidth - measureScope.dpToRoundedPx(16.0f)) - fabPlaceable.width) - minWidthWithConstraint;
                } else {
                    int margin16Px = measureScope.dpToRoundedPx(16.0f);
                    fabX = margin16Px + maxWidthWithConstraint;
                }
            } else if (this.fabPlacement == 2 || this.fabPlacement == 3) {
                if (measureScope.getLayoutDirection() == layoutDirection) {
                    fabX = ((maxWidth - measureScope.dpToRoundedPx(16.0f)) - fabPlaceable.width) - minWidthWithConstraint;
                } else {
                    int margin16Px = measureScope.dpToRoundedPx(16.0f);
                    fabX = margin16Px + maxWidthWithConstraint;
                }
            } else {
                // For example, maxWidth 1000, FAB width 100 and no insets give (1000 - 100) / 2 =
                // 450.
                fabX = (((maxWidth - fabPlaceable.width) + maxWidthWithConstraint) - minWidthWithConstraint) / 2;
            }
            fabRect = new TextSpan(fabX, fabHeight, (byte) 3);
        }

        final Placeable bottomBarPlaceable = ((LayoutMeasurable) CollectionsKt.first(measureScope.subcompose(ScaffoldSlot.BottomBar, this.bottomBarSlot))).measure(looseConstraints);

        boolean isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;

        Integer yPos = null;
        if (fabRect != null) {
            int fabOffset = fabRect.start;
            // An empty bottom bar or placement 3 measures from the insets; otherwise the offset is
            // taken above the bottom bar. For example, start 860, bar height 80 and margin 40 give
            // 980.
            if (isBottomBarEmpty || this.fabPlacement == 3) {
                int margin16Px = measureScope.dpToRoundedPx(16.0f);
                yPos = Integer.valueOf(margin16Px + fabOffset + this.insets.maxWidth(measureScope));
            } else {
                int offset = fabOffset + bottomBarPlaceable.height;
                int marginPx = measureScope.dpToRoundedPx(16.0f);
                yPos = Integer.valueOf(offset + marginPx);
            }
        }

        // The offset is 0 when the snackbar has no height. Otherwise the snackbar height is added
        // to yPos if a FAB exists, else to the inset value if the bottom bar is empty, else to the
        // bottom bar height. For example, snackbar 60, no FAB and bar 80 give 140.
        int bottomOffset = !(snackbarPlaceable.height == 0) ? (yPos != null ? yPos.intValue() : isBottomBarEmpty ? this.insets.maxWidth(measureScope) : bottomBarPlaceable.height) + snackbarPlaceable.height : 0;

        final InsetsPaddingValues insetsPx = new InsetsPaddingValues(this.insets, measureScope);

        // A 0x0 top bar falls back to the inset top padding; otherwise its pixel height is
        // converted to dp. The bottom padding uses the same rule with the bottom bar.
        float topPaddingDp = (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) ? insetsPx.calculateTopPadding() : measureScope.intPxToDp(topBarPlaceable.height);
        float bottomPaddingDp = isBottomBarEmpty ? insetsPx.calculateBottomPadding() : measureScope.intPxToDp(bottomBarPlaceable.height);
        LayoutDirection layoutDirection2 = measureScope.getLayoutDirection();
        float startPadding = PaddingFactory.startPadding(insetsPx, layoutDirection2);
        PaddingValues values = new PaddingValues(startPadding, topPaddingDp, PaddingFactory.endPadding(insetsPx, measureScope.getLayoutDirection()), bottomPaddingDp);

        // Set before the main content is subcomposed on the next line; keeping this order puts
        // this pass's padding in place before the content composes.
        layoutState.state.setValue(values);
        final Placeable contentPlaceable = ((LayoutMeasurable) CollectionsKt.first(measureScope.subcompose(ScaffoldSlot.MainContent, this.mainContentSlot))).measure(looseConstraints);

        // The layout takes the full maxWidth and maxHeight whatever the slot sizes are.
        // MeasureBlock receives every placeable and the computed offsets for placement.
        return measureScope.layout(
                maxWidth,
                maxHeight,
                ComposerDefaults.EMPTY,
                new MeasureBlock(
                        contentPlaceable,
                        topBarPlaceable,
                        snackbarPlaceable,
                        maxWidth,
                        this.insets,
                        measureScope,
                        maxHeight,
                        bottomOffset,
                        bottomBarPlaceable,
                        fabRect,
                        fabPlaceable,
                        yPos
                )
        );
    }
}
