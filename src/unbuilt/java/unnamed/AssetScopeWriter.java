/*
 * Adapts a PackAsset to a one-argument callback that receives a JsonWriter object scope and writes
 * the asset into it. The kind byte picks the writer: 0 uses writeAssetObj and every other value
 * uses writePackAssetObj. The writer's result is returned.
 */
package unnamed;

import sh.haven.core.local.proot.GuestRecipeManifest;
import sh.haven.core.local.proot.JsonWriter;
import sh.haven.core.local.proot.PackAsset;

public final class AssetScopeWriter implements ResultCallback3 {
    public final byte kind;
    public final PackAsset asset;

    public AssetScopeWriter(PackAsset packAsset, byte b) {
        this.kind = b;
        this.asset = packAsset;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        PackAsset packAsset = this.asset;
        JsonWriter.ObjScope objScope = (JsonWriter.ObjScope) obj;
        switch (b) {
            case 0:
                return ((GuestRecipeManifest.Companion) null).writeAssetObj(packAsset, objScope);
            default:
                return ((GuestRecipeManifest.Companion) null).writePackAssetObj(packAsset, objScope);
        }
    }
}
