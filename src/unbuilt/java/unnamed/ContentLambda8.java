/*
 * Composable lambda that renders a details panel for one SFTP entry by forwarding thirty captured
 * values to MediaScreensKt.showDetailsPanel. The constructor stores an entry, four booleans and
 * twenty-five ValueProducers. invoke passes them back in constructor order, together with the
 * composer and a changed-flags value it computes itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda8 implements Function2 {
    public final SftpEntry $entry;
    public final ValueProducer $onBack;
    public final ValueProducer $onEdit;
    public final ValueProducer $onMountSmb;
    public final ValueProducer $onOpenWebDav;
    public final ValueProducer $onSends;
    public final ValueProducer $onShareToLan;
    public final ValueProducer $onShareWithApp;
    public final boolean $showDelete;
    public final boolean $showShareLink;
    public final boolean $showShareLinkHint;
    public final boolean $showShareWithApp;
    public final ValueProducer $webdavName;
    public final ValueProducer $webdavPort;
    public final ValueProducer $webdavUser;
    public final ValueProducer $trailingIcon;
    public final ValueProducer $placeholder;
    public final ValueProducer $textAction;
    public final ValueProducer $onAction;
    public final ValueProducer $onDismiss;
    public final ValueProducer $badge;
    public final ValueProducer $progress;
    public final ValueProducer $checked;
    public final ValueProducer $trackColor;
    public final ValueProducer $prefix;
    public final ValueProducer $suffix;
    public final ValueProducer $supportingText;
    public final ValueProducer $isError;
    public final ValueProducer $icon;
    public final ValueProducer $maxLines;

    /**
     * Parameters map to fields in the assignment order below, which is not the order of the field
     * declarations. showDetailsPanel receives the values in that same assignment order, so adding
     * or moving a value needs the same change in both places.
     */
    public ContentLambda8(SftpEntry sftpEntry, ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, ValueProducer valueProducer4, boolean z, boolean z2, boolean z3, boolean z4, ValueProducer valueProducer5, ValueProducer valueProducer6, ValueProducer valueProducer7, ValueProducer valueProducer8, ValueProducer valueProducer9, ValueProducer valueProducer10, ValueProducer valueProducer11, ValueProducer valueProducer12, ValueProducer valueProducer13, ValueProducer valueProducer14, ValueProducer valueProducer15, ValueProducer valueProducer16, ValueProducer valueProducer17, ValueProducer valueProducer18, ValueProducer valueProducer19, ValueProducer valueProducer20, ValueProducer valueProducer21, ValueProducer valueProducer22, ValueProducer valueProducer23, ValueProducer valueProducer24, ValueProducer valueProducer25, int i) {
        this.$entry = sftpEntry;
        this.$webdavName = valueProducer;
        this.$webdavUser = valueProducer2;
        this.$webdavPort = valueProducer3;
        this.$onEdit = valueProducer4;
        // The four booleans sit between $onEdit and $onSends in both the constructor and the
        // showDetailsPanel call. Swapping two of them would still compile but change which options
        // the panel shows.
        this.$showDelete = z;
        this.$showShareLink = z2;
        this.$showShareWithApp = z3;
        this.$showShareLinkHint = z4;
        this.$onSends = valueProducer5;
        this.$onShareWithApp = valueProducer6;
        this.$onShareToLan = valueProducer7;
        this.$onMountSmb = valueProducer8;
        this.$onOpenWebDav = valueProducer9;
        this.$onBack = valueProducer10;
        this.$trailingIcon = valueProducer11;
        this.$placeholder = valueProducer12;
        this.$textAction = valueProducer13;
        this.$onAction = valueProducer14;
        this.$onDismiss = valueProducer15;
        this.$badge = valueProducer16;
        this.$progress = valueProducer17;
        this.$checked = valueProducer18;
        this.$trackColor = valueProducer19;
        this.$prefix = valueProducer20;
        this.$suffix = valueProducer21;
        this.$supportingText = valueProducer22;
        this.$isError = valueProducer23;
        this.$icon = valueProducer24;
        this.$maxLines = valueProducer25;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The panel's changed flags are computed from the constant 1 through updateChangedFlags,
        // whatever the caller passed.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        // All thirty values go in constructor order, followed by the composer and the computed
        // flags. The lambda then returns Unit.
        MediaScreensKt.showDetailsPanel(this.$entry, this.$webdavName, this.$webdavUser, this.$webdavPort, this.$onEdit, this.$showDelete, this.$showShareLink, this.$showShareWithApp, this.$showShareLinkHint, this.$onSends, this.$onShareWithApp, this.$onShareToLan, this.$onMountSmb, this.$onOpenWebDav, this.$onBack, this.$trailingIcon, this.$placeholder, this.$textAction, this.$onAction, this.$onDismiss, this.$badge, this.$progress, this.$checked, this.$trackColor, this.$prefix, this.$suffix, this.$supportingText, this.$isError, this.$icon, this.$maxLines, composer, i);
        return Unit.INSTANCE;
    }
}
