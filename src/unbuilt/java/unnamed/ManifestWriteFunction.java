/*
 * Callback that writes one section of a pack configuration into a JSON object scope, chosen by the
 * variant byte: 0 writes the pack config and any other value writes the service config, each
 * through the recipe manifest companion.
 */
package unnamed;

import sh.haven.core.local.proot.GuestRecipeManifest;
import sh.haven.core.local.proot.JsonWriter;
import sh.haven.core.local.proot.PackConfigWrite;

public final class ManifestWriteFunction implements ResultCallback3 {
    public final byte variant;
    public final PackConfigWrite config;

    public ManifestWriteFunction(PackConfigWrite packConfigWrite, byte b) {
        this.variant = b;
        this.config = packConfigWrite;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        PackConfigWrite packConfigWrite = this.config;
        JsonWriter.ObjScope objScope = (JsonWriter.ObjScope) obj;
        switch (b) {
            case 0:
                return ((GuestRecipeManifest.Companion) null).writePackConfig(packConfigWrite, objScope);
            default:
                return ((GuestRecipeManifest.Companion) null).writeServiceConfig(packConfigWrite, objScope);
        }
    }
}
