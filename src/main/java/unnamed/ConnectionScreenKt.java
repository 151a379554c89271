package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.runtime.Composer;

/**
 * Partial: the connections list's empty state only. The first commit's full file, with the
 * connections screen itself, waits in src/unbuilt; its members join this one when they come in.
 */
public abstract class ConnectionScreenKt {

    /**
     * A centred, full-size column with a 64 dp icon, a title 16 dp below it and a body 4 dp below
     * the title, all in the hint colour.
     */
    public static final void emptyState(Composer parent, int changed) {
        Composer composer = (Composer) parent;
        composer.startRestartGroup(569376525);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fill = DimensionUtils.fillMaxSize;
            Horizontal centered = ComposeKeys.CENTER_HORIZONTALLY;
            MeasurePolicy measurePolicy = ItemStateFactory.create(ColorScheme.CENTER, centered, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Broadcast.materialize(composer, fill);
            CommonDefaults.COMPANION.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and only changed properties are written.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.update(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
            ViewUtilsKt.update(composer, ComposeKeys.SET_LOCALS, locals);
            Integer integer = hashCode;
            ViewUtilsKt.update(composer, ComposeKeys.SET_KEY_HASH, integer);
            ViewUtilsKt.reconcileKeyHash(composer);
            ViewUtilsKt.update(composer, ComposeKeys.SET_MODIFIER, modifier);
            ImageVector icon = Alignment.emptyListIcon();
            Modifier base = ComposeUnits.INSTANCE;
            Modifier iconModifier = DimensionUtils.size(base, 64.0f);
            CompositionKey colorsKey = ColorKey.LOCAL_COLORS;
            ComposableIcon.icon(icon, null, iconModifier, ColorScheme4.of(composer, colorsKey).hintColor, composer, 432, 0);
            String title = StringResources.getString(composer, 2131821117);
            CompositionKey typographyKey = ThemeAccess.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ThemeInfo.of(composer, typographyKey).titleStyle;
            long titleColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(title, Modifiers.padding(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
            String body = StringResources.getString(composer, 2131821116);
            TextStyle bodyStyle = ThemeInfo.of(composer, typographyKey).bodyStyle;
            long bodyColor = ColorScheme4.of(composer, colorsKey).hintColor;
            Text.show(body, Modifiers.padding(base, 0.0f, 4.0f, 0.0f, 0.0f, 13), bodyColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block lets this function be called again on its own when its state is
            // invalidated.
            scope.updateScope((kotlin.jvm.functions.Function2) new Action2(changed, (byte) 11));
        }
    }
}
