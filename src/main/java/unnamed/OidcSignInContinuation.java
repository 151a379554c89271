package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The frame of OidcSignInHelper.signIn: the request it keeps across its two suspensions (the ID
 * token, then the sign request), the resumed result and the label.
 */
public final class OidcSignInContinuation extends ContinuationImpl3 {
    public CaAuthority authority;
    public String endpoint;
    public String accountName;
    public List<String> scopes;
    public Object result;
    public int label;
    public final OidcSignInHelper helper;

    public OidcSignInContinuation(OidcSignInHelper helper, Continuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption: signIn reads the request from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.helper.signIn(null, null, null, (List<String>) null, this);
    }
}
