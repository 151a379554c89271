/*
 * Runs one of many unrelated operations, chosen by a one-byte tag, against the receiver kept by
 * FunctionReferenceImpl. Branches build TLS 1.3 SSL contexts around generated or stored keys, wrap
 * a view's content capture session, and rewrite chat and mail UI state through compare-and-set
 * retry loops on a MutableStateFlow. Others start view-model coroutines, list local network
 * interfaces, install the Bouncy Castle provider, probe connectivity or fetch an SSH connection.
 * Besides the tag, an instance holds only what the base class keeps. Every throwable leaves
 * produce unchanged through sneakyThrow, and notifyChanged simply calls produce.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.net.NetworkInterface;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import sh.haven.app.HavenDocumentsProvider;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One produce() entry point that runs a different operation per tag; each branch casts receiver to
 * the type that branch expects, so a tag paired with the wrong receiver fails with
 * ClassCastException. The tags whose bodies build now are here (0-4, 8, 9, the host rediscovery's
 * interface walk, 10-18, 20, 24-26, and 28 and above, an SSH connection's connection); the
 * first commit's whole class, with the others, waits in src/unbuilt. Tags 5-7 and 27 are
 * libraries' own function references (compose's text menu data, focus pass and
 * FocusableNode.requestFocus; Room's RoomDatabase.onClosed), which the real libraries run.
 */
public final class TaggedDispatcher extends FunctionReferenceImpl implements ValueProducer {
    /**
     * Picks the branch produce runs; it is final and set once in the constructor, so a given
     * instance always performs the same operation.
     */
    public final byte tag;

    /**
     * The reference metadata goes to FunctionReferenceImpl, which stores receiver in the field
     * each branch casts; nothing here checks that the receiver's type suits b.
     */
    public TaggedDispatcher(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte b) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.tag = b;
    }

    @Override
    public final Object produce() {
        // One try around the whole switch lets checked exceptions from key generation, SSL setup
        // or a failed cast leave through sneakyThrow as they are, without wrapping.
        try {
            // Byte values with no case label, including negative ones, reach the default branch at
            // the end rather than an exception.
            switch (this.tag) {
                case 0:
                    {
                        // Makes a brand-new EC key pair on every call and builds a TLS 1.3 context
                        // that presents a certificate for it, so two calls give contexts with
                        // different identities; nothing is cached.
                        AdbCertificateFactory certificateFactory = (AdbCertificateFactory) this.receiver;
                        // Dereferences the receiver so a null one fails here with
                        // NullPointerException before any key work starts.
                        certificateFactory.getClass();
                        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                        // secp256r1 is the NIST P-256 curve, matching the SHA256withECDSA
                        // signature requested for the certificate below.
                        generator.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
                        KeyPair keyPair = generator.generateKeyPair();
                        keyPair.getClass();
                        X509Certificate x509Cert = AdbCertificateFactory.createCertificate(keyPair, "SHA256withECDSA", new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256));
                        // requireNonNull makes a missing private key fail at this point instead of
                        // later inside the key manager.
                        KeyManager[] keyManagerArr = {new AdbKeyManager(Objects.requireNonNull(keyPair.getPrivate()), x509Cert)};
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
                        // Trust decisions for both this branch and tag 1 come from the shared
                        // static AdbKeyStore.trustManagers.
                        sslContext.init(keyManagerArr, AdbKeyStore.trustManagers, new SecureRandom());
                        return sslContext;
                    }
                case 1:
                    {
                        // Unlike tag 0, reuses the store's key pair and makes an RSA certificate
                        // for it at most once per store, then wraps it in a new TLS 1.3 context on
                        // each call.
                        AdbKeyStore adbKeyStore = (AdbKeyStore) this.receiver;
                        KeyPair keyPair = adbKeyStore.getKeyPair();
                        X509Certificate x509Certificate = adbKeyStore.certificate;
                        // Double-checked lazy creation: the unlocked read skips the lock once a
                        // certificate exists, and the second read under adbKeyStore.lock keeps two
                        // threads that both saw null from each making and storing a certificate.
                        if (x509Certificate == null) {
                            synchronized (adbKeyStore.lock) {
                                x509Certificate = adbKeyStore.certificate;
                                if (x509Certificate == null) {
                                    AdbCertificateFactory adbCertificateFactory = AdbKeyStore.certificateFactory;
                                    // The RSA signature identifier carries an explicit DER NULL
                                    // parameter, while the ECDSA identifier in tag 0 carries none.
                                    x509Certificate = AdbCertificateFactory.createCertificate(keyPair, "SHA256withRSA", new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE));
                                    adbKeyStore.certificate = x509Certificate;
                                }
                            }
                        }
                        KeyManager[] keyManagers = {new AdbKeyManager(Objects.requireNonNull(keyPair.getPrivate()), x509Certificate)};
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
                        sslContext.init(keyManagers, AdbKeyStore.trustManagers, new SecureRandom());
                        return sslContext;
                    }
                case 2:
                    {
                        // Returns a ContentCaptureSessionWrapper for the view, or null. Capture is
                        // turned on only from API 30, and a session is looked up only from API 29,
                        // so on API 29 the result depends on a session already existing, and below
                        // 29 it is always null.
                        View view = (View) this.receiver;
                        int i = Build.VERSION.SDK_INT;
                        if (i >= 30) {
                            ContentCaptureApi30.enableContentCapture(view);
                        }
                        Object sessionWrapper = null;
                        if (i >= 29) {
                            ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                            if (session != null) {
                                sessionWrapper = new ContentCaptureSessionWrapper(session, view);
                            }
                        }
                        return sessionWrapper;
                    }
                case 3:
                    ((Runnable) this.receiver).run();
                    // The Runnable runs synchronously on the calling thread; Unit is returned
                    // because this tag yields no value.
                    return Unit.INSTANCE;
                case 4:
                    {
                        // Stops the chat's current job and clears the reference before touching
                        // messages, so a repeated call finds null and skips cancel.
                        ChatContext chatContext = (ChatContext) this.receiver;
                        MutableStateFlow mutableStateFlow = chatContext.uiState;
                        Job connectable = chatContext.job;
                        if (connectable != null) {
                            connectable.cancel(null);
                        }
                        chatContext.job = null;
                        // This first pass only decides whether any message is pending; the rewrite
                        // below reads the flow again inside the retry loop, so it works on the
                        // latest list.
                        Iterable elements = ((ChatUiState) mutableStateFlow.getValue()).messages;
                        ArrayList destination = new ArrayList<>();
                        for (Object element : elements) {
                            ChatUiMessage chatUiMessage = (ChatUiMessage) element;
                            if (chatUiMessage.pending) {
                                destination.add(element);
                            }
                        }
                        Object value;
                        ChatUiState chatUiState;
                        List updatedMessages;
                        // Compare-and-set retry: if another writer replaces the state between
                        // getValue and compareAndSet, the loop rebuilds from the new value, so no
                        // concurrent update is lost. With nothing pending in the snapshot, the
                        // current list is reused and only the other copy arguments change.
                        do {
                            value = mutableStateFlow.getValue();
                            chatUiState = (ChatUiState) value;
                            if (!destination.isEmpty()) {
                                Iterable iterable = chatUiState.messages;
                                ArrayList copies = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                                updatedMessages = copies;
                                for (ChatUiMessage message : (Iterable<ChatUiMessage>) iterable) {
                                    if (message.pending) {
                                        message = ChatUiMessage.copyWith(message, null, null, 55);
                                    }
                                    // Non-pending messages are added unchanged, so the new list
                                    // keeps the order and count of the current one.
                                    copies.add(message);
                                }
                            } else {
                                updatedMessages = chatUiState.messages;
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                ChatUiState.copy(chatUiState, null, updatedMessages, false, false, null, null, null, null, null, null, 7117)));
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // Notifies observers of the roots URI, built from the provider's fixed
                        // authority, that the root list changed; with no context yet, or a context
                        // without a resolver, it returns Unit without notifying.
                        HavenDocumentsProvider havenDocumentsProvider = (HavenDocumentsProvider) this.receiver;
                        String[] rootProjection = HavenDocumentsProvider.DEFAULT_ROOT_PROJECTION;
                        havenDocumentsProvider.getClass();
                        Uri buildRootsUri = DocumentsContract.buildRootsUri("sh.haven.app.provider");
                        Context context = havenDocumentsProvider.getContext();
                        if (context != null) {
                            ContentResolver contentResolver = context.getContentResolver();
                            if (contentResolver != null) {
                                contentResolver.notifyChange(buildRootsUri, null);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Turns every local network interface into a lazy chain of Sequence,
                        // FileFilterConfig and HostFilter stages bound to this rediscoverer, and
                        // materialises the chain with toSet, so the result is computed once per
                        // call.
                        HostRediscoverer hostRediscoverer = (HostRediscoverer) this.receiver;
                        hostRediscoverer.getClass();
                        try {
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            // A null enumeration is replaced by EmptyInterfaces.INSTANCE, so the
                            // same chain runs and yields an empty result.
                            LazySequence interfaces = networkInterfaces != null ? Collections2.asSequence(new EnumerationAdapter(networkInterfaces)) : null;
                            if (interfaces == null) {
                                interfaces = EmptyInterfaces.INSTANCE;
                            }
                            return Collections2.toSet(Collections2.map(new Sequence(new Sequence(new FileFilterConfig(new Sequence(interfaces, true, new ToolDescriptorBuilder((byte) 18)), new ToolDescriptorBuilder((byte) 19), DefaultFilter.INSTANCE), true, TypeTagFunction.SELECTOR), true, new HostFilter(hostRediscoverer, (byte) 0)), new HostFilter(hostRediscoverer, (byte) 1)));
                        } catch (Exception e) {
                            Log.e("HostRediscovery", "localInterfaceBases failed", e);
                            return EmptySet.INSTANCE;
                        }
                    }
                case 10:
                    {
                        // Starts ApproveAllCoroutine in the view model's scope only while
                        // pendingAction is null; if an action is already pending, the call does
                        // nothing.
                        MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                        if (mailRulesViewModel.pendingAction.getValue() == null) {
                            Coroutines.launch(ViewModelScope.of(mailRulesViewModel), null, null, new ApproveAllCoroutine(mailRulesViewModel, null), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        // Same pendingAction guard as tag 10, but the launched coroutine is
                        // TaskCoroutine.
                        MailRulesViewModel mailRulesViewModel = (MailRulesViewModel) this.receiver;
                        if (mailRulesViewModel.pendingAction.getValue() == null) {
                            Coroutines.launch(ViewModelScope.of(mailRulesViewModel), null, null, new TaskCoroutine(mailRulesViewModel, null), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    ((MailViewModel) this.receiver).refresh();
                    return Unit.INSTANCE;
                case 13:
                    {
                        // Selects every listed message: each attempt builds a fresh LinkedHashSet
                        // of message ids in list order, so a duplicate id is stored once, and
                        // writes it into the selection through copy until compareAndSet succeeds.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiStateFlow;
                        Object value;
                        UiState uiState;
                        LinkedHashSet selected;
                        do {
                            value = mutableStateFlow.getValue();
                            uiState = (UiState) value;
                            Iterable elements = uiState.messages;
                            selected = new LinkedHashSet<>();
                            for (MailMessage ref : (Iterable<MailMessage>) elements) {
                                selected.add(ref.id);
                            }
                        } while (!mutableStateFlow.compareAndSet(value,
                                UiState.copy(uiState, null, null, false, null, null, null, null, false, false, null, 0, null, selected, null, false, 28671)));
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Acts only when an account is set and at least one id is selected.
                        // Without a session for the account, the selection is replaced with an
                        // empty set and the text "Not connected" is stored instead of launching;
                        // with one, ConnectSessionCoroutine3 receives the list of selected ids.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiStateFlow;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            List list = CollectionsKt.toList((Iterable) ((UiState) mutableStateFlow.getValue()).selectedIds);
                            if (!list.isEmpty()) {
                                MailConnection dispatcher = mailViewModel.findSession(accountId);
                                if (dispatcher == null) {
                                    while (true) {
                                        Object value = mutableStateFlow.getValue();
                                        if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, EmptySet.INSTANCE, "Not connected", false, 20479))) {
                                            break;
                                        }
                                    }
                                } else {
                                    Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new ConnectSessionCoroutine3(list, mailViewModel, dispatcher, accountId, null), 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        // Reloads the current folder: does nothing without an account or a
                        // session. Otherwise paging for the account is reset before the state
                        // update and the launch, and TaskCoroutine tag 4 gets the folder read
                        // before that update.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiStateFlow;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            MailConnection dispatcher = mailViewModel.findSession(accountId);
                            if (dispatcher != null) {
                                mailViewModel.resetPaging(accountId);
                                MailFolder mailFolder = ((UiState) mutableStateFlow.getValue()).currentFolder;
                                while (true) {
                                    Object value = mutableStateFlow.getValue();
                                    if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, true, null, null, null, null, false, false, null, 0, null, null, null, false, 30715))) {
                                        break;
                                    }
                                }
                                Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new TaskCoroutine(dispatcher, mailViewModel, accountId, mailFolder, null, (byte) 4), 3);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        // Only with an account set, stores a new ComposeDraft bound to that
                        // account through the usual compare-and-set loop.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiStateFlow;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, new ComposeDraft(767, null, null, null, null, accountId, false), 0, null, null, null, false, 32255))) {
                                    break;
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        // Launches FlowCoroutine tag 2 with no account or pending check, so each
                        // call starts another coroutine.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        mailViewModel.getClass();
                        Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new FlowCoroutine(mailViewModel, null, (byte) 2), 3);
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        // Loads the next page only when an account and folder exist, loadingMore
                        // is false, hasMore is true and a session is found; any failed condition
                        // makes the call do nothing.
                        MailViewModel mailViewModel = (MailViewModel) this.receiver;
                        MutableStateFlow mutableStateFlow = mailViewModel.uiStateFlow;
                        String accountId = ((UiState) mutableStateFlow.getValue()).accountId;
                        if (accountId != null) {
                            MailFolder mailFolder = ((UiState) mutableStateFlow.getValue()).currentFolder;
                            if (mailFolder != null && (!((UiState) mutableStateFlow.getValue()).loadingMore && ((UiState) mutableStateFlow.getValue()).hasMore)) {
                                MailConnection dispatcher = mailViewModel.findSession(accountId);
                                if (dispatcher != null) {
                                    // The page base is the cached list for this account and folder
                                    // key, falling back to the messages on screen when the cache
                                    // has no entry.
                                    String key = MailViewModel.cacheKey(accountId, mailFolder.fullName);
                                    List collection = (List) mailViewModel.messageCache.get(key);
                                    if (collection == null) {
                                        collection = ((UiState) mutableStateFlow.getValue()).messages;
                                    }
                                    while (true) {
                                        Object value = mutableStateFlow.getValue();
                                        if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, true, null, 0, null, null, null, false, 32511))) {
                                            break;
                                        }
                                    }
                                    Coroutines.launch(ViewModelScope.of(mailViewModel), null, null, new CoroutineTask2(dispatcher, mailFolder, collection, mailViewModel, key, accountId, null, (byte) 5), 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        // Unlike the other loops, this one returns straight from inside the loop
                        // once compareAndSet succeeds; the draft position that tag 16 fills is
                        // left null here.
                        MutableStateFlow mutableStateFlow = ((MailViewModel) this.receiver).uiStateFlow;
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, false, null, null, null, null, false, false, null, 0, null, null, null, false, 32255))) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                case 24:
                    {
                        ((ProviderHolder) this.receiver).getClass();
                        // Installs Bouncy Castle as a security provider and returns whether it
                        // ended up installed.
                        Object result;
                        try {
                            Provider provider = new BouncyCastleProvider();
                            boolean added;
                            int position = Security.addProvider(provider);
                            // addProvider returns -1 when a provider of that name is already
                            // registered; the registered one is removed and this instance added,
                            // which puts it at the end of the provider list.
                            if (position == -1) {
                                Security.removeProvider(provider.getName());
                                if (Security.addProvider(provider) != -1) {
                                    added = true;
                                } else {
                                    added = false;
                                }
                            } else {
                                added = true;
                            }
                            result = added;
                        } catch (Throwable e) {
                            // Any throwable, such as a SecurityException, is kept as a
                            // FailureResult, which the return below maps to false.
                            result = new FailureResult(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        // A success already holds a Boolean, so only the failure marker needs
                        // replacing.
                        return (Boolean) (result instanceof FailureResult ? fallback : result);
                    }
                case 25:
                    {
                        // Reports whether the active network has both capability 12 and capability
                        // 16. No ConnectivityManager, no active network or null capabilities give
                        // false.
                        SessionManager2 sessionManager2 = (SessionManager2) this.receiver;
                        sessionManager2.getClass();
                        boolean connected = false;
                        try {
                            ConnectivityManager connectivityManager = sessionManager2.context.getSystemService(ConnectivityManager.class);
                            NetworkCapabilities networkCapabilities = null;
                            Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
                            if (activeNetwork != null) {
                                networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                            }
                            if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
                                connected = true;
                            }
                        } catch (Exception e) {
                            LogHelper.log("Could not read connectivity state: ", e.getMessage(), "MoshSessionManager");
                        }
                        return Boolean.valueOf(connected);
                    }
                // Same provider install as tag 24, with a CryptoProviderInstaller receiver.
                case 26:
                    {
                        ((CryptoProviderInstaller) this.receiver).getClass();
                        Object result;
                        try {
                            Provider provider = new BouncyCastleProvider();
                            boolean added;
                            int position = Security.addProvider(provider);
                            if (position == -1) {
                                Security.removeProvider(provider.getName());
                                if (Security.addProvider(provider) != -1) {
                                    added = true;
                                } else {
                                    added = false;
                                }
                            } else {
                                added = true;
                            }
                            result = added;
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        return (Boolean) (result instanceof FailureResult ? fallback : result);
                    }
                case 5:
                case 6:
                case 7:
                case 19:
                case 21:
                case 22:
                case 23:
                case 27:
                    // These tags are listed so they fail loudly, naming the tag, instead of
                    // falling to default and casting the receiver to SshConnection.
                    throw new IllegalStateException("TaggedDispatcher tag " + this.tag + " is not in the build");
                case 28:
                    // Tag 28 and every unlisted byte value, for example 29 to 127 or any negative
                    // tag, return the receiver's SSH connection.
                    return ((SshConnection) this.receiver).getConnection();
                default:
                    return ((SshConnection) this.receiver).getConnection();
            }
        } catch (Throwable t) {
            // sneakyThrow always throws; the throw keyword only tells Java's flow analysis that
            // this path ends here.
            throw sneakyThrow(t);
        }
    }

    /** Runs this tag's operation, as a listener told of a change (ChannelWrapper kind 18). */
    public final void notifyChanged() {
        // Whatever produce returns is discarded, but its exceptions still reach the caller.
        produce();
    }


    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original throwable,
        // checked or not, is thrown without produce having to declare it.
        throw (T) thrown;
    }
}
