/*
 * Compose content for one column. When status is a LoadedFile, it renders three fields driven by
 * label, subtitle and the two icon flags. It then renders a progress spinner or a trailing field,
 * depending on loading and on whether a progress callback exists. It always renders the content
 * field last, passing compact into its inner lambda. Actions built from the states are kept in the
 * composer's remembered slots, so the same objects are reused across recompositions until their
 * inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ToolbarItemContent implements TriFunction {
    public final MutableState label;
    public final MutableState subtitle;
    public final MutableState startIconVisible;
    public final MutableState endIconVisible;
    public final MutableState trailingVisible;
    public final ResultCallback3 progress;
    public final ValueProducer content;
    public final boolean compact;
    public final boolean loading;
    public final ContentState status;

    public ToolbarItemContent(ContentState status, MutableState label, ResultCallback3 progress, boolean loading, ValueProducer content, MutableState subtitle, MutableState startIconVisible, MutableState endIconVisible, MutableState trailingVisible, boolean compact) {
        this.status = status;
        this.label = label;
        this.progress = progress;
        this.loading = loading;
        this.content = content;
        this.subtitle = subtitle;
        this.startIconVisible = startIconVisible;
        this.endIconVisible = endIconVisible;
        this.trailingVisible = trailingVisible;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope4 columnScope4 = (ColumnScope4) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        columnScope4.getClass();
        // Bits 0 and 4 of changed decide skipping. For example, changed 16 gives 16 & 17 = 16, so
        // shouldRun is false and the composer may skip. A value of 0 or 17 gives true, and the
        // body runs.
        boolean shouldRun = (changed & 17) != 16;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            ContentState contentState = this.status;
            // Only a LoadedFile status gets the fields. Any other status opens an empty group
            // under its own key, so each branch leaves a distinct group.
            if (contentState instanceof LoadedFile) {
                composerImpl.startReplaceGroup(1320331899);
                MutableState state = this.label;
                boolean zChanged = composerImpl.changed(state);
                // Remembered slots are read in a fixed order, so adding or skipping a
                // rememberedValue call ahead of these would shift which stored object each call
                // receives.
                Object objRememberedValue = composerImpl.rememberedValue();
                Object functionBody = Base64Encoder.EMPTY;
                // Base64Encoder.EMPTY marks an empty slot. The action is rebuilt on first
                // composition or when the label state object itself differs.
                if (zChanged || objRememberedValue == functionBody) {
                    objRememberedValue = new ToggleAction5(state, (byte) 10);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                ArrayUtils.renderField((ValueProducer) objRememberedValue, null, false, null, null, ToolbarComposables.labelContent, composerImpl, 1572864, 62);
                Object objRememberedValue2 = composerImpl.rememberedValue();
                MutableState state2 = this.subtitle;
                // This action and the next are created only while their slot is empty, not on a
                // change of the subtitle state.
                if (objRememberedValue2 == functionBody) {
                    objRememberedValue2 = new ToggleAction5(state2, (byte) 6);
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                ArrayUtils.renderField((ValueProducer) objRememberedValue2, null, (Boolean) this.startIconVisible.getValue(), null, null, ToolbarComposables.startIconContent, composerImpl, 1572870, 58);
                Object objRememberedValue3 = composerImpl.rememberedValue();
                if (objRememberedValue3 == functionBody) {
                    objRememberedValue3 = new ToggleAction5(state2, (byte) 7);
                    composerImpl.updateRememberedValue(objRememberedValue3);
                }
                ArrayUtils.renderField((ValueProducer) objRememberedValue3, null, (Boolean) this.endIconVisible.getValue(), null, null, ToolbarComposables.endIconContent, composerImpl, 1572870, 58);
                ResultCallback3 resultCallback3 = this.progress;
                if (resultCallback3 != null) {
                    composerImpl.startReplaceGroup(1321201883);
                    // While loading, a CircularProgress takes the place of the trailing field.
                    if (this.loading) {
                        composerImpl.startReplaceGroup(1321226001);
                        ProgressIndicators.CircularProgress(MailScreensKt.paddingAll(DimensionUtils.dimension(ComposeUnits.INSTANCE, 24.0f), 2.0f), 0L, 2.0f, 0L, 0, 0.0f, composerImpl, 390, 58);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1321499948);
                        boolean zChanged2 = composerImpl.changed(resultCallback3);
                        Object objRememberedValue4 = composerImpl.rememberedValue();
                        // Rebuilt when the callback changes, because SettingsUpdateAction holds it
                        // together with subtitle.
                        if (zChanged2 || objRememberedValue4 == functionBody) {
                            objRememberedValue4 = new SettingsUpdateAction(state2, resultCallback3);
                            composerImpl.updateRememberedValue(objRememberedValue4);
                        }
                        ArrayUtils.renderField((ValueProducer) objRememberedValue4, null, (Boolean) this.trailingVisible.getValue(), null, null, ToolbarComposables.trailingContent, composerImpl, 1572864, 58);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    // With no progress callback, nothing follows the icon fields; the empty group
                    // still gives this branch its own key.
                    composerImpl.startReplaceGroup(1321998552);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1322020376);
                composerImpl.endReplaceGroup();
            }
            // Runs for every status, after whatever the status branch emitted.
            ArrayUtils.renderField(this.content, null, false, null, null, ValueEditDispatcher.composableLambda(1099007948, new Content11((byte) 4, this.compact), composerImpl), composerImpl, 1572864, 62);
        } else {
            // Nothing changed and no force was set, so the composer keeps the previous output of
            // this group.
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
