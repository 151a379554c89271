package unnamed

import kotlinx.coroutines.CoroutineScope

/*
 * Names the waiting files give to library types, where the Java callers can
 * use a thin name unchanged.
 *
 * LaunchScope is kotlinx's CoroutineScope as the desktop and settings actions hold a view model's
 * scope (`LaunchScope scope = CoroutineScopeProvider.scopeOf(viewModel)`, then
 * `CoroutineLauncher.launch$default(scope, ...)`): ModelScope, the view-model scope those
 * holders hand out (CoroutineScopeProvider, ContextsKt, ViewModelScopes), is one.
 * ViewModelCoroutineScope is the same scope as the SFTP and plugin actions hold it.
 */
interface LaunchScope : CoroutineScope

interface ViewModelCoroutineScope : CoroutineScope
