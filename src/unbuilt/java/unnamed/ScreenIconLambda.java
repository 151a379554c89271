/*
 * Compose calls invoke with a Composer and a changed-flags Integer, and the byte kind fixed at
 * construction picks one of thirty branches, cases 0 through 28 plus default. Every branch casts
 * both arguments and asks the Composer's shouldExecute whether to run its body. When it should not
 * run, the branch calls skipToGroupEnd instead, and every branch returns UnitHolder.INSTANCE.
 * Kinds 0 and 4 build their icon from path data on first use and keep it in a static field of
 * FilledIconCache or UiUtils, while the other icon kinds take theirs from getter methods. Text
 * comes from NetworkUtils.getStringResource, and kind 5 emits a layout node holding four texts.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Composable lambdas selected by kind; each draws an icon, a text label or a row of text labels.
public final class ScreenIconLambda implements Function2 {
  /**
   * Branch selector; as a byte it ranges over -128..127, and every value outside 0..28 falls
   * through to the default branch.
   */
  public final byte kind;
  public ScreenIconLambda(byte kind) { this.kind = kind; }

/**
 * The casts throw ClassCastException if the first argument is not a Composer or the second is not
 * an Integer. A null second argument throws NullPointerException when it is unboxed to int, so
 * nothing is drawn in either case.
 */
@Override
public final Object invoke(final Object $composer, Object $changed) {
        // Each case is self-contained, with its own locals and its own return, so a new kind
        // belongs in a new case before default. Renumbering existing cases would give any code
        // that constructs this class with a given kind a different branch.
        switch(this.kind) {
            case 0:
                final Composer composer1 = (Composer)$composer;
                final int $changed1 = (Integer) $changed;
                {

                final int $dirty = $changed1;
                final Composer composerImpl1 = (Composer) composer1;

                // shouldExecute receives false as its first argument only when the low two changed
                // bits are exactly 0b10, so changed values 2 or 6 give false while 0, 1 or 3 give
                // true. Bit 0 is passed on as the second argument. When the call returns false,
                // the else branch skips the rest of the group.
                if (composerImpl1.shouldExecute(($dirty & 0b11) != 0b10, $dirty & 1)) {
                ImageVector drawTextLabel;
                // Lazy static cache: the icon is built only while FilledIconCache.syncAltIcon is
                // null and is then stored there, so later invocations of kind 0 skip all path
                // building.
                if ((drawTextLabel = FilledIconCache.syncAltIcon) == null) {
                  {
                    // Every coordinate in the two paths below lies between 2 and 22.
                    final ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.SyncAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int pathFillType = ColorBoxes.defaultAlpha;

                    final long composableHelper = ColorValues.defaultColor;

                    final SolidColorBrush solidColorBrush = new SolidColorBrush(composableHelper);
                    final ArrayList pathData = new ArrayList<>(32);
                    // First path traced in absolute points: (18,12) to (22,8) to (18,4) to (18,7)
                    // to (3,7) to (3,9) to (18,9), then closed back to (18,12). This gives a tip
                    // at x 22 on the right and a bar from x 3 to 18 between y 7 and 9.
                    pathData.add(new MoveToCommand(18.0f, 12.0f));
                    pathData.add(new RelLineToCommand(4.0f, -4.0f));
                    pathData.add(new RelLineToCommand(-4.0f, -4.0f));
                    pathData.add(new RelLineToCommand(0.0f, 3.0f));
                    pathData.add(new RelLineToCommand(-15.0f, 0.0f));
                    pathData.add(new RelLineToCommand(0.0f, 2.0f));
                    pathData.add(new RelLineToCommand(15.0f, 0.0f));
                    pathData.add(CloseCommand.INSTANCE);


                    // Each addPath call adds one path with its own brush; both brushes are built
                    // from the same ColorValues.defaultColor.
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathData, solidColorBrush);


                    final long composableHelper2 = composableHelper;

                    final SolidColorBrush solidColorBrush2 = new SolidColorBrush(composableHelper2);
                    final ArrayList pathData2 = new ArrayList<>(32);
                    // The second path mirrors the first: (6,12) to (2,16) to (6,20) to (6,17) to
                    // (21,17) to (21,15) to (6,15), then closed to (6,12). Its tip is at x 2 on
                    // the left and its bar sits lower, between y 15 and 17.
                    pathData2.add(new MoveToCommand(6.0f, 12.0f));
                    pathData2.add(new RelLineToCommand(-4.0f, 4.0f));
                    pathData2.add(new RelLineToCommand(4.0f, 4.0f));
                    pathData2.add(new RelLineToCommand(0.0f, -3.0f));
                    pathData2.add(new RelLineToCommand(15.0f, 0.0f));
                    pathData2.add(new RelLineToCommand(0.0f, -2.0f));
                    pathData2.add(new RelLineToCommand(-15.0f, 0.0f));
                    pathData2.add(CloseCommand.INSTANCE);


                    ImageVectorBuilder.addPath(imageVectorBuilder, pathData2, solidColorBrush2);


                    final ImageVector build = imageVectorBuilder.build();

                    // The built icon is stored before drawing, so the static field holds the same
                    // instance that this call draws.
                    FilledIconCache.syncAltIcon = build;
                    drawTextLabel = build;
                  }
                }
                // This is the same drawing call the getter-based icon kinds use: only the icon
                // differs, with null second and third arguments, 0L, and the trailing 48, 12.
                DividerComponent.drawTextLabel(drawTextLabel, null, null, 0L, composerImpl1, 48, 12);
                }
                else {
                // Nothing is built or drawn on this path, and the static cache is neither read nor
                // filled.
                composerImpl1.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 1:
                final Composer composer2 = (Composer)$composer;
                final int $changed2 = (Integer) $changed;
                {

                final int $dirty2 = $changed2;
                final Composer composerImpl2 = (Composer) composer2;

                if (composerImpl2.shouldExecute(($dirty2 & 0b11) != 0b10, $dirty2 & 1)) {
                // Kind 1: the string is read through the same Composer that composes the Text, and
                // every other Text argument is zero, null or false. Only the resource id separates
                // the plain text kinds from one another.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl2, 2131821346), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                }
                else {
                composerImpl2.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 2:
                final Composer composer3 = (Composer)$composer;
                final int $changed3 = (Integer) $changed;
                {

                final int $dirty3 = $changed3;
                final Composer composerImpl3 = (Composer) composer3;

                if (composerImpl3.shouldExecute(($dirty3 & 0b11) != 0b10, $dirty3 & 1)) {
                // Kind 2: the icon comes from ConnectionIcons.getPasswordIcon on every executed
                // pass rather than from a field of this class.
                DividerComponent.drawTextLabel(ConnectionIcons.getPasswordIcon(), null, null, 0L, composerImpl3, 48, 12);
                }
                else {
                composerImpl3.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 3:
                final Composer composer4 = (Composer)$composer;
                final int $changed4 = (Integer) $changed;
                {

                final int $dirty4 = $changed4;
                final Composer composerImpl4 = (Composer) composer4;

                if (composerImpl4.shouldExecute(($dirty4 & 0b11) != 0b10, $dirty4 & 1)) {
                // Kind 3: a plain text kind that differs from kind 1 only in its resource id.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl4, 2131821220), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 262142);
                }
                else {
                composerImpl4.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 4:
                final Composer composer5 = (Composer)$composer;
                final int $changed5 = (Integer) $changed;
                {

                final int $dirty5 = $changed5;
                final Composer composerImpl5 = (Composer) composer5;

                if (composerImpl5.shouldExecute(($dirty5 & 0b11) != 0b10, $dirty5 & 1)) {
                ImageVector drawTextLabel2;
                // Same lazy cache as kind 0, but kept in UiUtils.cachedIcon3; while that field is
                // non-null, none of the path code below runs.
                if ((drawTextLabel2 = UiUtils.cachedIcon3) == null) {
                  {
                    final ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.NoEncryption", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int pathFillType3 = ColorBoxes.defaultAlpha;

                    final SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorValues.defaultColor);
                    // Unlike kind 0, a PathBuilder collects the commands, starting from the four
                    // values given to JsonBuilder.newPathBuilder, and its commands list later
                    // becomes a single path.
                    final PathBuilder pathBuilder = JsonBuilder.newPathBuilder(21.0f, 21.78f, 4.22f, 5.0f);
                    // The calls below run in sequence on one builder, so reordering them changes
                    // the resulting path.
                    pathBuilder.addMoveTo  (3.0f, 6.22f);
                    pathBuilder.addLineTo   (2.04f, 2.04f);
                    pathBuilder.addCubicTo(4.42f, 8.6f, 4.0f, 9.25f, 4.0f, 10.0f);
                    pathBuilder.addVerticalStep     (10.0f);
                    pathBuilder.addQuadTo (0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.addVerticalLine (12.0f);
                    pathBuilder.addQuadTo  (0.23f, 0.0f, 0.45f, -0.05f, 0.66f, -0.12f);
                    PathBuilderHelpers.addSegments(pathBuilder, 19.78f, 23.0f, 21.0f, 21.78f);
                    pathBuilder.addRelLineTo    (8.9f, 6.0f);
                    pathBuilder.addQuadTo (0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                    pathBuilder.addRoundRect       (3.1f, 1.39f, 3.1f, 3.1f);
                    pathBuilder.addVerticalStep  (2.0f);
                    pathBuilder.addHorizontalLine     (9.66f);
                    pathBuilder.addMoveTo (20.0f, 18.34f);
                    pathBuilder.addHorizontalStep    (10.0f);
                    pathBuilder.addQuadTo (0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.addVerticalLine (-1.0f);
                    pathBuilder.addHorizontalStep  (6.0f);
                    pathBuilder.addQuadTo (0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                    pathBuilder.addQuadTo (-2.56f, 0.0f, -4.64f, 1.93f, -4.94f, 4.4f);
                    pathBuilder.addMoveTo (8.9f, 7.24f);
                    pathBuilder.addHorizontalStep    (6.0f);
                    // addClose is the last command added before pathBuilder.commands is read in
                    // the next statement.
                    pathBuilder.addClose();

                    ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder.commands, solidColorBrush3);
                    final ImageVector build2 = imageVectorBuilder2.build();

                    // The icon is stored before drawing, in the same order as kind 0.
                    UiUtils.cachedIcon3 = build2;
                    drawTextLabel2 = build2;
                  }
                }
                DividerComponent.drawTextLabel(drawTextLabel2, null, null, 0L, composerImpl5, 48, 12);
                }
                else {
                composerImpl5.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 5:
                final Composer composer6 = (Composer)$composer;
                final int $changed6 = (Integer) $changed;
                {

                final int $dirty6 = $changed6;
                final Composer composerImpl6 = (Composer) composer6;

                if (composerImpl6.shouldExecute(($dirty6 & 0b11) != 0b10, $dirty6 & 1)) {
                // The measure policy is assembled from a LinearMeasurePolicy (8.0f, true,
                // AlignLambda kind 11) and ComposeKeys.startAlignLarge. It is then handed to the
                // node under ComposeKeys.layoutAlignEnd.
                final RowPolicy rowMeasurePolicy = AppUtils2.rowMeasurePolicy(new LinearMeasurePolicy(8.0f, true, new AlignLambda((byte) 11)), ComposeKeys.startAlignLarge, composerImpl6, 6);

                // Long.hashCode folds the 64-bit key into an int by XORing its high and low
                // halves; for example, a key of 0x1_0000_0002 gives 1 ^ 2 = 3.
                final int compositeKeyHashCode = Long.hashCode(composerImpl6.getCompositeKeyHashCode());

                final CompositionLocalMap currentCompositionLocalMap = composerImpl6.getCurrentCompositionLocalMap();

                // The modifier is read before startReplaceableGroup, so it is taken at the
                // enclosing composition position rather than from inside the new group.
                final Modifier composedModifier = Broadcast.rememberModifier(composerImpl6, EmptyModifier.INSTANCE);

                UiNode.Companion.getClass();

                composerImpl6.startReplaceableGroup();


                // getInserting is true while this group is composed for the first time, so a new
                // node is made with ComposeNode.Constructor. On recomposition, useNode reuses the
                // node already in place.
                if (composerImpl6.getInserting()) {
                  composerImpl6.createNode(ComposeNode.Constructor);
                }
                else {
                  composerImpl6.useNode();
                }
                // Node values are applied after the node is created or reused and before any child
                // is emitted. The four Text calls below run before endNode, so they become
                // children of this node.
                ComposeEmitter.emitValue(composerImpl6, ComposeKeys.layoutAlignEnd, rowMeasurePolicy);
                ComposeEmitter.emitValue(composerImpl6, ComposeKeys.layoutAlignCenter, currentCompositionLocalMap);
                // Boxed Integer of the folded key hash, passed as the value for
                // ComposeKeys.layoutAlignStretch.
                final Integer valueOf = compositeKeyHashCode;
                ComposeEmitter.emitValue(composerImpl6, ComposeKeys.layoutAlignStretch, valueOf);
                // emitUnit runs between the hash value and the modifier, so moving it changes the
                // order in which the node's values are applied.
                ComposeEmitter.emitUnit(composerImpl6);
                ComposeEmitter.emitValue(composerImpl6, ComposeKeys.layoutAlignStart, composedModifier);
                // The children appear in call order; the first, second and fourth texts use the
                // plain argument set with 262142.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl6, 2131821362), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl6, 2131821361), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                // Only the third text passes a textStyle, taken from TextStyleHolder.of with
                // TextStyleLocals.LOCAL, and its final argument changes from 262142 to 131070
                // along with it.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl6, 2131821360), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl6, TextStyleLocals.LOCAL).textStyle, composerImpl6, 0, 0, 131070);
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl6, 2131821358), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
                // endNode closes the node opened by createNode or useNode, and every Text emitted
                // between the two is a child of it.
                composerImpl6.endNode();
                }
                else {
                composerImpl6.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 6:
                final Composer composer7 = (Composer)$composer;
                final int $changed7 = (Integer) $changed;
                {

                final int $dirty7 = $changed7;
                final Composer composerImpl7 = (Composer) composer7;

                if (composerImpl7.shouldExecute(($dirty7 & 0b11) != 0b10, $dirty7 & 1)) {
                // Kind 6: text only, built from its own resource id with the same zero, null or
                // false remaining arguments and 262142 as kind 1.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl7, 2131821015), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                }
                else {
                composerImpl7.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 7:
                final Composer composer8 = (Composer)$composer;
                final int $changed8 = (Integer) $changed;
                {

                final int $dirty8 = $changed8;
                final Composer composerImpl8 = (Composer) composer8;

                if (composerImpl8.shouldExecute(($dirty8 & 0b11) != 0b10, $dirty8 & 1)) {
                // Kind 7: the icon comes from AnimationDefaults.getIcon and is drawn with null
                // second and third arguments and 48, 12, as in kind 0.
                final ImageVector drawTextLabel3 = AnimationDefaults.getIcon();

                DividerComponent.drawTextLabel(drawTextLabel3, null, null, 0L, composerImpl8, 48, 12);
                }
                else {
                composerImpl8.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 8:
                final Composer composer9 = (Composer)$composer;
                final int $changed9 = (Integer) $changed;
                {

                final int $dirty9 = $changed9;
                final Composer composerImpl9 = (Composer) composer9;

                if (composerImpl9.shouldExecute(($dirty9 & 0b11) != 0b10, $dirty9 & 1)) {
                // Kind 8: a text kind; getStringResource runs only in the executing branch, so a
                // skipped pass does no string lookup.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl9, 2131821011), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                }
                else {
                composerImpl9.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 9:
                final Composer composer10 = (Composer)$composer;
                final int $changed10 = (Integer) $changed;
                {

                final int $dirty10 = $changed10;
                final Composer composerImpl10 = (Composer) composer10;

                if (composerImpl10.shouldExecute(($dirty10 & 0b11) != 0b10, $dirty10 & 1)) {
                // Kind 9: the icon comes from DataUsageIcons.getDataUsageIcon on every executed
                // pass, and this class keeps no reference to it.
                final ImageVector drawTextLabel4 = DataUsageIcons.getDataUsageIcon();

                DividerComponent.drawTextLabel(drawTextLabel4, null, null, 0L, composerImpl10, 48, 12);
                }
                else {
                composerImpl10.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 10:
                final Composer composer11 = (Composer)$composer;
                final int $changed11 = (Integer) $changed;
                {

                final int $dirty11 = $changed11;
                final Composer composerImpl11 = (Composer) composer11;

                if (composerImpl11.shouldExecute(($dirty11 & 0b11) != 0b10, $dirty11 & 1)) {
                // Kind 10: a text kind that, together with kind 11, forms a pair of adjacent text
                // kinds with no icon kind between them.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl11, 2131821050), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                }
                else {
                composerImpl11.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 11:
                final Composer composer12 = (Composer)$composer;
                final int $changed12 = (Integer) $changed;
                {

                final int $dirty12 = $changed12;
                final Composer composerImpl12 = (Composer) composer12;

                if (composerImpl12.shouldExecute(($dirty12 & 0b11) != 0b10, $dirty12 & 1)) {
                // Kind 11: a text kind with its own resource id; like every branch, it returns
                // UnitHolder.INSTANCE whether or not it drew.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl12, 2131821354), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                }
                else {
                composerImpl12.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 12:
                final Composer composer13 = (Composer)$composer;
                final int $changed13 = (Integer) $changed;
                {

                final int $dirty13 = $changed13;
                final Composer composerImpl13 = (Composer) composer13;

                if (composerImpl13.shouldExecute(($dirty13 & 0b11) != 0b10, $dirty13 & 1)) {
                // Kind 12: the icon comes from AppsTabIcons.getIcon and is drawn with the same
                // null arguments and 48, 12 as the other plain icon kinds.
                final ImageVector drawTextLabel5 = AppsTabIcons.getIcon();

                DividerComponent.drawTextLabel(drawTextLabel5, null, null, 0L, composerImpl13, 48, 12);
                }
                else {
                composerImpl13.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 13:
                final Composer composer14 = (Composer)$composer;
                final int $changed14 = (Integer) $changed;
                {

                final int $dirty14 = $changed14;
                final Composer composerImpl14 = (Composer) composer14;

                if (composerImpl14.shouldExecute(($dirty14 & 0b11) != 0b10, $dirty14 & 1)) {
                // Kind 13: a text kind whose resource id is the only value separating it from
                // kinds 1, 3 and 15.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl14, 2131821349), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                }
                else {
                composerImpl14.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 14:
                final Composer composer15 = (Composer)$composer;
                final int $changed15 = (Integer) $changed;
                {

                final int $dirty15 = $changed15;
                final Composer composerImpl15 = (Composer) composer15;

                if (composerImpl15.shouldExecute(($dirty15 & 0b11) != 0b10, $dirty15 & 1)) {
                // Kind 14: the icon comes from TerminalUtils.getLinkOffIcon and is fetched each
                // time the body runs.
                final ImageVector drawTextLabel6 = TerminalUtils.getLinkOffIcon();

                DividerComponent.drawTextLabel(drawTextLabel6, null, null, 0L, composerImpl15, 48, 12);
                }
                else {
                composerImpl15.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 15:
                final Composer composer16 = (Composer)$composer;
                final int $changed16 = (Integer) $changed;
                {

                final int $dirty16 = $changed16;
                final Composer composerImpl16 = (Composer) composer16;

                if (composerImpl16.shouldExecute(($dirty16 & 0b11) != 0b10, $dirty16 & 1)) {
                // Kind 15: a text kind that follows the same cast, check and draw-or-skip sequence
                // as every other branch.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl16, 2131821348), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl16, 0, 0, 262142);
                }
                else {
                composerImpl16.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 16:
                final Composer composer17 = (Composer)$composer;
                final int $changed17 = (Integer) $changed;
                {

                final int $dirty17 = $changed17;
                final Composer composerImpl17 = (Composer) composer17;

                if (composerImpl17.shouldExecute(($dirty17 & 0b11) != 0b10, $dirty17 & 1)) {
                // Kind 16: the icon comes from TextCodec.getVpnKeyIcon and is drawn with null
                // second and third arguments.
                final ImageVector drawTextLabel7 = TextCodec.getVpnKeyIcon();

                DividerComponent.drawTextLabel(drawTextLabel7, null, null, 0L, composerImpl17, 48, 12);
                }
                else {
                composerImpl17.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 17:
                final Composer composer18 = (Composer)$composer;
                final int $changed18 = (Integer) $changed;
                {

                final int $dirty18 = $changed18;
                final Composer composerImpl18 = (Composer) composer18;

                if (composerImpl18.shouldExecute(($dirty18 & 0b11) != 0b10, $dirty18 & 1)) {
                // Kind 17: a plain text kind with its own resource id.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl18, 2131820979), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262142);
                }
                else {
                composerImpl18.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 18:
                final Composer composer19 = (Composer)$composer;
                final int $changed19 = (Integer) $changed;
                {

                final int $dirty19 = $changed19;
                final Composer composerImpl19 = (Composer) composer19;

                if (composerImpl19.shouldExecute(($dirty19 & 0b11) != 0b10, $dirty19 & 1)) {
                // Kind 18: the icon comes from CommonUtils.getDeleteIcon; on a skipped pass the
                // getter is not called.
                final ImageVector drawTextLabel8 = CommonUtils.getDeleteIcon();

                DividerComponent.drawTextLabel(drawTextLabel8, null, null, 0L, composerImpl19, 48, 12);
                }
                else {
                composerImpl19.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 19:
                final Composer composer20 = (Composer)$composer;
                final int $changed20 = (Integer) $changed;
                {

                final int $dirty20 = $changed20;
                final Composer composerImpl20 = (Composer) composer20;

                if (composerImpl20.shouldExecute(($dirty20 & 0b11) != 0b10, $dirty20 & 1)) {
                // Kinds 19 through 22 are four consecutive text kinds, each differing only in the
                // resource id passed to getStringResource.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl20, 2131821430), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl20, 0, 0, 262142);
                }
                else {
                composerImpl20.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 20:
                final Composer composer21 = (Composer)$composer;
                final int $changed21 = (Integer) $changed;
                {

                final int $dirty21 = $changed21;
                final Composer composerImpl21 = (Composer) composer21;

                if (composerImpl21.shouldExecute(($dirty21 & 0b11) != 0b10, $dirty21 & 1)) {
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl21, 2131820988), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl21, 0, 0, 262142);
                }
                else {
                composerImpl21.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 21:
                final Composer composer22 = (Composer)$composer;
                final int $changed22 = (Integer) $changed;
                {

                final int $dirty22 = $changed22;
                final Composer composerImpl22 = (Composer) composer22;

                if (composerImpl22.shouldExecute(($dirty22 & 0b11) != 0b10, $dirty22 & 1)) {
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl22, 2131821365), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl22, 0, 0, 262142);
                }
                else {
                composerImpl22.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 22:
                final Composer composer23 = (Composer)$composer;
                final int $changed23 = (Integer) $changed;
                {

                final int $dirty23 = $changed23;
                final Composer composerImpl23 = (Composer) composer23;

                if (composerImpl23.shouldExecute(($dirty23 & 0b11) != 0b10, $dirty23 & 1)) {
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl23, 2131821224), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl23, 0, 0, 262142);
                }
                else {
                composerImpl23.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 23:
                final Composer composer24 = (Composer)$composer;
                final int $changed24 = (Integer) $changed;
                {

                final int $dirty24 = $changed24;
                final Composer composerImpl24 = (Composer) composer24;

                if (composerImpl24.shouldExecute(($dirty24 & 0b11) != 0b10, $dirty24 & 1)) {
                // Kind 23 is the only icon kind that passes a label and a modifier. The string and
                // a 20f dp modifier on EmptyModifier go in as the second and third arguments, and
                // the trailing ints change to 384 and 8 with them.
                final ImageVector playArrowIcon = TerminalUtils.getPlayArrowIcon();
                final String stringResource = NetworkUtils.getStringResource(composerImpl24, 2131821330);
                DividerComponent.drawTextLabel(playArrowIcon, stringResource, DimensionUtils.dp(EmptyModifier.INSTANCE, 20.0f), 0L, composerImpl24, 384, 8);
                }
                else {
                composerImpl24.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 24:
                final Composer composer25 = (Composer)$composer;
                final int $changed25 = (Integer) $changed;
                {

                final int $dirty25 = $changed25;
                final Composer composerImpl25 = (Composer) composer25;

                if (composerImpl25.shouldExecute(($dirty25 & 0b11) != 0b10, $dirty25 & 1)) {
                // Kind 24: a text kind that sits between the two play-arrow kinds, 23 and 25.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl25, 2131821352), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl25, 0, 0, 262142);
                }
                else {
                composerImpl25.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 25:
                final Composer composer26 = (Composer)$composer;
                final int $changed26 = (Integer) $changed;
                {

                final int $dirty26 = $changed26;
                final Composer composerImpl26 = (Composer) composer26;

                if (composerImpl26.shouldExecute(($dirty26 & 0b11) != 0b10, $dirty26 & 1)) {
                // Kind 25 draws the same TerminalUtils.getPlayArrowIcon as kind 23, but with null
                // second and third arguments and the 48, 12 used by the other icon kinds.
                final ImageVector drawTextLabel9 = TerminalUtils.getPlayArrowIcon();

                DividerComponent.drawTextLabel(drawTextLabel9, null, null, 0L, composerImpl26, 48, 12);
                }
                else {
                composerImpl26.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 26:
                final Composer composer27 = (Composer)$composer;
                final int $changed27 = (Integer) $changed;
                {

                final int $dirty27 = $changed27;
                final Composer composerImpl27 = (Composer) composer27;

                if (composerImpl27.shouldExecute(($dirty27 & 0b11) != 0b10, $dirty27 & 1)) {
                // Kind 26: a plain text kind with its own resource id.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl27, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl27, 0, 0, 262142);
                }
                else {
                composerImpl27.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 27:
                final Composer composer28 = (Composer)$composer;
                final int $changed28 = (Integer) $changed;
                {

                final int $dirty28 = $changed28;
                final Composer composerImpl28 = (Composer) composer28;

                if (composerImpl28.shouldExecute(($dirty28 & 0b11) != 0b10, $dirty28 & 1)) {
                // Kind 27: the icon comes from CommonUtils.getDriveFileRenameOutlineIcon, drawn
                // like the other getter-based icons.
                final ImageVector drawTextLabel10 = CommonUtils.getDriveFileRenameOutlineIcon();

                DividerComponent.drawTextLabel(drawTextLabel10, null, null, 0L, composerImpl28, 48, 12);
                }
                else {
                composerImpl28.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            case 28:
                final Composer composer29 = (Composer)$composer;
                final int $changed29 = (Integer) $changed;
                {

                final int $dirty29 = $changed29;
                final Composer composerImpl29 = (Composer) composer29;

                if (composerImpl29.shouldExecute(($dirty29 & 0b11) != 0b10, $dirty29 & 1)) {
                // Kind 28: the last numbered case, a text kind; any higher kind goes to default.
                TextComposable.Text(NetworkUtils.getStringResource(composerImpl29, 2131821042), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl29, 0, 0, 262142);
                }
                else {
                composerImpl29.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
            // Kind 29 and every other value outside 0..28, including negative bytes, land here and
            // draw IconSourceD.getIcon, so a kind added without its own case would draw this icon.
            default:
                final Composer composer30 = (Composer)$composer;
                final int $changed30 = (Integer) $changed;
                {

                final int $dirty30 = $changed30;
                final Composer composerImpl30 = (Composer) composer30;

                if (composerImpl30.shouldExecute(($dirty30 & 0b11) != 0b10, $dirty30 & 1)) {
                final ImageVector drawTextLabel11 = IconSourceD.getIcon();

                DividerComponent.drawTextLabel(drawTextLabel11, null, null, 0L, composerImpl30, 48, 12);
                }
                else {
                composerImpl30.skipToGroupEnd();
                }
                }
                return UnitHolder.INSTANCE;
        }
}
}
