/*
 * Serves as a two-argument composable body for three layouts chosen by kind. Kind 0 draws a
 * top-start box whose tap handler dismisses through a remembered action and whose semantics
 * describe the sheet, then runs the host content inside it. Kind 1 draws a full-width column
 * padded by window insets. When a headline function exists it adds a header built from a nested
 * kind 0 instance, then runs the subtitle lambda. Kind 2 blends two text styles field by field
 * using an animated fraction, may override the colour, and provides the result with a content
 * colour to a wrapped content lambda.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.style.TextAlign;

public final class InstallStepContent implements Function2 {
    public final byte kind;
    /**
     * These shared slots receive different types from each constructor, and invoke casts them back
     * according to kind.
     */
    public final Object host;
    public final Object state;
    public final Object config;
    public final Object actions;
    public final Object navigator;
    public final Object headline;
    public final Object subtitle;
    /**
     * Kind 0 passes this flag into the sheet semantics, and kind 1 passes it to the nested header.
     * In kind 2 it decides whether the headline colour overrides the blended style.
     */
    public final boolean enabled;

    /**
     * Kind 0 shape. The three strings become navigator, headline and subtitle, and the content
     * function goes into host.
     */
    public InstallStepContent(SheetState sheetState, ValueProducer action, LaunchScope launchScope, boolean z, String str, String str2, String str3, Function2 function2) {
        this.kind = (byte) 0;
        this.state = sheetState;
        this.config = action;
        this.actions = launchScope;
        this.enabled = z;
        this.navigator = str;
        this.headline = str2;
        this.subtitle = str3;
        this.host = function2;
    }

    /**
     * Kind 1 shape. Host supplies the window insets, navigator the float receiver, headline the
     * optional header content and subtitle the column body.
     */
    public InstallStepContent(Function2 function2, FloatReceiver floatReceiver, SheetState sheetState, Function2 function22, ComposableLambda composableLambda, ValueProducer action, LaunchScope launchScope, boolean z) {
        this.kind = (byte) 1;
        this.host = function2;
        this.navigator = floatReceiver;
        this.state = sheetState;
        this.headline = function22;
        this.subtitle = composableLambda;
        this.config = action;
        this.actions = launchScope;
        this.enabled = z;
    }

    /**
     * Kind 2 shape. State and config hold the start and stop styles, and actions the blend
     * fraction. Navigator holds the content colour, headline the override colour, and subtitle and
     * host the content pieces.
     */
    public InstallStepContent(TextStyle textStyle, TextStyle textStyle2, StateReader stateReader, StateReader stateReader2, boolean z, StateReader stateReader3, ComposeFunction composeFunction, ContentSlot contentSlot) {
        this.kind = (byte) 2;
        this.state = textStyle;
        this.config = textStyle2;
        this.actions = stateReader;
        this.navigator = stateReader2;
        this.enabled = z;
        this.headline = stateReader3;
        this.subtitle = composeFunction;
        this.host = contentSlot;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
        Object empty = Composables.EMPTY;
        Companion modifierRoot = Companion.INSTANCE;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object host = this.host;
        Object state = this.state;
        Object subtitle = this.subtitle;
        Object navigator = this.navigator;
        Object headline = this.headline;
        Object actions = this.actions;
        Object config = this.config;
        // This value is read only by the kind 2 skip check, as its false result.
        boolean z = false;
        switch (kind) {
            case 0: {
                Composer mu = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                LaunchScope zg = (LaunchScope) actions;
                ValueProducer lz = (ValueProducer) config;
                SheetState c1 = (SheetState) state;
                // Same skip rule as the other branches: a low two-bit pattern of 2 lets
                // shouldExecute skip.
                boolean z1 = (intValue & 3) != 2;
                Composer w = (Composer) mu;
                if (w.shouldExecute(z1, intValue & 1)) {
                    // The non-short-circuit | runs every changed call on every pass, even after
                    // one returns true, so the slot sequence stays the same. The dismiss action is
                    // rebuilt when the sheet state, the action or the scope changes.
                    boolean z2 = w.changed(c1) | w.changed(lz) | w.changedInstance(zg);
                    Object dismiss = w.rememberedValue();
                    if (z2 || dismiss == empty) {
                        dismiss = new DismissSheetAction(c1, lz, zg);
                        w.updateRememberedValue(dismiss);
                    }
                    ValueProducer onDismiss = (ValueProducer) dismiss;
                    // The remembered dismiss action is attached to the box as its tap handler.
                    Modifier modifier = CloseUtils.attach(modifierRoot, new TapElement(onDismiss, (byte) 0));
                    // The semantics callback is rebuilt when enabled, the sheet state, any of the
                    // three strings, the action or the scope changes.
                    boolean z3 = w.changed(enabled) | w.changed(c1) | w.changed((String) navigator) | w.changed(lz) | w.changed((String) headline) | w.changedInstance(zg)
                            | w.changed((String) subtitle);
                    String str = (String) navigator;
                    String str2 = (String) headline;
                    String str3 = (String) subtitle;
                    ValueProducer Function0 = (ValueProducer) config;
                    LaunchScope zg2 = (LaunchScope) actions;
                    Object properties = w.rememberedValue();
                    if (z3 || properties == empty) {
                        boolean z4 = this.enabled;
                        properties = new SheetSemantics(z4, c1, str, str2, str3, Function0, zg2);
                        w.updateRememberedValue(properties);
                    }
                    // The true argument is forwarded together with the remembered semantics
                    // callback.
                    Modifier semanticsModifier = Semantics.apply(modifier, true, (Function1) properties);
                    Function2 content = (Function2) host;
                    // Box layout aligned to TOP_START, with the false argument passed through to
                    // BoxLayout.measurePolicy.
                    BoxMeasurePolicy policy = BoxLayout.measurePolicy(ComposeKeys.TOP_START, false);
                    int a = AndroidHelpers.currentKeyHash(w);
                    CompositionLocalMap l = w.getCurrentCompositionLocalMap();
                    Modifier c = CloseUtils.materialize(w, semanticsModifier);
                    w.startReusableNode();
                    if (w.getInserting()) {
                        w.createNode(constructor);
                    } else {
                        w.useNode();
                    }
                    ViewUtilsKt.update(w, ComposeKeys.SET_MEASURE_POLICY, policy);
                    ViewUtilsKt.update(w, ComposeKeys.SET_LOCALS, l);
                    NodeUpdater function2 = ComposeKeys.SET_KEY_HASH;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash is not written again.
                    if (w.getInserting() || !Equality.equalsInt(w.rememberedValue(), a)) {
                        CodeHelpers.setAndBind(a, w, a, function2);
                    }
                    ViewUtilsKt.update(w, ComposeKeys.SET_MODIFIER, c);
                    // Runs the host content as the child of the box node set up above.
                    CodeHelpers.invokeContent(0, content, w, true);
                } else {
                    w.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SheetState sheetState3 = (SheetState) state;
                Composer mu2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                FloatReceiver floatReceiver2 = (FloatReceiver) navigator;
                boolean z1 = (intValue2 & 3) != 2;
                Composer w = (Composer) mu2;
                if (w.shouldExecute(z1, intValue2 & 1)) {
                    // The host function is invoked with flag 0 to get the insets, which then pad a
                    // full-width modifier.
                    Modifier modifier = ArrayUtils.insetsPadding(DimensionUtils.fillMaxWidth(modifierRoot, 1.0F), (WindowInsetsValue) ((Function2) host).invoke(w, 0));
                    boolean h2 = w.changedInstance(floatReceiver2);
                    Object remembered = w.rememberedValue();
                    // The callback captures floatReceiver2, so it is rebuilt whenever a different
                    // FloatReceiver instance arrives.
                    if (h2 || remembered == empty) {
                        remembered = new MultiCaseFunction(floatReceiver2, (byte) 11);
                        w.updateRememberedValue(remembered);
                    }
                    // Two callbacks are layered on the modifier: first the float receiver one,
                    // then one tied to the sheet state.
                    Modifier then2 = UiSupport.onCallback(UiSupport.onCallback(modifier, (Function1) remembered), new SheetStateCallback(sheetState3, (byte) 0));
                    Function2 function2 = (Function2) headline;
                    ComposableLambda composableLambda3 = (ComposableLambda) subtitle;
                    ValueProducer lz = (ValueProducer) config;
                    LaunchScope zg = (LaunchScope) actions;
                    // The column stacks from TOP and aligns children to START.
                    MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, ComposeKeys.START, w, 0);
                    int a = AndroidHelpers.currentKeyHash(w);
                    CompositionLocalMap l = w.getCurrentCompositionLocalMap();
                    Modifier c = CloseUtils.materialize(w, then2);
                    w.startReusableNode();
                    if (w.getInserting()) {
                        w.createNode(constructor);
                    } else {
                        w.useNode();
                    }
                    ViewUtilsKt.update(w, ComposeKeys.SET_MEASURE_POLICY, policy);
                    ViewUtilsKt.update(w, ComposeKeys.SET_LOCALS, l);
                    NodeUpdater function25 = ComposeKeys.SET_KEY_HASH;
                    if (w.getInserting() || !Equality.equalsInt(w.rememberedValue(), a)) {
                        CodeHelpers.setAndBind(a, w, a, function25);
                    }
                    ViewUtilsKt.update(w, ComposeKeys.SET_MODIFIER, c);
                    // The header is emitted only when a headline function was supplied. Each
                    // branch opens a replace group with its own key, so a switch between them is
                    // tracked.
                    if (function2 != null) {
                        w.startReplaceGroup(1352934765);
                        String i = StringResources.get(w, 2131821805);
                        String i2 = StringResources.get(w, 2131821806);
                        String i3 = StringResources.get(w, 2131821808);
                        boolean z4 = this.enabled;
                        // The header content is a nested kind 0 instance that reuses this sheet
                        // state, action, scope and enabled flag. The second, third and first
                        // loaded strings become its navigator, headline and subtitle, and the
                        // headline function becomes its box content.
                        SheetHeader.show(Coroutines.composableLambda(2000500644, new InstallStepContent(sheetState3, lz, zg, z4, i2, i3, i, function2), w), w, 54);
                        w.endReplaceGroup();
                    } else {
                        w.startReplaceGroup(1356009965);
                        w.endReplaceGroup();
                    }
                    Integer integer = 6;
                    // The body lambda runs after the optional header, so it is emitted below it.
                    // It receives the launcher instance, the composer and a fixed flag of 6.
                    composableLambda3.invoke(CoroutineLauncher.INSTANCE, w, integer);
                    // Closes the column node opened by startReusableNode above.
                    w.endNode();
                } else {
                    w.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer mu3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean z1 = (intValue3 & 3) != 2 ? true : z;
                int i1 = intValue3 & 1;
                Composer w = (Composer) mu3;
                if (w.shouldExecute(z1, i1)) {
                    TextStyle startStyle = (TextStyle) state;
                    TextStyle stopStyle = (TextStyle) config;
                    // Blend position read from the animated state. Every style field below is
                    // computed from the start style, the stop style and this fraction.
                    float fraction = ((Number) ((AnimatedState) actions).getValue()).floatValue();
                    Object defaultStyle = TextStyle.DEFAULT;
                    SpanStyle startSpan = startStyle.spanStyle;
                    SpanStyle stopSpan = stopStyle.spanStyle;
                    ForegroundStyle defaultForeground = StyleLerp.DEFAULT_FOREGROUND;
                    ForegroundStyle startForeground = startSpan.foreground;
                    ForegroundStyle stopForeground = stopSpan.foreground;
                    boolean startIsBrush = startForeground instanceof BrushForeground;
                    // The foreground stays UNSPECIFIED unless one of the cases below yields a
                    // concrete colour or brush.
                    ForegroundStyle foreground = ForegroundStyles.UNSPECIFIED;
                    // 16L is the packed value of an unspecified color
                    if (!startIsBrush && !(stopForeground instanceof BrushForeground)) {
                        // Both foregrounds are plain colours, so the colours are blended. An
                        // unspecified result leaves the foreground unset.
                        long color = ColorLerp.lerp(startForeground.color(), stopForeground.color(), fraction);
                        if (color != 16L) {
                            foreground = new ColorForeground(color);
                        }
                    } else if (startIsBrush && stopForeground instanceof BrushForeground) {
                        BrushForeground startBrush = (BrushForeground) startForeground;
                        ShaderBrushValue brush = startBrush.brush;
                        BrushForeground stopBrush = (BrushForeground) stopForeground;
                        BrushValue lerpedBrush = (BrushValue) StyleLerp.lerpDiscrete(brush, stopBrush.brush, fraction);
                        float alpha = Lerp.lerpFloat(startBrush.alpha, stopBrush.alpha, fraction);
                        if (lerpedBrush != null) {
                            // A solid colour brush is turned into a plain colour with the blended
                            // alpha applied. A shader brush keeps the brush and carries the alpha.
                            if (lerpedBrush instanceof SolidColorBrush) {
                                long modulated = ColorAlpha.modulate(((SolidColorBrush) lerpedBrush).value, alpha);
                                if (modulated != 16L) {
                                    foreground = new ColorForeground(modulated);
                                }
                            } else {
                                if (!(lerpedBrush instanceof ShaderBrushValue)) {
                                    Failures.unreachable();
                                    return null;
                                }
                                ShaderBrushValue shaderBrush = (ShaderBrushValue) lerpedBrush;
                                foreground = new BrushForeground(shaderBrush, alpha);
                            }
                        }
                    } else {
                        // One side is a colour and the other a brush, so lerpDiscrete chooses
                        // between the two whole foregrounds instead of blending them.
                        foreground = (ForegroundStyle) StyleLerp.lerpDiscrete(startForeground, stopForeground, fraction);
                    }
                    // Values with no numeric scale, such as font family, style, synthesis and
                    // feature settings, go through lerpDiscrete. Sizes and spacings go through
                    // lerpTextUnit.
                    FontFamilyValue fontFamily = (FontFamilyValue) StyleLerp.lerpDiscrete(startSpan.fontFamily, stopSpan.fontFamily, fraction);
                    long fontSize = StyleLerp.lerpTextUnit(startSpan.fontSize, stopSpan.fontSize, fraction);
                    FontWeightValue startWeight = startSpan.fontWeight;
                    // A missing weight counts as NORMAL on either side.
                    FontWeightValue weightFrom = startWeight == null ? FontWeightValue.NORMAL : startWeight;
                    FontWeightValue stopWeight = stopSpan.fontWeight;
                    FontWeightValue weightTo = stopWeight == null ? FontWeightValue.NORMAL : stopWeight;
                    // The blended weight is clamped to 1..1000, so a result of 1200 becomes 1000
                    // and 0 becomes 1.
                    int weight = Ranges.clamp(Lerp.lerpInt(fraction, weightFrom.weight, weightTo.weight), 1, 1000);
                    FontWeightValue fontWeight = new FontWeightValue(weight);
                    FontStyleValue fontStyle = (FontStyleValue) StyleLerp.lerpDiscrete(startSpan.fontStyle, stopSpan.fontStyle, fraction);
                    FontSynthesisValue fontSynthesis = (FontSynthesisValue) StyleLerp.lerpDiscrete(startSpan.fontSynthesis, stopSpan.fontSynthesis, fraction);
                    String featureSettings = (String) StyleLerp.lerpDiscrete(startSpan.featureSettings, stopSpan.featureSettings, fraction);
                    long letterSpacing = StyleLerp.lerpTextUnit(startSpan.letterSpacing, stopSpan.letterSpacing, fraction);
                    BaselineShiftValue startShift = startSpan.baselineShift;
                    // A missing baseline shift counts as a multiplier of 0 on that side.
                    float shiftFrom = startShift != null ? startShift.multiplier : 0.0F;
                    BaselineShiftValue stopShift = stopSpan.baselineShift;
                    float shift = Lerp.lerpFloat(shiftFrom, stopShift != null ? stopShift.multiplier : 0.0F, fraction);
                    GeometricTransform transformFrom = startSpan.geometricTransform;
                    // NONE is the fallback for a missing transform at either end, and transformTo
                    // is replaced only when the stop style has a transform.
                    GeometricTransform transformTo = GeometricTransform.NONE;
                    if (transformFrom == null) {
                        transformFrom = transformTo;
                    }
                    GeometricTransform stopTransform = stopSpan.geometricTransform;
                    if (stopTransform != null) {
                        transformTo = stopTransform;
                    }
                    // Scale and skew are blended separately and then rebuilt into a new transform.
                    float scaleX = Lerp.lerpFloat(transformFrom.scaleX, transformTo.scaleX, fraction);
                    float skewX = Lerp.lerpFloat(transformFrom.skewX, transformTo.skewX, fraction);
                    GeometricTransform transform = new GeometricTransform(scaleX, skewX);
                    LocaleListValue localeList = (LocaleListValue) StyleLerp.lerpDiscrete(startSpan.localeList, stopSpan.localeList, fraction);
                    long background = ColorLerp.lerp(startSpan.background, stopSpan.background, fraction);
                    TextDecorationValue decoration = (TextDecorationValue) StyleLerp.lerpDiscrete(startSpan.decoration, stopSpan.decoration, fraction);
                    ShadowValue startShadow = startSpan.shadow;
                    ShadowValue stopShadow = stopSpan.shadow;
                    ShadowValue shadow;
                    // With no shadow on either side, the result has no shadow. When only one side
                    // has a shadow, the other side becomes a copy of it with colour alpha 0, so
                    // the blend fades it in or out instead of snapping.
                    if (startShadow == null && stopShadow == null) {
                        shadow = null;
                    } else if (startShadow == null) {
                        long transparent = PackedColor.withAlpha(stopShadow.color, 0.0F);
                        long offset = stopShadow.offset;
                        float blurRadius = stopShadow.blurRadius;
                        shadow = ShadowLerp.lerp(new ShadowValue(transparent, offset, blurRadius), stopShadow, fraction);
                    } else if (stopShadow == null) {
                        long transparent = PackedColor.withAlpha(startShadow.color, 0.0F);
                        long offset = startShadow.offset;
                        float blurRadius = startShadow.blurRadius;
                        shadow = ShadowLerp.lerp(startShadow, new ShadowValue(transparent, offset, blurRadius), fraction);
                    } else {
                        shadow = ShadowLerp.lerp(startShadow, stopShadow, fraction);
                    }
                    PlatformSpan startPlatform = startSpan.platformStyle;
                    PlatformSpan stopPlatform = stopSpan.platformStyle;
                    // This is null only when both sides lack a platform style. Otherwise the start
                    // style is kept, or DEFAULT when the start is null, and the stop style is
                    // never blended in.
                    PlatformSpan platformStyle = startPlatform == null && stopPlatform == null ? null : startPlatform == null ? PlatformSpan.DEFAULT : startPlatform;
                    DrawStyleValue drawStyle = (DrawStyleValue) StyleLerp.lerpDiscrete(startSpan.drawStyle, stopSpan.drawStyle, fraction);
                    BaselineShiftValue baselineShift = new BaselineShiftValue(shift);
                    SpanStyle spanStyle = new SpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformStyle, drawStyle);
                    ParagraphStyle startParagraph = startStyle.paragraphStyle;
                    ParagraphStyle stopParagraph = stopStyle.paragraphStyle;
                    int unspecified = ParagraphDefaults.UNSPECIFIED;
                    // Align, direction, line break and hyphens are stored as ints. Each is wrapped
                    // in its value type for lerpDiscrete and unwrapped afterwards.
                    int alignFrom = startParagraph.textAlign;
                    TextAlign startAlign = TextAligns.of(alignFrom);
                    int alignTo = stopParagraph.textAlign;
                    int textAlign = TextAligns.valueOf((TextAlign) StyleLerp.lerpDiscrete(startAlign, TextAligns.of(alignTo), fraction));
                    int directionFrom = startParagraph.textDirection;
                    TextDirectionValue startDirection = new TextDirectionValue(directionFrom);
                    int directionTo = stopParagraph.textDirection;
                    int textDirection = ((TextDirectionValue) StyleLerp.lerpDiscrete(startDirection, new TextDirectionValue(directionTo), fraction)).value;
                    long lineHeight = StyleLerp.lerpTextUnit(startParagraph.lineHeight, stopParagraph.lineHeight, fraction);
                    TextIndentValue indentFrom = startParagraph.textIndent;
                    // Missing indents count as NONE on either side, and the first-line and
                    // rest-line indents are blended independently.
                    if (indentFrom == null) {
                        indentFrom = TextIndentValue.NONE;
                    }
                    TextIndentValue indentTo = stopParagraph.textIndent;
                    if (indentTo == null) {
                        indentTo = TextIndentValue.NONE;
                    }
                    Object noIndent = TextIndentValue.NONE;
                    long firstLine = StyleLerp.lerpTextUnit(indentFrom.firstLine, indentTo.firstLine, fraction);
                    long restLine = StyleLerp.lerpTextUnit(indentFrom.restLine, indentTo.restLine, fraction);
                    TextIndentValue textIndent = new TextIndentValue(firstLine, restLine);
                    PlatformParagraph platformFrom = startParagraph.platformStyle;
                    PlatformParagraph platformTo = stopParagraph.platformStyle;
                    // When both sides are null, no platform paragraph is kept. Otherwise a missing
                    // side takes DEFAULT, and a new value is built only when includeFontPadding
                    // differs; if not, the start value or DEFAULT is reused as is.
                    if (platformFrom == null && platformTo == null) {
                        platformFrom = null;
                    } else {
                        PlatformParagraph defaultPlatform = PlatformParagraph.DEFAULT;
                        if (platformFrom == null) {
                            platformFrom = defaultPlatform;
                        }
                        boolean paddingFrom = platformFrom.includeFontPadding;
                        if (platformTo == null) {
                            platformTo = defaultPlatform;
                        }
                        boolean paddingTo = platformTo.includeFontPadding;
                        if (paddingFrom != paddingTo) {
                            int matchFrom = platformFrom.emojiSupportMatch;
                            EmojiMatchValue startMatch = new EmojiMatchValue(matchFrom);
                            int matchTo = platformTo.emojiSupportMatch;
                            int emojiMatch = ((EmojiMatchValue) StyleLerp.lerpDiscrete(startMatch, new EmojiMatchValue(matchTo), fraction)).value;
                            boolean includePadding = (Boolean) StyleLerp.lerpDiscrete(paddingFrom, paddingTo, fraction);
                            platformFrom = new PlatformParagraph(emojiMatch, includePadding);
                        }
                    }
                    LineHeightStyleValue lineHeightStyle = (LineHeightStyleValue) StyleLerp.lerpDiscrete(startParagraph.lineHeightStyle, stopParagraph.lineHeightStyle, fraction);
                    int breakFrom = startParagraph.lineBreak;
                    LineBreakValue startBreak = new LineBreakValue(breakFrom);
                    int breakTo = stopParagraph.lineBreak;
                    int lineBreak = ((LineBreakValue) StyleLerp.lerpDiscrete(startBreak, new LineBreakValue(breakTo), fraction)).value;
                    int hyphensFrom = startParagraph.hyphens;
                    HyphensValue startHyphens = new HyphensValue(hyphensFrom);
                    int hyphensTo = stopParagraph.hyphens;
                    int hyphens = ((HyphensValue) StyleLerp.lerpDiscrete(startHyphens, new HyphensValue(hyphensTo), fraction)).value;
                    TextMotionValue textMotion = (TextMotionValue) StyleLerp.lerpDiscrete(startParagraph.textMotion, stopParagraph.textMotion, fraction);
                    // The blended paragraph and span styles are combined into the text style
                    // handed to the content.
                    ParagraphStyle paragraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformFrom, lineHeightStyle, lineBreak, hyphens, textMotion);
                    TextStyle lerpedStyle = new TextStyle(spanStyle, paragraphStyle);
                    AnimatedState colorState = (AnimatedState) headline;
                    // When enabled, the blended style is copied with the colour read from the
                    // headline animated state. Otherwise the blended style is used unchanged.
                    TextStyle style = enabled ? TextStyleValue.copy(lerpedStyle, PackedColor.of(colorState.getValue()).value, 0L, null, null, 0L, 0L, null, 16777214) : lerpedStyle;
                    // The content colour comes from the navigator animated state whether or not
                    // enabled is set.
                    long contentColor = PackedColor.of(((AnimatedState) navigator).getValue()).value;
                    ComposeFunction content = (ComposeFunction) subtitle;
                    ContentSlot slot = (ContentSlot) host;
                    // Provides the colour and style to a composable lambda that wraps the subtitle
                    // content and the host slot.
                    TextStyleProvider.provide(contentColor, style, Coroutines.composableLambda(1157484991, new ContentLambda(content, slot, (byte) 13), w), w, 384);
                } else {
                    w.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
