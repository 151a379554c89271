package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

import sh.haven.app.HavenDocumentsProvider;

/**
 * One produce() entry point that runs a different operation per tag; each branch casts receiver to
 * the type that branch expects. Only the tags whose callers are in the build are here; the first
 * commit's whole class waits in src/unbuilt.
 * Tag 0: PairingTls.createEphemeralPairingSslContext (wireless ADB pairing's TLS).
 * Tag 8: the documents provider tells the system that its roots changed.
 * Tag 25: SessionManager2.hasNetwork$mosh (the mosh transport's network check).
 */
public final class TaggedDispatcher extends FunctionReferenceImpl implements ValueProducer {
    public final byte tag;

    /**
     * The other arguments go to FunctionReference unchanged; b becomes the tag that picks the
     * branch in produce().
     */
    public TaggedDispatcher(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte b) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.tag = b;
    }

    @Override
    public final Object produce() {
        switch (this.tag) {
            case 0:
                try {
                    return ((PairingTls) this.receiver).createEphemeralPairingSslContext();
                } catch (java.security.GeneralSecurityException e) {
                    throw sneakyThrow(e);
                }
            case 8:
                {
                    // Signals a change to the roots URI of this authority; with no context or
                    // resolver the notification is quietly skipped.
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
            case 25:
                {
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
                        // Capability 12 is NET_CAPABILITY_INTERNET and 16 is
                        // NET_CAPABILITY_VALIDATED; both are needed to count as connected.
                        if (networkCapabilities != null && networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) {
                            connected = true;
                        }
                    } catch (Exception e) {
                        LogHelper.log("Could not read connectivity state: ", e.getMessage(), "MoshSessionManager");
                    }
                    return Boolean.valueOf(connected);
                }
            default:
                throw new IllegalStateException("TaggedDispatcher tag " + this.tag + " is not in the build");
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
