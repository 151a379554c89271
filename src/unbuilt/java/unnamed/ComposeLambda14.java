/*
 * Builds a scrollable media-conversion form as Compose content and turns its current settings into
 * an ffmpeg command line shown at the bottom. The single entry point, invoke, reads the states and
 * option holders captured by the constructor and emits a column of layout nodes by hand. For video
 * it adds a preview box, a progress slider and an apply button. Format and codec dropdowns, a
 * two-way destination choice, an optional subtitle toggle, encoding and filter sections and a
 * conversion action row follow. Every callback, and the final command string, is cached in the
 * composer's remembered slots and rebuilt only when one of its keys changes.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.BiasAlignment;

/**
 * Compose content taking a Composer and a change bitmask. All of its inputs live in the final
 * fields below, so every pass of invoke reads the same shared objects, and every callback it
 * creates holds those same objects.
 */
public final class ComposeLambda14 implements Function2 {
    /**
     * Its title is drawn as the first line of the form.
     */
    public final SftpEntry $downloadInfo;
    /**
     * Switches the whole form between video and audio: it hides the preview, video codec and
     * slider sections and adds -vn to the command.
     */
    public final boolean $isAudio;
    public final SftpViewModel $viewModel;
    /**
     * Key for several cached callbacks, including the slider, apply, encoding and filter
     * callbacks. isFileSelected reads it to decide whether to show the corner badge.
     */
    public final MutableState $fileState;
    /**
     * Read as a float for the slider position. Also a key for the slider, apply and restart
     * callbacks.
     */
    public final CountHolder $progressState;
    /**
     * Supplies every filter value used as a command cache key, plus the filter lists appended to
     * the command.
     */
    public final FilterOptions $options;
    /**
     * Option list for the output-format dropdown.
     */
    public final List $sourceItems;
    /**
     * Holds the selected output format string, which becomes the output file extension in the
     * command.
     */
    public final MutableState $nameState;
    /**
     * Option list for the video codec dropdown, whose value lives in pathState.
     */
    public final List $nameOptions;
    /**
     * Holds the video codec read through getPath, compared against copy, libx264, libx265 and
     * libvpx-vp9.
     */
    public final MutableState $pathState;
    /**
     * Option list for the audio codec dropdown, whose value lives in codecState.
     */
    public final List $pathOptions;
    /**
     * Holds the audio codec read through getCodec, compared against copy and flac.
     */
    public final MutableState $codecState;
    /**
     * Boolean flag behind the subtitle toggle and its two descriptions.
     */
    public final MutableState $subtitleState;
    /**
     * Quality, preset, target height and audio bitrate for the command, each also a cache key.
     */
    public final EncodingOptions $encodingOptions;
    /**
     * Holds the PreviewState that picks what the preview box shows and whether the apply button is
     * enabled.
     */
    public final ValueHolder5 $downloadStatus;
    public final ValueHolder5 $errorState;
    public final MutableState $progressValue;
    /**
     * isTrimEnabled over this value gates the subtitle row and picks one of the source labels.
     */
    public final ValueHolder5 $trimState;
    /**
     * Holds the key of the selected destination, downloads or source.
     */
    public final MutableState $tagState;
    /**
     * Holds the ConversionState that picks the action button and the failure text.
     */
    public final ValueHolder5 $conversionStatus;

    /**
     * Copies each argument into its matching field without checks. Nothing is computed until
     * invoke runs.
     */
    public ComposeLambda14(SftpEntry downloadInfo, boolean isAudio, SftpViewModel viewModel, MutableState fileState,
            CountHolder progressState, FilterOptions options, List sourceItems, MutableState nameState,
            List nameOptions, MutableState pathState, List pathOptions, MutableState codecState,
            MutableState subtitleState, EncodingOptions encodingOptions, MutableState downloadStatus,
            MutableState errorState, MutableState progressValue, MutableState trimState, MutableState tagState,
            MutableState conversionStatus) {
        this.$downloadInfo = downloadInfo;
        this.$isAudio = isAudio;
        this.$viewModel = viewModel;
        this.$fileState = fileState;
        this.$progressState = progressState;
        this.$options = options;
        this.$sourceItems = sourceItems;
        this.$nameState = nameState;
        this.$nameOptions = nameOptions;
        this.$pathState = pathState;
        this.$pathOptions = pathOptions;
        this.$codecState = codecState;
        this.$subtitleState = subtitleState;
        this.$encodingOptions = encodingOptions;
        this.$downloadStatus = downloadStatus;
        this.$errorState = errorState;
        this.$progressValue = progressValue;
        this.$trimState = trimState;
        this.$tagState = tagState;
        this.$conversionStatus = conversionStatus;
    }

    /**
     * Returns Unit after emitting the form. It returns null early, inside the preview switch, when
     * the preview state is none of the four handled types.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The node-setter keys and layout constants are read once up front, so every nested node
        // below applies them in the same order.
        ComposeKey setModifier = ComposeKeys.SET_MODIFIER;
        ComposeKey setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
        ComposeKey setLocalMap = ComposeKeys.SET_LOCAL_MAP;
        ComposeKey setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
        BiasAlignment.Horizontal startAlignment = ComposeKeys.START;
        VerticalArrangement topArrangement = Arrangement.TOP;
        HorizontalArrangement startArrangement = Arrangement.START;
        VerticalAlignment centerVertically = ComposeKeys.CENTER_VERTICALLY;
        // A value of 2 in the low two bits means the caller reported no change. For example,
        // changed = 2 gives shouldRun false and forceFlag 0, so the composer may skip. changed = 0
        // gives shouldRun true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer composer = (Composer) composerParam;
        // When the composer declines to run, the else branch at the end calls skipToGroupEnd and
        // the previous output is kept.
        if (composer.shouldExecute(shouldRun, forceFlag)) {
            // rememberScrollState keeps the scroll offset across passes, so the whole form can
            // scroll once it grows taller than the screen.
            ScrollState scrollState = ScrollKt.rememberScrollState(composer);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier scrollModifier = ScrollKt.verticalScroll(modifier, scrollState);
            // Every layout node follows the same recipe: compute a measure policy, capture the key
            // hash, local map and materialized modifier, create or reuse the node, push those four
            // values in, then emit the children and close it with endNode.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int hashCode = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composer, scrollModifier);
            // On first composition the node is created from the factory. On later passes the
            // existing node is reused and only changed values are applied.
            boolean inserting = Concat.startReusableNodeInserting(CommonDefaults.APPLIER, composer);
            Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, setMeasurePolicy, columnPolicy);
            ViewUtilsKt.emitValue(composer, setLocalMap, localMap);
            JsonBuilder.setCompositeKeyHash(hashCode, composer, setCompositeKeyHash, composer);
            ViewUtilsKt.emitValue(composer, setModifier, materialized);
            // The trailing zeros and nulls are defaults, selected by the final bitmask argument.
            // Only the text and the body style are supplied.
            TextKt.BasicText(this.$downloadInfo.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    MathUtils.typography(composer).body, composer, 0, 0, 131070);
            SpacerKt.spacer(composer, SizeKt.height(modifier, 12.0F));
            boolean isAudio = this.$isAudio;
            SftpViewModel viewModel = this.$viewModel;
            MutableState fileState = this.$fileState;
            CountHolder progressState = this.$progressState;
            FilterOptions options = this.$options;
            MutableState progressValue = this.$progressValue;
            // rememberedValue returns this sentinel for a slot that was never written, so each
            // comparison with it below detects first composition.
            EmptyValue empty = ComposerKt.EMPTY;
            // The preview box, slider and apply button exist only for video. Audio takes the empty
            // else group, which keeps a separate group for each case.
            if (!isAudio) {
                // Every branch, even an empty one, opens its own replace group with a distinct
                // key. This lets the composer tell branches apart and drop the old branch's slots
                // when a condition flips.
                composer.startReplaceGroup(-1521107938);
                BiasAlignment center = ComposeKeys.CENTER;
                // The box is full width and 180 tall. It is clipped to the medium shape before the
                // surfaceVariant background is drawn, so the background follows the rounded
                // corners.
                Modifier clipped = ColorFactory.clip(SizeKt.height(SizeKt.fillMaxWidth(modifier), 180.0F),
                        MathUtils.shapes(composer).medium);
                Modifier boxModifier = ViewModelScope.background(MathUtils.colorScheme(composer).surfaceVariant,
                        clipped);
                BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
                int boxHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = Broadcast.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, setMeasurePolicy, boxPolicy);
                ViewUtilsKt.emitValue(composer, setLocalMap, boxLocalMap);
                JsonBuilder.setCompositeKeyHash(boxHash, composer, setCompositeKeyHash, composer);
                ViewUtilsKt.emitValue(composer, setModifier, boxMaterialized);
                ValueHolder5 downloadStatus = this.$downloadStatus;
                // The box content is picked by type: empty, loading, ready or error, each in its
                // own keyed group.
                PreviewState preview = (PreviewState) downloadStatus.getValue();
                if (preview instanceof PreviewEmpty) {
                    composer.startReplaceGroup(1720030772);
                    String emptyLabel = StringResources.getStringResource(composer, 2131822909);
                    TextStyle emptyStyle = MathUtils.typography(composer).body;
                    TextKt.BasicText(emptyLabel, null, MathUtils.colorScheme(composer).onSurfaceVariant, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else if (preview instanceof PreviewLoading) {
                    composer.startReplaceGroup(1720467655);
                    // Spinner column, centered horizontally, holding a 32-sized circular
                    // indicator.
                    MeasurePolicy loadingPolicy = ColumnKt.columnMeasurePolicy(topArrangement,
                            ComposeKeys.CENTER_HORIZONTALLY, composer, 48);
                    int loadingHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                    CompositionLocalMap loadingLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier loadingMaterialized = Broadcast.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, setMeasurePolicy, loadingPolicy);
                    ViewUtilsKt.emitValue(composer, setLocalMap, loadingLocalMap);
                    JsonBuilder.setCompositeKeyHash(loadingHash, composer, setCompositeKeyHash, composer);
                    ViewUtilsKt.emitValue(composer, setModifier, loadingMaterialized);
                    ProgressIndicatorKt.circularProgressIndicator(SizeKt.size(modifier, 32.0F), 0L, 0.0F, 0L, 0, 0.0F,
                            composer, 6, 62);
                    // The label under the spinner appears only when isErrorVisible reports true
                    // for errorState. spacedGroup opens the group that the endReplaceGroup below
                    // closes.
                    if (MediaScreensKt.isErrorVisible(this.$errorState)) {
                        ComposeHelpers.spacedGroup(8.0F, 929937115, composer, composer, modifier);
                        String loadingLabel = StringResources.getStringResource(composer, 2131822904);
                        TextStyle loadingStyle = MathUtils.typography(composer).body;
                        TextKt.BasicText(loadingLabel, null, MathUtils.colorScheme(composer).onSurfaceVariant, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, loadingStyle, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(930424342);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (preview instanceof PreviewReady) {
                    composer.startReplaceGroup(1721403886);
                    String path = ((PreviewReady) preview).path;
                    // The path is the remember key. A new path decodes the file again, while the
                    // same path reuses the cached Bitmap, including a cached null.
                    boolean previewPathChanged = composer.changed(path);
                    Object cachedBitmap = composer.rememberedValue();
                    if (previewPathChanged || cachedBitmap == empty) {
                        // Decoded once per path and kept across recompositions
                        cachedBitmap = BitmapFactory.decodeFile(path);
                        composer.updateRememberedValue(cachedBitmap);
                    }
                    Bitmap bitmap = (Bitmap) cachedBitmap;
                    // BitmapFactory.decodeFile returns null for a file it cannot decode. In that
                    // case the empty group is emitted and no image is drawn.
                    if (bitmap != null) {
                        composer.startReplaceGroup(1721649964);
                        AndroidImageBitmap imageBitmap = new AndroidImageBitmap(bitmap);
                        String description = StringResources.getStringResource(composer, 2131822905);
                        Modifier imageModifier = SizeKt.fillMaxSize(modifier);
                        // changedInstance compares the view model by identity. The click callback
                        // is rebuilt only when a different instance arrives.
                        boolean imageViewModelChanged = composer.changedInstance(viewModel);
                        Object onImageClick = composer.rememberedValue();
                        if (imageViewModelChanged || onImageClick == empty) {
                            onImageClick = new ViewModelCallback(viewModel, (byte) 28);
                            composer.updateRememberedValue(onImageClick);
                        }
                        // The image fills the box and is cropped to its bounds. Tapping it runs
                        // the cached ViewModelCallback of kind 28.
                        AndroidHelpers.image(imageBitmap, description,
                                ClickableKt.clickable(imageModifier, false, null, null, (ValueProducer) onImageClick, 15),
                                ContentScales.CROP, composer, 24576);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1722211405);
                        composer.endReplaceGroup();
                    }
                    // When isFileSelected holds for fileState, a caption badge is aligned to the
                    // box corner. It sits on surfaceVariant at 0.8 alpha, padded 6 horizontally
                    // and 2 vertically.
                    if (MediaScreensKt.isFileSelected(fileState)) {
                        composer.startReplaceGroup(1722334785);
                        String badge = StringResources.getStringResource(composer, 2131822911);
                        TextStyle badgeStyle = MathUtils.typography(composer).caption;
                        long badgeColor = MathUtils.colorScheme(composer).onSurfaceVariant;
                        BiasAlignment corner = ComposeKeys.CORNER;
                        TextKt.BasicText(badge, PaddingKt.paddingSymmetric(ViewModelScope.backgroundWithShape(
                                BoxScopeInstance.INSTANCE.align(modifier, corner),
                                ColorKt.copyAlpha(MathUtils.colorScheme(composer).surfaceVariant, 0.8F),
                                MathUtils.shapes(composer).small), 6.0F, 2.0F), badgeColor, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composer, 0, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1723214317);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    // Any PreviewState outside the four handled types reaches noWhenBranchMatched,
                    // and invoke returns null from here.
                    if (!(preview instanceof PreviewError)) {
                        composer.startReplaceGroup(-1607084058);
                        composer.endReplaceGroup();
                        WhenErrors.noWhenBranchMatched();
                        return null;
                    }
                    composer.startReplaceGroup(1723366155);
                    // The error variant carries its own message text, drawn in the scheme's error
                    // color.
                    String message = ((PreviewError) preview).message;
                    TextStyle messageStyle = MathUtils.typography(composer).body;
                    TextKt.BasicText(message, null, MathUtils.colorScheme(composer).error, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // The slider row appears only for a positive progress value. The same value
                // becomes the slider's upper bound, so 90.0 gives the range 0 to 90.
                if (MediaScreensKt.getProgressValue(progressValue) > 0.0) {
                    ComposeHelpers.spacedGroup(4.0F, -1516904741, composer, composer, modifier);
                    Modifier sliderRowModifier = SizeKt.fillMaxWidth(modifier);
                    MeasurePolicy sliderRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer,
                            48);
                    int sliderRowHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                    CompositionLocalMap sliderRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier sliderRowMaterialized = Broadcast.materialize(composer, sliderRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, setMeasurePolicy, sliderRowPolicy);
                    ViewUtilsKt.emitValue(composer, setLocalMap, sliderRowLocalMap);
                    JsonBuilder.setCompositeKeyHash(sliderRowHash, composer, setCompositeKeyHash, composer);
                    ViewUtilsKt.emitValue(composer, setModifier, sliderRowMaterialized);
                    // The cast requires the concrete CountHolderImpl. Its float is both the slider
                    // position and, once formatted, the caption at the row's end.
                    CountHolderImpl progressHolder = (CountHolderImpl) progressState;
                    float current = progressHolder.getFloat();
                    float max = (float) MediaScreensKt.getProgressValue(progressValue);
                    FloatRange range = new FloatRange(0.0F, max);
                    // Weight 1 with fill gives the slider all the width left after the caption.
                    WeightModifier sliderWeight = new WeightModifier(1.0F, true);
                    // The bitwise | is used instead of || so that every changed call runs on each
                    // pass. Each call reads and updates its own slot, and short-circuiting would
                    // shift the slots read afterwards.
                    boolean sliderKeysChanged = composer.changed(progressState) | composer.changed(fileState);
                    Object onSliderChange = composer.rememberedValue();
                    if (sliderKeysChanged || onSliderChange == empty) {
                        // The callback holds both the progress holder and fileState, so it is
                        // keyed on both.
                        onSliderChange = new SliderCallback(progressState, fileState, (byte) 2);
                        composer.updateRememberedValue(onSliderChange);
                    }
                    SliderKt.slider(current, (ValueConsumer) onSliderChange, sliderWeight, false, range, 0, null, null,
                            null, composer, 0, 488);
                    String formatted = MediaScreensKt.formatValue(progressHolder.getFloat());
                    TextStyle sliderTextStyle = MathUtils.typography(composer).caption;
                    TextKt.BasicText(formatted, PaddingKt.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, sliderTextStyle, composer, 48, 0, 131068);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1515933170);
                    composer.endReplaceGroup();
                }
                // The apply button is disabled only while the preview is loading. The status is
                // read again here because the preview box has already closed.
                boolean buttonEnabled = !((PreviewState) downloadStatus.getValue() instanceof PreviewLoading);
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier);
                // These four keys match the four values ConvertAction captures. If the action ever
                // captures another value, that value must join this key list, or a stale action
                // stays cached.
                boolean convertKeysChanged = composer.changed(fileState) | composer.changedInstance(viewModel)
                        | composer.changed(progressState) | composer.changedInstance(options);
                Object remembered = composer.rememberedValue();
                Object onConvert;
                if (!convertKeysChanged && remembered != empty) {
                    onConvert = remembered;
                } else {
                    CountHolder holder;
                    FilterOptions filterOptions;
                    onConvert = new ConvertAction(viewModel, filterOptions = options, fileState,
                            holder = progressState, (byte) 12);
                    options = filterOptions;
                    progressState = holder;
                    composer.updateRememberedValue(onConvert);
                }
                ButtonKt.button((ValueProducer) onConvert, buttonModifier, buttonEnabled, null, null, null, null,
                        ComposableSingletons.APPLY_BUTTON_CONTENT, composer, 805306416, 504);
                // A spacer, divider and spacer separate the video-only section from the shared
                // settings below.
                SpacerKt.spacer(composer, SizeKt.height(modifier, 12.0F));
                DividerKt.divider(null, 0.0F, 0L, composer, 0, 7);
                SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1514880658);
                composer.endReplaceGroup();
            }
            TextKt.BasicText(StringResources.getStringResource(composer, 2131822765), null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer).heading, composer, 0, 0, 131070);
            // The output-format dropdown shows for audio and video alike. Selecting an option
            // writes back to nameState through SetStateAction kind 25.
            MutableState nameState = this.$nameState;
            String format = (String) nameState.getValue();
            boolean nameChanged = composer.changed(nameState);
            Object onFormatSelected = composer.rememberedValue();
            if (nameChanged || onFormatSelected == empty) {
                onFormatSelected = new SetStateAction(nameState, (byte) 25);
                composer.updateRememberedValue(onFormatSelected);
            }
            MediaScreensKt.optionDropdown(0, composer, (ValueConsumer) onFormatSelected, format, this.$sourceItems);
            SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
            MutableState pathState = this.$pathState;
            // The video codec heading and dropdown show only for video. Selecting an option writes
            // pathState through kind 26.
            if (!isAudio) {
                composer.startReplaceGroup(-1514364787);
                TextKt.BasicText(StringResources.getStringResource(composer, 2131822778), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer).heading, composer, 0, 0, 131070);
                String videoCodec = MediaScreensKt.getPath(pathState);
                boolean pathStateChanged = composer.changed(pathState);
                Object onVideoCodecSelected = composer.rememberedValue();
                if (pathStateChanged || onVideoCodecSelected == empty) {
                    onVideoCodecSelected = new SetStateAction(pathState, (byte) 26);
                    composer.updateRememberedValue(onVideoCodecSelected);
                }
                MediaScreensKt.optionDropdown(6, composer, (ValueConsumer) onVideoCodecSelected, videoCodec,
                        this.$nameOptions);
                SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1513933298);
                composer.endReplaceGroup();
            }
            TextKt.BasicText(StringResources.getStringResource(composer, 2131822764), null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer).heading, composer, 0, 0, 131070);
            // The audio codec dropdown shows for both media types. It reads codecState and writes
            // back through kind 27.
            MutableState codecState = this.$codecState;
            String audioCodec = MediaScreensKt.getCodec(codecState);
            boolean codecChanged = composer.changed(codecState);
            Object onAudioCodecSelected = composer.rememberedValue();
            if (codecChanged || onAudioCodecSelected == empty) {
                onAudioCodecSelected = new SetStateAction(codecState, (byte) 27);
                composer.updateRememberedValue(onAudioCodecSelected);
            }
            MediaScreensKt.optionDropdown(6, composer, (ValueConsumer) onAudioCodecSelected, audioCodec,
                    this.$pathOptions);
            // The heading text for the destination choice comes from spacedString, which is also
            // given the 12 spacing and the modifier.
            TextKt.BasicText(Concat.spacedString(12.0F, 2131822775, composer, composer, modifier), null, 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, MathUtils.typography(composer).heading, composer, 0, 0,
                    131070);
            boolean sourceBusy = (Boolean) viewModel.sourceBusy.getValue();
            ValueHolder5 trimState = this.$trimState;
            int groupKey;
            int labelId;
            // A busy or pending source wins whatever the trim state is. Otherwise isTrimEnabled
            // chooses between two labels. Each label has its own group key, so the string lookup
            // sits in a separate group for each case.
            if (!sourceBusy && !(Boolean) viewModel.sourcePending.getValue()) {
                if (MediaScreensKt.isTrimEnabled(trimState)) {
                    groupKey = -2127020816;
                    labelId = 2131822767;
                } else {
                    groupKey = -2127017839;
                    labelId = 2131822769;
                }
            } else {
                groupKey = -2127023920;
                labelId = 2131822768;
            }
            String sourceLabel = Concat.stringInGroup(composer, groupKey, labelId, composer);
            // There are exactly two destinations, downloads then source, keyed by fixed strings
            // that tagState is compared with. Because the count never changes, the loop inside its
            // one group reads the same number of remembered slots on every pass.
            Iterable destinations = AndroidHelpers.listOf(new Pair2[]{
                    TextHelper.pairOf("downloads", StringResources.getStringResource(composer, 2131822766)),
                    TextHelper.pairOf("source", sourceLabel)});
            composer.startReplaceGroup(-2127006097);
            for (Pair2 pair : (Iterable<Pair2>) destinations) {
                String key = (String) pair.first;
                String label = (String) pair.second;
                Modifier optionModifier = SizeKt.fillMaxWidth(modifier);
                MutableState tagState = this.$tagState;
                // The row click and the radio click each get a SelectOptionAction for the same key
                // and tagState, with kinds 12 and 13. Tapping anywhere on the row therefore
                // selects it.
                boolean optionKeysChanged = composer.changed(tagState) | composer.changed(key);
                Object onRowClick = composer.rememberedValue();
                if (optionKeysChanged || onRowClick == empty) {
                    onRowClick = new SelectOptionAction(key, tagState, (byte) 12);
                    composer.updateRememberedValue(onRowClick);
                }
                Modifier rowModifier = PaddingKt.paddingWithDefaults(
                        ClickableKt.clickable(optionModifier, false, null, null, (ValueProducer) onRowClick, 15), 0.0F,
                        2.0F, 1);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int rowHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = Broadcast.materialize(composer, rowModifier);
                if (Concat.startReusableNodeInserting(CommonDefaults.APPLIER, composer)) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, setMeasurePolicy, rowPolicy);
                ViewUtilsKt.emitValue(composer, setLocalMap, rowLocalMap);
                JsonBuilder.setCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                ViewUtilsKt.emitValue(composer, setModifier, rowMaterialized);
                // A row is selected when tagState currently holds its key. For example, a tagState
                // of source marks the second row.
                boolean selected = Objects.equal((String) tagState.getValue(), key);
                boolean radioKeysChanged = composer.changed(tagState) | composer.changed(key);
                Object onRadioClick = composer.rememberedValue();
                if (radioKeysChanged || onRadioClick == empty) {
                    onRadioClick = new SelectOptionAction(key, tagState, (byte) 13);
                    composer.updateRememberedValue(onRadioClick);
                }
                RadioButtonKt.radioButton(selected, (ValueProducer) onRadioClick, null, false, null, composer, 0, 60);
                SpacerKt.spacer(composer, SizeKt.width(modifier, 8.0F));
                TextKt.BasicText(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142);
                composer.endNode();
            }
            composer.endReplaceGroup();
            SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
            // The subtitle row shows only when isTrimEnabled holds for trimState.
            if (MediaScreensKt.isTrimEnabled(trimState)) {
                composer.startReplaceGroup(-1511534363);
                Modifier subtitleRowBase = SizeKt.fillMaxWidth(modifier);
                MutableState subtitleState = this.$subtitleState;
                boolean subtitleChanged = composer.changed(subtitleState);
                Object onSubtitleRowClick = composer.rememberedValue();
                if (subtitleChanged || onSubtitleRowClick == empty) {
                    // The row click uses StateCallback kind 10 and the toggle uses SetStateAction
                    // kind 28. Both act on subtitleState and are keyed on it alone.
                    onSubtitleRowClick = new StateCallback(subtitleState, (byte) 10);
                    composer.updateRememberedValue(onSubtitleRowClick);
                }
                Modifier subtitleRowModifier = PaddingKt.paddingWithDefaults(
                        ClickableKt.clickable(subtitleRowBase, false, null, null, (ValueProducer) onSubtitleRowClick,
                                15), 0.0F, 4.0F, 1);
                MeasurePolicy subtitleRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer,
                        48);
                int subtitleRowHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap subtitleRowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier subtitleRowMaterialized = Broadcast.materialize(composer, subtitleRowModifier);
                if (Concat.startReusableNodeInserting(CommonDefaults.APPLIER, composer)) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, setMeasurePolicy, subtitleRowPolicy);
                ViewUtilsKt.emitValue(composer, setLocalMap, subtitleRowLocalMap);
                JsonBuilder.setCompositeKeyHash(subtitleRowHash, composer, setCompositeKeyHash, composer);
                // The weight returned here goes on the inner text column. The column takes the
                // free width and the toggle keeps its own width at the row's end.
                WeightModifier textWeight = Concat.setModifierThenWeight(composer, subtitleRowMaterialized, setModifier,
                        1.0F, true);
                MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment,
                        composer, 0);
                int textColumnHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier textColumnMaterialized = Broadcast.materialize(composer, textWeight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, setMeasurePolicy, textColumnPolicy);
                ViewUtilsKt.emitValue(composer, setLocalMap, textColumnLocalMap);
                JsonBuilder.setCompositeKeyHash(textColumnHash, composer, setCompositeKeyHash, composer);
                ViewUtilsKt.emitValue(composer, setModifier, textColumnMaterialized);
                String subtitleTitle = StringResources.getStringResource(composer, 2131822771);
                CompositionLocal typographyLocal = TypographyKt.LOCAL_TYPOGRAPHY;
                TextKt.BasicText(subtitleTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.of(composer, typographyLocal).label, composer, 0, 0, 131070);
                int descriptionKey;
                int descriptionId;
                // The description's string and group key follow the subtitle flag, one pair for
                // each value.
                if ((Boolean) subtitleState.getValue()) {
                    descriptionKey = 114601082;
                    descriptionId = 2131822773;
                } else {
                    descriptionKey = 114740985;
                    descriptionId = 2131822772;
                }
                String subtitleDescription = Concat.stringInGroup(composer, descriptionKey, descriptionId, composer);
                TextStyle descriptionStyle = TextStyleHolder.of(composer, typographyLocal).body;
                TextKt.BasicText(subtitleDescription, null,
                        ((ColorScheme) composer.consume(ColorSchemeKt.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                // This endNode closes the text column. The one after the toggle closes the row
                // itself.
                composer.endNode();
                boolean subtitleEnabled = (Boolean) subtitleState.getValue();
                boolean subtitleToggleChanged = composer.changed(subtitleState);
                Object onSubtitleToggle = composer.rememberedValue();
                if (subtitleToggleChanged || onSubtitleToggle == empty) {
                    onSubtitleToggle = new SetStateAction(subtitleState, (byte) 28);
                    composer.updateRememberedValue(onSubtitleToggle);
                }
                ToggleControl.toggle(subtitleEnabled, (ValueConsumer) onSubtitleToggle, null, false, null, composer, 0,
                        124);
                composer.endNode();
                SpacerKt.spacer(composer, SizeKt.height(modifier, 8.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1509988114);
                composer.endReplaceGroup();
            }
            boolean videoCopy = Objects.equal(MediaScreensKt.getPath(pathState), "copy");
            EncodingOptions encodingOptions = this.$encodingOptions;
            // Encoding settings are hidden when both streams are copied as-is
            if (videoCopy && Objects.equal(MediaScreensKt.getCodec(codecState), "copy")) {
                composer.startReplaceGroup(-1509205426);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1509599436);
                // The encoding controls treat video as off for audio input, or when the video
                // stream is copied.
                boolean videoDisabled = isAudio || Objects.equal(MediaScreensKt.getPath(pathState), "copy");
                String currentVideoCodec = MediaScreensKt.getPath(pathState);
                boolean fileChanged = composer.changed(fileState);
                Object onEncodingChange = composer.rememberedValue();
                if (fileChanged || onEncodingChange == empty) {
                    // Encoding changes go to StateCallback kind 7 and filter changes below go to
                    // kind 8. Both act on fileState and are keyed only on it.
                    onEncodingChange = new StateCallback(fileState, (byte) 7);
                    composer.updateRememberedValue(onEncodingChange);
                }
                ValueProducer encodingCallback = (ValueProducer) onEncodingChange;
                OptionsCompanion encodingCompanion = EncodingOptions.COMPANION;
                EncodingSection.encodingSettings(encodingOptions, videoDisabled, currentVideoCodec, encodingCallback,
                        composer, 0);
                SpacerKt.spacer(composer, SizeKt.height(modifier, 4.0F));
                composer.endReplaceGroup();
            }
            boolean fileChangedForFilters = composer.changed(fileState);
            Object onFilterChange = composer.rememberedValue();
            if (fileChangedForFilters || onFilterChange == empty) {
                onFilterChange = new StateCallback(fileState, (byte) 8);
                composer.updateRememberedValue(onFilterChange);
            }
            ValueProducer filterCallback = (ValueProducer) onFilterChange;
            OptionsCompanion filterCompanion = FilterOptions.COMPANION;
            FilterSection.filterSettings(options, isAudio, filterCallback, composer, 0);
            // The conversion action row shares the slider's gate: it appears only for a positive
            // progress value. spacedGroup opens the group closed after the failure text.
            if (MediaScreensKt.getProgressValue(progressValue) > 0.0) {
                ComposeHelpers.spacedGroup(8.0F, -1508739992, composer, composer, modifier);
                Modifier actionsModifier = SizeKt.fillMaxWidth(modifier);
                MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int actionsHash = Long.hashCode(AndroidHelpers.currentCompositeKeyHash(composer));
                CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier actionsMaterialized = Broadcast.materialize(composer, actionsModifier);
                if (Concat.startReusableNodeInserting(CommonDefaults.APPLIER, composer)) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, setMeasurePolicy, actionsPolicy);
                ViewUtilsKt.emitValue(composer, setLocalMap, actionsLocalMap);
                JsonBuilder.setCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
                ViewUtilsKt.emitValue(composer, setModifier, actionsMaterialized);
                ValueHolder5 conversionStatus = this.$conversionStatus;
                ConversionState conversion = (ConversionState) conversionStatus.getValue();
                boolean idle = conversion instanceof ConversionIdle;
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // An idle state shows a start button. A running state shows a button whose
                // NoOpAction captures nothing, so it is remembered once with no keys. Every other
                // state shows a restart button built from ConversionAction.
                if (idle) {
                    composer.startReplaceGroup(-1247910441);
                    boolean startViewModelChanged = composer.changedInstance(viewModel);
                    Object onStart = composer.rememberedValue();
                    if (startViewModelChanged || onStart == empty) {
                        onStart = new ViewModelCallback(viewModel, (byte) 29);
                        composer.updateRememberedValue(onStart);
                    }
                    ButtonKt.button((ValueProducer) onStart, RowScopeWeights.weight(rowScope, modifier, 1.0F), false,
                            null, null, null, null, ComposableSingletons.START_BUTTON_CONTENT, composer, 805306368, 508);
                    composer.endReplaceGroup();
                } else if (conversion instanceof ConversionRunning) {
                    composer.startReplaceGroup(-1247191644);
                    Modifier runningModifier = RowScopeWeights.weight(rowScope, modifier, 1.0F);
                    Object onRunningClick = composer.rememberedValue();
                    if (onRunningClick == empty) {
                        onRunningClick = new NoOpAction((byte) 14);
                        composer.updateRememberedValue(onRunningClick);
                    }
                    ButtonKt.button((ValueProducer) onRunningClick, runningModifier, false, null, null, null, null,
                            ComposableSingletons.RUNNING_BUTTON_CONTENT, composer, 805306758, 504);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1246547991);
                    // The restart action captures the view model, options and progress holder, and
                    // exactly those three are its keys.
                    boolean restartKeysChanged = composer.changedInstance(viewModel) | composer.changed(progressState)
                            | composer.changedInstance(options);
                    Object onRestart = composer.rememberedValue();
                    if (restartKeysChanged || onRestart == empty) {
                        onRestart = new ConversionAction(viewModel, options, progressState, (byte) 2);
                        composer.updateRememberedValue(onRestart);
                    }
                    ButtonKt.button((ValueProducer) onRestart, RowScopeWeights.weight(rowScope, modifier, 1.0F), false,
                            null, null, null, null, ComposableSingletons.RESTART_BUTTON_CONTENT, composer, 805306368,
                            508);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // The failure text is drawn under the row in the error color, padded 4 on top.
                if ((ConversionState) conversionStatus.getValue() instanceof ConversionFailed) {
                    composer.startReplaceGroup(-1505958424);
                    ConversionState failedState = (ConversionState) conversionStatus.getValue();
                    // The getClass call throws a NullPointerException here if the state value is
                    // null, before the cast runs.
                    failedState.getClass();
                    String failure = ((ConversionFailed) failedState).message;
                    TextStyle failureStyle = TextStyleHolder.of(composer, TypographyKt.LOCAL_TYPOGRAPHY).body;
                    long errorColor = ((ColorScheme) composer.consume(ColorSchemeKt.LOCAL_COLOR_SCHEME)).error;
                    TextKt.BasicText(failure, PaddingKt.paddingEdges(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), errorColor,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, failureStyle, composer, 48, 0, 131064);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1505588594);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1505566770);
                composer.endReplaceGroup();
            }
            // The command is keyed on the format, both codecs, every filter value and every
            // encoding value. The build below reads the filter lists from options, so a new filter
            // or encoding option must be added to these keys, or the shown command goes stale.
            String outputFormat = (String) JsonBuilder.spacedValue(modifier, 12.0F, composer, nameState);
            String videoCodecKey = MediaScreensKt.getPath(pathState);
            String audioCodecKey = MediaScreensKt.getCodec(codecState);
            float brightness = options.brightness.getFloat();
            float contrast = options.contrast.getFloat();
            float saturation = options.saturation.getFloat();
            float gamma = options.gamma.getFloat();
            float sharpness = options.sharpness.getFloat();
            float hue = options.hue.getFloat();
            boolean grayscale = options.isGrayscale();
            boolean mirrored = options.isMirrored();
            ValueHolder5 outputState = nameState;
            float speed = options.speed.getFloat();
            int rotation = options.getRotation();
            float volume = options.volume.getFloat();
            boolean muted = options.isMuted();
            int quality = encodingOptions.getQuality();
            String preset = encodingOptions.getPreset();
            Integer height = encodingOptions.getHeight();
            String audioBitrate = encodingOptions.getAudioBitrate();
            // The key checks are split into two statements. They still use bitwise | so every
            // changed call runs and the slot order stays fixed.
            boolean keysChanged = composer.changed(outputFormat) | composer.changed(videoCodecKey)
                    | composer.changed(audioCodecKey) | composer.changed(brightness)
                    | composer.changed(contrast) | composer.changed(saturation)
                    | composer.changed(gamma) | composer.changed(sharpness) | composer.changed(hue)
                    | composer.changed(grayscale) | composer.changed(mirrored);
            boolean allKeysChanged = composer.changed(speed) | keysChanged | composer.changed(rotation)
                    | composer.changed(volume) | composer.changed(muted) | composer.changed(quality)
                    | composer.changed(preset) | composer.changed(height) | composer.changed(audioBitrate);
            Object command = composer.rememberedValue();
            // Rebuild the ffmpeg command line only when one of the options above changes
            if (allKeysChanged || command == empty) {
                // The input name is fixed and only the output extension varies. For example, the
                // format mp4 gives output.mp4.
                FfmpegCommand ffmpegCommand = new FfmpegCommand("input",
                        Strings.concat("output.", (String) outputState.getValue()));
                ArrayList extraArgs = ffmpegCommand.extraArgs;
                // For audio, the video stream is dropped with -vn and none of the video options
                // are set.
                if (!isAudio) {
                    String selectedVideoCodec = MediaScreensKt.getPath(pathState);
                    selectedVideoCodec.getClass();
                    ffmpegCommand.videoCodec = selectedVideoCodec;
                    // A copied video stream skips quality, preset, VP9 arguments and scaling,
                    // since none of them apply without re-encoding.
                    if (!Objects.equal(MediaScreensKt.getPath(pathState), "copy")) {
                        // A quality of 0 or less leaves the builder's quality field at its own
                        // value.
                        if (encodingOptions.getQuality() > 0) {
                            ffmpegCommand.quality = encodingOptions.getQuality();
                        }
                        // The preset is set only for libx264 and libx265. Other codecs never
                        // receive it.
                        if (Objects.equal(MediaScreensKt.getPath(pathState), "libx264")
                                || Objects.equal(MediaScreensKt.getPath(pathState), "libx265")) {
                            String selectedPreset = encodingOptions.getPreset();
                            selectedPreset.getClass();
                            ffmpegCommand.preset = selectedPreset;
                        }
                        // For libvpx-vp9, the arguments -b:v 0 are added to the extra argument
                        // list.
                        if (Objects.equal(MediaScreensKt.getPath(pathState), "libvpx-vp9")) {
                            MutableCollectionsKt.addAll(extraArgs, new String[]{"-b:v", "0"});
                        }
                        Number targetHeight = encodingOptions.getHeight();
                        // A null height keeps the source size. A height of 720 gives the scale
                        // -2:720, where ffmpeg's -2 picks a width that keeps the aspect ratio and
                        // is divisible by 2.
                        if (targetHeight != null) {
                            ffmpegCommand.scale = Strings.appendInt("-2:", targetHeight.intValue());
                        }
                    }
                } else {
                    MutableCollectionsKt.addAll(extraArgs, new String[]{"-vn"});
                }
                String selectedAudioCodec = MediaScreensKt.getCodec(codecState);
                selectedAudioCodec.getClass();
                ffmpegCommand.audioCodec = selectedAudioCodec;
                // The audio bitrate is applied only when one is set and the audio codec is neither
                // copy nor flac. For example, aac with 192k sets it, while flac ignores it.
                if (encodingOptions.getAudioBitrate() != null && !Objects.equal(MediaScreensKt.getCodec(codecState), "copy")
                        && !Objects.equal(MediaScreensKt.getCodec(codecState), "flac")) {
                    String selectedBitrate = encodingOptions.getAudioBitrate();
                    selectedBitrate.getClass();
                    ffmpegCommand.audioBitrate = selectedBitrate;
                }
                // The filter lists from options are appended after the codec settings. The
                // getClass calls throw a NullPointerException if either list is null.
                CharacterDictionary videoFilters = options.getVideoFilters();
                videoFilters.getClass();
                ffmpegCommand.videoFilters.addAll(videoFilters);
                CharacterDictionary audioFilters = options.getAudioFilters();
                audioFilters.getClass();
                ffmpegCommand.audioFilters.addAll(audioFilters);
                // The argument list from build is joined with single spaces through the
                // HttpManager transform and prefixed with ffmpeg. The result is cached under the
                // keys above.
                command = "ffmpeg ".concat(CollectionsKt.joinToString(ffmpegCommand.build(), " ", null, null,
                        new HttpManager((byte) 17), 30));
                composer.updateRememberedValue(command);
            }
            String commandText = (String) command;
            // The cached command text is handed to the card's content lambda.
            CommonUtils.AppCard(null,
                    Coroutines.composableLambda(1109885239, new ComposeLambda13(commandText, (byte) 12), composer),
                    composer, 48, 1);
            // Closes the root scrolling column opened at the top.
            composer.endNode();
        } else {
            // When the composer allows skipping, the group's previous output is kept as is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
