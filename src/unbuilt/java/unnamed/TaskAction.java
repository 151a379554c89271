/*
 * A single callback class whose kind byte picks one of ten branches. Each branch reads the six
 * object slots as a different set of captured values and casts them on every call, so wrong slot
 * types show up only as a ClassCastException when invoke runs. Kinds 0 to 3 place measured
 * children, save a local-port connection profile, write RSA key numbers to a DataWriter and
 * hit-test a tap against item spans. Kind 5 resolves and follows a link, kind 7 replaces a shared
 * state action and kind 8 builds a sync status. Kinds 4, 6 and every other value hand a list to
 * scope.H. Most branches return Unit, but kind 7 returns a Disposer and kind 8 a SyncStatus.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class TaskAction implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Stores each argument in the slot of the same position, with kind taken from the last
     * argument.
     */
    public TaskAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    // The list goes into the second slot, the first object into the first slot.
    public TaskAction(List list, Object obj, Object obj2, Object obj3, Object obj4, MutableState state, byte b) {
        // Kind 4 and the default branch read their list from second, which is the slot this
        // constructor fills with it.
        this.kind = b;
        this.second = list;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.sixth = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                Placeable[] placeables = (Placeable[]) this.first;
                List measurables = (List) this.second;
                zo3 measureScope = (MeasureScope) this.third;
                w76 widthRef = (w76) this.fourth;
                w76 heightRef = (w76) this.fifth;
                o80 measurePolicy = (o80) this.sixth;
                go5 placementScope = (go5) p1;
                // measurables must hold at least as many entries as placeables, because each
                // placeable is paired with the measurable at the same index; the layout direction
                // and the three .a values are read again on every iteration.
                for (int index = 0; index < placeables.length; index++) {
                    l80.d(placementScope, placeables[index], (Measurable) measurables.get(index),
                            measureScope.getLayoutDirection(), widthRef.a, heightRef.a, measurePolicy.a);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String profileName = (String) this.first;
                ConnectionsViewModel vm = (ConnectionsViewModel) this.second;
                MutableState dialogState = (MutableState) this.third;
                State portState = (MutableState) this.fourth;
                State profilesState = (State) this.fifth;
                MutableState selectedProfile = (MutableState) this.sixth;
                // p1 becomes the localPort of whichever profile is saved below, and dialogState is
                // set to false before anything else happens.
                Integer localPort = (Integer) p1;
                dialogState.setValue(Boolean.FALSE);
                Integer configuredPort = ((PortSetting) portState.getValue()).port;
                // A null configured port falls back to 8022, so with no setting the search below
                // looks for localhost:8022 with user droid.
                int portValue = configuredPort != null ? configuredPort : 8022;
                ConnectionProfile existing = null;
                Iterator iterator = ((List) profilesState.getValue()).iterator();
                while (iterator.hasNext()) {
                    ConnectionProfile candidate = (ConnectionProfile) iterator.next();
                    if (AndroidHelpers.listOfAll(new String[]{"localhost", "127.0.0.1"}).contains(candidate.host)
                            && candidate.port == portValue && Intrinsics.areEqual(candidate.username, "droid")) {
                        existing = candidate;
                        break;
                    }
                }
                ConnectionProfile updated;
                if (existing != null) {
                    // Builds the updated profile from the match, with localPort as the only
                    // non-default argument, so which fields carry over is decided inside copyWith.
                    updated = ConnectionProfile.copyWith(existing, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null,
                            null, null, 0, null, null, localPort, null, null, false, null, null, null, false, false,
                            0, 0, null, null, null, false, null, false, 0, false, null, null, false, false, false,
                            null, null, false, null, null, null, null, null, false, null, 0, null, null, null,
                            false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
                            null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false,
                            null, false, null, null, null, null, false, null, null, null, null, null, null, false,
                            null, false, null, null, null, null, null, false, 0, false, false, false, null, 0, null,
                            false, null, false, null, null, null, 0, -18874369, -1, -1, -1);
                } else {
                    updated = new ConnectionProfile(null, profileName, "localhost", portValue, "droid", null, null, null, false, null, null,
                            null, null, 0, null, localPort, null, null, false, null, null, false, false, 0, null,
                            null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null,
                            null, null, null, null, null, null, 0, 0, false, null, null, null, null, null, null,
                            false, null, false, null, false, null, null, null, null, null, null, null, false, null,
                            false, null, 0, null, -18874399, -1, -1, -1);
                }
                // Whether reused or new, the profile is saved first and then made the selected
                // one.
                vm.saveProfile(updated);
                selectedProfile.setValue(updated);
                return Unit.INSTANCE;
            }
            case 2: {
                BigInteger n = (BigInteger) this.first;
                BigInteger e = (BigInteger) this.second;
                BigInteger d = (BigInteger) this.third;
                BigInteger p = (BigInteger) this.fourth;
                BigInteger q = (BigInteger) this.fifth;
                BigInteger iqmp = (BigInteger) this.sixth;
                DataWriter writer = (DataWriter) p1;
                // Writes the key type, then n, e, d, p, q and iqmp in that order, and then a
                // trailing empty string; whatever reads these bytes depends on exactly this order.
                writer.writeString("ssh-rsa");
                writer.writeBigInteger(n);
                writer.writeBigInteger(e);
                writer.writeBigInteger(d);
                writer.writeBigInteger(p);
                writer.writeBigInteger(q);
                writer.writeBigInteger(iqmp);
                writer.writeString("");
                return Unit.INSTANCE;
            }
            case 3: {
                ClosedIntRange indices = (fn3) this.first;
                View view = (View) this.second;
                xe7 offsets = (xe7) this.third;
                xe7 widths = (xe7) this.fourth;
                MutableIntState selectedIndex = (MutableIntState) this.fifth;
                MutableFloatState dragOffset = (MutableFloatState) this.sixth;
                ia5 position = (ia5) p1;
                Object hit = null;
                // Scans indices in order and takes the first one whose span, from its offset to
                // offset plus width, contains the tap's x. An index with no offset or no width is
                // skipped. Example: offset 100 and width 50 contain x 120 and 149.9 but not 150.
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    int index = ((Number) candidate).intValue();
                    Float start = (Float) offsets.get(index);
                    if (start == null) {
                        continue;
                    }
                    Float width = (Float) widths.get(index);
                    if (width == null) {
                        continue;
                    }
                    // The x coordinate sits in the high 32 bits of the packed position.
                    if (Float.intBitsToFloat((int) (position.a >> 32)) >= start
                            && Float.intBitsToFloat((int) (position.a >> 32)) < start + width) {
                        hit = candidate;
                        break;
                    }
                }
                Integer found = (Integer) hit;
                // No hit gives -1, and only a found index leads to the three calls below.
                int hitIndex = found != null ? found : -1;
                if (hitIndex >= 0) {
                    wx3.g(selectedIndex, hitIndex);
                    wx3.h(dragOffset, 0.0F);
                    view.performHapticFeedback(0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                List items = (List) this.second;
                Function1 firstAction = (Function1) this.first;
                Function1 secondAction = (Function1) this.third;
                Function1 thirdAction = (Function1) this.fourth;
                Function1 fourthAction = (Function1) this.fifth;
                MutableState state = (MutableState) this.sixth;
                m64 scope = (m64) p1;
                // Passes scope.H the item count, a key function, a content-type function and the
                // item content wrapped in ir0. Kind 6 and the default branch make the same calls
                // with the same constant and true for ir0.
                ItemKeyLambda keyLambda = new ItemKeyLambda((byte) 14);
                int size = items.size();
                IndexKeyLambda key = new IndexKeyLambda(keyLambda, items, (byte) 23);
                ListGetAction contentType = new ListGetAction((byte) 18, items);
                ItemListContent2 content = new ItemListContent2(items, firstAction, secondAction, thirdAction, fourthAction, state, (byte) 0);
                ir0 composable = new ir0(802480018, true, content);
                ((d64) scope).H(size, key, contentType, composable);
                return Unit.INSTANCE;
            }
            case 5: {
                LinkContext linkContext = (LinkContext) this.first;
                AnchorLookup anchorLookup = (AnchorLookup) this.second;
                CoroutineScope scope = (CoroutineScope) this.third;
                LazyListState listState = (LazyListState) this.fourth;
                State openFileState = (MutableState) this.fifth;
                pl uriHandler = (pl) this.sixth;
                String link = (String) p1;
                t86 urlPattern = UrlHelper.pattern;
                String baseUrl = linkContext.baseUrl;
                // The link is resolved against linkContext.baseUrl first, and every later check
                // looks at the resolved string rather than the raw link.
                String url = HashCombiner.resolve(baseUrl, link);
                Object target;
                // The order of checks matters. A string starting with // becomes an external
                // https: reference before the pattern is tried. Only strings that match neither
                // the pattern nor a leading # are split into path and fragment.
                if (HexParser.startsWith(url, "//", false)) {
                    target = new ExternalReference("https:".concat(url));
                } else if (UrlHelper.pattern.a(url)) {
                    target = new ExternalReference(url);
                } else if (HexParser.startsWith(url, "#", false)) {
                    // A bare #name stays on the current page and keeps only the normalized text
                    // after the #.
                    target = new Anchor2(UrlHelper.normalize(url.substring(1)));
                } else {
                    // An empty fragment counts as none. Example: docs/guide.md?v=2#intro gives the
                    // path docs/guide.md and the normalized fragment intro. By contrast, ?v=2#top
                    // leaves an empty path, so it becomes an anchor for top.
                    String rawFragment = StringUtils.substringAfter(url, '#', "");
                    if (rawFragment.length() <= 0) {
                        rawFragment = null;
                    }
                    String fragment = rawFragment != null ? UrlHelper.normalize(rawFragment) : null;
                    String path = StringUtils.substringBefore(StringUtils.substringBefore(url, '#'), '?');
                    if (path.length() == 0) {
                        target = new Anchor2(fragment != null ? fragment : "");
                    } else {
                        target = new FileLocation(UrlHelper.resolveAgainst(baseUrl, UrlHelper.normalize(path)), fragment);
                    }
                }
                // An anchor scrolls only when anchorLookup returns an index for it; an unknown
                // anchor does nothing.
                if (target instanceof Anchor2) {
                    Number index = anchorLookup.lookup(((Anchor2) target).anchor);
                    if (index != null) {
                        a30.H(scope, null, null, new AnchorScroller(listState, anchorLookup, index.intValue(), null, (byte) 0), 3);
                    }
                } else if (target instanceof FileLocation) {
                    FileLocation fileLocation = (FileLocation) target;
                    String currentUrl = linkContext.baseUrl;
                    String path = fileLocation.path;
                    // samePage is plain string equality between the resolved path and baseUrl, so
                    // only an exact match stays in place. There it scrolls to a known anchor, or
                    // does nothing if there is no anchor. A different path goes to the function
                    // held in openFileState, and the anchor passed with it may be null.
                    boolean samePage = path.equals(currentUrl);
                    String anchor = fileLocation.anchor;
                    if (samePage) {
                        if (anchor != null) {
                            Number index = anchorLookup.lookup(anchor);
                            if (index != null) {
                                a30.H(scope, null, null, new AnchorScroller(listState, anchorLookup, index.intValue(), null, (byte) 1), 3);
                            }
                        }
                    } else {
                        ((Function2) openFileState.getValue()).invoke(path, anchor);
                    }
                } else {
                    if (!(target instanceof ExternalReference)) {
                        ja2.i();
                        return null;
                    }
                    try {
                        uriHandler.a(((ExternalReference) target).uri);
                    } catch (Throwable ignored) {
                        // Failing to open an external link is ignored.
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ArrayList list = (ArrayList) this.first;
                State state = (State) this.second;
                SettingsViewModel settings = (SettingsViewModel) this.third;
                Context context = (Context) this.fourth;
                String simpleName = (String) this.fifth;
                SnapshotStateList logLines = (SnapshotStateList) this.sixth;
                m64 scope = (m64) p1;
                // Follows the same pattern as kind 4, but builds the item content as variant 1
                // with the settings, context, name and log lines.
                TaskDispatcher2 keyLambda = new TaskDispatcher2((byte) 9);
                int size = list.size();
                ItemLambda key = new ItemLambda(keyLambda, list);
                ItemLambda contentType = new ItemLambda(list, (byte) 3);
                ItemListContent2 content = new ItemListContent2(list, state, settings, context, simpleName, logLines, (byte) 1);
                ir0 composable = new ir0(802480018, true, content);
                ((d64) scope).H(size, key, contentType, composable);
                return Unit.INSTANCE;
            }
            case 7: {
                CommandSession commandLaunchVm = (CommandSession) this.first;
                TerminalViewModel networkViewModel = (TerminalViewModel) this.second;
                MutableState savedLogs = (MutableState) this.third;
                MutableState debugInfo = (MutableState) this.fourth;
                MutableState overlayState = (MutableState) this.fifth;
                MutableState paneState = (MutableState) this.sixth;
                // p1 is not read. Each call builds a new handler and state action and stores it in
                // the static AndroidHelpers.sharedState, replacing whatever was there; the
                // returned Disposer wraps that same object.
                DeadKeyHandler deadKeyHandler = new DeadKeyHandler();
                StateActionLambda sharedState = AndroidHelpers.sharedState = new StateActionLambda(deadKeyHandler,
                        commandLaunchVm, networkViewModel, savedLogs, debugInfo, overlayState, paneState);
                return new Disposer(sharedState, (byte) 18);
            }
            case 8: {
                String name = (String) this.first;
                SyncSource source = (SyncSource) this.second;
                String detail = (String) this.third;
                ConnectionProfile profile = (ConnectionProfile) this.fourth;
                SyncTarget target = (SyncTarget) this.fifth;
                SyncOptions options = (SyncOptions) this.sixth;
                String sourceName = source.name;
                String profileId = profile.id;
                String targetName = target.name;
                List entries = options.entries;
                int selectedIndex = options.selectedIndex;
                boolean enabled = options.enabled;
                List extraEntries = options.extraEntries;
                // p1 is not read. The status is always READY and combines name and detail with
                // fields read from source, profile, target and options at the moment of the call.
                ConnectionState5 ready = ConnectionState5.READY;
                return new SyncStatus(ready, name, sourceName, detail, profileId, targetName, entries, selectedIndex,
                        null, null, enabled, extraEntries, 768);
            }
            default: {
                // Reached by any kind not listed above; it expects the list in second and a
                // SnapshotStateList in first, which is how the List-first constructor arranges
                // them.
                List hostOutputLines = (List) this.second;
                SnapshotStateList stateList = (SnapshotStateList) this.first;
                MutableState payload = (MutableState) this.third;
                MutableState contentBg = (MutableState) this.fourth;
                MutableState selectedText = (MutableState) this.fifth;
                MutableState uiMode = (MutableState) this.sixth;
                m64 scope = (m64) p1;
                // Works like kind 4, but over hostOutputLines and with the four states passed into
                // the item content.
                TagTransform keyLambda = new TagTransform((byte) 19);
                int size = hostOutputLines.size();
                TagItemLambda key = new TagItemLambda(keyLambda, hostOutputLines, (byte) 5);
                ListGetAction contentType = new ListGetAction((byte) 27, hostOutputLines);
                ItemListContent2 content = new ItemListContent2(hostOutputLines, stateList, payload, contentBg, selectedText, uiMode);
                ir0 composable = new ir0(802480018, true, content);
                ((d64) scope).H(size, key, contentType, composable);
                return Unit.INSTANCE;
            }
        }
    }
}
