/*
 * A Function2 that calls KeyScreen again with a stored snapshot of its arguments, taking the
 * Composer as the first argument. The twenty-six stored values pass through unchanged, in
 * declaration order, followed by the composer. Only the three change masks are recomputed. Every
 * call returns UnitHolder.INSTANCE, and a first argument that is not a Composer fails the cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileInvoker implements Function2 {
    public final SshKey sshKey;
    public final PasswordEntry passwordEntry;
    public final boolean editing;
    public final boolean saving;
    public final boolean expanded;
    public final ValueProducer onBack;
    public final ValueProducer onSave;
    public final ValueProducer onDelete;
    public final ValueProducer onCopy;
    public final ValueProducer onShare;
    public final ValueProducer onExport;
    public final ResultCallback3 onNameChange;
    public final ResultCallback3 onPassphraseChange;
    public final ResultCallback3 onCommentChange;
    public final ResultCallback3 onTypeChange;
    public final ValueProducer onImport;
    public final ValueProducer onGenerate;
    public final ValueProducer onDismiss;
    public final ValueProducer onConfirm;
    public final boolean showDeleteDialog;
    public final boolean showExportDialog;
    public final ValueProducer onDeleteConfirm;
    public final ValueProducer onExportConfirm;
    /**
     * A boxed Boolean, unlike the primitive flags above, so it can hold null; it is passed to
     * KeyScreen as it is.
     */
    public final Boolean biometric;
    public final ValueProducer onEnableBiometric;
    public final ValueProducer onDisableBiometric;
    /**
     * The three change masks are stored as given and only reworked in invoke, where each goes
     * through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameters come in the same order that invoke passes them on to KeyScreen, so adding or
     * moving one means changing both this list and that call.
     */
    public ProfileInvoker(SshKey sshKey, PasswordEntry passwordEntry, boolean editing, boolean saving, boolean expanded, ValueProducer onBack, ValueProducer onSave, ValueProducer onDelete, ValueProducer onCopy, ValueProducer onShare, ValueProducer onExport, ResultCallback3 onNameChange, ResultCallback3 onPassphraseChange, ResultCallback3 onCommentChange, ResultCallback3 onTypeChange, ValueProducer onImport, ValueProducer onGenerate, ValueProducer onDismiss, ValueProducer onConfirm, boolean showDeleteDialog, boolean showExportDialog, ValueProducer onDeleteConfirm, ValueProducer onExportConfirm, Boolean biometric, ValueProducer onEnableBiometric, ValueProducer onDisableBiometric, int changed, int changed1, int changed2) {
        this.sshKey = sshKey;
        this.passwordEntry = passwordEntry;
        this.editing = editing;
        this.saving = saving;
        this.expanded = expanded;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onNameChange = onNameChange;
        this.onPassphraseChange = onPassphraseChange;
        this.onCommentChange = onCommentChange;
        this.onTypeChange = onTypeChange;
        this.onImport = onImport;
        this.onGenerate = onGenerate;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.showDeleteDialog = showDeleteDialog;
        this.showExportDialog = showExportDialog;
        this.onDeleteConfirm = onDeleteConfirm;
        this.onExportConfirm = onExportConfirm;
        this.biometric = biometric;
        this.onEnableBiometric = onEnableBiometric;
        this.onDisableBiometric = onDisableBiometric;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 0 is ORed into the first mask before recalculation; for example, changed 4 becomes
        // 5. changed1 and changed2 are recalculated without that bit.
        int flags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        int flags1 = AnimationDefaults.updateChangedFlags(this.changed1);
        int flags2 = AnimationDefaults.updateChangedFlags(this.changed2);
        // The composer and the three recomputed masks follow the stored arguments, matching the
        // parameter order of KeyScreen.
        KeyScreensKt.KeyScreen(this.sshKey, this.passwordEntry, this.editing, this.saving, this.expanded, this.onBack, this.onSave, this.onDelete, this.onCopy, this.onShare, this.onExport, this.onNameChange, this.onPassphraseChange, this.onCommentChange, this.onTypeChange, this.onImport, this.onGenerate, this.onDismiss, this.onConfirm, this.showDeleteDialog, this.showExportDialog, this.onDeleteConfirm, this.onExportConfirm, this.biometric, this.onEnableBiometric, this.onDisableBiometric, composer, flags, flags1, flags2);
        return UnitHolder.INSTANCE;
    }
}
