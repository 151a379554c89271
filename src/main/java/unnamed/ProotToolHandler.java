/*
 * One callback class whose byte type selects among 29 numbered behaviours plus a default for proot
 * tooling. The behaviours fill JSON schema builders with tool parameters, turn a tool's JSON
 * arguments into confirmation or description strings, probe files on disk, read or clear the
 * proot_install_log table, and forward to ProotManager formatters. Each case casts its argument to
 * the type it expects, so a mismatched argument fails with ClassCastException. Schema cases return
 * UnitHolder.INSTANCE, and the others return the value they compute.
 */
package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.CustomBind;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.DistroCatalog;
import kotlin.Result.Failure;

public final class ProotToolHandler implements ResultCallback3 {
    /**
     * Selects the branch in invoke; any value other than 0 through 28 falls to the default branch.
     */
    public final byte type;

    public ProotToolHandler(byte b) {
        this.type = b;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        // All cases run inside one try, so any throwable, including checked IOException from Files
        // calls or a database error, propagates unchanged through sneakyThrow.
        try {
            Object obj2 = UnitHolder.INSTANCE;
            switch (this.type) {
                case 0:
                    JsonSchemaBuilder jsonSchemaBuilder = (JsonSchemaBuilder) obj;
                    // getClass acts as a null check, so a null builder throws before any property
                    // is added.
                    jsonSchemaBuilder.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder, "id", "Service id.", null, 4);
                    return obj2;
                // Cases 1 to 3 only null-check the JSON arguments and return a fixed label that
                // does not depend on them.
                case 1:
                    ((JSONObject) obj).getClass();
                    return "Start proot audio bridge";
                case 2:
                    ((JSONObject) obj).getClass();
                    return "Read a present_app window's output log";
                case 3:
                    ((JSONObject) obj).getClass();
                    return "Stop proot audio bridge";
                case 4:
                    JsonSchemaBuilder jsonSchemaBuilder2 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder2.getClass();
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults$default(jsonSchemaBuilder2, "eventLimit", "Max install-log events to return. Default 50.", 4);
                    return obj2;
                case 5:
                    JsonSchemaBuilder jsonSchemaBuilder3 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder3.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder3, "distroId", "Installed distro id to make active (e.g. \"void\", \"archlinux\", \"alpine-3.21\"). See list_distros.", null, 4);
                    return obj2;
                case 6:
                    JsonSchemaBuilder jsonSchemaBuilder4 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder4.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder4, "distroId", "Distro id from DistroCatalog (e.g. \"alpine-3.21\", \"debian-trixie\", \"debian-bookworm\", \"ubuntu-resolute\", \"ubuntu-noble\", \"archlinux\", \"void\").", null, 4);
                    return obj2;
                case 7:
                    // optString returns an empty string rather than null when distroId is absent,
                    // so the null check on the next lines does not throw for a missing key.
                    String optString = ((JSONObject) obj).optString("distroId");
                    DistroCatalog distroCatalog = DistroCatalog.INSTANCE;
                    optString.getClass();
                    Distro lookup = distroCatalog.lookup(optString);
                    // A catalog hit builds the prompt from the distro's label and its size
                    // estimate in MB. An unknown id falls back to quoting the raw id, for example
                    // Install distro "foo"?.
                    return lookup != null ? JsonBuilder.concatWithNumber(lookup.getSizeEstimateMb(), "Install Linux distribution \"", lookup.getLabel(), "\" (≈", " MB download)?") : Strings.concat3("Install distro \"", optString, "\"?");
                case 8:
                    JsonSchemaBuilder jsonSchemaBuilder5 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder5.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder5, "distroId", "Distro id to delete.", null, 4);
                    return obj2;
                case 9:
                    JsonSchemaBuilder jsonSchemaBuilder6 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder6.getClass();
                    // distroId and destPath are declared optional only through their description
                    // text; the defaults they describe are applied elsewhere, not by this builder
                    // call.
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder6, "distroId", "Distro id to export; omit to export the active distro.", null, 12);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder6, "destPath", "Absolute on-device destination path (e.g. \"/sdcard/Download/debian-trixie-rootfs.tar.gz\"). Defaults to `<cacheDir>/<distroId>-rootfs.tar.gz`.", null, 12);
                    JsonSchemaBuilder.addBooleanProperty$default(jsonSchemaBuilder6, "gzip", "Compress with gzip (.tar.gz). Defaults to true unless destPath ends with `.tar`.");
                    return obj2;
                case 10:
                    String optString2 = ((JSONObject) obj).optString("distroId");
                    DistroCatalog distroCatalog2 = DistroCatalog.INSTANCE;
                    optString2.getClass();
                    Distro lookup2 = distroCatalog2.lookup(optString2);
                    // An unknown id is shown as the raw id. The two messages differ only in
                    // whether the word distro precedes the quoted name.
                    String label = lookup2 != null ? lookup2.getLabel() : optString2;
                    return lookup2 != null ? Strings.concat3("Delete \"", label, "\" and all its data? This cannot be undone.") : Strings.concat3("Delete distro \"", label, "\" and all its data? This cannot be undone.");
                case 11:
                    // NOFOLLOW_LINKS makes a symbolic link report false even when it points at a
                    // regular file.
                    return Boolean.valueOf(Files.isRegularFile((Path) obj, LinkOption.NOFOLLOW_LINKS));
                case 12:
                    // Any Files.size failure, such as a missing file or an IOException, is wrapped
                    // in a Failure and then replaced by 0. As a result, a missing or unreadable
                    // file reports 0 bytes, the same as an empty file.
                    Object m;
                    try {
                        m = Files.size((Path) obj);
                    } catch (Throwable th) {
                        m = new Failure(th);
                    }
                    if (m instanceof Failure) {
                        m = 0L;
                    }
                    return Long.valueOf(((Number) m).longValue());
                case 13:
                    JsonSchemaBuilder jsonSchemaBuilder7 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder7.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder7, "distroId", "Distro id; omit for the active distro.", null, 12);
                    return obj2;
                case 14:
                    JsonSchemaBuilder jsonSchemaBuilder8 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder8.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder8, "distroId", "Distro id; omit for the active distro.", null, 12);
                    // binds is written by hand as a JSON array whose items are plain objects. The
                    // host and guest shape appears only in the description text, not in the items
                    // schema.
                    JSONObject put = new JSONObject().put("type", "array");
                    put.getClass();
                    put.put("description", "Full replacement list. Each item: {host: \"/abs/android/path\", guest: \"/abs/guest/path\" (optional)}.");
                    put.put("items", new JSONObject().put("type", "object"));
                    jsonSchemaBuilder8.putProperty("binds", put, true);
                    return obj2;
                case 15:
                    JSONObject jSONObject = (JSONObject) obj;
                    JSONArray optJSONArray = jSONObject.optJSONArray("binds");
                    // optJSONArray returns null when binds is missing or not an array, which
                    // counts as 0 mounts; an empty distroId is shown as active. Example: two bind
                    // items and no distroId give Set 2 custom bind mount(s) for distro "active"?.
                    int length = optJSONArray != null ? optJSONArray.length() : 0;
                    String optString3 = jSONObject.optString("distroId");
                    return "Set " + length + " custom bind mount(s) for distro \"" + ((Object) (optString3.length() == 0 ? "active" : optString3)) + "\"?";
                case 16:
                    JsonSchemaBuilder jsonSchemaBuilder9 = (JsonSchemaBuilder) obj;
                    jsonSchemaBuilder9.getClass();
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder9, "deId", "Desktop environment id of a RUNNING desktop (prefer a fullscreen/kiosk GL surface for a clean verdict).", null, 4);
                    JsonSchemaBuilder.addStringEnumProperty$default(jsonSchemaBuilder9, "command", "GL app to launch, e.g. 'glxgears' or 'es2gears'.", null, 4);
                    JsonSchemaBuilder.addBooleanProperty$default(jsonSchemaBuilder9, "gpuUseVenus", "If set, write the gpu_use_venus pref before launching (true = venus+zink, false = virpipe). Omit to leave it unchanged.");
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults$default(jsonSchemaBuilder9, "timeoutMs", "Max ms to wait for the app window before capturing. Default 12000, clamped 0..60000.", 4);
                    JsonSchemaBuilder.addIntegerPropertyWithDefaults$default(jsonSchemaBuilder9, "maxWidth", "Downscale the returned image to at most this width. Default 1024 (clamped 160..4096).", 4);
                    return obj2;
                case 17:
                    JSONObject jSONObject2 = (JSONObject) obj;
                    // Missing command or deId keys come out as empty text inside the quotes,
                    // because optString returns an empty string for absent keys.
                    return Strings.concat5("GL smoke-test '", jSONObject2.optString("command"), "' on desktop '", jSONObject2.optString("deId"), "'");
                case 18:
                    String str = (String) obj;
                    return JsonBuilder.concatChecked(str, "nameserver ", str, "\n");
                case 19:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    // Removes every row of proot_install_log. The statement is closed in finally
                    // even if step throws.
                    SqlStatement statement = sqlDatabase.prepare("DELETE FROM proot_install_log");
                    try {
                        statement.step();
                        return obj2;
                    } finally {
                        statement.close();
                    }
                case 20:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    // The LIMIT placeholder is bound to 200, so at most 200 rows come back, newest
                    // timestamp first.
                    SqlStatement statement2 = sqlDatabase2.prepare("SELECT id, distroId, timestamp, phase, deId, exit, ok, message FROM proot_install_log ORDER BY timestamp DESC LIMIT ?");
                    try {
                        statement2.bindLong(1, 200L);
                        ArrayList arrayList = new ArrayList();
                        while (statement2.step()) {
                            // Column indexes follow the SELECT order. deId, exit and message map
                            // SQL NULL to null, exit is narrowed from long to int, and ok is true
                            // for any nonzero stored value.
                            arrayList.add(new ProotInstallLogSummary(statement2.getLong(0), statement2.getText(1), statement2.getLong(2), statement2.getText(3), statement2.isNull(4) ? null : statement2.getText(4), statement2.isNull(5) ? null : Integer.valueOf((int) statement2.getLong(5)), ((int) statement2.getLong(6)) != 0, statement2.isNull(7) ? null : statement2.getText(7)));
                        }
                        return arrayList;
                    } finally {
                        statement2.close();
                    }
                case 21:
                    ProotInstallLogItem prootInstallLogItem = (ProotInstallLogItem) obj;
                    prootInstallLogItem.getClass();
                    // Returns only the id field of the install log item after a null check.
                    return prootInstallLogItem.id;
                case 22:
                    // Cases 22 to 28 forward to static ProotManager helpers, casting the argument
                    // to the type each helper expects.
                    return ProotManager.describeSetupItem((SetupItem) obj);
                case 23:
                    return ProotManager.describeFile((File) obj);
                case 24:
                    return ProotManager.checkFile((File) obj);
                case 25:
                    return ProotManager.describeDesktop((DesktopEntry) obj);
                case 26:
                    return ProotManager.describeBind((CustomBind) obj);
                case 27:
                    return ProotManager.describeLine((String) obj);
                case 28:
                    return ProotManager.checkDesktop((DesktopEntry) obj);
                default:
                    // Passes the same string as both arguments to HashCombiner.combine.
                    String str2 = (String) obj;
                    return HashCombiner.combine(str2, str2);
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and the
        // declared RuntimeException is never returned. Callers write throw sneakyThrow(...) only
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
