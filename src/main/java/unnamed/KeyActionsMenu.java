package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A key row's actions menu content (the dropdown's column; KeyDetailContent builds it from its own
 * arguments): the row's callbacks and flags, drawn by KeyActionsMenuKt.keyActionsMenuItems.
 */
public final class KeyActionsMenu implements Function3 {
    public final ValueProducer onClick;
    public final ValueProducer onMenuDismiss;
    public final ValueProducer onRename;
    public final ValueProducer onStartSelecting;
    public final boolean canMoveUp;
    public final ValueProducer onMoveUp;
    public final boolean canMoveDown;
    public final ValueProducer onMoveDown;
    public final boolean isOpenKeychain;
    public final boolean hasExternalRef;
    public final ResultCallback3 onUseForSignIn;
    public final Set protections;
    public final ResultCallback3 onBiometric;
    public final SshKey key;
    public final ResultCallback3 onSavePassphrase;
    public final ResultCallback3 onCertificate;
    public final boolean passphraseSaved;
    public final boolean hasCertificate;
    public final ValueProducer onDelete;
    public final ValueProducer onChooseForConnections;
    public final ValueProducer onRemoveCertificate;
    public final boolean isLocalKey;
    public final ValueProducer onImportCertificate;
    public final ValueProducer onExportPrivateKey;
    public final ValueProducer onExportCertificate;

    public KeyActionsMenu(ValueProducer onClick, ValueProducer onMenuDismiss, ValueProducer onRename,
            ValueProducer onStartSelecting, boolean canMoveUp, ValueProducer onMoveUp, boolean canMoveDown,
            ValueProducer onMoveDown, boolean isOpenKeychain, boolean hasExternalRef, ResultCallback3 onUseForSignIn,
            Set protections, ResultCallback3 onBiometric, SshKey key, ResultCallback3 onSavePassphrase,
            ResultCallback3 onCertificate, boolean passphraseSaved, boolean hasCertificate, ValueProducer onDelete,
            ValueProducer onChooseForConnections, ValueProducer onRemoveCertificate, boolean isLocalKey,
            ValueProducer onImportCertificate, ValueProducer onExportPrivateKey, ValueProducer onExportCertificate) {
        this.onClick = onClick;
        this.onMenuDismiss = onMenuDismiss;
        this.onRename = onRename;
        this.onStartSelecting = onStartSelecting;
        this.canMoveUp = canMoveUp;
        this.onMoveUp = onMoveUp;
        this.canMoveDown = canMoveDown;
        this.onMoveDown = onMoveDown;
        this.isOpenKeychain = isOpenKeychain;
        this.hasExternalRef = hasExternalRef;
        this.onUseForSignIn = onUseForSignIn;
        this.protections = protections;
        this.onBiometric = onBiometric;
        this.key = key;
        this.onSavePassphrase = onSavePassphrase;
        this.onCertificate = onCertificate;
        this.passphraseSaved = passphraseSaved;
        this.hasCertificate = hasCertificate;
        this.onDelete = onDelete;
        this.onChooseForConnections = onChooseForConnections;
        this.onRemoveCertificate = onRemoveCertificate;
        this.isLocalKey = isLocalKey;
        this.onImportCertificate = onImportCertificate;
        this.onExportPrivateKey = onExportPrivateKey;
        this.onExportCertificate = onExportCertificate;
    }

    /** The dropdown's column content (scope, composer, changed). */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        KeyActionsMenuKt.keyActionsMenuItems(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
