/*
 * Composes a floating panel as a Compose body lambda. A full-size root box gets an onPlaced action
 * writing coordinatesState and a TapHandler built from dismissAction. Inside it, a rounded column
 * is offset by offsetX and offsetY and sized from panelWidth and panelHeight. The column stacks a
 * header row carrying the move handler, title and close button over a content row. The content row
 * holds the body, run under three composition locals, beside a side column with an action button
 * and a resize handle. Remembered actions and handlers are rebuilt only when the inputs they are
 * keyed on change. Last, overlay content is drawn against the recorded coordinates when an overlay
 * value exists and they are attached.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidedValue;

public final class FloatingPanelContent implements Function2 {
    public final ValueProducer dismissAction;
    public final MutableState coordinatesState;
    public final DensityScale density;
    public final HeaderPanelState headerState;
    public final OverlayPanelState overlayState;
    /**
     * These four state holders are shared. The offset action reads offsetX and offsetY, width and
     * height size the panel, and both drag handlers receive them.
     */
    public final FloatStateHolder offsetX;
    public final FloatStateHolder offsetY;
    public final FloatStateHolder panelWidth;
    /**
     * The bounds are captured by the move and resize handlers, and a change to either rebuilds
     * both.
     */
    public final float boundsWidth;
    public final float boundsHeight;
    public final FloatStateHolder panelHeight;
    public final List titleLabels;
    /**
     * This floor on the content row height is also a key of the resize handler.
     */
    public final float minContentHeight;
    public final ContentDecoration contentDecoration;
    public final String bodyText;
    public final OneArgFunction bodyCallback;
    public final ValueProducer footerAction;
    public final String handleLabel;
    public final List handleLabels;
    public final float minWidth;

    public FloatingPanelContent(ValueProducer dismissAction, MutableState coordinatesState, DensityScale density,
            HeaderPanelState headerState, OverlayPanelState overlayState, FloatStateHolder offsetX,
            FloatStateHolder offsetY, FloatStateHolder panelWidth, float boundsWidth, float boundsHeight,
            FloatStateHolder panelHeight, List titleLabels, float minContentHeight,
            ContentDecoration contentDecoration, String bodyText, OneArgFunction bodyCallback,
            ValueProducer footerAction, String handleLabel, List handleLabels, float minWidth) {
        this.dismissAction = dismissAction;
        this.coordinatesState = coordinatesState;
        this.density = density;
        this.headerState = headerState;
        this.overlayState = overlayState;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.panelWidth = panelWidth;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
        this.panelHeight = panelHeight;
        this.titleLabels = titleLabels;
        this.minContentHeight = minContentHeight;
        this.contentDecoration = contentDecoration;
        this.bodyText = bodyText;
        this.bodyCallback = bodyCallback;
        this.footerAction = footerAction;
        this.handleLabel = handleLabel;
        this.handleLabels = handleLabels;
        this.minWidth = minWidth;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer handle = (Composer) o;
        int flags = (Integer) o1;
        // changed is false only when the two low flag bits equal 2, for example with flags 2 or 6.
        // force is bit 0. When shouldExecute says no, skipToGroupEnd keeps the previous output.
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer composer = (Composer) handle;
        boolean execute = composer.shouldExecute(changed, force);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            Modifier fullSize = SizeModifiers.fullSize;
            // Each rememberedValue call reads the next slot of the current group. Adding, removing
            // or reordering any remember block below therefore shifts which object every later
            // read returns.
            Object positionAction = composer.rememberedValue();
            MutableState coordinatesState = this.coordinatesState;
            Object empty = ComposerSentinels.EMPTY;
            // EMPTY marks a slot never written. So this action is built on first composition and
            // not rebuilt if a different coordinatesState arrives later.
            if (positionAction == empty) {
                positionAction = new StateWriteAction(coordinatesState, (byte) 18);
                composer.updateRememberedValue(positionAction);
            }
            Modifier rootModifier = PanelComposables.onPlaced(fullSize, (OneArgFunction) positionAction);
            ValueProducer dismissAction = this.dismissAction;
            boolean dismissChanged = composer.changed(dismissAction);
            Object tapHandler = composer.rememberedValue();
            // The tap handler is rebuilt whenever dismissAction changes, so taps never call a
            // stale action.
            if (dismissChanged || tapHandler == empty) {
                tapHandler = new TapHandler(dismissAction, (byte) 2);
                composer.updateRememberedValue(tapHandler);
            }
            Modifier rootInput = PointerInputs.attach(rootModifier, unit, (PointerInputEventHandler) tapHandler);
            LayoutPolicy rootPolicy = BoxLayouts.boxPolicy(LayoutConstants.rootAlignment, false);
            // The key hash and locals are taken before startNode and applied to the node opened
            // next. Every later node repeats this sequence.
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootInput);
            UiNodeFactory.companion.getClass();
            composer.startNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = NodeConstructors.layoutNode;
            // While inserting, a new layout node is created. Otherwise the existing node is
            // reused, and the setters below update it in place.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, rootPolicy);
            NodeSetter setLocals = LayoutConstants.setLocalMap;
            NodeUpdater.set(composer, setLocals, rootLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setHash = LayoutConstants.setKeyHash;
            NodeUpdater.set(composer, setHash, rootHashValue);
            // Only the root calls commitHash. Later nodes pass their hash through
            // KeyHashHelper.updateKeyHash instead.
            NodeUpdater.commitHash(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(composer, setModifier, rootMaterialized);
            Object offsetAction = composer.rememberedValue();
            FloatStateHolder offsetX = this.offsetX;
            FloatStateHolder offsetY = this.offsetY;
            // The offset action captures both holders once and reads them when applied, so offset
            // changes do not require a new action.
            if (offsetAction == empty) {
                offsetAction = new TwoValueAction(offsetX, offsetY, (byte) 7);
                composer.updateRememberedValue(offsetAction);
            }
            OneArgFunction offsetFunction = (OneArgFunction) offsetAction;
            Modifier base = EmptyModifier.INSTANCE;
            Modifier offsetModifier = OffsetModifiers.offsetBy(base, offsetFunction);
            FloatStateHolder panelWidth = this.panelWidth;
            // The width is read as a float from the state and converted with density.toDp for the
            // width modifier.
            float width = ((FloatStateImpl) panelWidth).floatValue();
            DensityScale density = this.density;
            Modifier sizedModifier = SizeModifiers.width(offsetModifier, density.toDp(width));
            LocalKey colorKey = ColorSchemes.localScheme;
            long panelColor = ((ColorPalette) composer.consume(colorKey)).panelColor;
            // Kept as a plain State for the overlay check after the panel nodes are closed.
            State coordinates = coordinatesState;
            Modifier panelModifier = BackgroundModifiers.background(sizedModifier, panelColor, CornerShapes.rounded(12.0F));
            MeasurePolicy panelPolicy = ColumnLayouts.columnPolicy(Arrangements.panelArrangement, LayoutConstants.panelAlignment, composer, 0);
            int panelHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = ModifierMaterializer.materialize(composer, panelModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, panelPolicy);
            NodeUpdater.set(composer, setLocals, panelLocals);
            KeyHashHelper.updateKeyHash(panelHash, composer, setHash, composer);
            NodeUpdater.set(composer, setModifier, panelMaterialized);
            // The header is a full-width band 36 high in the header colour. The same 36 is
            // subtracted from panelHeight further down.
            Modifier headerModifier = BackgroundModifiers.background(
                    SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0F), 36.0F),
                    ((ColorPalette) composer.consume(colorKey)).headerColor,
                    CornerShapes.roundedCorners(12.0F, 0.0F, 0.0F, 12));
            float boundsWidth = this.boundsWidth;
            boolean widthChanged = composer.changed(boundsWidth);
            float boundsHeight = this.boundsHeight;
            boolean boundsChanged = widthChanged | composer.changed(boundsHeight);
            Object moveHandler = composer.rememberedValue();
            FloatStateHolder panelHeight = this.panelHeight;
            // The move handler is rebuilt only when a bound changes. The state holders it captures
            // are not keys.
            if (boundsChanged || moveHandler == empty) {
                moveHandler = new MoveDragHandler(boundsWidth, boundsHeight, offsetX, panelWidth, offsetY, panelHeight);
                composer.updateRememberedValue(moveHandler);
            }
            Modifier headerPadded = PaddingModifiers.padding(
                    PointerInputs.attach(headerModifier, unit, (PointerInputEventHandler) moveHandler), 12.0F, 0.0F, 2);
            VerticalAlign titleAlignment = LayoutConstants.titleRowAlignment;
            ArrangementSpec centered = Arrangements.centeredArrangement;
            // The header row uses the centred arrangement, which the side column also uses later.
            RowPolicy headerPolicy = RowLayouts.rowPolicy(centered, titleAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, headerPadded);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, headerPolicy);
            NodeUpdater.set(composer, setLocals, headerLocals);
            KeyHashHelper.updateKeyHash(headerHash, composer, setHash, composer);
            NodeUpdater.set(composer, setModifier, headerMaterialized);
            // The title text is loaded from a string resource through the composer.
            String title = StringResources.load(composer, 2131823202);
            TypeStyle titleStyle = ((TypeScale) composer.consume(TypeScales.localScale)).titleStyle;
            long titleColor = ((ColorPalette) composer.consume(colorKey)).headerTextColor;
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the title take all row space left by the 24-wide close button.
            WeightModifier titleWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            List titleLabels = this.titleLabels;
            // The semantics action is rebuilt when the titleLabels instance changes.
            boolean labelsChanged = composer.changedInstance(titleLabels);
            Object titleSemantics = composer.rememberedValue();
            if (labelsChanged || titleSemantics == empty) {
                titleSemantics = new ListAction((byte) 0, titleLabels);
                composer.updateRememberedValue(titleSemantics);
            }
            TextComposables.text(title, SemanticsModifiers.semantics(titleWeight, false, (OneArgFunction) titleSemantics),
                    titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    131064);
            // The close button calls the same dismissAction as the root's tap handler.
            ButtonComposables.iconButton(dismissAction, SizeModifiers.size(base, 24.0F), false, null, null,
                    PanelComposables.headerIcon, composer, 1572912, 60);
            // Closes the header row. The content row then opens as the panel column's second
            // child.
            composer.endNode();
            Modifier contentWidth = SizeModifiers.fillWidth(base, 1.0F);
            // Height left for the content below the 36dp header, never under the minimum
            float contentHeight = ((FloatStateImpl) panelHeight).floatValue() - density.toPx(36.0F);
            float minContentHeight = this.minContentHeight;
            // The floor is applied in the units toPx returns, before the conversion to dp. For
            // example, a panelHeight of 500 with toPx(36) = 72 leaves 428, and a minContentHeight
            // of 600 raises it to 600.
            Modifier contentModifier = SizeModifiers.height(contentWidth,
                    density.toDp(contentHeight < minContentHeight ? minContentHeight : contentHeight));
            RowPolicy contentPolicy = RowLayouts.rowPolicy(Arrangements.contentArrangement, LayoutConstants.contentRowAlignment, composer, 0);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, contentPolicy);
            NodeUpdater.set(composer, setLocals, contentLocals);
            KeyHashHelper.updateKeyHash(contentHash, composer, setHash, composer);
            NodeUpdater.set(composer, setModifier, contentMaterialized);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            Modifier bodyWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            Modifier fullWidth = SizeModifiers.fullWidth;
            // The body fills the row's remaining width through weight 1, then full width, then the
            // content decoration.
            Modifier bodyModifier = ModifierDecorations.decorate(bodyWeight.then(fullWidth), this.contentDecoration);
            ProvidedValue[] entries = new ProvidedValue[3];
            LocalKey headerKey = PanelLocals.localHeaderState;
            HeaderPanelState headerState = this.headerState;
            // Three locals are provided: the header state under its own key, and the overlay state
            // under both the primary and the secondary overlay keys.
            entries[0] = headerKey.provides(headerState);
            LocalKey overlayPrimary = OverlayLocals.localOverlayPrimary;
            OverlayPanelState overlayState = this.overlayState;
            entries[1] = overlayPrimary.provides(overlayState);
            entries[2] = OverlayLocals.localOverlaySecondary.provides(overlayState);
            // The body lambda captures bodyText, bodyCallback and bodyModifier and runs inside the
            // provided locals.
            LocalProviders.provide(entries,
                    CoroutineLauncher.composableLambda(1293636901,
                            new PanelBodyContent(this.bodyText, bodyCallback, bodyModifier, (byte) 0), composer),
                    composer, 48);
            Modifier footerModifier = BackgroundModifiers.background(fullWidth,
                    ((ColorPalette) composer.consume(colorKey)).footerColor,
                    CornerShapes.roundedCorners(0.0F, 12.0F, 0.0F, 11));
            // This column opens inside the content row, beside the body, and holds the action
            // button and the resize handle.
            MeasurePolicy footerPolicy = ColumnLayouts.columnPolicy(centered, LayoutConstants.footerAlignment, composer, 54);
            int footerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, footerPolicy);
            NodeUpdater.set(composer, setLocals, footerLocals);
            KeyHashHelper.updateKeyHash(footerHash, composer, setHash, composer);
            NodeUpdater.set(composer, setModifier, footerMaterialized);
            Modifier footerButtonSize = SizeModifiers.size(base, 48.0F);
            ComposableBlock footerIcon = PanelComposables.footerIcon;
            // The 48-wide action button runs footerAction.
            ButtonComposables.iconButton(footerAction, footerButtonSize, false, null, null, footerIcon, composer, 1572912, 60);
            Modifier handleSize = SizeModifiers.size(base, 24.0F);
            String handleLabel = this.handleLabel;
            boolean handleChanged = composer.changed(handleLabel);
            List handleLabels = this.handleLabels;
            // The handle's semantics action is rebuilt when handleLabel changes by value or
            // handleLabels by instance.
            boolean handleAnyChanged = handleChanged | composer.changedInstance(handleLabels);
            Object handleSemantics = composer.rememberedValue();
            if (handleAnyChanged || handleSemantics == empty) {
                handleSemantics = new TwoValueAction(handleLabel, handleLabels, (byte) 8);
                composer.updateRememberedValue(handleSemantics);
            }
            Modifier handleModifier = SemanticsModifiers.semantics(handleSize, false, (OneArgFunction) handleSemantics);
            float minWidth = this.minWidth;
            // Any of the four limits changing rebuilds the resize handler. It captures the width
            // and offsetX holders and the height and offsetY holders.
            boolean limitsChanged = composer.changed(minWidth) | composer.changed(boundsWidth)
                    | composer.changed(minContentHeight) | composer.changed(boundsHeight);
            Object resizeHandler = composer.rememberedValue();
            if (limitsChanged || resizeHandler == empty) {
                ResizeDragHandler handler = new ResizeDragHandler(minWidth, boundsWidth, minContentHeight, boundsHeight,
                        panelWidth, offsetX, panelHeight, offsetY);
                composer.updateRememberedValue(handler);
                resizeHandler = handler;
            }
            Modifier handleInput = PointerInputs.attach(handleModifier, unit, (PointerInputEventHandler) resizeHandler);
            LayoutPolicy handlePolicy = BoxLayouts.boxPolicy(LayoutConstants.handleAlignment, false);
            int handleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap handleLocals = composer.getCurrentCompositionLocalMap();
            Modifier handleMaterialized = ModifierMaterializer.materialize(composer, handleInput);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, handlePolicy);
            NodeUpdater.set(composer, setLocals, handleLocals);
            KeyHashHelper.updateKeyHash(handleHash, composer, setHash, composer);
            NodeUpdater.set(composer, setModifier, handleMaterialized);
            ImageVector icon = IconCache.openInFull;
            // The icon is built into a 24 by 24 vector with one closed path on first use, stored
            // in IconCache.openInFull and reused afterwards.
            if (icon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.OpenInFull", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidFill fill = new SolidFill(BaseColors.solid);
                PathSteps path = new PathSteps((byte) 3);
                path.moveTo(21.0F, 11.0F);
                path.lineBy(0.0F, -8.0F);
                path.lineBy(-8.0F, 0.0F);
                path.lineBy(3.29F, 3.29F);
                path.lineBy(-10.0F, 10.0F);
                path.lineBy(-3.29F, -3.29F);
                path.lineBy(0.0F, 8.0F);
                path.lineBy(8.0F, 0.0F);
                path.lineBy(-3.29F, -3.29F);
                path.lineBy(10.0F, -10.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                IconCache.openInFull = icon;
            }
            long iconColor = ((ColorPalette) composer.consume(colorKey)).handleIconColor;
            IconComposables.icon(icon, null, SizeModifiers.size(base, 16.0F), iconColor, composer, 432, 0);
            // These four calls close, in order, the handle box, the side column, the content row
            // and the panel column. The root stays open for the overlay.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            HeaderValue headerValue = (HeaderValue) headerState.state.getValue();
            composer.startReplaceGroup(1245042136);
            composer.endReplaceGroup();
            OverlayValue overlayValue = (OverlayValue) overlayState.state.getValue();
            // Distinct group keys for the null and non-null cases let switching between them
            // replace the group content instead of reusing its slots.
            if (overlayValue == null) {
                composer.startReplaceGroup(1245177048);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1245177049);
                LayoutCoordinates attached = (LayoutCoordinates) coordinates.getValue();
                // Detached coordinates count as absent, so overlay content is composed only
                // against attached coordinates.
                if (attached == null || !attached.isAttached()) {
                    attached = null;
                }
                if (attached == null) {
                    composer.startReplaceGroup(151482961);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(151482962);
                    // The overlay content is composed inside the root box, after the panel.
                    ButtonComposables.overlayContent(overlayValue, attached, null, composer, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Closes the root box opened at the start of composition.
            composer.endNode();
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
