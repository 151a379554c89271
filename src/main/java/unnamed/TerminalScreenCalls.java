package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Compose's composables that TerminalScreenUtils.kt calls with its composer in hand, under the names
 * it calls them by (Kotlin cannot pass a composer to a composable; Java can).
 */
public final class TerminalScreenCalls {
    private TerminalScreenCalls() {
    }

    /** StateFlow.collectAsState(). */
    public static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return StateCollectors.collectAsState(flow, composer, changed & 0xe);
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); content a remembered composable lambda. */
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Object content, Composer composer, int changed, int defaults) {
        VisibilityKt.animatedVisibility(visible, modifier, enter, exit, label, (ComposableLambda) content, composer, changed, defaults);
    }

    /** SideEffect(effect): runs the effect after each pass that composes. */
    public static void SideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content); content a remembered composable lambda. */
    public static void CompositionLocalProvider(ProvidedValue value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed & 0x70);
    }

    /** BoxScope's align(modifier, alignment) inside a Box (foundation's BoxScopeInstance). */
    public static Modifier alignInBox(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    /** The notice banner's content (TerminalPaneParts.noticeBanner). */
    public static void noticeBanner(String message, Function0 onClick, Composer composer, int changed) {
        TerminalPaneParts.noticeBanner(message, onClick, composer, changed);
    }

    /** The inline-image dialog's buttons (TerminalPaneParts.imageDialogButtons). */
    public static void imageDialogButtons(Function0 onShow, Function0 onAlways, Composer composer, int changed) {
        TerminalPaneParts.imageDialogButtons(onShow, onAlways, composer, changed);
    }

    /** The inline-image dialog's text (TerminalPaneParts.imageDialogText). */
    public static void imageDialogText(String protocol, Composer composer, int changed) {
        TerminalPaneParts.imageDialogText(protocol, composer, changed);
    }

    /** material3's AlertDialog over composable lambdas (TerminalPaneParts.alertDialog). */
    public static void alertDialog(Function0 onDismiss, ComposableLambda confirm, ComposableLambda dismiss, ComposableLambda title,
            ComposableLambda text, Composer composer, int changed) {
        TerminalPaneParts.alertDialog(onDismiss, confirm, dismiss, title, text, composer, changed);
    }

    /** material3's TextButton with a plain label (TerminalScreenParts.textButton). */
    public static void textButton(String label, boolean enabled, Function0 onClick, Composer composer, int changed) {
        TerminalScreenParts.textButton(label, enabled, onClick, composer, changed);
    }

    /** The rename dialog's name field (TerminalScreenParts.nameField). */
    public static void nameField(androidx.compose.runtime.MutableState nameState, boolean isTaken, Composer composer, int changed) {
        TerminalScreenParts.nameField(nameState, isTaken, composer, changed);
    }

    /** The edit dialog's value field (TerminalScreenParts.valueField). */
    public static void valueField(String label, androidx.compose.runtime.MutableState valueState, Composer composer, int changed) {
        TerminalScreenParts.valueField(label, valueState, composer, changed);
    }

    /** material3's Surface over a composable lambda (TerminalScreenParts.surface). */
    public static void surface(Modifier modifier, float tonalElevation, Object content, Composer composer, int changed) {
        TerminalScreenParts.surface(modifier, tonalElevation, content, composer, changed);
    }

    /** The key-bar toggle's content (TerminalScreenParts.toggleBarContent). */
    public static void toggleBarContent(String label, Function0 onToggle, Composer composer, int changed) {
        TerminalScreenParts.toggleBarContent(label, onToggle, composer, changed);
    }

    /** foundation's RowScopeInstance (a Row's scope), as the screen's row weights name it. */
    public static final RowScope RowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    /** rememberSaveable(inputs, init): the value init makes, kept across configuration changes. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    /** rememberUpdatedState(value): a state that always holds the latest value. */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** DisposableEffect(key1, key2, key3, effect). */
    public static void DisposableEffectTriple(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void LaunchedEffectTriple(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** activity-compose's BackHandler(enabled, onBack). */
    public static void BackHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** foundation's isSystemInDarkTheme(). */
    public static boolean isSystemInDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** activity-compose's rememberLauncherForActivityResult(contract, onResult). */
    public static Object rememberLauncherForResult(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }

    /** LocalViewModelStoreOwner.current, or null where none is provided. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    /** The owner's default view-model factory, or null where it has none. */
    public static ViewModelProvider.Factory defaultFactoryOwner(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory() : null;
    }

    /** The factory a view model is made with here: the owner's default one. */
    public static ViewModelProvider.Factory rememberViewModelFactory(ViewModelProvider.Factory factory, Composer composer) {
        return factory;
    }

    /** The owner's default creation extras (CreationExtras.Empty where it has none). */
    public static CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    /** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras). */
    public static ViewModel resolveViewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    /** The window insets of the composition's view (foundation's WindowInsetsHolder.current()), its IME insets read as the screen reads them. */
    public static InsetsView currentInsets(Composer composer) {
        return new InsetsView(WindowInsetsHolder.Companion.current(composer, 0).getIme());
    }

    /** The insets the screen reads: the IME's. */
    public static final class InsetsView {
        public final ImeInsets ime;

        InsetsView(AndroidWindowInsets ime) {
            this.ime = new ImeInsets(ime);
        }
    }

    /** The IME's insets: whether they show, as a state (AndroidWindowInsets.isVisible, a snapshot state read). */
    public static final class ImeInsets {
        public final State visibleState;

        ImeInsets(AndroidWindowInsets insets) {
            this.visibleState = (State) insets::isVisible;
        }
    }

    /** foundation's WindowInsetsHolder's views-to-insets map (its companion's private viewMap). */
    public static final class InsetsHolder {
        public static final java.util.WeakHashMap viewMap = viewMap();

        private static java.util.WeakHashMap viewMap() {
            try {
                java.lang.reflect.Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
                field.setAccessible(true);
                return (java.util.WeakHashMap) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The compound key hash of the current group. */
    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
