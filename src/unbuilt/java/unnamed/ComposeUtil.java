package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Result.Failure;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Canvas;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ComposeUtil {
    public static final void AppIcon(final InstalledApp app, final boolean enabled, final ValueProducer onToggle, final ValueProducer onLongClick, Composer composer, int i) {
        String name = app.name;
        String iconPath = app.iconPath;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1270835216);
        int i2 = i | (composerImpl.changedInstance(app) ? 4 : 2) | (composerImpl.changed(enabled) ? 32 : 16) | (composerImpl.changedInstance(onToggle) ? 256 : 128) | (composerImpl.changedInstance(onLongClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute((i2 & 0x493) != 1170, i2 & 1)) {
            boolean changed = composerImpl.changed(iconPath);
            Object value = composerImpl.rememberedValue();
            if (changed || value == Composables.EMPTY) {
                value = null;
                if (iconPath != null) {
                    Object decoded;
                    try {
                        Bitmap decodeFile = BitmapFactory.decodeFile(iconPath);
                        if (decodeFile != null) {
                            decoded = AndroidImageBitmap_androidKt.asImageBitmap(decodeFile);
                        } else {
                            decoded = null;
                        }
                    } catch (Throwable th) {
                        decoded = new Failure(th);
                    }
                    if (!(decoded instanceof Failure)) {
                        value = decoded;
                    }
                    value = (ImageBitmap) value;
                }
                composerImpl.updateRememberedValue(value);
            }
            ImageBitmap bitmap = (ImageBitmap) value;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier rowModifier = PaddingModifiers.padding(ClickableModifiers.clickable(DimensionUtils.fillMaxWidth(modifierCompanion, 1.0f), false, null, null, onLongClick, 15), 16.0f, 8.0f);
            VerticalAlignment centerVertically = ComposeKeys.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composerImpl, 48);

            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localPropertyMap = composerImpl.getCurrentCompositionLocalMap();

            Modifier modifier3 = ModifierMaterializer.materialize(composerImpl, rowModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();

            boolean inserting = composerImpl.getInserting();
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            ComposePreviewContent composePreviewContent = ComposeKeys.measurePolicySetter;
            NodeUpdater.set(composerImpl, composePreviewContent, rowPolicy);

            ComposePreviewContent composePreviewContent2 = ComposeKeys.localMapSetter;
            NodeUpdater.set(composerImpl, composePreviewContent2, localPropertyMap);

            Integer valueOf = hashCode;
            ComposePreviewContent keyHashSetter = ComposeKeys.keyHashSetter;
            NodeUpdater.set(composerImpl, keyHashSetter, valueOf);
            NodeUpdater.applyKeyHash(composerImpl);

            ComposePreviewContent composePreviewContent3 = ComposeKeys.modifierSetter;
            NodeUpdater.set(composerImpl, composePreviewContent3, modifier3);

            Modifier sizedModifier = MiscUtils.clip(DimensionUtils.size(modifierCompanion, 40.0f), RoundedCorners.roundedCorner(8.0f));
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(ComposeKeys.centerAlignment, false);

            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localPropertyMap2 = composerImpl.getCurrentCompositionLocalMap();

            Modifier modifier5 = ModifierMaterializer.materialize(composerImpl, sizedModifier);
            composerImpl.startReusableNode();

            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, composePreviewContent, boxPolicy);
            NodeUpdater.set(composerImpl, composePreviewContent2, localPropertyMap2);
            ComposeHelpers.setCompositeKeyHash(hashCode2, composerImpl, keyHashSetter, composerImpl);
            NodeUpdater.set(composerImpl, composePreviewContent3, modifier5);

            if (bitmap != null) {
                composerImpl.startReplaceGroup(765364419);
                ImageComposables.image(bitmap, StringResources.stringResource(2131820709, new Object[]{name}, composerImpl), DimensionUtils.fillMaxSize, ContentScales.crop, composerImpl, 24960);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(765660872);

                ImageVector cached = IconCache.apps;

                if (cached == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Apps", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

                    int defaultFillType = VectorDefaults.defaultFillType;

                    SolidFill brush = new SolidFill(ColorUtils.iconFillColor);

                    PathCommands pathBuilder = new PathCommands((byte) 3);

                    pathBuilder.moveTo(4.0f, 8.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.lineTo(8.0f, 4.0f);
                    SharedHelpers.lineToThenVerticalClose(pathBuilder, 4.0f, 4.0f, 4.0f);
                    SharedHelpers.moveHorizontalVertical(pathBuilder, 10.0f, 20.0f, 4.0f, -4.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(4.0f, 20.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.lineTo(4.0f, 16.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(4.0f, 14.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.lineTo(4.0f, 10.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();
                    SharedHelpers.moveHorizontalVertical(pathBuilder, 10.0f, 14.0f, 4.0f, -4.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(16.0f, 4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.lineTo(20.0f, 4.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(10.0f, 8.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    ComposeHelpers.lineToThenHorizontalVerticalClose(pathBuilder, 14.0f, 4.0f, -4.0f, 4.0f);
                    SharedHelpers.moveHorizontalVertical(pathBuilder, 16.0f, 14.0f, 4.0f, -4.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(16.0f, 20.0f);
                    pathBuilder.horizontalLineToRelative(4.0f);
                    pathBuilder.verticalLineToRelative(-4.0f);
                    pathBuilder.horizontalLineToRelative(-4.0f);
                    pathBuilder.verticalLineToRelative(4.0f);
                    pathBuilder.close();

                    VectorBuilder.addPath(builder, pathBuilder.nodes, brush);

                    cached = builder.build();
                    IconCache.apps = cached;
                }

                IconComposables.icon(cached, null, null, ColorValue.of(composerImpl, ColorSchemeLocals.localColorScheme).onSurfaceVariant, composerImpl, 48, 4);
                composerImpl.endReplaceGroup();
            }

            composerImpl.endNode();

            SpacerComposable.spacer(composerImpl, DimensionUtils.width(modifierCompanion, 16.0f));
            TextStyle bodyLarge = TextStyleHolder.of(composerImpl, TypographyLocals.localTypography).bodyLarge;
            TextComposable.text(name, new WeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, bodyLarge, composerImpl, 0, 24960, 110588);
            IconButtonComposable.iconButton(onToggle, null, false, null, null, ComposableLambdas.rememberComposableLambda(-1784726738, new IconLambda(enabled, app, (byte) 2), composerImpl), composerImpl, i2 >> 6 & 0xe | 0x180000, 62);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeSwitchLambda(app, enabled, onToggle, onLongClick, i, (byte) 5));
        }

    }

    public static final void AppList(final AppScanResult appScanResult, final boolean selectionMode, final Function1Like onToggle, final ValueProducer onEnableSelectionMode, Composer composer, int i) {
        onToggle.getClass();
        onEnableSelectionMode.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(519464453);
        int i2 = i | (composerImpl.changedInstance(appScanResult) ? 4 : 2) | (composerImpl.changed(selectionMode) ? 32 : 16) | (composerImpl.changedInstance(onToggle) ? 256 : 128) | (composerImpl.changedInstance(onEnableSelectionMode) ? 2048 : 1024);
        if (composerImpl.shouldExecute((i2 & 0x493) != 1170, i2 & 1)) {
            Object[] objArr = new Object[0];

            Object obj = composerImpl.rememberedValue();
            Object empty = Composables.EMPTY;

            if (obj == empty) {
                obj = new StateFactory((byte) 2);
                composerImpl.updateRememberedValue(obj);
            }

            MutableState rememberArrayState = (MutableState) SaveableState.rememberSaveable(objArr, (ValueProducer) obj, composerImpl, 48);
            Object obj2 = composerImpl.rememberedValue();

            if (obj2 == empty) {
                obj2 = new ConnectionWrapperState();
                composerImpl.updateRememberedValue(obj2);
            }

            ConnectionWrapperState listState = (ConnectionWrapperState) obj2;

            List list2;
            if (appScanResult != null) {
                list2 = appScanResult.apps;
            } else {
                list2 = null;
            }

            if (list2 == null) {
                list2 = EmptyListHolder.INSTANCE;
            }

            String str = (String) rememberArrayState.getValue();

            boolean changed = composerImpl.changed(list2);
            boolean changed2 = composerImpl.changed(str) | changed;

            Object value = composerImpl.rememberedValue();

            if (changed2 || value == empty) {
                String trimmed = StringUtils.trim((String) rememberArrayState.getValue()).toString();

                if (StringUtils.isBlank(trimmed)) {
                    value = list2;
                } else {
                    ArrayList arrayList = new ArrayList<>();

                    Iterator iterator = list2.iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();

                        if (StringUtils.contains(((InstalledApp) next).name, trimmed, true)) {
                            arrayList.add(next);
                        }
                    }

                    value = arrayList;
                }

                composerImpl.updateRememberedValue(value);
            }

            List list22 = (List) value;

            ScaffoldComposable.scaffold(DimensionUtils.fillMaxSize, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberComposableLambda(1538795616, new AppListContent(rememberArrayState, selectionMode, list2, list22, onToggle, onEnableSelectionMode, appScanResult, listState), composerImpl), composerImpl, 12582918, 126);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeSwitchLambda(appScanResult, selectionMode, onToggle, onEnableSelectionMode, i, (byte) 4));
        }

    }

    public static final void BlurredBackdrop(final Bitmap bitmap, final List apps, final Function1Like onLoaded, Modifier modifier, Composer composer, int i) {
        bitmap.getClass();
        apps.getClass();
        onLoaded.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1271197433);
        int i2 = i | (composerImpl.changedInstance(bitmap) ? 4 : 2) | (composerImpl.changed(apps) ? 32 : 16) | 0xc00;
        Modifier resultModifier;
        if (composerImpl.shouldExecute((i2 & 0x493) != 1170, i2 & 1)) {
            Object value = composerImpl.rememberedValue();
            Object empty = Composables.EMPTY;
            if (value == empty) {
                value = SnapshotStates.mutableStateOf(new PixelSize(0L));
                composerImpl.updateRememberedValue(value);
            }
            MutableState canvasSize = (MutableState) value;

            Object value1 = composerImpl.rememberedValue();
            ConnectionWrapper zoom = (ConnectionWrapper) (value1 == empty ? SharedHelpers.rememberFloatState(1.0f, composerImpl) : value1);

            Object value2 = composerImpl.rememberedValue();
            if (value2 == empty) {
                value2 = SnapshotStates.mutableStateOf(new PointOffset(0L));
                composerImpl.updateRememberedValue(value2);
            }
            MutableState panOffset = (MutableState) value2;

            Object value3 = composerImpl.rememberedValue();
            IntProperty selectedIndex = (IntProperty) (value3 == empty ? IntStates.rememberIntState(-1, composerImpl) : value3);

            MutableState rememberUpdatedState = SnapshotStates.rememberUpdatedState(apps, composerImpl);
            MutableState rememberUpdatedState2 = SnapshotStates.rememberUpdatedState(onLoaded, composerImpl);
            boolean changed = composerImpl.changed(bitmap);
            Object value4 = composerImpl.rememberedValue();

            if (changed || value4 == empty) {
                value4 = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                composerImpl.updateRememberedValue(value4);
            }

            ImageBitmap bitmapShape = (ImageBitmap) value4;
            CompositionLocalKey local = ColorSchemeLocals.localColorScheme;

            long j = ColorValue.of(composerImpl, local).primary;
            long j3 = ColorUtils.withAlpha(ColorValue.of(composerImpl, local).primary, 0.8f);
            float density = ((DensityConverter) composerImpl.consume(DensityLocals.localDensity)).getDensity();

            Modifier fillMaxSize = DimensionUtils.fillMaxSize;

            Object value5 = composerImpl.rememberedValue();

            if (value5 == empty) {
                value5 = new SizeChangedAction(canvasSize, (byte) 17);
                composerImpl.updateRememberedValue(value5);
            }

            Modifier sizeModifier = LayoutModifiers.onSizeChanged(fillMaxSize, (SingleArgFunction) value5);

            boolean z = composerImpl.changed(density) | composerImpl.changed(rememberUpdatedState) | composerImpl.changedInstance(bitmap) | composerImpl.changed(rememberUpdatedState2);
            Object value6 = composerImpl.rememberedValue();

            if (z || value6 == empty) {
                value6 = new PointerHandlerLambda(density, rememberUpdatedState, bitmap, canvasSize, zoom, panOffset, selectedIndex, rememberUpdatedState2, (byte) 1);
                composerImpl.updateRememberedValue(value6);
            }

            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) value6;
            Modifier surfaceModifier = PointerInputModifiers.pointerInput(sizeModifier, UnitHolder.INSTANCE, pointerInputEventHandler);

            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(ComposeKeys.topStartAlignment, false);

            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localPropertyMap = composerImpl.getCurrentCompositionLocalMap();

            Modifier modifier3 = ModifierMaterializer.materialize(composerImpl, surfaceModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();

            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, ComposeKeys.measurePolicySetter, boxPolicy);
            NodeUpdater.set(composerImpl, ComposeKeys.localMapSetter, localPropertyMap);

            Integer valueOf = hashCode;
            NodeUpdater.set(composerImpl, ComposeKeys.keyHashSetter, valueOf);
            NodeUpdater.applyKeyHash(composerImpl);

            NodeUpdater.set(composerImpl, ComposeKeys.modifierSetter, modifier3);

            composerImpl.startReplaceGroup(-1497503556);

            if (PixelSize.equalsPacked(((PixelSize) canvasSize.getValue()).packed, 0L)) {
                composerImpl.endReplaceGroup();
            } else {
                float[] fArr = computeImageFit(bitmap, canvasSize);
                float f = fArr[0];
                float f2 = fArr[1];
                float f3 = fArr[2];
                float f4 = fArr[3];

                Object value7 = composerImpl.rememberedValue();
                if (value7 == empty) {
                    value7 = new TransformLambda(zoom, panOffset, (byte) 1);
                    composerImpl.updateRememberedValue(value7);
                }

                Modifier layerModifier = LayoutModifiers.graphicsLayer(fillMaxSize, (SingleArgFunction) value7);

                boolean changedRow = composerImpl.changed(f3) | composerImpl.changed(f4) | composerImpl.changed(f) | composerImpl.changed(f2) | composerImpl.changedInstance(bitmapShape);

                Object value8 = composerImpl.rememberedValue();

                if (changedRow || value8 == empty) {
                    value8 = new ImageBoundsLambda(f3, f4, f, f2, bitmapShape, (byte) 1);
                    composerImpl.updateRememberedValue(value8);
                }

                CanvasComposable.canvas(layerModifier, (SingleArgFunction) value8, composerImpl, 6);

                float f5 = density * 10.0f;

                boolean changedRow2 = composerImpl.changed(rememberUpdatedState) | composerImpl.changedInstance(bitmap) | composerImpl.changed(j3) | composerImpl.changed(f5) | composerImpl.changed(j);

                Object value9 = composerImpl.rememberedValue();

                if (changedRow2 || value9 == empty) {
                    PathDrawLambda drawLambda = new PathDrawLambda(j3, rememberUpdatedState, bitmap, canvasSize, zoom, panOffset, f5, j, selectedIndex);
                    composerImpl.updateRememberedValue(drawLambda);
                    value9 = drawLambda;
                }

                CanvasComposable.canvas(fillMaxSize, (SingleArgFunction) value9, composerImpl, 6);
                composerImpl.endReplaceGroup();
            }

            composerImpl.endNode();
            resultModifier = ModifierCompanion.INSTANCE;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ImageCardLambda(bitmap, apps, onLoaded, resultModifier, i, (byte) 1));
        }

    }

    // Offset and size of the bitmap when fitted inside the canvas, keeping its aspect ratio.
    public static final float[] computeImageFit(Bitmap bitmap, MutableState canvasSize) {
        if (PixelSize.equalsPacked(((PixelSize) canvasSize.getValue()).packed, 0L)) {
            return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        }

        float minScale = Math.min((float) (int) (((PixelSize) canvasSize.getValue()).packed >> 32) / bitmap.getWidth(),
                (float) (int) (((PixelSize) canvasSize.getValue()).packed & 0xffffffffL) / bitmap.getHeight());
        float renderedWidth = bitmap.getWidth() * minScale;
        float renderedHeight = bitmap.getHeight() * minScale;

        float offsetX = ((int) (((PixelSize) canvasSize.getValue()).packed >> 32) - renderedWidth) / 2.0f;
        float offsetY = ((int) (((PixelSize) canvasSize.getValue()).packed & 0xffffffffL) - renderedHeight) / 2.0f;

        return new float[]{offsetX, offsetY, renderedWidth, renderedHeight};
    }

    public static final long computeImageOffset(Bitmap bitmap, MutableState canvasSize, ConnectionWrapper zoom, MutableState panOffset, long j) {
        float[] computeImageFit = computeImageFit(bitmap, canvasSize);
        float f = computeImageFit[0];
        float f2 = computeImageFit[1];
        float f3 = computeImageFit[2];
        float f4 = computeImageFit[3];

        float imageX = Float.intBitsToFloat((int) (j >> 32)) * f3 + f;
        MutableFloatState zoomState = (MutableFloatState) zoom;
        float scaledX = zoomState.getFloatValue() * imageX;
        float f7 = Float.intBitsToFloat((int) (((PointOffset) panOffset.getValue()).packed >> 32)) + scaledX;

        float imageY = Float.intBitsToFloat((int) (j & 0xffffffffL)) * f4 + f2;
        float scaledY = zoomState.getFloatValue() * imageY;
        float f11 = Float.intBitsToFloat((int) (((PointOffset) panOffset.getValue()).packed & 0xffffffffL)) + scaledY;

        long result2 = Float.floatToRawIntBits(f7);
        return Float.floatToRawIntBits(f11) & 0xffffffffL | result2 << 32;
    }


    public static final Modifier applyIf(Modifier composeModifier, boolean z, SessionRunner focusChangeListener) {
        return composeModifier.then(z ? new FocusableModifier(focusChangeListener) : ModifierCompanion.INSTANCE);
    }

    public static Modifier clipToBounds(Modifier composeModifier) {
        return applyIf(composeModifier, true, null);
    }

    public static String encodeUrl(int i, int i2, String str, int i3, String charset) {
        int start = (i3 & 1) != 0 ? 0 : i;
        int end = (i3 & 2) != 0 ? str.length() : i2;
        boolean alreadyEncoded = (i3 & 8) == 0;
        boolean strict = (i3 & 16) == 0;
        boolean plusIsSpace = (i3 & 32) == 0;
        boolean unicodeAllowed = (i3 & 64) == 0;
        str.getClass();
        return encodeUrlRange(str, start, end, charset, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, 128);
    }

    // Percent-encodes the range; returns the plain substring when nothing needs encoding.
    public static String encodeUrlRange(String str, int i, int i2, String charset, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int i3) {
        boolean allowUnicode = false;
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((i3 & 16) != 0) {
            strict = false;
        }
        if ((i3 & 64) == 0) {
            allowUnicode = unicodeAllowed;
        }
        str.getClass();
        int i4 = i;
        while (i4 < i2) {
            int codePointAt = str.codePointAt(i4);
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || allowUnicode) && !StringUtils.contains(charset, (char) codePointAt)
                    && (codePointAt != 37 || alreadyEncoded && (!strict || isPercentEncoded(i4, i2, str))) && (codePointAt != 43 || !plusIsSpace)) {
                i4 += Character.charCount(codePointAt);
                continue;
            }
            TextBuffer buffer3 = new TextBuffer();
            buffer3.writeUtf8Range(i, i4, str);
            TextBuffer buffer32 = null;
            int codePointAt2;
            for (; i4 < i2; i4 += Character.charCount(codePointAt2)) {
                codePointAt2 = str.codePointAt(i4);
                if (!alreadyEncoded || codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13) {
                    String plus = "+";
                    if (codePointAt2 == 32 && charset == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        buffer3.writeUtf8("+");
                    } else if (codePointAt2 == 43 && plusIsSpace) {
                        if (!alreadyEncoded) {
                            plus = "";
                        }
                        buffer3.writeUtf8(plus);
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || allowUnicode)
                            && !StringUtils.contains(charset, (char) codePointAt2) && (codePointAt2 != 37 || alreadyEncoded && (!strict || isPercentEncoded(i4, i2, str)))) {
                        buffer3.writeUtf8CodePoint(codePointAt2);
                    } else {
                        if (buffer32 == null) {
                            buffer32 = new TextBuffer();
                        }
                        buffer32.writeUtf8CodePoint(codePointAt2);
                        while (!buffer32.exhausted()) {
                            byte readByte = buffer32.readByte();
                            buffer3.writeByte(37);
                            char[] cArr = hexDigits;
                            buffer3.writeByte(cArr[(readByte & 0xff) >> 4 & 0xf]);
                            buffer3.writeByte(cArr[readByte & 0xf]);
                        }
                    }
                }
            }
            return buffer3.readUtf8();
        }
        return str.substring(i, i2);
    }

    public static final SavedStateHandles createSavedStateHandle2(ViewModelExtras creationExtras) {
        creationExtras.getClass();
        SavedStateRegistryOwner savedStateHost = (SavedStateRegistryOwner) creationExtras.get(savedStateRegistryOwnerKey);
        Bundle value = null;
        if (savedStateHost != null) {
            StoreOwner owner = (StoreOwner) creationExtras.get(viewModelStoreOwnerKey);
            if (owner != null) {
                Bundle bundle = (Bundle) creationExtras.get(defaultArgsKey);
                String str = (String) creationExtras.get(ViewModelKeys.VIEW_MODEL_KEY);

                if (str != null) {
                    BundleProvider provider = savedStateHost.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    SavedStateBundleProvider bundleProvider;
                    if (provider instanceof SavedStateBundleProvider) {
                        bundleProvider = (SavedStateBundleProvider) provider;
                    } else {
                        bundleProvider = null;
                    }

                    if (bundleProvider != null) {
                        LinkedHashMap savedStateHandles = getSavedStateViewModel(owner).handles;
                        SavedStateHandles handles = (SavedStateHandles) savedStateHandles.get(str);
                        if (handles == null) {
                            bundleProvider.consumeRestoredState();
                            Bundle bundle2 = bundleProvider.pendingBundle;
                            if (bundle2 != null && bundle2.containsKey(str)) {
                                value = bundle2.getBundle(str);
                                if (value == null) {
                                    value = MiscUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                                }
                                bundle2.remove(str);
                                if (bundle2.isEmpty()) {
                                    bundleProvider.pendingBundle = null;
                                }
                            }
                            if (value != null) {
                                bundle = value;
                            }

                            SavedStateHandles handles2;

                            if (bundle == null) {
                                handles2 = new SavedStateHandles();
                            } else {
                                ClassLoader loader = SavedStateHandles.class.getClassLoader();
                                loader.getClass();
                                bundle.setClassLoader(loader);
                                int size = bundle.size();
                                CharKeyMap um = new CharKeyMap(size);
                                for (String key : bundle.keySet()) {
                                    key.getClass();
                                    um.put(key, bundle.get(key));
                                }
                                CharKeyMap building = um.build();
                                handles2 = new SavedStateHandles(building);
                            }
                            savedStateHandles.put(str, handles2);
                            return handles2;
                        }
                        return handles;
                    }

                    Preconditions.throwIllegalStateMessage("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                Preconditions.throwIllegalArgumentMessage("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            Preconditions.throwIllegalArgumentMessage("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        Preconditions.throwIllegalArgumentMessage("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    public static final void drawChildren(TextLayoutList textLayoutList, Canvas canvas, BrushSpec brushSpec, float f, PaintParams paintParams, DrawOptions drawOptions, ShaderParams shaderParams) {
        ArrayList arrayList = textLayoutList.paragraphInfos;
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) arrayList.get(i);
            paragraphInfo.paragraph.paint(canvas, brushSpec, f, paintParams, drawOptions, shaderParams);

            canvas.translate(0.0f, paragraphInfo.paragraph.height);
        }
    }

    public static final void enableSavedStateHandles2(final SavedStateRegistryOwner savedStateHost) {
        final Lifecycle.State currentState = savedStateHost.getLifecycle().currentState;
        if (currentState != Lifecycle.State.INITIALIZED && currentState != Lifecycle.State.CREATED) {
            ErrorMessages.throwConcat("Failed to enable `SavedStateHandle` for `", savedStateHost,
                    "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", currentState,
                    "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`.");
            return;
        }
        if (savedStateHost.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            final SavedStateBundleProvider savedStateBundleProvider = new SavedStateBundleProvider(savedStateHost.getSavedStateRegistry(), (StoreOwner) savedStateHost);

            savedStateHost.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateBundleProvider);
            savedStateHost.getLifecycle().addObserver(new StateObserver(savedStateBundleProvider, (byte) 3));
        }
    }

    public static byte[] extractNalUnit(int i, byte[] bArr) {
        ArrayList arrayList = new ArrayList<>();
        int i3 = 0;
        int i2 = 0;
        // Collect the positions of 3-byte (00 00 01) and 4-byte (00 00 00 01) start codes.
        while (true) {
            int next = i2 + 3;
            if (next >= bArr.length) {
                break;
            }
            if (bArr[i2] == 0 && bArr[i2 + 1] == 0) {
                byte b = bArr[i2 + 2];
                if (b == 1) {
                    arrayList.add(Integer.valueOf(i2));
                    i2 = next;
                    continue;
                }
                if (b == 0 && bArr[next] == 1) {
                    arrayList.add(Integer.valueOf(i2));
                    i2 += 4;
                    continue;
                }
            }
            i2++;
        }

        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            i3++;
            int intValue = ((Number) iterator.next()).intValue();
            int i4 = intValue + 3;
            if (i4 >= bArr.length || bArr[intValue + 2] != 1) {
                i4 = intValue + 4;
            }
            if (i4 < bArr.length && (bArr[i4] & 0x1f) == i) {
                Number valueOf;
                if (i3 < arrayList.size()) {
                    valueOf = (Integer) arrayList.get(i3);
                } else {
                    valueOf = bArr.length;
                }
                valueOf.getClass();
                return ByteArrays.copyOfRange(bArr, intValue, valueOf.intValue());
            }
        }
        return null;
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableLoader.get().getDrawable(context, i);
    }

    public static final StoreOwnerState getSavedStateViewModel(StoreOwner storeOwner) {
        HandlesFactory factory = new HandlesFactory();
        ViewModelExtras extras = ExtrasDefaults.defaultCreationExtras(storeOwner);
        extras.getClass();

        ModelStore store = storeOwner.getViewModelStore();
        store.getClass();

        return (StoreOwnerState) new ModelProvider(store, factory, extras).get(ClassRefs.of(StoreOwnerState.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    public static final int getTotalPadding(PaddingInsets paddingValues, boolean isRtl) {
        int startLtr = isRtl ? paddingValues.startLtr : paddingValues.startRtl;
        int endLtr = isRtl ? paddingValues.endLtr : paddingValues.endRtl;
        return startLtr + endLtr;
    }

    public static final boolean isPercentEncoded(int i, int endIndex, String str) {
        str.getClass();
        int i2 = i + 2;
        return i2 < endIndex && str.charAt(i) == '%' && HexUtils.hexValue(str.charAt(i + 1)) != -1 && HexUtils.hexValue(str.charAt(i2)) != -1;
    }

    public static String decodeUrl(String str, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        boolean plusIsSpace = (i3 & 4) == 0;
        str.getClass();

        int i4 = i;
        while (i4 < i2) {
            char charAt = str.charAt(i4);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                i4++;
                continue;
            }
            TextBuffer buffer3 = new TextBuffer();
            buffer3.writeUtf8Range(i, i4, str);
            while (i4 < i2) {
                int codePointAt = str.codePointAt(i4);
                int hexEnd;
                if (codePointAt == 37 && (hexEnd = i4 + 2) < i2) {
                    int hexValue = HexUtils.hexValue(str.charAt(i4 + 1));
                    int hexValue2 = HexUtils.hexValue(str.charAt(hexEnd));
                    if (hexValue != -1 && hexValue2 != -1) {
                        buffer3.writeByte((hexValue << 4) + hexValue2);
                        i4 = Character.charCount(codePointAt) + hexEnd;
                        continue;
                    }
                } else if (codePointAt == 43 && plusIsSpace) {
                    buffer3.writeByte(32);
                    i4++;
                    continue;
                }

                buffer3.writeUtf8CodePoint(codePointAt);
                i4 += Character.charCount(codePointAt);
            }

            return buffer3.readUtf8();
        }
        return str.substring(i, i2);
    }

    public static void arrangeCenter(int total, int[] sizes, int[] positions, boolean reversed) {
        int totalSize = 0;
        for (int size : sizes) {
            totalSize += size;
        }
        float f = (total - totalSize) / 2.0f;
        if (!reversed) {
            int i2 = 0;
            for (int i3 : sizes) {
                positions[i2] = Math.round(f);
                f += (float) i3;
                i2++;
            }
        } else {
            for (int i5 = sizes.length - 1; -1 < i5; i5--) {
                int size = sizes[i5];
                positions[i5] = Math.round(f);
                f += (float) size;
            }
        }
    }

    public static void arrangeSpaced(int total, int[] sizes, int[] positions, boolean reversed) {
        if (sizes.length == 0) {
            return;
        }
        int totalSize = 0;
        for (int size : sizes) {
            totalSize += size;
        }
        float spacing = (float) (total - totalSize) / Math.max(sizes.length - 1, 1);
        float v = (reversed && sizes.length == 1) ? spacing : 0.0f;
        if (!reversed) {
            int i = 0;
            for (int i3 : sizes) {
                positions[i] = Math.round(v);
                v += i3 + spacing;
                i++;
            }
        } else {
            for (int i = sizes.length - 1; -1 < i; i--) {
                int size = sizes[i];
                positions[i] = Math.round(v);
                v += size + spacing;
            }
        }
    }

    public static Handshake readHandshake(InputStream inputStream) throws IOException {
        DataInputStream inputStream2 = new DataInputStream(inputStream);
        byte[] bytes = new byte[4];
        inputStream2.readFully(bytes);
        if (!Arrays.equals(bytes, handshakeMagic)) {
            ProtocolErrors.raise("Invalid Shizuku bridge handshake magic");
            return null;
        }
        boolean usePty = inputStream2.readUnsignedByte() != 0;
        int rows = inputStream2.readUnsignedShort();
        if (1 > rows || rows >= 501) {
            rows = 24;
        }
        int columns = inputStream2.readUnsignedShort();
        if (1 > columns || columns >= 501) {
            columns = 80;
        }
        int termLength = inputStream2.readUnsignedShort();
        if (termLength > 256) {
            ProtocolErrors.raise(SharedHelpers.concat("TERM exceeds 256 bytes (", termLength, ")"));
            return null;
        }
        byte[] bytes2 = new byte[termLength];
        if (termLength > 0) {
            inputStream2.readFully(bytes2);
        }
        String str = new String(bytes2, TextCharsets.UTF8);
        String term = StringUtils.isBlank(str) ? "" : str;
        int argumentCount = inputStream2.readUnsignedShort();
        if (argumentCount > 1024) {
            ProtocolErrors.raise(SharedHelpers.concat("Argument count exceeds 1024 (", argumentCount, ")"));
            return null;
        }
        List arrayList = new ArrayList<>(argumentCount);
        for (int i = 0; i < argumentCount; i++) {
            int readInt = inputStream2.readInt();
            if (readInt < 0 || readInt > 131072) {
                ProtocolErrors.raise(Strings.format("Argument ", i, " length out of bounds (", ")", readInt));
                return null;
            }
            byte[] bytes3 = new byte[readInt];
            if (readInt > 0) {
                inputStream2.readFully(bytes3);
            }
            arrayList.add(new String(bytes3, TextCharsets.UTF8));
        }
        return new Handshake(usePty, rows, columns, term, arrayList);
    }

    public static final void applyChanges(ContextChain coroutineContext, Object obj) {
        if (obj != noThreadSentinel) {
            if (!(obj instanceof SlotArray)) {
                Object fold = coroutineContext.fold(null, findElementFold);
                fold.getClass();
                ((SlotWriter) fold).apply(obj);
                return;
            }

            SlotArray slotArray = (SlotArray) obj;
            SlotWriter[] elements = slotArray.elements;

            int i = elements.length - 1;

            if (i >= 0) {
                while (true) {
                    int i2 = i - 1;

                    SlotWriter writer = elements[i];
                    writer.getClass();
                    writer.apply(slotArray.values[i]);

                    if (i2 < 0) {
                        return;
                    }

                    i = i2;
                }
            }
        }
    }

    public static final Object currentValue(ContextChain coroutineContext) {
        Object fold = coroutineContext.fold(0, countElementsFold);
        fold.getClass();
        return fold;
    }

    public static final Object resolveValue(ContextChain context, Object obj) {
        if (obj == null) {
            obj = currentValue(context);
        }
        if (obj == Integer.valueOf(0)) {
            return noThreadSentinel;
        }
        if (obj instanceof Integer) {
            return context.fold(new SlotArray(((Number) obj).intValue(), context), updateStateFold);
        }
        return ((SlotWriter) obj).resolve();
    }

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] overlayStyleAttrs) {
        int[] overlayAttrs = new int[1];
        TypedArray ta = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        overlayAttrs[0] = ta.getResourceId(0, 0);
        ta.recycle();

        int themeOverlayId = overlayAttrs[0];

        boolean alreadyWrapped = context instanceof ThemeWrapper && ((ThemeWrapper) context).themeResId == themeOverlayId;
        if (themeOverlayId == 0 || alreadyWrapped) {
            return context;
        }

        ThemeWrapper themedContext = new ThemeWrapper(context, themeOverlayId);

        int overlaysCount = overlayStyleAttrs.length;
        int[] overlayIds = new int[overlaysCount];

        int i;

        if (overlayStyleAttrs.length > 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, overlayStyleAttrs, defStyleAttr, defStyleRes);
            for (i = 0; i < overlayStyleAttrs.length; ++i) {
                overlayIds[i] = typedArray.getResourceId(i, 0);
            }
            typedArray.recycle();
        }

        for (i = 0; i < overlaysCount; ++i) {
            int overlayId = overlayIds[i];
            if (overlayId != 0) {
                themedContext.getTheme().applyStyle(overlayId, true);
            }
        }

        TypedArray ta2 = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = ta2.getResourceId(0, 0);
        int legacyThemeId = ta2.getResourceId(1, 0);
        ta2.recycle();

        if (themeId != 0) {
            themedContext.getTheme().applyStyle(themeId, true);
        } else if (legacyThemeId != 0) {
            themedContext.getTheme().applyStyle(legacyThemeId, true);
        }

        return themedContext;
    }

    public static void writeEmptyFrame(OutputStream os, int type) throws IOException {
        writeFrame(os, 20, 4, new byte[]{});
    }

    public static void writeFrame(OutputStream os, int type, int length, byte[] payload) throws IOException {
        if (length >= 0 && length < 65537) {
            synchronized (os) {
                os.write(new byte[]{});
                if (length > 0) {
                    os.write(payload, 0, length);
                }
                os.flush();
            }
            return;
        }
        Preconditions.throwIllegalArgumentValue(Strings.concat("Frame payload out of range: ", length));
    }

    public static void writeString(OutputStream os, String text) throws IOException {
        byte[] payload = text.getBytes(TextCharsets.UTF8);
        payload.getClass();
        int length = payload.length;
        writeFrame(os, 19, length > 65536 ? 65536 : length, payload);
    }

    public static final int zero = 0;

    public static ImageVector iconCache;

    public static final int[] vectorDrawableAttrs = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};

    public static final int[] vectorGroupAttrs = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};

    public static final int[] vectorPathAttrs = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};

    public static final int[] vectorClipPathAttrs = new int[]{android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};

    public static final int[] animatedVectorAttrs = new int[]{android.R.attr.drawable};

    public static final int[] animatedVectorTargetAttrs = new int[]{android.R.attr.name, android.R.attr.animation};

    public static final ArrangementSpec rowArrangement = new ArrangementSpec((byte) 3);

    public static final ArrangementSpec secondaryArrangement = new ArrangementSpec((byte) 2);

    public static final ArrangementVariant arrangementVariant = new ArrangementVariant();

    public static final IndexedFunction indexedFunctionPrimary = new IndexedFunction((byte) 27);

    public static final IndexedFunction indexedFunctionSecondary = new IndexedFunction((byte) 28);

    public static final ShapeKeyTokens cornerFullShape = ShapeKeyTokens.CornerFull;

    public static final float defaultScale = 1.0f;

    public static final ComposableSingleton lambda1 = new ComposableSingleton(994667511, false, new ContentBodiesAlpha((byte) 20));

    public static final ComposableSingleton lambda2 = new ComposableSingleton(-353760105, false, new ContentBodiesAlpha((byte) 23));

    public static final ComposableSingleton lambda3 = new ComposableSingleton(-1148260983, false, new ContentBodiesAlpha((byte) 24));

    public static final ComposableSingleton lambda4 = new ComposableSingleton(1015612448, false, new ContentBodiesAlpha((byte) 25));

    public static final ComposableSingleton lambda5 = new ComposableSingleton(-617829005, false, new ContentBodiesBeta((byte) 16));

    public static final ComposableSingleton lambda6 = new ComposableSingleton(-254362507, false, new ContentBodiesBeta((byte) 17));

    public static final ComposableSingleton lambda7 = new ComposableSingleton(713363066, false, new ContentBodiesAlpha((byte) 26));

    public static final ComposableSingleton lambda8 = new ComposableSingleton(895096315, false, new ContentBodiesAlpha((byte) 27));

    public static final ComposableSingleton lambda9 = new ComposableSingleton(-1960348313, false, new ContentBodiesAlpha((byte) 21));

    public static final ComposableSingleton lambda10 = new ComposableSingleton(1146073502, false, new ContentBodiesAlpha((byte) 22));

    public static final ComposableSingleton lambda11 = new ComposableSingleton(663322731, false, new ContentBodiesBeta((byte) 14));

    public static final ComposableSingleton lambda12 = new ComposableSingleton(-759765548, false, new ContentBodiesBeta((byte) 15));

    public static final ComposableSingleton lambda13 = new ComposableSingleton(-1509808138, false, new ContentBodiesGamma((byte) 9));

    public static final ComposableSingleton lambda14 = new ComposableSingleton(2047145047, false, new ContentBodiesDelta((byte) 20));

    public static final ComposableSingleton lambda15 = new ComposableSingleton(-943034599, false, new ContentBodiesDelta((byte) 21));

    public static final ComposableSingleton lambda16 = new ComposableSingleton(-1275677737, false, new ContentBodiesDelta((byte) 22));

    public static final ComposableSingleton lambda17 = new ComposableSingleton(1836913116, false, new ContentBodiesDelta((byte) 23));

    public static final ComposableSingleton lambda18 = new ComposableSingleton(-561074722, false, new ContentBodiesDelta((byte) 24));

    public static final ComposableSingleton lambda19 = new ComposableSingleton(-1545527197, false, new ContentBodiesGamma((byte) 10));

    public static final ComposableSingleton lambda20 = new ComposableSingleton(741603489, false, new ContentBodiesGamma((byte) 11));

    public static final ComposableSingleton lambda21 = new ComposableSingleton(760075234, false, new ContentBodiesEpsilon((byte) 27));

    public static final ComposableSingleton lambda22 = new ComposableSingleton(557713854, false, new ContentBodiesZeta((byte) 2));

    public static final ComposableSingleton lambda23 = new ComposableSingleton(649036739, false, new ContentBodiesZeta((byte) 4));

    public static final ComposableSingleton lambda24 = new ComposableSingleton(1316418629, false, new ContentBodiesZeta((byte) 5));

    public static final ComposableSingleton lambda25 = new ComposableSingleton(1417400907, false, new ContentBodiesEta((byte) 13));

    public static final ComposableSingleton lambda26 = new ComposableSingleton(-1850453328, false, new ContentBodiesZeta((byte) 7));

    public static final ComposableSingleton lambda27 = new ComposableSingleton(-1464590926, false, new ContentBodiesZeta((byte) 12));

    public static final ComposableSingleton lambda28 = new ComposableSingleton(934497395, false, new ContentBodiesZeta((byte) 17));

    public static final ComposableSingleton lambda29 = new ComposableSingleton(-104087179, false, new ContentBodiesEpsilon((byte) 29));

    public static final ComposableSingleton lambda30 = new ComposableSingleton(481006202, false, new ContentBodiesTheta((byte) 20));

    public static final ComposableSingleton lambda31 = new ComposableSingleton(760637845, false, new ContentBodiesTheta((byte) 21));

    public static final ComposableSingleton lambda32 = new ComposableSingleton(-1410524469, false, new ContentBodiesIota((byte) 3));

    public static final ComposableSingleton lambda33 = new ComposableSingleton(1527499176, false, new ContentBodiesIota((byte) 4));

    public static final ComposableSingleton lambda34 = new ComposableSingleton(940065617, false, new ContentBodiesIota((byte) 5));

    public static final ComposableSingleton lambda35 = new ComposableSingleton(-329792136, false, new ContentBodiesIota((byte) 6));

    public static final ComposableSingleton lambda36 = new ComposableSingleton(1916450553, false, new ContentBodiesIota((byte) 7));

    public static final ComposableSingleton lambda37 = new ComposableSingleton(-1308828478, false, new ContentBodiesIota((byte) 8));

    public static final ComposableSingleton lambda38 = new ComposableSingleton(671981729, false, new ContentBodiesIota((byte) 9));

    public static final ComposableSingleton lambda39 = new ComposableSingleton(-881741864, false, new ContentBodiesZeta((byte) 0));

    public static final ComposableSingleton lambda40 = new ComposableSingleton(-1316247462, false, new ContentBodiesZeta((byte) 1));

    public static final ComposableSingleton lambda41 = new ComposableSingleton(-1830524688, false, new ContentBodiesIota((byte) 11));

    public static final ComposableSingleton lambda42 = new ComposableSingleton(262718887, false, new ContentBodiesIota((byte) 12));

    public static final ComposableSingleton lambda43 = new ComposableSingleton(1353348593, false, new ContentBodiesIota((byte) 13));

    public static final ComposableSingleton lambda44 = new ComposableSingleton(26583756, false, new ContentBodiesIota((byte) 14));

    public static final ComposableSingleton lambda45 = new ComposableSingleton(-1958508597, false, new ContentBodiesZeta((byte) 3));

    public static final ComposableSingleton lambda46 = new ComposableSingleton(2049662160, false, new ContentBodiesIota((byte) 15));

    public static final ComposableSingleton lambda47 = new ComposableSingleton(242643365, false, new ContentBodiesIota((byte) 16));

    public static final ComposableSingleton lambda48 = new ComposableSingleton(1974230504, false, new ContentBodiesIota((byte) 17));

    public static final ComposableSingleton lambda49 = new ComposableSingleton(-1743541079, false, new ContentBodiesIota((byte) 19));

    public static final ComposableSingleton lambda50 = new ComposableSingleton(1555867932, false, new ContentBodiesIota((byte) 20));

    public static final ComposableSingleton lambda51 = new ComposableSingleton(-386241123, false, new ContentBodiesIota((byte) 21));

    public static final ComposableSingleton lambda52 = new ComposableSingleton(1516655904, false, new ContentBodiesIota((byte) 22));

    public static final ComposableSingleton lambda53 = new ComposableSingleton(-2144012383, false, new ContentBodiesIota((byte) 23));

    public static final ComposableSingleton lambda54 = new ComposableSingleton(1966617118, false, new ContentBodiesIota((byte) 24));

    public static final ComposableSingleton lambda55 = new ComposableSingleton(-425453151, false, new ContentBodiesIota((byte) 25));

    public static final ComposableSingleton lambda56 = new ComposableSingleton(208845858, false, new ContentBodiesIota((byte) 26));

    public static final ComposableSingleton lambda57 = new ComposableSingleton(109283202, false, new ContentBodiesIota((byte) 27));

    public static final ComposableSingleton lambda58 = new ComposableSingleton(-695132063, false, new ContentBodiesIota((byte) 29));

    public static final ComposableSingleton lambda59 = new ComposableSingleton(24508063, false, new ContentBodiesEta((byte) 0));

    public static final ComposableSingleton lambda60 = new ComposableSingleton(1927405090, false, new ContentBodiesEta((byte) 1));

    public static final ComposableSingleton lambda61 = new ComposableSingleton(-1733263197, false, new ContentBodiesEta((byte) 2));

    public static final ComposableSingleton lambda62 = new ComposableSingleton(-1917600992, false, new ContentBodiesEta((byte) 3));

    public static final ComposableSingleton lambda63 = new ComposableSingleton(-14703965, false, new ContentBodiesEta((byte) 4));

    public static final ComposableSingleton lambda64 = new ComposableSingleton(619595044, false, new ContentBodiesEta((byte) 5));

    public static final ComposableSingleton lambda65 = new ComposableSingleton(435257249, false, new ContentBodiesEta((byte) 6));

    public static final ComposableSingleton lambda66 = new ComposableSingleton(-1956813020, false, new ContentBodiesEta((byte) 7));

    public static final ComposableSingleton lambda67 = new ComposableSingleton(-1322514011, false, new ContentBodiesEta((byte) 9));

    public static final ComposableSingleton lambda68 = new ComposableSingleton(-1506851806, false, new ContentBodiesEta((byte) 10));

    public static final ComposableSingleton lambda69 = new ComposableSingleton(396045221, false, new ContentBodiesEta((byte) 11));

    public static final ComposableSingleton lambda70 = new ComposableSingleton(1030344230, false, new ContentBodiesEta((byte) 12));

    public static final ComposableSingleton lambda71 = new ComposableSingleton(846006435, false, new ContentBodiesEta((byte) 14));

    public static final ComposableSingleton lambda72 = new ComposableSingleton(-1546063834, false, new ContentBodiesEta((byte) 15));

    public static final ComposableSingleton lambda73 = new ComposableSingleton(-911764825, false, new ContentBodiesEta((byte) 16));

    public static final ComposableSingleton lambda74 = new ComposableSingleton(-1455257243, false, new ContentBodiesEta((byte) 17));

    public static final ComposableSingleton lambda75 = new ComposableSingleton(1983060964, false, new ContentBodiesZeta((byte) 6));

    public static final ComposableSingleton lambda76 = new ComposableSingleton(-479163031, false, new ContentBodiesEta((byte) 19));

    public static final ComposableSingleton lambda77 = new ComposableSingleton(408536766, false, new ContentBodiesEta((byte) 20));

    public static final ComposableSingleton lambda78 = new ComposableSingleton(-1741698431, false, new ContentBodiesEta((byte) 21));

    public static final ComposableSingleton lambda79 = new ComposableSingleton(404868034, false, new ContentBodiesEta((byte) 22));

    public static final ComposableSingleton lambda80 = new ComposableSingleton(-605399115, false, new ContentBodiesEta((byte) 23));

    public static final ComposableSingleton lambda81 = new ComposableSingleton(-1102154056, false, new ContentBodiesEta((byte) 24));

    public static final ComposableSingleton lambda82 = new ComposableSingleton(163916729, false, new ContentBodiesEta((byte) 25));

    public static final ComposableSingleton lambda83 = new ComposableSingleton(-303328580, false, new ContentBodiesZeta((byte) 8));

    public static final ComposableSingleton lambda84 = new ComposableSingleton(-1395963782, false, new ContentBodiesZeta((byte) 9));

    public static final ComposableSingleton lambda85 = new ComposableSingleton(-2029579691, false, new ContentBodiesEta((byte) 27));

    public static final ComposableSingleton lambda86 = new ComposableSingleton(405562532, false, new ContentBodiesEta((byte) 28));

    public static final ComposableSingleton lambda87 = new ComposableSingleton(471794281, false, new ContentBodiesZeta((byte) 10));

    public static final ComposableSingleton lambda88 = new ComposableSingleton(-1659556441, false, new ContentBodiesZeta((byte) 11));

    public static final ComposableSingleton lambda89 = new ComposableSingleton(-701530814, false, new ContentBodiesEta((byte) 29));

    public static final ComposableSingleton lambda90 = new ComposableSingleton(-856058287, false, new ContentBodiesKappa((byte) 0));

    public static final ComposableSingleton lambda91 = new ComposableSingleton(-733154350, false, new ContentBodiesKappa((byte) 1));

    public static final ComposableSingleton lambda92 = new ComposableSingleton(-1399035370, false, new ContentBodiesKappa((byte) 2));

    public static final ComposableSingleton lambda93 = new ComposableSingleton(1482036199, false, new ContentBodiesKappa((byte) 3));

    public static final ComposableSingleton lambda94 = new ComposableSingleton(1033742788, false, new ContentBodiesZeta((byte) 13));

    public static final ComposableSingleton lambda95 = new ComposableSingleton(75391929, false, new ContentBodiesZeta((byte) 14));

    public static final ComposableSingleton lambda96 = new ComposableSingleton(-469480645, false, new ContentBodiesZeta((byte) 15));

    public static final ComposableSingleton lambda97 = new ComposableSingleton(-155624832, false, new ContentBodiesKappa((byte) 5));

    public static final ComposableSingleton lambda98 = new ComposableSingleton(-213987119, false, new ContentBodiesKappa((byte) 6));

    public static final ComposableSingleton lambda99 = new ComposableSingleton(737844720, false, new ContentBodiesKappa((byte) 7));

    public static final ComposableSingleton lambda100 = new ComposableSingleton(1897792167, false, new ContentBodiesZeta((byte) 16));

    public static final ComposableSingleton lambda101 = new ComposableSingleton(-468242903, false, new ContentBodiesZeta((byte) 18));

    public static final ComposableSingleton lambda102 = new ComposableSingleton(580216686, false, new ContentBodiesKappa((byte) 8));

    public static final ComposableSingleton lambda103 = new ComposableSingleton(2076917321, false, new ContentBodiesTheta((byte) 2));

    public static final ComposableSingleton lambda104 = new ComposableSingleton(-1963660568, false, new ContentBodiesTheta((byte) 3));

    public static final ComposableSingleton lambda105 = new ComposableSingleton(-962291587, false, new ContentBodiesTheta((byte) 4));

    public static final ComposableSingleton lambda106 = new ComposableSingleton(1314569343, false, new ContentBodiesTheta((byte) 5));

    public static final ComposableSingleton lambda107 = new ComposableSingleton(-788257328, false, new ContentBodiesTheta((byte) 6));

    public static final ComposableSingleton lambda108 = new ComposableSingleton(-1806038033, false, new ContentBodiesEpsilon((byte) 28));

    public static final ComposableSingleton lambda109 = new ComposableSingleton(-1286288375, false, new ContentBodiesTheta((byte) 7));

    public static final ComposableSingleton lambda110 = new ComposableSingleton(837790438, false, new ContentBodiesTheta((byte) 8));

    public static final ComposableSingleton lambda111 = new ComposableSingleton(-2093963086, false, new ContentBodiesTheta((byte) 9));

    public static final ComposableSingleton lambda112 = new ComposableSingleton(-963689393, false, new ContentBodiesTheta((byte) 11));

    public static final ComposableSingleton lambda113 = new ComposableSingleton(-733492847, false, new ContentBodiesTheta((byte) 12));

    public static final ComposableSingleton lambda114 = new ComposableSingleton(396780846, false, new ContentBodiesTheta((byte) 13));

    public static final ComposableSingleton lambda115 = new ComposableSingleton(2097847566, false, new ContentBodiesTheta((byte) 14));

    public static final ComposableSingleton lambda116 = new ComposableSingleton(-543798357, false, new ContentBodiesTheta((byte) 15));

    public static final ComposableSingleton lambda117 = new ComposableSingleton(-1229566857, false, new ContentBodiesTheta((byte) 16));

    public static final ComposableSingleton lambda118 = new ComposableSingleton(-1525626924, false, new ContentBodiesTheta((byte) 17));

    public static final ComposableSingleton lambda119 = new ComposableSingleton(130903382, false, new ContentBodiesTheta((byte) 18));

    public static final ComposableSingleton lambda120 = new ComposableSingleton(-165156685, false, new ContentBodiesTheta((byte) 19));

    public static final ComposableSingleton lambda121 = new ComposableSingleton(1491373621, false, new ContentBodiesIota((byte) 0));

    public static final ComposableSingleton lambda122 = new ComposableSingleton(1195313554, false, new ContentBodiesIota((byte) 10));

    public static final ComposableSingleton lambda123 = new ComposableSingleton(-1443123436, false, new ContentBodiesIota((byte) 18));

    public static final ComposableSingleton lambda124 = new ComposableSingleton(-1739183503, false, new ContentBodiesIota((byte) 28));

    public static final ComposableSingleton lambda125 = new ComposableSingleton(-82653197, false, new ContentBodiesEta((byte) 8));

    public static final ComposableSingleton lambda126 = new ComposableSingleton(-378713264, false, new ContentBodiesEta((byte) 18));

    public static final ComposableSingleton lambda127 = new ComposableSingleton(1277817042, false, new ContentBodiesEta((byte) 26));

    public static final ComposableSingleton lambda128 = new ComposableSingleton(981756975, false, new ContentBodiesKappa((byte) 4));

    public static final ComposableSingleton lambda129 = new ComposableSingleton(-2012216055, false, new ContentBodiesKappa((byte) 9));

    public static final ComposableSingleton lambda130 = new ComposableSingleton(1236868390, false, new ContentBodiesTheta((byte) 10));

    public static final ComposableSingleton lambda131 = new ComposableSingleton(-1811076786, false, new ContentBodiesTheta((byte) 22));

    public static final ComposableSingleton lambda132 = new ComposableSingleton(1696629035, false, new ContentBodiesTheta((byte) 23));

    public static final ComposableSingleton lambda133 = new ComposableSingleton(626977392, false, new ContentBodiesTheta((byte) 24));

    public static final ComposableSingleton lambda134 = new ComposableSingleton(1757251085, false, new ContentBodiesTheta((byte) 25));

    public static final ComposableSingleton lambda135 = new ComposableSingleton(-793331768, false, new ContentBodiesTheta((byte) 26));

    public static final ComposableSingleton lambda136 = new ComposableSingleton(-1469383195, false, new ContentBodiesTheta((byte) 27));

    public static final ComposableSingleton lambda137 = new ComposableSingleton(-1750028623, false, new ContentBodiesTheta((byte) 28));

    public static final ComposableSingleton lambda138 = new ComposableSingleton(1399579022, false, new ContentBodiesTheta((byte) 29));

    public static final ComposableSingleton lambda139 = new ComposableSingleton(-77105889, false, new ContentBodiesIota((byte) 1));

    public static final ComposableSingleton lambda140 = new ComposableSingleton(-994009476, false, new ContentBodiesIota((byte) 2));

    public static final ComposableSingleton lambda141 = new ComposableSingleton(-1912925630, false, new ContentBodiesLambda((byte) 0));

    public static final ComposableSingleton lambda142 = new ComposableSingleton(501720020, false, new ContentBodiesMu((byte) 4));

    public static final ComposableSingleton lambda143 = new ComposableSingleton(-1112575780, false, new ContentBodiesMu((byte) 5));

    public static final ComposableSingleton lambda144 = new ComposableSingleton(1221805217, false, new ContentBodiesMu((byte) 6));

    public static final ComposableSingleton lambda145 = new ComposableSingleton(1939474842, false, new ContentBodiesMu((byte) 7));

    public static final ComposableSingleton lambda146 = new ComposableSingleton(117131313, false, new ContentBodiesMu((byte) 8));

    public static final ComposableSingleton lambda147 = new ComposableSingleton(-760861980, false, new ContentBodiesMu((byte) 9));

    public static final ComposableSingleton lambda148 = new ComposableSingleton(-338724372, false, new ContentBodiesMu((byte) 10));

    public static final ComposableSingleton lambda149 = new ComposableSingleton(-1948113167, false, new ContentBodiesMu((byte) 11));

    public static final ComposableSingleton lambda150 = new ComposableSingleton(-1478184406, false, new ContentBodiesMu((byte) 12));

    public static final ComposableSingleton lambda151 = new ComposableSingleton(-608371035, false, new ContentBodiesNu((byte) 22));

    public static final ComposableSingleton lambda152 = new ComposableSingleton(1797612901, false, new ContentBodiesNu((byte) 23));

    public static final ComposableSingleton lambda153 = new ComposableSingleton(803438973, false, new ContentBodiesXi((byte) 5));

    public static final ComposableSingleton lambda154 = new ComposableSingleton(-1271643913, false, new ContentBodiesNu((byte) 24));

    public static final ComposableSingleton lambda155 = new ComposableSingleton(-302211099, false, new ContentBodiesNu((byte) 25));

    public static final ColorBoxes colorBoxes = new ColorBoxes();

    public static final ColorSchemeKeyTokens outlineVariantColor = ColorSchemeKeyTokens.OutlineVariant;

    public static final float outlineThickness = 1.0f;

    public static final ShapeKeyTokens cornerMediumShape = ShapeKeyTokens.CornerMedium;

    public static final float itemHeight = 40.0f;

    public static final IndexedSelector indexedSelector = new IndexedSelector((byte) 8);

    public static final int[] themeAttrs = new int[]{android.R.attr.theme, 2130969965};

    public static final int[] themeOverlayAttrs = new int[]{2130969499};

    public static final NamedSymbol nullSymbol = new NamedSymbol("NULL", (byte) 3);

    public static final NamedSymbol uninitializedSymbol = new NamedSymbol("UNINITIALIZED", (byte) 3);

    public static final NamedSymbol doneSymbol = new NamedSymbol("DONE", (byte) 3);

    public static final byte[] emptyBytesOne = new byte[]{};

    public static final byte[] emptyBytesTwo = new byte[]{};

    public static final byte[] emptyBytesThree = new byte[]{};

    public static final byte[] emptyBytesFour = new byte[]{};

    public static final byte[] emptyBytesFive = new byte[]{};

    public static final byte[] emptyBytesSix = new byte[]{};

    public static final byte[] emptyBytesSeven = new byte[]{};

    public static final ExtrasKey savedStateRegistryOwnerKey = new ExtrasKey((byte) 19);

    public static final ExtrasKey viewModelStoreOwnerKey = new ExtrasKey((byte) 20);

    public static final ExtrasKey defaultArgsKey = new ExtrasKey((byte) 21);

    public static final byte[] handshakeMagic = new byte[]{};

    public static final ShapeKeyTokens cornerSmallShape = ShapeKeyTokens.CornerSmall;

    public static final ColorSchemeKeyTokens onSurfaceColor = ColorSchemeKeyTokens.OnSurface;

    public static final float onSurfaceOpacity = 0.38f;

    public static final float smallSpacing = 8.0f;

    public static final ColorSchemeKeyTokens disabledColor = onSurfaceColor;

    public static final float disabledContainerOpacity = 0.12f;

    public static final ColorSchemeKeyTokens outlineColor = ColorSchemeKeyTokens.OutlineVariant;

    public static final float outlineWidth = 1.0f;

    public static final ColorSchemeKeyTokens onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;

    public static final TypographyKeyTokens labelLargeStyle = TypographyKeyTokens.LabelLarge;

    public static final ColorSchemeKeyTokens disabledLabelColor = disabledColor;

    public static final float disabledLabelOpacity = 0.38f;

    public static final ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;

    public static final NamedSymbol noThreadSentinel = new NamedSymbol("NO_THREAD_ELEMENTS", (byte) 3);

    public static final ThreadContextFold countElementsFold = new ThreadContextFold((byte) 2);

    public static final ThreadContextFold findElementFold = new ThreadContextFold((byte) 3);

    public static final ThreadContextFold updateStateFold = new ThreadContextFold((byte) 4);

    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

}
