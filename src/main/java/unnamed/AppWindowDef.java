package unnamed;

import java.util.List;

public final class AppWindowDef {
    public final String id;
    public final String label;
    public final String command;
    public final WindowKind createdBy;
    public final long lastUsed;
    public final boolean fullscreen;
    public final String resolution;
    public final Float scale;
    public final boolean runAsRoot;
    public final boolean multiWindow;
    public final List swayRules;

    public AppWindowDef(String id, String label, String command, WindowKind createdBy, long lastUsed, boolean fullscreen, String resolution, Float scale, boolean runAsRoot, boolean multiWindow, List swayRules) {
        this.id = id;
        this.label = label;
        this.command = command;
        this.createdBy = createdBy;
        this.lastUsed = lastUsed;
        this.fullscreen = fullscreen;
        this.resolution = resolution;
        this.scale = scale;
        this.runAsRoot = runAsRoot;
        this.multiWindow = multiWindow;
        this.swayRules = swayRules;
    }

    /**
     * id and createdBy always come from the source. Only command, multiWindow and swayRules can
     * fall back to the source, through bits 4, 512 and 1024 of i. label, lastUsed, fullscreen,
     * resolution, scale and runAsRoot are always taken from the arguments. For example, i = 516
     * keeps the source's command and multiWindow but uses the given swayRules.
     */
    public static AppWindowDef copy(AppWindowDef appWindowDef, String label, String command, long lastUsed, boolean fullscreen, String resolution, Float scale, boolean runAsRoot, boolean multiWindow, List swayRules, int i) {
        String id = appWindowDef.id;
        // bits set in i keep the source's command, multiWindow and swayRules
        if ((i & 4) != 0) {
            command = appWindowDef.command;
        }
        String str = command;
        WindowKind windowKind = appWindowDef.createdBy;
        if ((i & 512) != 0) {
            multiWindow = appWindowDef.multiWindow;
        }
        boolean z2 = multiWindow;
        if ((i & 1024) != 0) {
            swayRules = appWindowDef.swayRules;
        }
        List list = swayRules;
        return new AppWindowDef(id, label, str, windowKind, lastUsed, fullscreen, resolution, scale, runAsRoot, z2, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWindowDef)) {
            return false;
        }
        AppWindowDef appWindowDef = (AppWindowDef) obj;
        // Compares every field. id, createdBy and the primitives must match exactly. id must be
        // non-null on this side.
        return this.id.equals(appWindowDef.id) && Objects2.areEqual(this.label, appWindowDef.label) && Objects2.areEqual(this.command, appWindowDef.command) && this.createdBy == appWindowDef.createdBy && this.lastUsed == appWindowDef.lastUsed && this.fullscreen == appWindowDef.fullscreen && Objects2.areEqual(this.resolution, appWindowDef.resolution) && Objects2.areEqual(this.scale, appWindowDef.scale) && this.runAsRoot == appWindowDef.runAsRoot && this.multiWindow == appWindowDef.multiWindow && Objects2.areEqual(this.swayRules, appWindowDef.swayRules);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields as equals, so equal definitions
        // hash alike. id, createdBy and swayRules must be non-null. resolution and scale count as
        // 0 when null.
        int d = HashUtils.combineBoolean(LongHashing.combineLong((this.createdBy.hashCode() + HashUtils.combineString(HashUtils.combineString(this.id.hashCode() * 31, 31, this.label), 31, this.command)) * 31, 31, this.lastUsed), 31, this.fullscreen);
        String str = this.resolution;
        int hashCode = (d + (str == null ? 0 : str.hashCode())) * 31;
        Float f = this.scale;
        // swayRules is added last without a further multiply by 31.
        return this.swayRules.hashCode() + HashUtils.combineBoolean(HashUtils.combineBoolean((hashCode + (f != null ? f.hashCode() : 0)) * 31, 31, this.runAsRoot), 31, this.multiWindow);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppWindowDef(id=");
        sb.append(this.id);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", command=");
        sb.append(this.command);
        sb.append(", createdBy=");
        sb.append(this.createdBy);
        sb.append(", lastUsed=");
        sb.append(this.lastUsed);
        sb.append(", fullscreen=");
        sb.append(this.fullscreen);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", runAsRoot=");
        sb.append(this.runAsRoot);
        sb.append(", multiWindow=");
        sb.append(this.multiWindow);
        sb.append(", swayRules=");
        sb.append(this.swayRules);
        sb.append(")");
        return sb.toString();
    }
}
