/*
 * Decides what a tap on an SftpEntry does by testing, in order: the flag state, the fromRoot and
 * isRemote modes, whether the entry is a directory, and then the file's name and extension. When
 * flag holds true, openEntry takes every tap, directories included; otherwise directories
 * navigate. In fromRoot mode a file may queue a transfer and then run the fallback action, and in
 * remote mode a file does nothing. All other files go to the view model's open, dispatch or
 * open-with paths, or to an outside app through a VIEW intent.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

/**
 * Tap handler for a file-list entry: navigates into directories, otherwise picks
 * an internal viewer, an external app or the editor for the file.
 */
public final class UriOpenAction implements ValueProducer {
    public final SftpViewModel viewModel;
    public final SftpEntry entry;
    public final boolean fromRoot;
    public final ValueProducer fallback;
    public final boolean isRemote;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final ValueHolder5 filters;
    public final ValueHolder5 selected;
    public final DispatcherHolder2 dispatcher;

    public UriOpenAction(SftpViewModel viewModel, SftpEntry entry, boolean fromRoot, ValueProducer fallback, boolean isRemote, Context context, CoroutineScope scope, MutableState flag, ValueHolder5 filters, ValueHolder5 selected, DispatcherHolder2 dispatcher) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.fromRoot = fromRoot;
        this.fallback = fallback;
        this.isRemote = isRemote;
        this.context = context;
        this.scope = scope;
        this.flag = flag;
        this.filters = filters;
        this.selected = selected;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object produce() {
        Context context = this.context;
        SftpEntry sftpEntry = this.entry;
        String name = sftpEntry.name;
        String path = sftpEntry.path;
        boolean isDirectory = sftpEntry.isDirectory;
        SftpViewModel sftpViewModel = this.viewModel;
        ValueStateFlow reloadRequested = sftpViewModel.reloadRequested;
        Set imageExtensions = MediaScreensKt.imageExtensions;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState = this.flag;
        // flag must hold a Boolean. It is read first, so it overrides every later rule.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            sftpViewModel.openEntry(sftpEntry);
        } else if (this.fromRoot) {
            if (isDirectory) {
                sftpViewModel.navigateTo(path);
            } else if (((Boolean) reloadRequested.getValue()).booleanValue()) {
                return unitHolder;
            } else {
                String user = (String) sftpViewModel.currentUser.getValue();
                // A transfer request is queued only for a known user other than "root", and only
                // when the exclusive runner has a pending job. The fallback runs in every case.
                if (user != null && !user.equals("root")) {
                    ExclusiveRunner2 exclusiveRunner = sftpViewModel.exclusiveRunner;
                    long size = sftpEntry.size;
                    exclusiveRunner.getClass();
                    path.getClass();
                    name.getClass();
                    CompletableDeferred pendingRequest = exclusiveRunner.job;
                    if (pendingRequest != null) {
                        ((FailableDeferred) pendingRequest).submit(new TransferRequest(user, path, name, size));
                    }
                }
                this.fallback.produce();
                return unitHolder;
            }
        } else if (this.isRemote) {
            if (isDirectory) {
                sftpViewModel.navigateTo(path);
            }
        } else if (isDirectory) {
            sftpViewModel.navigateTo(path);
        } else if (EntryKinds.isSpecialEntry(name)) {
            if (!isDirectory) {
                sftpViewModel.selectedEntries.clear();
                sftpViewModel.dispatchEntry(sftpEntry, null, false);
            }
        } else {
            MimeRegistry mimeRegistry = MimeRegistry.INSTANCE;
            // Names that MimeRegistry recognises open through openFile before any other check.
            if (MimeRegistry.lookup(name) != null) {
                sftpViewModel.openFile(sftpEntry);
            } else {
                boolean readIsCompleted = MediaScreensKt.readIsCompleted(this.filters);
                MutableState forceOpen = sftpViewModel.forceOpen;
                // openRemoteEntry is used only when one of these three conditions holds and
                // CommonUtils2.isExcludedHost accepts the entry against the selected set.
                // Otherwise control falls through to the chooser or editor rules below.
                if (readIsCompleted || ((Boolean) forceOpen.getValue()).booleanValue() || ((Boolean) reloadRequested.getValue()).booleanValue()) {
                    List recentPaths = SftpViewModel.recentPaths;
                    if (CommonUtils2.isExcludedHost(sftpEntry, (Set) this.selected.getValue())) {
                        sftpViewModel.openRemoteEntry(sftpEntry);
                        return unitHolder;
                    }
                }
                if (((Boolean) sftpViewModel.showChooser.getValue()).booleanValue()) {
                    try {
                        File file = new File(path);
                        // The authority is the package name plus ".fileprovider", which must match
                        // a provider the app declares. A file outside that provider's configured
                        // paths makes getUriForFile throw and takes the catch path.
                        Uri publicUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        String extension = FileIo.extensionOf(file);
                        Locale locale = Locale.ROOT;
                        extension.getClass();
                        String lowerCase = extension.toLowerCase(locale);
                        lowerCase.getClass();
                        MimeTypeMap singleton = MimeTypeMap.getSingleton();
                        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase);
                        if (mimeTypeFromExtension == null) {
                            mimeTypeFromExtension = "*/*";
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(publicUri, mimeTypeFromExtension);
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the content Uri.
                        intent.addFlags(1);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        SessionCoroutine sessionCoroutine = new SessionCoroutine(this.dispatcher, context, null, (byte) 26);
                        CoroutineLauncher.launch(this.scope, null, null, sessionCoroutine, 3);
                    }
                } else {
                    String extensionPart = StringUtils.extensionPart(name, '.', "");
                    // When either the extension or the part before the dot comes back empty, the
                    // file opens through openFile. Otherwise, extensions in textExtensions open
                    // through openFile and all others prompt for an app.
                    if (extensionPart.length() <= 0 || StringUtils.baseNamePart(name, '.', "").length() <= 0) {
                        sftpViewModel.openFile(sftpEntry);
                    } else {
                        Set textExtensions = MediaScreensKt.textExtensions;
                        String lowerExtension = extensionPart.toLowerCase(Locale.ROOT);
                        lowerExtension.getClass();
                        if (!textExtensions.contains(lowerExtension)) {
                            sftpViewModel.promptOpenWith(sftpEntry);
                        } else {
                            sftpViewModel.openFile(sftpEntry);
                        }
                    }
                }
                return unitHolder;
            }
        }
        return unitHolder;
    }
}
