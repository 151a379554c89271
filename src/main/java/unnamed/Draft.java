/*
 * Immutable value holding a draft's profile id, default and session names, an AuthProfile, a
 * source profile id and an update flag, with field-wise equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Draft {
    public final String defaultName;
    public final boolean isUpdate;
    public final String profileId;
    public final String sessionName;
    public final AuthProfile sessionManager;
    public final String sourceProfileId;

    public Draft(String str, String str2, String str3, AuthProfile authProfile, String str4, boolean z) {
        // Calling getClass() on profileId and sourceProfileId throws NullPointerException at
        // construction when either is null; the other references are not checked here.
        str.getClass();
        str4.getClass();
        this.profileId = str;
        this.defaultName = str2;
        this.sessionName = str3;
        this.sessionManager = authProfile;
        this.sourceProfileId = str4;
        this.isUpdate = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Draft)) {
            return false;
        }
        Draft draft = (Draft) obj;
        // defaultName and sessionName must be non-null because equals is called on them directly;
        // sessionManager is compared by reference, so two distinct AuthProfile objects never match
        // even when their contents agree.
        return Intrinsics.areEqual(this.profileId, draft.profileId) && this.defaultName.equals(draft.defaultName) && this.sessionName.equals(draft.sessionName) && this.sessionManager == draft.sessionManager && Intrinsics.areEqual(this.sourceProfileId, draft.sourceProfileId) && this.isUpdate == draft.isUpdate;
    }

    @Override
    public final int hashCode() {
        // Combines all six fields that equals compares, so drafts that are equal also hash alike.
        return Boolean.hashCode(this.isUpdate) + HashCombiner.combine((this.sessionManager.hashCode() + HashCombiner.combine(HashCombiner.combine(this.profileId.hashCode() * 31, 31, this.defaultName), 31, this.sessionName)) * 31, 31, this.sourceProfileId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringConcat.newBuilder("Draft(profileId=", this.profileId, ", defaultName=", this.defaultName, ", sessionName=");
        sb.append(this.sessionName);
        sb.append(", sessionManager=");
        sb.append(this.sessionManager);
        sb.append(", sourceProfileId=");
        sb.append(this.sourceProfileId);
        sb.append(", isUpdate=");
        sb.append(this.isUpdate);
        sb.append(")");
        return sb.toString();
    }
}
