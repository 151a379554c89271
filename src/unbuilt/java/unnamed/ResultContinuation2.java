/*
 * Stores the locals of a suspended OidcSignInHelper.signIn call: the request, two strings and an
 * item list. On resumption it records the result, marks label's sign bit and re-enters signIn with
 * this continuation.
 */
package unnamed;

import java.util.List;

public final class ResultContinuation2 extends ContinuationImpl3 {
    public SignInRequest request;
    public String primaryText;
    public String secondaryText;
    public List items;
    public Object result;
    public int label;
    public final OidcSignInHelper helper;

    public ResultContinuation2(OidcSignInHelper oidcSignInHelper, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.helper = oidcSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.signIn(null, null, null, null, this);
    }
}
