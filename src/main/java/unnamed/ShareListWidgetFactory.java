/*
 * Supplies the rows of an app-widget list of saved connection profiles. onDataSetChanged loads the
 * profiles synchronously and passes them through Sequence stages that use the widget's stored
 * config. It then orders them by the configured sort order and turns each one into a row of badge
 * and detail text. The finished list replaces items in one volatile write. getCount, getItemId and
 * getViewAt read whichever list is current, and onDestroy resets it to empty.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;

public final class ShareListWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final int widgetId;
    /**
     * It is volatile because the refresh and the view callbacks may run on different threads; the
     * list is swapped whole and never changed in place.
     */
    public volatile List<WidgetConnectionRow> items = EmptyList.INSTANCE;

    public ShareListWidgetFactory(Context context, int widgetId) {
        this.context = context;
        this.widgetId = widgetId;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        WidgetConnectionRow item = (WidgetConnectionRow) CollectionsKt.getOrNull(i, this.items);
        String profileId;
        // Ids come from the hash of profileId, so they follow a profile when the rows are
        // reordered, which matches hasStableIds. A missing row or a null id falls back to the
        // position.
        return (item == null || (profileId = item.profileId) == null) ? (long) i : (long) profileId.hashCode();
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        WidgetConnectionRow item = (WidgetConnectionRow) CollectionsKt.getOrNull(position, this.items);
        // A position past the current list, which can happen after a refresh shrinks it, yields no
        // view.
        if (item == null) {
            return null;
        }
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), 2131558520);
        remoteViews.setTextViewText(2131362374, item.badge);
        remoteViews.setTextViewText(2131362375, item.label);
        // A blank subtitle is hidden with View.GONE instead of being shown as an empty line.
        if (!StringUtils.isBlank(item.subtitle)) {
            remoteViews.setTextViewText(2131362377, item.subtitle);
            remoteViews.setViewVisibility(2131362377, 0);
        } else {
            remoteViews.setViewVisibility(2131362377, 8);
        }
        Intent intent = new Intent();
        // The host merges this fill-in intent into the collection's click template, so a tap
        // carries the row's profile id.
        intent.putExtra("sh.haven.extra.CONNECTION_ID", item.profileId);
        remoteViews.setOnClickFillInIntent(2131362376, intent);
        return remoteViews;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDataSetChanged() {
        WidgetEntryPoint entries = EntryPointAccessors.fromApplication(this.context, WidgetEntryPoint.class);
        WidgetConfig appearance = CloseUtils.readWidgetConfig(this.context, this.widgetId);
        List<ConnectionProfile> profiles;
        Object result;
        try {
            // runBlocking holds the calling thread until the profile query on DefaultDispatcher
            // finishes. The cast stays inside the try, so a wrong result type is caught too.
            result = (List) ListUtils.runBlocking(DefaultDispatcher.INSTANCE, new CoroutineBlock(entries, (Continuation) null, (byte) 8));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        // Any failure leads to an empty widget rather than partial rows.
        if (result instanceof FailureResult) {
            profiles = EmptyList.INSTANCE;
        } else {
            profiles = (List<ConnectionProfile>) result;
        }
        NodeComparator byLabel = new NodeComparator((byte) 15);
        SelectorComparator comparator = new SelectorComparator(byLabel, (byte) 0);

        ByteSource2 source = new ByteSource2(profiles, (byte) 1);
        Sequence visible = new Sequence(source, true, new ToolDescriptionProvider((byte) 0));
        Sequence filtered = new Sequence(visible, true, new ToolDescriptionProvider((byte) 1));
        final ListenerWrapper listenerWrapper = new ListenerWrapper(appearance, (byte) 28);
        // The third stage takes the widget's config, and toList collects the whole chain so that
        // sorting works on a finished list.
        final Iterable entriesList = Collections2.toList(new Sequence(filtered, true, listenerWrapper));
        Iterable sorted;
        int ordinal = appearance.sortOrder.ordinal();
        // Ordinal 0 sorts everything with the base comparator, and ordinal 1 splits the profiles
        // by connection history. Any other ordinal calls noWhenBranchMatched and returns, which
        // leaves items unchanged.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Logger3.noWhenBranchMatched();
                return;
            }
            List recentByAccess = new ArrayList();
            List neverByLabel = new ArrayList();

            for (Object item : entriesList) {
                ConnectionProfile profile = (ConnectionProfile) item;
                Long lastConnected = profile.lastConnected;
                // A null lastConnected counts as 0, so it and a zero timestamp both land in the
                // never-connected group.
                long secondsAgo = lastConnected != null ? lastConnected.longValue() : 0L;
                boolean isRecent = secondsAgo > 0;
                if (isRecent) {
                    recentByAccess.add(item);
                } else {
                    neverByLabel.add(item);
                }
            }
            NodeComparator byList = new NodeComparator((byte) 16);
            List recentSorted = CollectionsKt.sortedWith(recentByAccess, new ChainedComparator(byList, comparator));
            // Never-connected profiles come first, in base order. Connected ones follow, ordered
            // by the chained comparator built from the second NodeComparator and the base one.
            sorted = CollectionsKt.plus(CollectionsKt.sortedWith(neverByLabel, comparator), recentSorted);
        } else {
            sorted = CollectionsKt.sortedWith(entriesList, comparator);
        }
        List rows = new ArrayList(CollectionUtils.sizeOrDefault(sorted, 10));
        for (Object obj : sorted) {
            ConnectionProfile p = (ConnectionProfile) obj;
            String type = p.connectionType;
            String detail;

            String user = p.username;
            boolean useET = p.useEternalTerminal;
            String host = p.host;
            int port = p.port;

            Pair2 pair;
            resolved: {
                // The switch matches on the type's String hash and then confirms with equals. A
                // plain break leaves only the switch and falls through to the generic badge below,
                // while break resolved skips that fallback.
                switch (type.hashCode()) {
                    case -1883158485: {
                        if (!type.equals("RCLONE")) {
                            break;
                        }
                        String email = p.emailProvider;
                        if (email == null || StringUtils.isBlank(email)) {
                            email = null;
                        }
                        String provider = p.rcloneProvider;
                        if (provider == null || StringUtils.isBlank(provider)) {
                            provider = null;
                        }
                        // Blank or null parts are dropped before joining, so email "a" and
                        // provider "b" give "a · b". When both are absent the host stays as the
                        // detail.
                        detail = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{email, provider}), " \u00b7 ", null, null, null, 62);
                        if (detail.length() != 0) {
                            host = detail;
                        }
                        pair = new Pair2("CLOUD", host);
                        break resolved;
                    }
                    case 80990: {
                        if (!type.equals("RDP")) {
                            break;
                        }
                        String rdpUser = p.rdpUsername;
                        if (rdpUser != null) {
                            if (StringUtils.isBlank(rdpUser)) {
                                rdpUser = null;
                            }
                            if (rdpUser != null) {
                                // A non-blank rdpUsername overrides the profile's general
                                // username. The port is rdpPort, with 3389, the standard RDP port,
                                // passed as the default.
                                user = rdpUser;
                            }
                        }
                        pair = new Pair2("RDP", CloseUtils.formatTarget(user, p.rdpPort, host, 3389));
                        break resolved;
                    }
                    case 81848: {
                        if (!type.equals("SAF")) {
                            break;
                        }
                        pair = new Pair2("FOLDER", "Local folder");
                        break resolved;
                    }
                    case 82216: {
                        if (!type.equals("SMB")) {
                            break;
                        }
                        StringBuilder smbBuilder = new StringBuilder();
                        smbBuilder.append(host);
                        String share = p.smbShare;
                        if (share != null) {
                            if (StringUtils.isBlank(share)) {
                                share = null;
                            }
                            if (share != null) {
                                smbBuilder.append('/');
                                // Leading slashes are trimmed from the share, so host "nas" with
                                // share "/media" shows "nas/media".
                                smbBuilder.append(StringUtils.trimStart(share, '/'));
                            }
                        }
                        pair = new Pair2("SMB", smbBuilder.toString());
                        break resolved;
                    }
                    case 82408: {
                        if (!type.equals("SSH")) {
                            break;
                        }
                        boolean isMosh = p.useMosh;
                        // useMosh takes precedence for the badge, but useEternalTerminal alone
                        // decides the port. With it set, the port is etPort with 2022 passed as
                        // the default; otherwise it is the profile port with 22.
                        String proto = isMosh ? "MOSH" : (useET ? "ET" : "SSH");
                        if (useET) {
                            port = p.etPort;
                        }
                        int targetPort = useET ? 2022 : 22;
                        String sshTarget = CloseUtils.formatTarget(user, port, host, targetPort);
                        pair = new Pair2(proto, sshTarget);
                        break resolved;
                    }
                    case 85131: {
                        if (!type.equals("VNC")) {
                            break;
                        }
                        Integer vncPort = p.vncPort;
                        if (vncPort != null) {
                            // A non-null vncPort replaces the profile port, and 5900 is passed to
                            // formatHost as the default.
                            port = vncPort.intValue();
                        }
                        String vncTarget = CloseUtils.formatHost(port, 5900, host);
                        pair = new Pair2("VNC", vncTarget);
                        break resolved;
                    }
                    case 67908925: {
                        if (!type.equals("GLKVM")) {
                            break;
                        }
                        Integer glkvmPort = p.glkvmPort;
                        // Without a glkvmPort the port is 443, the same value passed to formatHost
                        // as the default.
                        int port2 = glkvmPort != null ? glkvmPort.intValue() : 443;
                        String kvmTarget = CloseUtils.formatHost(port2, 443, host);
                        pair = new Pair2("KVM", kvmTarget);
                        break resolved;
                    }
                    case 72607563: {
                        if (!type.equals("LOCAL")) {
                            break;
                        }
                        String localHost = StringUtils.isBlank(host) ? "Local shell" : host;
                        pair = new Pair2("LOCAL", localHost);
                        break resolved;
                    }
                    case 79107822: {
                        if (!type.equals("SPICE")) {
                            break;
                        }
                        Integer spicePort = p.spicePort;
                        if (spicePort != null) {
                            // As with VNC, spicePort overrides the profile port and 5900 is the
                            // default given.
                            port = spicePort.intValue();
                        }
                        String spiceTarget = CloseUtils.formatHost(port, 5900, host);
                        pair = new Pair2("SPICE", spiceTarget);
                        break resolved;
                    }
                    case 1502728010: {
                        if (!type.equals("RETICULUM")) {
                            break;
                        }
                        String dest = p.destinationHash;
                        if (dest != null) {
                            if (StringUtils.isBlank(dest)) {
                                dest = null;
                            }
                            if (dest != null) {
                                // A long hash is cut to 16 characters plus an ellipsis, so a
                                // 32-character hash shows its first 16 followed by "…". A blank or
                                // null hash leaves the host as the detail.
                                String d = dest.length() > 16 ? StringUtils.take(16, dest).concat("\u2026") : dest;
                                host = d;
                            }
                        }
                        pair = new Pair2("RNS", host);
                        break resolved;
                    }
                    default:
                        break;
                }
                // Unknown types show the first characters of the type as the badge.
                String upper = StringUtils.take(6, p.connectionType).toUpperCase(Locale.ROOT);
                // The detail falls back to the raw host, and a type "websocket" would give the
                // badge "WEBSOC".
                pair = new Pair2(upper, host);
            }
            String badge = (String) pair.first;
            String line = (String) pair.second;
            // Each row keeps the profile id, which getItemId hashes and getViewAt puts into the
            // click intent.
            rows.add(new WidgetConnectionRow(p.id, p.label, badge, line));
        }
        // Publishing only after every row is built means readers never see a half-filled list.
        this.items = rows;
    }

    @Override
    public final void onDestroy() {
        // Clearing drops the references to the rows once the host destroys the factory.
        this.items = EmptyList.INSTANCE;
    }
}
