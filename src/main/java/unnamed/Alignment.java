package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** {@link PayloadEncoder} under the name the key-exchange and channel builders use. */
public final class Alignment {
    private Alignment() {
    }

    public static byte[] encode(PacketBase struct, long sizeHint) {
        return PayloadEncoder.encode(struct, sizeHint);
    }

    /** Kotlin's compareValues: nulls first, else natural order. */
    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** Kotlin's Comparator.then: [first], ties broken by [second]. */
    public static Comparator combine(Comparator first, Comparator second) {
        return ComparisonsKt.then(first, second);
    }

    /** The connections list's empty-state icon: the first commit does not hold it; the filled laptop icon stands. */
    public static ImageVector emptyListIcon() {
        return SettingsIcons.laptop();
    }

    /** The connections row's status dot: a filled circle. */
    public static ImageVector statusDot() {
        return ConnectionRowPartsKt.statusDotIcon();
    }

    /** A stored Cloudflare Access tunnel config (SshConfig.fromJsonBytes). */
    public static SshConfig decodeConfig(byte[] bytes) {
        return SshConfig.fromJsonBytes(bytes);
    }

    /** The connections screen's prompt for a host seen the first time: Reject runs onDismiss, Accept onConfirm. */
    public static void endpointDialog(KnownHostEntry entry, ValueProducer onDismiss, ValueProducer onConfirm, Composer composer, int changed) {
        HostKeyDialog.show(entry, null, onDismiss, onConfirm, composer, 0);
    }

    /** The connections screen's prompt for a host whose key changed (oldFingerprint the stored key's). */
    public static void labeledEndpointDialog(String oldFingerprint, KnownHostEntry entry, ValueProducer onDismiss, ValueProducer onConfirm, Composer composer, int changed) {
        HostKeyDialog.show(entry, oldFingerprint, onDismiss, onConfirm, composer, 0);
    }
}
