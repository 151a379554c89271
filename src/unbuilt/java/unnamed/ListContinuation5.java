package unnamed;

import java.util.List;

/**
 * Keeps a repository, one profile record and a list between suspensions of
 * ProfileRepository.refreshEntries. It resumes by calling refreshEntries with itself as the
 * continuation.
 */
public final class ListContinuation5 extends ContinuationImpl3 {
   public ProfileRepository L$0;
   public ProfileRecord L$1;
   public List L$2;
   public Object result;
   public int label;
   public final ProfileRepository owner;

   public ListContinuation5(ProfileRepository owner, ContinuationImpl3 $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The two other arguments are passed as null on re-entry, and the saved fields carry what
      // the call needs.
      return ProfileRepository.refreshEntries(this.owner, null, null, this);
   }
}
