/*
 * Holds coroutine block bodies chosen by a one-byte kind from 0 to 23, each reading up to four
 * captured values from untyped fields. invoke calls create to copy those values into a fresh job
 * bound to the new continuation, storing the coroutine receiver in primary for the kinds that work
 * on one, and then runs that job's invokeSuspend, whose switch runs the body inline or hands off
 * to a private method. The bodies cover connection drafts, content-URI file reads and writes, SMTP
 * sending with a copy to the Sent folder, downloads with progress or checksum checks, guest
 * commands with optional timeouts, a UDP relay loop and preference writes. Depending on the kind,
 * failures are returned as values (FailureResult, UpdateFailure, false or null) or rethrown
 * unchanged through rethrow.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.CleartextDownloaderKt;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.GuestServicePreset;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class SuspendJob extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the body; create rebuilds any value outside 0 to 22 as kind 23, and invokeSuspend's
     * default branch runs the preference-saving body.
     */
    public final byte state;
    /**
     * Mutable because create sets it to the coroutine receiver after construction for kinds 1, 2,
     * 5, 7, 17, 19, 21, 22 and the default kind.
     */
    public Object primary;
    /**
     * This and the next two fields hold the per-kind captures; kind 3 fills them in a different
     * order, as its constructor shows.
     */
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Kind 3 constructor: the index source goes into quaternary and the terminal and desktop flags
     * into secondary and tertiary, the slots from which both create and the kind-3 body read them
     * back.
     */
    public SuspendJob(List list, LazyIntValue selectedIndex, MutableState terminalState, MutableState desktopState,
            Continuation continuation) {
        super(2, continuation);
        state = 3;
        primary = list;
        quaternary = selectedIndex;
        secondary = terminalState;
        tertiary = desktopState;
    }

    /**
     * Kind 9 runs the preset's install command in the guest, feeds each output line to the
     * InstallLog, then checks the exit code, checks that a verify binary exists in the active
     * rootfs, registers and starts the service and triggers a refresh. The log gets an exit code
     * on each outcome: the process code on failure, 1 when verification fails, 0 on success, -1 on
     * an Exception. Every path after the initial result check clears installing before it returns
     * or rethrows.
     */
    private final Object installGuestServicePreset(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            finished: {
                Unit unit;
                failed: {
                    Throwable error;
                    Throwable thrown;
                    try {
                        try {
                            Process process = ((AppToolHandler) primary).runtime.getProotManager()
                                    .startCommandInProot((String) this.secondary);
                            // Output is read to the end before waitFor, so the process does not
                            // stall on a full output pipe while this thread waits for it.
                            InputStream inputStream = process.getInputStream();
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader reader = new InputStreamReader(inputStream, charset);
                            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                            InstallLog log = (InstallLog) this.tertiary;
                            ReaderUtils.forEachLine(bufferedReader, new InstallLogLineSink(log, (byte) 1));
                            int waitFor = process.waitFor();
                            // Any nonzero exit ends the install; e.g. exit 127 appends "guest
                            // phase failed (exit 127)" and records 127 as the exit code.
                            if (waitFor != 0) {
                                InstallLog failedLog = (InstallLog) this.tertiary;
                                // Every append in this method synchronizes on the log's
                                // StringBuilder, so a multi-part message is added under one lock.
                                synchronized (failedLog.output) {
                                    failedLog.output.append("\n[service-preset] guest phase failed (exit " + waitFor + ")\n");
                                }
                                ((InstallLog) this.tertiary).exitCode = new Integer(waitFor);
                                unit = Unit.INSTANCE;
                                break failed;
                            }
                            // A zero exit alone is not enough: when isBinaryPresent finds none of
                            // the verify binaries under the active rootfs, exit code 1 is
                            // recorded.
                            if (!((GuestServicePreset) this.quaternary)
                                    .isBinaryPresent(((AppToolHandler) primary).runtime.getProotManager().getActiveRootfsDir())) {
                                InstallLog failedLog = (InstallLog) this.tertiary;
                                StringBuilder output = failedLog.output;
                                GuestServicePreset preset = (GuestServicePreset) this.quaternary;
                                synchronized (output) {
                                    failedLog.output.append("\n[service-preset] verify failed: none of " + preset.getVerifyBinaries()
                                            + " found after install\n");
                                }
                                ((InstallLog) this.tertiary).exitCode = new Integer(1);
                                unit = Unit.INSTANCE;
                                break failed;
                            }
                            // Only a verified preset becomes a service: it is upserted with its
                            // id, label, command, port and autostart flag, then started by the
                            // same id.
                            GuestServiceManager guestServiceManager = ((AppToolHandler) primary).runtime.getGuestServiceManager();
                            guestServiceManager.upsert(new GuestServiceConfig(((GuestServicePreset) this.quaternary).getId(),
                                    ((GuestServicePreset) this.quaternary).getLabel(),
                                    ((GuestServicePreset) this.quaternary).getServiceCommand(),
                                    ((GuestServicePreset) this.quaternary).getPort(),
                                    ((GuestServicePreset) this.quaternary).getAutostart()));
                            // The refresh callback on the owner runs after the service starts,
                            // before the success message is written.
                            guestServiceManager.start(((GuestServicePreset) this.quaternary).getId());
                            ((RefreshCallback) ((AppToolHandler) primary).owner.refresh).invoke();
                            InstallLog doneLog = (InstallLog) this.tertiary;
                            StringBuilder output = doneLog.output;
                            GuestServicePreset preset = (GuestServicePreset) this.quaternary;
                            synchronized (output) {
                                doneLog.output.append("\n[service-preset] " + preset.getId() + " installed and started");
                                if (preset.getPort() > 0) {
                                    doneLog.output.append(" on 127.0.0.1:" + preset.getPort());
                                }
                                doneLog.output.append('\n');
                            }
                            ((InstallLog) this.tertiary).exitCode = new Integer(0);
                            break finished;
                        } catch (Exception caught) {
                            // An Exception from any step is logged below with exit code -1 and
                            // then returns normally; other Throwables skip the log, clear
                            // installing and are rethrown.
                            error = caught;
                        }
                    } catch (Throwable caught) {
                        thrown = caught;
                        ((InstallLog) this.tertiary).installing = false;
                        throw thrown;
                    }
                    try {
                        InstallLog errorLog = (InstallLog) this.tertiary;
                        synchronized (errorLog.output) {
                            errorLog.output.append("\n[service-preset] install error: " + error.getMessage() + "\n");
                        }
                        ((InstallLog) this.tertiary).exitCode = new Integer(-1);
                        // The error path also clears installing through the finished label before
                        // returning Unit.
                        break finished;
                    } catch (Throwable caught) {
                        thrown = caught;
                    }
                    ((InstallLog) this.tertiary).installing = false;
                    throw thrown;
                }
                ((InstallLog) this.tertiary).installing = false;
                return unit;
            }
            ((InstallLog) this.tertiary).installing = false;
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 17 adds two SessionHooks to the builder in primary, then registers six state
     * definitions for the authentication stage, each with a spec, an EntryAction of its own kind
     * and an ActionHandler. Success and failure target the states captured in tertiary and
     * quaternary; the other four have no target.
     */
    private final Object configureAuthStates(Object result) {
        StateBuilder builder = (SshState) this.primary;
        // A failed prior result is rethrown before the builder is touched.
        ResultKt.throwOnFailure(result);
        SessionContext context = (SessionContext) this.secondary;
        builder.addHook(new SessionHook(builder, context, (byte) 8));
        // The two hooks share builder and context and differ only in kind, 8 and 9; both are added
        // before any definition.
        builder.addHook(new SessionHook(builder, context, (byte) 9));
        // Only the begin definition is guarded, requiring the AUTH_REQUEST_PENDING phase; every
        // later definition uses NoGuard.
        AuthPhase phase = AuthPhase.AUTH_REQUEST_PENDING;
        PhaseRequirement requirement = new PhaseRequirement(phase);
        StateGuard guard = new StateGuard(requirement);
        // Begin reacts in authenticationStates, while every later definition uses sessionStates.
        Set authStates = context.authenticationStates;
        Set beginEvents = ByteArrays.setOf(SshEvent.SEND_USERAUTH_REQUEST);
        SessionAction beginAction = new SessionAction(context, null, (byte) 25);
        TypeToken beginType = TypeRegistry.of(BeginAuthEvent.class);
        StateId beginId = StateId.REPEAT_BEGIN_AUTHENTICATION;
        // Spec order is id, event type, target name, final flag, guard, states, events and a
        // trailing null; begin has no target, so the name is null and final is false.
        StateSpec beginSpec = new StateSpec(beginId, beginType, null, false, guard, authStates, beginEvents, null);
        NamedState named = (NamedState) builder;
        StateDefinition begin = new StateDefinition(named, "REPEAT_BEGIN_AUTHENTICATION");
        // Entry-action kinds per definition: 7 begin, 8 success, 9 failure, 10 info request, 11
        // banner, 6 authorization packet.
        EntryAction beginEntry = new EntryAction((byte) 7);
        TypeRegistry.of(BeginAuthEvent.class);
        begin.entryAction = beginEntry;
        begin.target = null;
        begin.spec = beginSpec;
        NoGuard noGuard = NoGuard.INSTANCE;
        // A GuardCheck is built from the guard only when it differs from NoGuard.
        if (!guard.equals(noGuard)) {
            begin.guard = new GuardCheck(guard, context, null, (byte) 4);
        }
        // The handler is attached to the value register returns; SessionAction kinds 25 to 28 act
        // for begin, success, failure and the packet definition.
        builder.register(begin.build()).handle(new ActionHandler(beginAction));
        SshState successTarget = (SshState) this.tertiary;
        Set successStates = context.sessionStates;
        Set successEvents = ByteArrays.setOf(SshEvent.AUTHENTICATION_SUCCESS);
        SessionAction successAction = new SessionAction(context, null, (byte) 26);
        TypeToken successType = TypeRegistry.of(AuthSuccessEvent.class);
        // A null target yields a null name and a final flag of false, since instanceof is false
        // for null.
        String successName = successTarget != null ? ((NamedState) successTarget).name : null;
        boolean successFinal = successTarget instanceof FinalState;
        StateId successId = StateId.AUTHENTICATION_SUCCESS;
        StateSpec successSpec = new StateSpec(successId, successType, successName, successFinal, noGuard, successStates,
                successEvents, null);
        StateDefinition success = new StateDefinition(named, "AUTHENTICATION_SUCCESS");
        EntryAction successEntry = new EntryAction((byte) 8);
        TypeRegistry.of(AuthSuccessEvent.class);
        success.entryAction = successEntry;
        success.target = successTarget;
        success.spec = successSpec;
        if (!noGuard.equals(noGuard)) {
            success.guard = new GuardAction(context, null, (byte) 1);
        }
        builder.register(success.build()).handle(new ActionHandler(successAction));
        SshState failureTarget = (SshState) this.quaternary;
        Set failureStates = context.sessionStates;
        Set failureEvents = ByteArrays.setOf(SshEvent.AUTHENTICATION_FAILURE);
        SessionAction failureAction = new SessionAction(context, null, (byte) 27);
        TypeToken failureType = TypeRegistry.of(AuthFailureEvent.class);
        String failureName = failureTarget != null ? ((NamedState) failureTarget).name : null;
        boolean failureFinal = failureTarget instanceof FinalState;
        StateId failureId = StateId.AUTHENTICATION_FAILURE;
        StateSpec failureSpec = new StateSpec(failureId, failureType, failureName, failureFinal, noGuard, failureStates,
                failureEvents, null);
        StateDefinition failure = new StateDefinition(named, "AUTHENTICATION_FAILURE");
        EntryAction failureEntry = new EntryAction((byte) 9);
        TypeRegistry.of(AuthFailureEvent.class);
        failure.entryAction = failureEntry;
        failure.target = failureTarget;
        failure.spec = failureSpec;
        if (!noGuard.equals(noGuard)) {
            failure.guard = new GuardAction(context, null, (byte) 2);
        }
        builder.register(failure.build()).handle(new ActionHandler(failureAction));
        Set infoStates = context.sessionStates;
        Set infoEvents = ByteArrays.setOf(SshEvent.RECEIVE_USERAUTH_INFO_REQUEST);
        // Info requests and banners are handled by SessionHandler kinds 3 and 4 rather than by
        // SessionAction.
        SessionHandler infoHandler = new SessionHandler(context, null, (byte) 3);
        TypeToken infoType = TypeRegistry.of(InfoRequestEvent.class);
        StateId infoId = StateId.RECEIVE_USERAUTH_INFO_REQUEST;
        StateSpec infoSpec = new StateSpec(infoId, infoType, null, false, noGuard, infoStates, infoEvents, null);
        StateDefinition info = new StateDefinition(named, "RECEIVE_USERAUTH_INFO_REQUEST");
        EntryAction infoEntry = new EntryAction((byte) 10);
        TypeRegistry.of(InfoRequestEvent.class);
        info.entryAction = infoEntry;
        info.target = null;
        info.spec = infoSpec;
        if (!noGuard.equals(noGuard)) {
            info.guard = new GuardAction(context, null, (byte) 3);
        }
        builder.register(info.build()).handle(new ActionHandler(infoHandler));
        Set bannerStates = context.sessionStates;
        Set bannerEvents = ByteArrays.setOf(SshEvent.RECEIVE_USERAUTH_BANNER);
        SessionHandler bannerHandler = new SessionHandler(context, null, (byte) 4);
        TypeToken bannerType = TypeRegistry.of(BannerEvent.class);
        StateId bannerId = StateId.RECEIVE_USERAUTH_BANNER_AUTHENTICATING;
        StateSpec bannerSpec = new StateSpec(bannerId, bannerType, null, false, noGuard, bannerStates, bannerEvents, null);
        StateDefinition banner = new StateDefinition(named, "RECEIVE_USERAUTH_BANNER_AUTHENTICATING");
        EntryAction bannerEntry = new EntryAction((byte) 11);
        TypeRegistry.of(BannerEvent.class);
        banner.entryAction = bannerEntry;
        banner.target = null;
        banner.spec = bannerSpec;
        if (!noGuard.equals(noGuard)) {
            banner.guard = new SessionAction(context, null, (byte) 29);
        }
        builder.register(banner.build()).handle(new ActionHandler(bannerHandler));
        Set packetStates = context.sessionStates;
        SessionAction packetAction = new SessionAction(context, null, (byte) 28);
        TypeToken packetType = TypeRegistry.of(AuthPacketEvent.class);
        StateId packetId = StateId.AUTHORIZE_AUTHENTICATION_PACKET;
        // The packet definition lists EmptySet as its events, while each of the five definitions
        // before it names one SSH event.
        EmptySet noEvents = EmptySet.INSTANCE;
        StateSpec packetSpec = new StateSpec(packetId, packetType, null, false, noGuard, packetStates, noEvents, null);
        StateDefinition packet = new StateDefinition(named, "AUTHORIZE_AUTHENTICATION_PACKET");
        EntryAction packetEntry = new EntryAction((byte) 6);
        TypeRegistry.of(AuthPacketEvent.class);
        packet.entryAction = packetEntry;
        packet.target = null;
        packet.spec = packetSpec;
        if (!noGuard.equals(noGuard)) {
            packet.guard = new GuardAction(context, null, (byte) 0);
        }
        builder.register(packet.build()).handle(new ActionHandler(packetAction));
        return Unit.INSTANCE;
    }

    /**
     * Kind 21 checks that the install source supports self-update and that the release has an APK
     * name, an APK URL and a checksums URL on trusted hosts, fetches the checksums file, finds the
     * APK's expected SHA-256, then downloads over HTTPS and passes the stream to saveVerifiedApk.
     * Each refusal or error is returned as an UpdateFailure with a message instead of being
     * thrown, and once the connection is opened each return disconnects it.
     */
    private final Object downloadAndVerifyApk(Object result) throws IOException {
        try {
            // Progress callback: called with null before the checksum fetch, then handed to
            // saveVerifiedApk for the download.
            ViewModelSetter progress = (ViewModelSetter) this.quaternary;
            ResultKt.throwOnFailure(result);
            Object loaderRef = this.secondary;
            FileLoader loader = (FileLoader) loaderRef;
            // Every other install source is refused before any other check.
            if (loader.installSource() != InstallSource.GITHUB_RELEASE) {
                return new UpdateFailure("Self-update is only supported on GitHub Release installs");
            }
            AvailableUpdate update = (AvailableUpdate) this.tertiary;
            String apkName = update.apkName;
            if (apkName == null) {
                return new UpdateFailure("No matching APK asset for this device");
            }
            String apkUrl = update.apkUrl;
            if (apkUrl == null) {
                return new UpdateFailure("No matching APK download URL for this device");
            }
            String sumsUrl = update.checksumsUrl;
            if (sumsUrl == null) {
                return new UpdateFailure("Release is missing SHA256SUMS");
            }
            // Both URLs must pass isTrustedUrl; otherwise "Untrusted release download URL" is
            // returned with no network access at all.
            if (UpdateUtils.isTrustedUrl(apkUrl) && UpdateUtils.isTrustedUrl(sumsUrl)) {
                String expectedSha = null;
                progress.invoke(null);
                Object sumsResult;
                try {
                    // Fetch errors are captured as a FailureResult, so a failed fetch returns an
                    // UpdateFailure with the exception's message, or a default text, instead of
                    // throwing.
                    sumsResult = loader.fetchText(sumsUrl, null, null);
                } catch (Throwable caught) {
                    sumsResult = new FailureResult(caught);
                }
                Throwable sumsError = ResultUtils.exceptionOrNull(sumsResult);
                if (sumsError == null) {
                    String sums = (String) sumsResult;
                    LineIterator lines = new LineIterator(sums);
                    // Scans the sums file line by line; blank and malformed lines are skipped, and
                    // the first well-formed line naming the APK wins.
                    entries: while (lines.hasNext()) {
                        String line = StringUtils.trim((String) lines.next()).toString();
                        if (line.length() == 0) {
                            continue;
                        }
                        int i = 0;
                        // a valid entry is 64 hex digits followed by a space and the file name
                        if (StringUtils.indexOf(' ', 0, 6, line) != 64) {
                            continue;
                        }
                        String hash = line.substring(0, 64);
                        for (; i < hash.length(); i++) {
                            char charAt = hash.charAt(i);
                            // Rejects the line if any hash character falls outside 0-9, a-f or
                            // A-F, where ':', 'g' and 'G' are the exclusive upper bounds; e.g. 'F'
                            // passes and 'g' fails.
                            if (('0' > charAt || charAt >= ':') && ('a' > charAt || charAt >= 'g')
                                    && ('A' > charAt || charAt >= 'G')) {
                                continue entries;
                            }
                        }
                        // The name is the text after the hash, left-trimmed, with one leading '*'
                        // removed; e.g. a line of 64 hex digits then " *app.apk", or then "
                        // app.apk", both match apkName "app.apk".
                        if (StringUtils.removePrefix(StringUtils.trimStart(line.substring(64)).toString(), "*").equals(apkName)) {
                            // Lower-cased with Locale.ROOT, so the stored hash does not depend on
                            // the device locale.
                            expectedSha = hash.toLowerCase(Locale.ROOT);
                            break;
                        }
                    }
                    // A sums file with no matching entry stops here, before the APK is requested.
                    if (expectedSha == null) {
                        return new UpdateFailure("No SHA256SUMS entry found for ".concat(apkName));
                    }
                    // Target folder "updates" under the cache directory, handed to
                    // saveVerifiedApk.
                    File file = new File(loader.context.getCacheDir(), "updates");
                    URLConnection connection = new URL(apkUrl).openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection) connection;
                    httpConnection.setRequestMethod("GET");
                    // 10-second connect and 60-second read timeouts; redirects are followed, which
                    // is why the final URL's protocol is checked after the response arrives.
                    httpConnection.setConnectTimeout(10000);
                    httpConnection.setReadTimeout(60000);
                    httpConnection.setInstanceFollowRedirects(true);
                    httpConnection.setRequestProperty("User-Agent", "Haven/".concat(loader.versionName()));
                    UpdateFailure httpFailure;
                    httpError: {
                        UpdateFailure redirectFailure;
                        insecureRedirect: {
                            UpdateFailure sizeFailure;
                            tooLarge: {
                                Throwable failure;
                                Throwable fatal;
                                downloadFailed: {
                                    long contentLengthLong;
                                    InputStream inputStream;
                                    FileLoader digestLoader;
                                    try {
                                        try {
                                            // The checks run in order: status 200, final protocol
                                            // https after any redirects, declared size at most 512
                                            // MiB (536870912 bytes); each failed check breaks to
                                            // its own label so the connection is disconnected
                                            // before the failure is returned.
                                            int responseCode = httpConnection.getResponseCode();
                                            if (responseCode != 200) {
                                                httpFailure = new UpdateFailure("APK download returned HTTP " + responseCode);
                                                break httpError;
                                            }
                                            if (!StringMatch.equalsIgnoreCase(httpConnection.getURL().getProtocol(), "https")) {
                                                redirectFailure = new UpdateFailure("Refusing non-HTTPS redirect for APK download");
                                                break insecureRedirect;
                                            }
                                            contentLengthLong = httpConnection.getContentLengthLong();
                                            // An unknown length reads as -1 and passes this check;
                                            // e.g. a declared 600000000 bytes is refused.
                                            if (contentLengthLong > 536870912L) {
                                                sizeFailure = new UpdateFailure("APK exceeds size limit (" + contentLengthLong + " bytes)");
                                                break tooLarge;
                                            }
                                            inputStream = httpConnection.getInputStream();
                                            digestLoader = (FileLoader) loaderRef;
                                        } catch (Exception caught) {
                                            failure = caught;
                                            break downloadFailed;
                                        }
                                    } catch (Throwable caught) {
                                        fatal = caught;
                                        httpConnection.disconnect();
                                        throw fatal;
                                    }
                                    UpdateResult saved;
                                    try {
                                        // saveVerifiedApk gets the target folder, APK name,
                                        // expected hash, declared length, stream, a method
                                        // reference to archiveSignerSha256Digests on the loader
                                        // and the progress callback; its result is returned
                                        // unchanged.
                                        saved = UpdateUtils.saveVerifiedApk(file, apkName, expectedSha, contentLengthLong, inputStream,
                                                new MethodReference(1, digestLoader, FileLoader.class, "archiveSignerSha256Digests",
                                                "archiveSignerSha256Digests(Ljava/io/File;)Ljava/util/List;", 0,
                                                (byte) 25), progress);
                                    } catch (Throwable caught) {
                                        try {
                                            throw caught;
                                        } catch (Throwable rethrown) {
                                            try {
                                                try {
                                                    // If saving throws, the stream is closed with that
                                                    // error attached; an Exception then becomes the
                                                    // logged UpdateFailure below, while any other
                                                    // Throwable disconnects and propagates.
                                                    CloseableUtils.closeFinally(inputStream, caught);
                                                    throw rethrown;
                                                } catch (Exception closeError) {
                                                    failure = closeError;
                                                    break downloadFailed;
                                                }
                                            } catch (Throwable closeError) {
                                                fatal = closeError;
                                                httpConnection.disconnect();
                                                throw fatal;
                                            }
                                        }
                                    }
                                    try {
                                        try {
                                            inputStream.close();
                                        } catch (Exception caught) {
                                            failure = caught;
                                            break downloadFailed;
                                        }
                                    } catch (Throwable caught) {
                                        fatal = caught;
                                        httpConnection.disconnect();
                                        throw fatal;
                                    }
                                    // Success path: the stream is closed first, then the
                                    // connection, then the save result is returned.
                                    httpConnection.disconnect();
                                    return saved;
                                }
                                UpdateFailure downloadFailure;
                                try {
                                    // The failure message falls back to the exception's simple
                                    // class name; e.g. a SocketTimeoutException without a message
                                    // yields "SocketTimeoutException".
                                    Log.w("UpdateChecker", "APK download failed", failure);
                                    String message;
                                    downloadFailure = new UpdateFailure((message = failure.getMessage()) == null
                                            ? failure.getClass().getSimpleName() : message);
                                } catch (Throwable caught) {
                                    fatal = caught;
                                    httpConnection.disconnect();
                                    throw fatal;
                                }
                                httpConnection.disconnect();
                                return downloadFailure;
                            }
                            httpConnection.disconnect();
                            return sizeFailure;
                        }
                        httpConnection.disconnect();
                        return redirectFailure;
                    }
                    httpConnection.disconnect();
                    return httpFailure;
                }
                Log.w("UpdateChecker", "SHA256SUMS fetch failed", sumsError);
                String message;
                // A checksum fetch error without a message is reported as "Failed to download
                // SHA256SUMS".
                return new UpdateFailure((message = sumsError.getMessage()) == null ? "Failed to download SHA256SUMS" : message);
            }
            return new UpdateFailure("Untrusted release download URL");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Kind 22 edits through the PreferenceEditor received as the coroutine receiver: an empty list
     * removes the selection key, otherwise the string in quaternary is stored under it.
     */
    private final Object dispatchSelection(Object result) {
        PreferenceEditor prefs = (PreferenceEditor) this.primary;
        ResultKt.throwOnFailure(result);
        boolean empty = ((List) secondary).isEmpty();
        PreferenceKey key = ((DatabaseHolder) tertiary).selectionKey;
        if (empty) {
            prefs.remove(key);
        } else {
            prefs.set(key, (String) quaternary);
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the captures into a new job bound to continuation. Kinds that work on a receiver (1,
     * 2, 5, 7, 17, 19, 21, 22 and the default) use the five-argument constructor and then put
     * value in primary; the rest copy primary and ignore value. Each cast checks a capture against
     * the type its kind expects, so a mismatched job fails here with ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte state = this.state;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        switch (state) {
            case 0:
                return new SuspendJob((ConnectionsViewModel) this.primary, (MutableState) secondary, (MutableState) tertiary,
                        (MutableState) quaternary, continuation, (byte) 0);
            case 1:
                {
                    SuspendJob job = new SuspendJob((CertificateSource) secondary, (StreamCallbacks) tertiary,
                            (TextFieldSelectionManager) quaternary, continuation, (byte) 1);
                    job.primary = value;
                    return job;
                }
            case 2:
                {
                    SuspendJob job = new SuspendJob((Context) secondary, (Uri) tertiary, (ComposeFunction) quaternary,
                            continuation, (byte) 2);
                    job.primary = value;
                    return job;
                }
            case 3:
                return new SuspendJob((List) this.primary, (LazyIntValue) quaternary, (MutableState) secondary,
                        (MutableState) tertiary, continuation);
            case 4:
                return new SuspendJob((HostRediscoverer) this.primary, (String) secondary, (ConnectionProfile) tertiary,
                        (HostKeyEntry) quaternary, continuation, (byte) 4);
            case 5:
                {
                    SuspendJob job = new SuspendJob((OutgoingMail) secondary, (ImapAccounts) tertiary, (String) quaternary,
                            continuation, (byte) 5);
                    job.primary = value;
                    return job;
                }
            case 6:
                return new SuspendJob((SftpSession) this.primary, (String) secondary, (OutputStream) tertiary,
                        (Function2) quaternary, continuation, (byte) 6);
            case 7:
                {
                    SuspendJob job = new SuspendJob((Context) secondary, (Uri) tertiary, (ExtractedAttachment) quaternary,
                            continuation, (byte) 7);
                    job.primary = value;
                    return job;
                }
            case 8:
                return new SuspendJob((CodePromptState) this.primary, (FutureHolder) secondary, (PairingEndpoint) tertiary,
                        (CodeWaiter) quaternary, continuation, (byte) 8);
            case 9:
                return new SuspendJob((AppToolHandler) this.primary, (String) secondary, (InstallLog) tertiary,
                        (GuestServicePreset) quaternary, continuation, (byte) 9);
            case 10:
                return new SuspendJob((String) this.primary, (File) secondary, (String) tertiary, (ProotManager) quaternary,
                        continuation, (byte) 10);
            case 11:
                return new SuspendJob((Distro) this.primary, (String) secondary, (File) tertiary, (ProotManager) quaternary,
                        continuation, (byte) 11);
            case 12:
                return new SuspendJob((ProotManager) this.primary, (String) secondary, (Long) tertiary, (Function1) quaternary,
                        continuation, (byte) 12);
            case 13:
                return new SuspendJob((String) this.primary, (SafContext) secondary, (InputStream) tertiary,
                        (Function1) quaternary, continuation, (byte) 13);
            case 14:
                return new SuspendJob((SftpViewModel) this.primary, (InputSource) secondary, (ThumbnailFilter) tertiary,
                        (String) quaternary, continuation, (byte) 14);
            case 15:
                return new SuspendJob((SftpViewModel) this.primary, (InputSource) secondary, (PreviewFilter) tertiary,
                        (String) quaternary, continuation, (byte) 15);
            case 16:
                return new SuspendJob((SftpViewModel) this.primary, (InputSource) secondary, (FrameFilter) tertiary,
                        (String) quaternary, continuation, (byte) 16);
            case 17:
                {
                    SuspendJob job = new SuspendJob((SessionContext) secondary, (SshState) tertiary, (SshState) quaternary,
                            continuation, (byte) 17);
                    job.primary = value;
                    return job;
                }
            case 18:
                return new SuspendJob((FileOpener) this.primary, (String) secondary, (File) tertiary, (String) quaternary,
                        continuation, (byte) 18);
            case 19:
                {
                    SuspendJob job = new SuspendJob((DatagramSocket) secondary, (UdpBridgeConn) tertiary,
                            (AtomicReference) quaternary, continuation, (byte) 19);
                    job.primary = value;
                    return job;
                }
            case 20:
                return new SuspendJob((String) this.primary, (String) secondary, (VpnProfileEditor) tertiary,
                        (String) quaternary, continuation, (byte) 20);
            case 21:
                {
                    SuspendJob job = new SuspendJob((FileLoader) secondary, (AvailableUpdate) tertiary,
                            (ViewModelSetter) quaternary, continuation, (byte) 21);
                    job.primary = value;
                    return job;
                }
            case 22:
                {
                    SuspendJob job = new SuspendJob((List) secondary, (DatabaseHolder) tertiary, (String) quaternary,
                            continuation, (byte) 22);
                    job.primary = value;
                    return job;
                }
            // Any kind not listed, 23 included, is rebuilt as kind 23.
            default:
                {
                    SuspendJob job = new SuspendJob((DatabaseHolder) secondary, (List) tertiary, (Map) quaternary,
                            continuation, (byte) 23);
                    job.primary = value;
                    return job;
                }
        }
    }

    /**
     * Each call makes a fresh job through create and runs its body at once with Unit as the prior
     * result. Kinds 4, 5, 7, 9, 11 to 16 and 21 return the body's value; the others discard it and
     * return Unit. Kind 17 expects an SshState receiver, 22 and the default a PreferenceEditor,
     * and all others a CoroutineScope.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        switch (state) {
            case 0:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 12:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 16:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 17:
                {
                    ((SuspendJob) create((SshState) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 20:
                {
                    ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                return ((SuspendJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 22:
                {
                    ((SuspendJob) create((PreferenceEditor) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SuspendJob) create((PreferenceEditor) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte state = this.state;
            // Shared defaults: exitCode stays -1 for a timed guest command that is killed,
            // defaultPort is the SSH port unless the draft says rdp or vnc, and resultValue starts
            // as null, which kind 4 returns when keys differ.
            int exitCode = -1;
            int defaultPort = 22;
            int receiverFlags = 4;
            boolean posted = true;
            boolean appended = false;
            Object unit = Unit.INSTANCE;
            Folder sentFolder = null;
            Object resultValue = null;
            Object quaternary = this.quaternary;
            Object tertiary = this.tertiary;
            Object secondary = this.secondary;
            switch (state) {
                case 0:
                    {
                        ResultKt.throwOnFailure(result);
                        State draftState = (MutableState) secondary;
                        // Nothing happens when no draft is pending.
                        ConnectionDraft value = (ConnectionDraft) draftState.getValue();
                        if (value != null) {
                            String protocol = value.protocol;
                            // The type label and default port follow the protocol: "rdp" gives RDP
                            // and 3389, "vnc" VNC and 5900, anything else SSH and 22; e.g. a
                            // "mosh" draft with no port becomes an SSH profile on 22 with the mosh
                            // flag set.
                            String s = protocol.equals("rdp") ? "RDP" : protocol.equals("vnc") ? "VNC" : "SSH";
                            if (protocol.equals("rdp")) {
                                defaultPort = 3389;
                            } else if (protocol.equals("vnc")) {
                                defaultPort = 5900;
                            }
                            MutableState profileState = (MutableState) tertiary;
                            String host = value.host;
                            String user = value.user;
                            // A missing user becomes the empty string rather than null.
                            String username = user == null ? "" : user;
                            Integer port = value.port;
                            int resolvedPort = port != null ? port.intValue() : defaultPort;
                            boolean mosh = protocol.equals("mosh");
                            boolean et = protocol.equals("et");
                            // Any tmux value is reduced to the marker "TMUX"; the draft's own
                            // value is not carried into the profile.
                            String tmux = value.tmux != null ? "TMUX" : null;
                            // Most positional arguments are empty defaults; host, port, username,
                            // type label, tmux marker, mosh and et are the values taken from the
                            // draft. After this the flag in quaternary is set and the view model's
                            // profile flow emits null.
                            profileState.setValue(new ConnectionProfile(null, "", host, resolvedPort, username, null, null, null,
                                    false, s, null, null, null, 0,
                                    null, null, null, null, false, null, tmux, mosh, et, 0, null, null, null, null,
                                    null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                                    null, null, null, null, 0, 0, false, null, null, null, null, null, null, false,
                                    null, false, null, false, null, null, null, null, null, null, null, false, null,
                                    false, null, 0, null, -939540511, -1, -1, -1));
                            ((MutableState) quaternary).setValue(true);
                            ((ConnectionsViewModel) this.primary).profileFlow.emit(null);
                        }
                        return unit;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.primary;
                        CertificateSource source = (CertificateSource) secondary;
                        StreamCallbacks callbacks = (StreamCallbacks) tertiary;
                        DispatchAction action = new DispatchAction(source, callbacks, null, (byte) 0);
                        // Both children start UNDISPATCHED, so each runs in the caller's thread up
                        // to its first suspension before this body returns.
                        CoroutineStart start = CoroutineStart.UNDISPATCHED;
                        Coroutines.launch(scope, null, start, action, 1);
                        TextFieldSelectionManager mapState = (TextFieldSelectionManager) quaternary;
                        // The second child gets the same source plus the selection manager from
                        // quaternary.
                        Coroutines.launch(scope, null, start, new LaunchBody(source, mapState, null, (byte) 24), 1);
                        return unit;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) secondary;
                        Uri uri = (Uri) tertiary;
                        Object text;
                        done: {
                            Throwable failure;
                            failed: {
                                missing: {
                                    InputStream stream;
                                    try {
                                        // openInputStream can return null; that case becomes the
                                        // "Unable to open selected file" failure.
                                        stream = context.getContentResolver().openInputStream(uri);
                                        if (stream == null) {
                                            break missing;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    byte[] bytes;
                                    try {
                                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                        byte[] chunk = new byte[8192];
                                        while (true) {
                                            int read = stream.read(chunk);
                                            if (read >= 0) {
                                                // The limit is checked before buffering: a file of
                                                // exactly 1,048,576 bytes is accepted, while one
                                                // more byte makes the total exceed the limit and
                                                // throws, so nothing past 1 MiB is kept.
                                                if (buffer.size() + read > 1048576) {
                                                    throw new IllegalStateException("File exceeds 1 MiB limit");
                                                }
                                                buffer.write(chunk, 0, read);
                                                continue;
                                            }
                                            bytes = buffer.toByteArray();
                                            break;
                                        }
                                    } catch (Throwable caught) {
                                        try {
                                            throw caught;
                                        } catch (Throwable rethrown) {
                                            try {
                                                // closeFinally closes the stream, attaching any
                                                // close error to the original, which is then
                                                // rethrown and captured as failure.
                                                CloseableUtils.closeFinally(stream, caught);
                                                throw rethrown;
                                            } catch (Throwable closeError) {
                                                failure = closeError;
                                                break failed;
                                            }
                                        }
                                    }
                                    try {
                                        stream.close();
                                        if (bytes != null) {
                                            Charset charset = Charsets.UTF_8;
                                            text = new String(bytes, charset);
                                            break done;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    throw new IllegalStateException("Unable to open selected file");
                                } catch (Throwable caught) {
                                    failure = caught;
                                }
                            }
                            // Every failure ends up as a FailureResult.
                            text = new FailureResult(failure);
                        }
                        ComposeFunction onLoaded = (ComposeFunction) quaternary;
                        // The callback runs only with the decoded UTF-8 text, with null for its
                        // first two arguments; a failure returns Unit with no callback.
                        if (!(text instanceof FailureResult)) {
                            onLoaded.accept(null, null, (String) text);
                        }
                        return unit;
                    }
                case 3:
                    {
                        MutableState desktopState = (MutableState) tertiary;
                        MutableState terminalState = (MutableState) secondary;
                        ResultKt.throwOnFailure(result);
                        List panes = (List) this.primary;
                        // getOrNull gives null for an index outside the list, which matches
                        // neither pane, so both flags are cleared; e.g. index 5 of a three-pane
                        // list clears terminal and desktop when set.
                        PaneType pane = (PaneType) CollectionUtils.getOrNull(((LazyIntValue) quaternary).getIntValue(), panes);
                        // Each flag is cleared only when it is currently set and the selected pane
                        // is not the one it belongs to.
                        if (pane != PaneType.Terminal && (Boolean) terminalState.getValue()) {
                            terminalState.setValue(Boolean.FALSE);
                        }
                        if (pane != PaneType.Desktop && BundleFactory.isTrue(desktopState)) {
                            desktopState.setValue(Boolean.FALSE);
                        }
                        return unit;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        MultiActionFunction lookup = ((HostRediscoverer) this.primary).lookup;
                        String host = (String) secondary;
                        int port = ((ConnectionProfile) tertiary).port;
                        // Looks up the stored key for this host and the profile's port; the host
                        // is returned only when the key type and base64 key both match the
                        // expected entry, otherwise null.
                        KnownHostEntry known = (KnownHostEntry) lookup.invoke(host, new Integer(port));
                        HostKeyEntry expected = (HostKeyEntry) quaternary;
                        return known != null && Intrinsics.areEqual(known.keyType, expected.keyType)
                                && known.publicKeyBase64.equals(expected.publicKeyBase64) ? host : resultValue;
                    }
                case 5:
                    {
                        ImapAccounts accounts = (ImapAccounts) tertiary;
                        ResultKt.throwOnFailure(result);
                        OutgoingMail mail = (OutgoingMail) secondary;
                        // An empty recipient list goes to Errors.illegalArgument instead of
                        // sending.
                        if (!mail.to.isEmpty()) {
                            MailStoreHolder account = accounts.findAccount((String) quaternary);
                            SmtpSettings smtp = account.settings;
                            int smtpPort = smtp.port;
                            Session session = Session.getInstance(ImapAccounts.sessionProperties(smtp));
                            // A reply id is resolved against the account to get the In-Reply-To id
                            // and the references list; with no reply id, or no list from
                            // resolution, references are empty.
                            String replyToId = mail.inReplyToMessageId;
                            Pair2 reply;
                            if (replyToId != null) {
                                reply = ImapAccounts.resolveReply(account, replyToId);
                            } else {
                                reply = null;
                            }
                            String inReplyTo = reply != null ? (String) reply.first : null;
                            List references;
                            if (reply == null || (references = (List) reply.second) == null) {
                                references = EmptyList.INSTANCE;
                            }
                            MimeMessage message = ImapAccounts.createMessage(session, smtp, mail, inReplyTo, references);
                            // port 465 uses implicit TLS
                            int implicitTls = smtpPort == 465 ? 1 : 0;
                            Transport transport;
                            try {
                                // Getting the transport, connecting and sending share one try; on
                                // any error the transport is closed, close errors ignored, and the
                                // error rethrown.
                                transport = session.getTransport(implicitTls != 0 ? "smtps" : "smtp");
                                try {
                                    String hostOverride = smtp.hostOverride;
                                    // hostOverride, when set, replaces the host only for this
                                    // connection.
                                    transport.connect(hostOverride == null ? smtp.host : hostOverride, smtpPort, smtp.username,
                                            smtp.password);
                                    transport.sendMessage(message, message.getAllRecipients());
                                } catch (Throwable caught) {
                                    try {
                                        transport.close();
                                    } catch (Throwable ignored) {}
                                    throw caught;
                                }
                            } catch (AuthenticationFailedException caught) {
                                // Authentication errors and other messaging errors both become
                                // MailException, with a default text when the exception has none;
                                // the authentication catch comes first because
                                // AuthenticationFailedException is a MessagingException.
                                String errorMessage = caught.getMessage();
                                String text = errorMessage == null ? "SMTP authentication failed" : errorMessage;
                                throw new MailException(text);
                            } catch (MessagingException caught) {
                                String errorMessage = caught.getMessage();
                                String text = errorMessage == null ? "SMTP send failed" : errorMessage;
                                throw new MailException(text);
                            }
                            try {
                                transport.close();
                            } catch (Throwable ignored) {}
                            Object messageId;
                            try {
                                // Failing to read the Message-ID gives a null id rather than
                                // failing a send that already went out.
                                messageId = message.getMessageID();
                            } catch (Throwable caught) {
                                messageId = new FailureResult(caught);
                            }
                            String sentId = (String) (messageId instanceof FailureResult ? null : messageId);
                            appendToSent: {
                                Object appendResult;
                                try {
                                    // Copying to Sent is best effort: no folder, or one that does
                                    // not exist, skips it with appended false, and errors are
                                    // logged and also yield false.
                                    Folder candidate = ImapAccounts.findSentFolder(account.store);
                                    if (candidate == null) {
                                        break appendToSent;
                                    }
                                    if (candidate.exists()) {
                                        sentFolder = candidate;
                                        resultValue = sentFolder;
                                    }
                                    if (resultValue == null) {
                                        break appendToSent;
                                    }
                                    sentFolder.open(2);
                                    try {
                                        // The copy is marked seen before it is appended, and the
                                        // folder is closed without expunge even when appending
                                        // throws.
                                        message.setFlag(Flags.Flag.SEEN, true);
                                        sentFolder.appendMessages(new Message[]{message});
                                    } finally {
                                        try {
                                            sentFolder.close(false);
                                        } catch (Throwable ignored) {}
                                    }
                                    appendResult = Boolean.TRUE;
                                } catch (Throwable caught) {
                                    appendResult = new FailureResult(caught);
                                }
                                Throwable appendError = ResultUtils.exceptionOrNull(appendResult);
                                if (appendError != null) {
                                    LogHelper.warn("append-to-Sent failed: ", appendError.getMessage(), "ImapMailClient");
                                    appendResult = Boolean.FALSE;
                                }
                                appended = (Boolean) appendResult;
                            }
                            // The result pairs the Message-ID, possibly null, with whether the
                            // Sent copy was saved.
                            resultValue = new SendResult(sentId, appended);
                        } else {
                            Errors.illegalArgument("OutgoingMail.to must not be empty");
                        }
                        return resultValue;
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        SftpSession session = (SftpSession) this.primary;
                        String remotePath = (String) secondary;
                        OutputStream stream = (OutputStream) tertiary;
                        Function2 onProgress = (Function2) quaternary;
                        try {
                            if (false) {
                                throw (JSchException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            // Writes the remote file into stream with a progress monitor given -1
                            // and onProgress; SFTP, JSch and I/O errors go to
                            // ErrorReporter.report, and if that returns the result is null, while
                            // success returns Unit.
                            session.sftp.get(remotePath, stream, new TransferProgressMonitor(-1L, onProgress));
                            return unit;
                        } catch (SftpException caught) {
                            ErrorReporter.report(caught.getMessage(), caught);
                        } catch (JSchException caught) {
                            ErrorReporter.report(caught.getMessage(), caught);
                        } catch (IOException caught) {
                            ErrorReporter.report(caught.getMessage(), caught);
                        }
                        return null;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) secondary;
                        Uri uri = (Uri) tertiary;
                        ExtractedAttachment attachment = (ExtractedAttachment) quaternary;
                        written: {
                            Throwable failure;
                            failed: {
                                OutputStream stream;
                                try {
                                    // A null stream is turned into an exception so it takes the
                                    // same failure path as any other error.
                                    stream = context.getContentResolver().openOutputStream(uri);
                                    if (stream == null) {
                                        throw new IllegalStateException("no output stream");
                                    }
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                try {
                                    stream.write(attachment.bytes);
                                } catch (Throwable caught) {
                                    try {
                                        throw caught;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseableUtils.closeFinally(stream, caught);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            failure = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    stream.close();
                                    break written;
                                } catch (Throwable caught) {
                                    failure = caught;
                                }
                            }
                            unit = new FailureResult(failure);
                        }
                        // Returns true only when the write and the close both succeeded; e.g. a
                        // provider that refuses the URI yields false, not an exception.
                        return !(unit instanceof FailureResult);
                    }
                case 8:
                    {
                        ResultKt.throwOnFailure(result);
                        CodePromptState prompt = (CodePromptState) this.primary;
                        FutureHolder holder = (FutureHolder) secondary;
                        PairingEndpoint endpoint = (PairingEndpoint) tertiary;
                        CodeWaiter waiter = (CodeWaiter) quaternary;
                        // Wraps the waiter and is given to the receiver below, which links a code
                        // arriving by broadcast to the waiter.
                        CodeSubmitCallback callback = new CodeSubmitCallback(waiter, (byte) 1);
                        // The holder supplies the one Context used for the notification service,
                        // the receiver and the PendingIntent.
                        Context context = (Context) holder.context;
                        Object systemService = context.getSystemService("notification");
                        NotificationManager manager = (NotificationManager) systemService;
                        // The channel must exist before posting on it; creating it again on a
                        // later prompt with the same id is accepted by the platform.
                        NotificationChannel channel = new NotificationChannel("agent.adb.pairing", "adb pairing", 4);
                        channel.setDescription("Asks for the wireless-debugging pairing code while the system's pairing dialog is on screen.");
                        manager.createNotificationChannel(channel);
                        holder.reset();
                        ReceiverRegistration receiver = new ReceiverRegistration(holder, callback);
                        // The receiver is kept on the holder as well as registered below.
                        holder.receiver = receiver;
                        // the receiver is registered as not exported from API 33 on
                        int flags = Build.VERSION.SDK_INT < 33 ? 0 : receiverFlags;
                        // The filter's action matches the broadcast the notification action sends,
                        // so the typed reply reaches this receiver.
                        context.registerReceiver(receiver, new IntentFilter("sh.haven.app.ADB_PAIRING_CODE"), flags);
                        HashSet allowedTypes = new HashSet<>();
                        Bundle bundle = new Bundle();
                        BundleWithKeys codeInput = new BundleWithKeys(bundle, allowedTypes);
                        // setPackage limits the broadcast to this app's own package, with request
                        // code 0.
                        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                new Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(context.getPackageName()), 167772160);
                        ActionBuilder actionBuilder = new ActionBuilder(android.R.drawable.ic_menu_send, "Enter code", broadcast);
                        ArrayList inputs = new ArrayList<>();
                        // The action carries exactly one remote input, the field where the code is
                        // typed; generated replies are turned off so no suggested text appears.
                        actionBuilder.remoteInputs = inputs;
                        inputs.add(codeInput);
                        actionBuilder.allowGeneratedReplies = false;
                        NotificationAction action = actionBuilder.build();
                        String host = endpoint.host;
                        String text = StringConcat.concat("Tap \"Enter code\" below, then type the 6 digits shown on the pairing dialog.\n",
                                endpoint.port, host, ":");
                        NotificationBuilder builder = new NotificationBuilder(context, "agent.adb.pairing");
                        builder.notification.icon = android.R.drawable.ic_dialog_info;
                        builder.contentTitle = NotificationBuilder.limitCharSequence("Pair a computer with adb");
                        builder.contentText = NotificationBuilder.limitCharSequence(text);
                        NotificationStyle style = new NotificationStyle((byte) 0);
                        // The same text goes into the big-text style so the full instructions and
                        // endpoint show when the notification is expanded.
                        style.bigText = NotificationBuilder.limitCharSequence(text);
                        builder.setStyle(style);
                        builder.priority = 1;
                        builder.category = "status";
                        builder.addAction(action);
                        builder.setFlag(2, false);
                        builder.setFlag(16, true);
                        Notification notification = builder.build();
                        try {
                            // A missing notification permission surfaces as SecurityException; it
                            // is logged, the holder marked failed and posted set to false instead
                            // of propagating.
                            new BroadcastSender(context).postNotification(null, 1399, notification);
                        } catch (SecurityException caught) {
                            Log.w("AdbPairingPrompt", "no POST_NOTIFICATIONS grant: " + caught.getMessage());
                            holder.markFailed();
                            posted = false;
                        }
                        // The outcome goes onto the prompt; the block itself always returns Unit.
                        prompt.posted = posted;
                        return unit;
                    }
                case 9:
                    return installGuestServicePreset(result);
                case 10:
                    {
                        ProotManager manager = (ProotManager) quaternary;
                        File file = (File) secondary;
                        String url = (String) this.primary;
                        ResultKt.throwOnFailure(result);
                        try {
                            // The platform downloader is tried first, with a reporter of kind 0.
                            CleartextDownloaderKt.downloadViaPlatform(url, file, new ProotStateReporter(manager, (byte) 0));
                            return unit;
                        } catch (IOException caught) {
                            if (StringMatch.startsWith(url, "http://", false)) {
                                String message = caught.getMessage();
                                if (message != null && StringUtils.contains(message, "Cleartext", true)) {
                                    Log.i("ProotManager",
                                            "[import " + (String) tertiary
                                            + "] cleartext blocked by platform policy, retrying via raw socket");
                                    // The raw-socket fallback reports through a reporter of kind
                                    // 1.
                                    CleartextDownloaderKt.downloadCleartextFallback(url, file, new ProotStateReporter(manager, (byte) 1));
                                    return unit;
                                }
                            }
                            throw caught;
                        }
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(result);
                        Distro distro = (Distro) this.primary;
                        String id = distro.getId();
                        String url = (String) secondary;
                        Log.d("ProotManager", "[download " + id + "] start url=" + url);
                        URLConnection connection = new URL(url).openConnection();
                        // getContentLength returns an int and is -1 when the length is unknown;
                        // progress is only reported for a positive length.
                        int contentLength = connection.getContentLength();
                        InputStream inputStream = connection.getInputStream();
                        BufferedInputStream stream = new BufferedInputStream(inputStream);
                        File file = (File) tertiary;
                        ProotManager manager = (ProotManager) quaternary;
                        Throwable failure;
                        failed: {
                            FileOutputStream output;
                            try {
                                output = new FileOutputStream(file);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            try {
                                byte[] chunk = new byte[8192];
                                long downloaded = 0L;
                                while (true) {
                                    int read = stream.read(chunk);
                                    if (read == -1) {
                                        break;
                                    }
                                    output.write(chunk, 0, read);
                                    downloaded += (long) read;
                                    if (contentLength > 0) {
                                        StateFlowHandle stateHandle = manager._state;
                                        // Long arithmetic keeps 100 times the count from
                                        // overflowing; e.g. 150,000,000 of 600,000,000 bytes gives
                                        // 25.
                                        int percent = (int) (100L * downloaded / contentLength);
                                        DownloadingState downloading = new DownloadingState(percent);
                                        ValueStateFlow flow = (ValueStateFlow) stateHandle;
                                        // A new DownloadingState is pushed after every chunk, even
                                        // when the percent has not changed.
                                        flow.updateState(null, downloading);
                                    }
                                }
                            } catch (Throwable caught) {
                                try {
                                    throw caught;
                                } catch (Throwable rethrown) {
                                    try {
                                        CloseableUtils.closeFinally(output, caught);
                                        throw rethrown;
                                    } catch (Throwable closeError) {
                                        failure = closeError;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                output.close();
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            stream.close();
                            int logged = Log.d("ProotManager", "[download " + distro.getId() + "] done bytes=" + file.length());
                            // Returns the boxed value Log.d returns, not the byte count.
                            return new Integer(logged);
                        }
                        try {
                            // On failure the input stream is closed with the failure attached,
                            // then the failure is rethrown.
                            throw failure;
                        } finally {
                            CloseableUtils.closeFinally(stream, failure);
                        }
                    }
                case 12:
                    {
                        Function1 onLine = (Function1) quaternary;
                        ResultKt.throwOnFailure(result);
                        ProotManager manager = (ProotManager) this.primary;
                        String command = (String) secondary;
                        // The process starts before the timeout choice; both branches produce a
                        // Pair2 of output text and exit code.
                        Process process = manager.startCommandInProot(command);
                        Long timeoutMs = (Long) tertiary;
                        Pair2 output;
                        // Without a timeout this blocks until the output ends and the process
                        // exits.
                        if (timeoutMs == null) {
                            String text;
                            // Without a line callback the output is read as one string; with one,
                            // each line is appended with '\n' and also passed to onLine as it
                            // arrives.
                            if (onLine == null) {
                                InputStream inputStream = process.getInputStream();
                                Charset charset = Charsets.UTF_8;
                                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                                text = ReaderUtils.readText(new BufferedReader(reader, 8192));
                            } else {
                                StringBuilder builder = new StringBuilder();
                                InputStream inputStream = process.getInputStream();
                                Charset charset = Charsets.UTF_8;
                                InputStreamReader reader = new InputStreamReader(inputStream, charset);
                                BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                                // On error the reader is closed with the error attached and the
                                // error rethrown; on success it is closed after the loop.
                                try {
                                    for (Iterator iterator = ((LineSequence) ReaderUtils.lineSequence(bufferedReader)).iterator();
                                            iterator.hasNext();) {
                                        String line = (String) iterator.next();
                                        builder.append(line);
                                        builder.append('\n');
                                        onLine.invoke(line);
                                    }
                                } catch (Throwable caught) {
                                    try {
                                        throw caught;
                                    } finally {
                                        CloseableUtils.closeFinally(bufferedReader, caught);
                                    }
                                }
                                bufferedReader.close();
                                text = builder.toString();
                            }
                            int waitFor = process.waitFor();
                            Integer exit = new Integer(waitFor);
                            output = new Pair2(text, exit);
                        } else {
                            long limit = timeoutMs;
                            StringBuilder builder = new StringBuilder();
                            // With a timeout, a daemon thread drains output into builder so the
                            // process cannot stall on a full pipe while this thread waits with a
                            // limit.
                            ChannelHandler drainer = new ChannelHandler(process, builder, (byte) 3);
                            Thread thread = new Thread(drainer);
                            thread.setDaemon(true);
                            thread.start();
                            TimeUnit millis = TimeUnit.MILLISECONDS;
                            // If the limit passes, the process is killed and given 2 s to exit and
                            // the drain thread 2 s to finish; a killed command keeps exit code -1.
                            boolean finished = process.waitFor(limit, millis);
                            if (!finished) {
                                process.destroyForcibly();
                                process.waitFor(2000L, millis);
                            }
                            thread.join(2000L);
                            if (finished) {
                                Object exitValue;
                                try {
                                    exitValue = process.exitValue();
                                } catch (Throwable caught) {
                                    exitValue = new FailureResult(caught);
                                }
                                Integer fallback = -1;
                                // A failing exitValue also maps to -1.
                                exitCode = ((Number) (exitValue instanceof FailureResult ? fallback : exitValue)).intValue();
                            }
                            String text = builder.toString();
                            if (!finished) {
                                // The warning names only the first word and the length; e.g.
                                // "apt-get install -y curl" killed after a 30000 ms limit logs
                                // "apt-get (23 chars)".
                                String commandName = StringUtils.substringBefore(command, ' ');
                                int length = command.length();
                                Log.w("ProotManager",
                                        "Guest command exceeded " + timeoutMs + "ms and was killed: " + commandName + " ("
                                        + length + " chars)");
                            }
                            Integer exit = new Integer(exitCode);
                            output = new Pair2(text, exit);
                        }
                        return output;
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        // The relative path is sanitized before the SAF URI is built from it.
                        String safeRel = SizeConvertKt.sanitize((String) this.primary);
                        SafContext saf = (SafContext) secondary;
                        // Mode "wt" writes and truncates, so a shorter upload leaves no old bytes
                        // at the end of an existing file.
                        OutputStream stream = saf.context.getContentResolver().openOutputStream(saf.toUri(safeRel), "wt");
                        if (stream != null) {
                            InputStream input = (InputStream) tertiary;
                            Function1 onProgress = (Function1) quaternary;
                            long written;
                            try {
                                // Copies in 256 KiB chunks and reports the running total after
                                // each; e.g. a 600 KiB input read in full chunks reports 262144,
                                // 524288 and 614400.
                                byte[] chunk = new byte[262144];
                                written = 0L;
                                while (true) {
                                    int read = input.read(chunk);
                                    if (read < 0) {
                                        break;
                                    }
                                    stream.write(chunk, 0, read);
                                    written += (long) read;
                                    onProgress.invoke(new Long(written));
                                }
                            } catch (Throwable caught) {
                                try {
                                    throw caught;
                                } finally {
                                    CloseableUtils.closeFinally(stream, caught);
                                }
                            }
                            stream.close();
                            resultValue = new Long(written);
                        } else {
                            // A null output stream goes to IoErrors.fail with the sanitized path
                            // in the message.
                            IoErrors.fail("Cannot write ".concat(safeRel));
                        }
                        return resultValue;
                    }
                case 14:
                    ResultKt.throwOnFailure(result);
                    // Kinds 14 to 16 pass the same arguments and differ only in the filter: -y,
                    // the input path, -vf with the filter's expression, one frame through
                    // -frames:v 1, -q:v 2, and the output path from quaternary last.
                    return ExtractorRunner.run(((SftpViewModel) this.primary).extractor,
                            AndroidHelpers.listOfAll(new String[]{"-y", "-i", ((InputSource) secondary).path, "-vf",
                            ((ThumbnailFilter) tertiary).expression(), "-frames:v", "1", "-q:v", "2", (String) quaternary}));
                case 15:
                    ResultKt.throwOnFailure(result);
                    return ExtractorRunner.run(((SftpViewModel) this.primary).extractor,
                            AndroidHelpers.listOfAll(new String[]{"-y", "-i", ((InputSource) secondary).path, "-vf",
                            ((PreviewFilter) tertiary).expression(), "-frames:v", "1", "-q:v", "2", (String) quaternary}));
                case 16:
                    ResultKt.throwOnFailure(result);
                    return ExtractorRunner.run(((SftpViewModel) this.primary).extractor,
                            AndroidHelpers.listOfAll(new String[]{"-y", "-i", ((InputSource) secondary).path, "-vf",
                            ((FrameFilter) tertiary).expression(), "-frames:v", "1", "-q:v", "2", (String) quaternary}));
                case 17:
                    return configureAuthStates(result);
                case 18:
                    {
                        ResultKt.throwOnFailure(result);
                        String source = (String) secondary;
                        File dest = (File) tertiary;
                        String expectedSha = (String) quaternary;
                        copied: {
                            if (!StringMatch.startsWith(source, "http://", false) && !StringMatch.startsWith(source, "https://", false)) {
                                File sourceFile = new File(source);
                                if (sourceFile.isFile()) {
                                    FileInputStream input = new FileInputStream(sourceFile);
                                    Throwable failure;
                                    failed: {
                                        FileOutputStream output;
                                        try {
                                            output = new FileOutputStream(dest);
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break failed;
                                        }
                                        try {
                                            CommonUtils.copyStream(input, output, 8192);
                                        } catch (Throwable caught) {
                                            try {
                                                throw caught;
                                            } catch (Throwable rethrown) {
                                                try {
                                                    CloseableUtils.closeFinally(output, caught);
                                                    throw rethrown;
                                                } catch (Throwable closeError) {
                                                    failure = closeError;
                                                    break failed;
                                                }
                                            }
                                        }
                                        try {
                                            output.close();
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break failed;
                                        }
                                        input.close();
                                        break copied;
                                    }
                                    try {
                                        throw failure;
                                    } finally {
                                        CloseableUtils.closeFinally(input, failure);
                                    }
                                }
                                // A local path that is not a regular file goes to
                                // Errors.illegalState; the null return follows it.
                                Errors.illegalState("source file not found: ".concat(source));
                                return null;
                            }
                            // URL sources use openConnection defaults and, like files, are copied
                            // in 8 KiB blocks.
                            InputStream body = new URL(source).openConnection().getInputStream();
                            Throwable failure;
                            failed: {
                                FileOutputStream output;
                                try {
                                    output = new FileOutputStream(dest);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                try {
                                    CommonUtils.copyStream(body, output, 8192);
                                } catch (Throwable caught) {
                                    try {
                                        throw caught;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseableUtils.closeFinally(output, caught);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            failure = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    output.close();
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                body.close();
                                break copied;
                            }
                            try {
                                throw failure;
                            } finally {
                                CloseableUtils.closeFinally(body, failure);
                            }
                        }
                        // With an expected hash, dest is read back from disk and hashed with
                        // SHA-256 in 64 KiB chunks; without one the copy is accepted as is.
                        if (expectedSha != null) {
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            FileInputStream verifyInput = new FileInputStream(dest);
                            try {
                                byte[] chunk = new byte[65536];
                                while (true) {
                                    int read = verifyInput.read(chunk);
                                    if (read < 0) {
                                        break;
                                    }
                                    digest.update(chunk, 0, read);
                                }
                            } catch (Throwable caught) {
                                try {
                                    throw caught;
                                } finally {
                                    CloseableUtils.closeFinally(verifyInput, caught);
                                }
                            }
                            verifyInput.close();
                            byte[] hash = digest.digest();
                            // The digest bytes are joined with no separator through HexFormatter
                            // kind 11 and compared ignoring case.
                            String actual = ArraysKt.joinToString(hash, "", new HexFormatter((byte) 11), 30);
                            if (!actual.equalsIgnoreCase(expectedSha)) {
                                // On a mismatch dest is deleted before throwing, so the rejected
                                // copy is not left in place.
                                dest.delete();
                                String message = TextConcat.concat("sha256 mismatch: expected ", expectedSha, ", got ", actual);
                                throw new ScsiException(message, 0);
                            }
                        }
                        return unit;
                    }
                case 19:
                    {
                        DatagramSocket socket = (DatagramSocket) secondary;
                        CoroutineScope scope = (CoroutineScope) this.primary;
                        ResultKt.throwOnFailure(result);
                        // One buffer is reused for every packet; only the first packet.length
                        // bytes are sent.
                        byte[] buffer = new byte[65507];
                        // The loop runs while the coroutine is active and the socket open.
                        while (CommonUtils.isJobActive(scope) && !socket.isClosed()) {
                            try {
                                // Receives from the bridge connection with 250 as its wait
                                // argument; a null packet skips the send and loops again.
                                ReceivedPacket packet = ((UdpBridgeConn) tertiary).receive(250, buffer);
                                if (packet == null) {
                                    continue;
                                }
                                // The destination is read from the AtomicReference on every
                                // packet, so another thread can set, change or clear it while the
                                // loop runs; with none set, the packet is dropped.
                                SocketAddress address = (SocketAddress) ((AtomicReference) quaternary).get();
                                if (address == null) {
                                    continue;
                                }
                                int length = packet.length;
                                socket.send(new DatagramPacket(buffer, length, address));
                                continue;
                            } catch (SocketTimeoutException caught) {
                                continue;
                            } catch (Throwable caught) {
                                // Other errors are ignored while the socket is open and the job
                                // active; otherwise the loop ends, which is how closing the socket
                                // or cancelling stops it.
                                if (!socket.isClosed() && CommonUtils.isJobActive(scope)) {
                                    continue;
                                }
                            }
                            break;
                        }
                        return unit;
                    }
                case 20:
                    {
                        ResultKt.throwOnFailure(result);
                        // Host and user are trimmed before the tunnel is built.
                        String targetHost = StringUtils.trim((String) this.primary).toString();
                        String targetUser = StringUtils.trim((String) secondary).toString();
                        HttpClientBuilder builder = ((VpnProfileEditor) tertiary).vpnClient.newBuilder();
                        TimeUnit seconds = TimeUnit.SECONDS;
                        // An 8-second write timeout is set on the builder taken from the VPN
                        // client before the new client is made.
                        builder.writeTimeout = DurationChecks.checkDuration("timeout", 8L, seconds);
                        HttpClient client = new HttpClient(builder);
                        String base = (String) quaternary;
                        TunnelWebSocket tunnel = new TunnelWebSocket(base, targetHost, targetUser, client);
                        try {
                            ((TunnelChannel) tunnel.openChannel(22, 8000, base)).close();
                        } finally {
                            // The tunnel is closed in finally even if opening or closing the
                            // channel throws; success only means a channel to port 22 could be
                            // opened and closed.
                            tunnel.close();
                        }
                        return unit;
                    }
                case 21:
                    return downloadAndVerifyApk(result);
                case 22:
                    return dispatchSelection(result);
                default:
                    {
                        PreferenceEditor prefs = (PreferenceEditor) this.primary;
                        ResultKt.throwOnFailure(result);
                        DatabaseHolder keys = (DatabaseHolder) secondary;
                        // The screen order is stored as a comma-joined list.
                        prefs.set(keys.screenOrder, CollectionUtils.joinToString((List) tertiary, ",", null, null, null, 62));
                        Map tabVisibility = (Map) quaternary;
                        // Only tab entries not set to AUTO are kept, in their original order
                        // through LinkedHashMap; e.g. a map with a=AUTO and b set to another state
                        // saves only b's entry.
                        LinkedHashMap filtered = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) tabVisibility.entrySet()) {
                            if ((SettingsState) entry.getValue() != SettingsState.AUTO) {
                                filtered.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // The kept entries are formatted by ListFilter kind 4 and joined with
                        // commas.
                        prefs.set(keys.tabVisibility, CollectionUtils.joinToString((Iterable) filtered.entrySet(), ",", null, null,
                                new ListFilter((byte) 4), 30));
                        return unit;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original exception unchanged, not wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * General constructor: stores all four captures as given; state picks the body.
     */
    public SuspendJob(Object first, Object second, Object third, Object fourth, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        primary = first;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    /**
     * For kinds whose first value is the coroutine receiver: primary stays null until create
     * stores value in it.
     */
    public SuspendJob(Object second, Object third, Object fourth, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
    }

    /**
     * Casting to the generic T lets a checked exception be thrown undeclared; the RuntimeException
     * return type only lets callers write throw rethrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
