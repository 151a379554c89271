package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Another name the code gives CoroutineLauncher's builders and helpers.
 */
public final class Coroutines extends CoroutineLauncher {

    private Coroutines() {
    }

    /** The proxy section's Cloudflare Access form (ProxySettingsContent2): {@link CloudflareAccessForm#render}. */
    public static void render(String hostname, Function1 onHostnameChange, String teamDomain, Function1 onTeamDomainChange,
            String token, long expiresAt, String jumpDestination, Function1 onJumpDestinationChange, Function0 onSignIn,
            boolean pasteToken, Function0 onPasteTokenToggle, Function2 onTokenChange, EditorStatus status, Function0 onTest,
            boolean readOnly, boolean signInDisabled, boolean testDisabled, Composer composer, int changed) {
        CloudflareAccessForm.render(hostname, onHostnameChange, teamDomain, onTeamDomainChange, token, expiresAt, jumpDestination,
                onJumpDestinationChange, onSignIn, pasteToken, onPasteTokenToggle, onTokenChange, status, onTest, readOnly,
                signInDisabled, testDisabled, composer, changed, 0);
    }

    /** The app pack list's Install pack icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector packIcon() {
        return PackListParts.packIcon();
    }

    /** foundation-layout's FlowRow, as the app pack list lays out its action row: {@link FilterOptionsPanel#d}. */
    public static void flowRow(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Vertical itemVerticalAlignment,
            int maxItemsInEachRow, int maxLines, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        FilterOptionsPanel.d(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content, composer, changed, mask);
    }

    /** Room's observable query: {@link CoroutineLauncher#createFlow}. */
    public static kotlinx.coroutines.flow.Flow createQueryFlow(androidx.room.RoomDatabase database, String[] tableNames,
            kotlin.jvm.functions.Function1 block) {
        return createFlow(database, tableNames, block);
    }

    /** launch(scope, context, start, block), under the short name the settings screen's handlers use: {@link CoroutineLauncher#launch}. */
    public static ReportingErrorHandler H(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** async(scope, context, block), as ToolCallCoroutine's exec body starts its readers: {@link CoroutineLauncher#launch}. */
    public static kotlinx.coroutines.Deferred<Object> async(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return launch(scope, context, block, mask);
    }

    /** material3's ExposedDropdownMenuBox over [content] (ProotSetupFields.dropdown), as the desktop setup card's shell menu calls it. */
    public static void dropdown(boolean expanded, Function1 onExpandedChange, Modifier modifier, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        ProotSetupFields.dropdown(expanded, onExpandedChange, modifier, content, composer, 0);
    }

    /** The settings screen's update row icon (SettingsScreenLambda kind 7); no file holds its path: a placeholder. */
    public static ImageVector current() {
        return SettingsScreenIcons.named("Update");
    }

    /** A service preset's install button icon (PresetLabelContent kind 0); no file holds its path: a placeholder. */
    public static ImageVector getIcon() {
        return SettingsScreenIcons.named("Download");
    }

    /** The update row's icon while an update is offered (AppScreenLambda kind 2). */
    public static androidx.compose.ui.graphics.vector.ImageVector availableIcon() {
        return AboutIcons.available();
    }
}
