package unnamed;

import sh.haven.core.local.proot.GuestRecipeManifest;
import sh.haven.core.local.proot.GuestServicePreset;
import sh.haven.core.local.proot.JsonWriter;
import kotlin.jvm.functions.Function1;

/**
 * Adapts one GuestServicePreset to a one-argument writer callback. Kind picks which
 * GuestRecipeManifest writer receives the scope.
 */
public final class ManifestWriteAction implements Function1 {
    public final byte kind;
    public final GuestServicePreset preset;

    public ManifestWriteAction(GuestServicePreset guestServicePreset, byte b) {
        this.kind = b;
        this.preset = guestServicePreset;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind picks which JSON step is written for the preset
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 need an ObjScope and the others an ArrScope. Passing the wrong
                // scope type throws ClassCastException.
                return GuestRecipeManifest.Companion.writePresetObject(this.preset, (JsonWriter.ObjScope) obj);
            case 1:
                return GuestRecipeManifest.Companion.writePresetArray(this.preset, (JsonWriter.ArrScope) obj);
            case 2:
                return GuestRecipeManifest.Companion.writePresetObjectFields(this.preset, (JsonWriter.ObjScope) obj);
            case 3:
                return GuestRecipeManifest.Companion.writePresetArrayItems(this.preset, (JsonWriter.ArrScope) obj);
            case 4:
                return GuestRecipeManifest.Companion.writePresetArrayValues(this.preset, (JsonWriter.ArrScope) obj);
            // Every kind above 4 ends up here.
            default:
                return GuestRecipeManifest.Companion.writePresetArrayEntries(this.preset, (JsonWriter.ArrScope) obj);
        }
    }
}
