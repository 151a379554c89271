package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * CaDiscoveryRepository.discover's work on the IO context (kind 0): the CA's root bundle (the
 * authority's rootCertPem when one is given, else downloaded from its roots.pem), then its
 * /provisioners list over TLS that trusts those roots, kept to the OIDC provisioners.
 */
public final class DiscoveryTask implements Function2<Object, Continuation<?>, Object> {
    public final CaAuthority authority;
    public final byte kind;

    public DiscoveryTask(CaAuthority authority, Continuation<?> continuation, byte kind) {
        this.authority = authority;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<?> continuation) {
        try {
            String base = authority.caUrl.trim().replaceAll("/+$", "");
            String rootsPem = StringUtils.isBlank(authority.rootCertPem) ? HttpFetcher.fetchRoots(base) : authority.rootCertPem;
            String json = HttpFetcher.getJsonWithSocketFactory(base + "/provisioners", TlsConfig.fromPem(rootsPem));
            return new SuccessState(new ArrayList(OidcProvisionerParsingKt.parseOidcProvisioners(json)), rootsPem);
        } catch (Exception e) {
            String message = e.getMessage();
            return new FailureState(message != null ? message : e.getClass().getSimpleName());
        }
    }
}
