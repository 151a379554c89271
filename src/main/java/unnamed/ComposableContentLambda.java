package unnamed;

import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.Iterator;
import java.util.List;

/**
 * Partial: row renderer for the vault list's SSH identities (tag 2): the identity's row
 * (IdentityComponents.identityRow) with the name of the key it signs in with (none when no key in the
 * current key list matches), a tap putting the identity into the editor's state (ConnectionReaderTask
 * mode 7, the first commit's BoundAction 7), Delete through mode 8, and a divider; the SSH keys (tag 3):
 * the key row (first, a ComposableLambda over the key and whether it can move up and down: only in
 * manual order, not past the list's ends) and a divider. The whole (tags 0 conversations, 1 installed
 * apps, 4 sync log entries, other install log items) waits in src/unbuilt.
 */
public final class ComposableContentLambda implements FourArgFunction, Function4 {
    /** The lazy list calls item content as a Function4 (the vault list hands it through ComposableLambdaImpl). */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return apply(p1, p2, p3, p4);
    }

    public final byte tag;
    public final List items;
    public final Object first, second, third;

    public ComposableContentLambda(List list, Object a, Object b, Object c, byte tag) {
        this.tag = tag;
        this.items = list;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    // Renders one row of a lazy list; the tag selects which list the row belongs to.
    @Override public final Object apply(Object p1, Object p2, Object p3, Object p4) {
        byte tag = this.tag;
        Object empty = ComposerSentinels.EMPTY;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object third = this.third;
        List items = this.items;
        Object second = this.second;
        Object first = this.first;
        switch (tag) {
            case 2:
                {
                    LazyItemScope columnScope = (LazyItemScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) first;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        SshIdentity sshIdentity = (SshIdentity) items.get(intValue);
                        composerImpl.startReplaceGroup(-1570805556);
                        // This is a linear search over the current key list. keyName stays null
                        // when the list is empty or no key id matches keyId.
                        Iterator it = ((List) ((MutableState) second).getValue()).iterator();
                        Object next;
                        // Find the key referenced by this identity
                        do {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (!Objects2.equal(((SshKey) next).id, sshIdentity.keyId));
                        SshKey sshKey = (SshKey) next;
                        // A null keyName is passed on unchanged to identityRow.
                        String keyName = sshKey != null ? sshKey.label : null;
                        boolean invalid = composerImpl.changedInstance(sshIdentity);
                        Object onClick = composerImpl.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ConnectionReaderTask(sshIdentity, (MutableState) third, (byte) 7);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ValueProducer clickAction = (ValueProducer) onClick;
                        boolean deleteInvalid = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(sshIdentity);
                        Object onDelete = composerImpl.rememberedValue();
                        if (deleteInvalid || onDelete == empty) {
                            onDelete = new ConnectionReaderTask(keyManagerViewModel, sshIdentity, (byte) 8);
                            composerImpl.updateRememberedValue(onDelete);
                        }
                        IdentityComponents.identityRow(sshIdentity, keyName, clickAction, (ValueProducer) onDelete, composerImpl, 0);
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                        // This branch returns early. The else path below is the skip.
                        return unit;
                    }
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
            case 3:
                {
                    LazyItemScope columnScope = (LazyItemScope) p1;
                    int intValue = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int changedFlags = ((Number) p4).intValue();
                    ValueHolder5 valueHolder5 = (ValueHolder5) third;
                    int i;
                    if ((changedFlags & 6) == 0) {
                        i = changedFlags | (((Composer) composer).changed(columnScope) ? 4 : 2);
                    } else {
                        i = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                    }
                    boolean mustRun = (i & 0x93) != 146;
                    int forceBit = i & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(mustRun, forceBit)) {
                        SshKey sshKey = (SshKey) items.get(intValue);
                        composerImpl.startReplaceGroup(-630242802);
                        ComposableLambda composableLambda = (ComposableLambda) first;
                        OrderMode mode = (OrderMode) valueHolder5.getValue();
                        OrderMode manual = OrderMode.MANUAL;
                        // Move up/down is only offered in manual order and not past the list ends
                        composableLambda.invoke(sshKey, mode == manual && intValue > 0,
                                mode == manual && intValue < AndroidHelpers.lastIndex((List) second), composerImpl, 3072);
                        IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                throw new IllegalStateException("ComposableContentLambda tag " + tag + " is not in the build");
        }
    }
}
