package unnamed.imagegate

import kotlinx.coroutines.CompletableDeferred

/**
 * AppBackgroundJob kind 25's name for the image question's answer. The package `unnamed` already
 * uses `Decision` for the consent sheet's answer, so the job's file imports this one by name.
 */
typealias Decision = CompletableDeferred<Boolean>
