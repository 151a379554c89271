/*
 * Function1 that writes one DistroRule into the JSON scope it receives, through
 * GuestRecipeManifest's companion writers.
 */
package unnamed;

import sh.haven.core.local.proot.DistroRule;
import sh.haven.core.local.proot.GuestRecipeManifest;
import sh.haven.core.local.proot.JsonWriter;
import kotlin.jvm.functions.Function1;

public final class ManifestWriterAdapter implements Function1 {
    public final byte kind;
    public final DistroRule rule;

    public ManifestWriterAdapter(DistroRule rule, byte kind) {
        this.kind = kind;
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object scope) {
        byte kind = this.kind;
        DistroRule rule = this.rule;
        // Kind 0 writes rule entries into an array scope; any other kind writes rule fields into
        // an object scope. A scope of the wrong JsonWriter type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((GuestRecipeManifest.Companion) null).writeRuleEntries(rule, (JsonWriter.ArrScope) scope);
            default:
                return ((GuestRecipeManifest.Companion) null).writeRuleFields(rule, (JsonWriter.ObjScope) scope);
        }
    }
}
