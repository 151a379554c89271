package unnamed

import kotlinx.coroutines.CoroutineScope

/*
 * Round 37 (issue 26): names the waiting files give to library types, where the Java callers can
 * use a thin name unchanged.
 *
 * LaunchScope is kotlinx's CoroutineScope as the desktop and settings actions hold a view model's
 * scope (`LaunchScope scope = CoroutineScopeProvider.scopeOf(viewModel)`, then
 * `CoroutineLauncher.launch$default(scope, ...)`): ModelScope, the view-model scope those
 * holders hand out, is one.
 */
interface LaunchScope : CoroutineScope
