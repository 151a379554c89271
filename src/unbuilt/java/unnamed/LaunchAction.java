/*
 * produce runs one of two actions, chosen by kind, and returns UnitHolder.INSTANCE in both cases.
 * The six fields have the loose type Object and are cast to whatever the chosen action needs.
 * Their names do not describe the roles they take in either branch.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;

public final class LaunchAction implements ValueProducer
{
    // selects which action this producer runs
    public final byte kind;
    /**
     * The real type of each field depends on kind. If a field was built with the wrong kind, its
     * cast fails with ClassCastException only when produce runs, not when the object is built.
     */
    public final Object callback;
    public final Object tailCntFramework;
    public final Object mAccessToken;
    public final Object scrollState;
    public final Object pinnedPlanInfo;
    public final Object scrollToBottom;

    public LaunchAction(Object callback, Object tailCntFramework, Object mAccessToken, Object scrollState,
            Object pinnedPlanInfo, Object scrollToBottom, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.tailCntFramework = tailCntFramework;
        this.mAccessToken = mAccessToken;
        this.scrollState = scrollState;
        this.pinnedPlanInfo = pinnedPlanInfo;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public final Object produce()
    {
        byte kind          = this.kind;
        UnitHolder   unitHolder       = UnitHolder.INSTANCE;
        Object           callback            = this.callback;
        Object          scrollToBottom = this.scrollToBottom;
        Object          mAccessToken              = this.mAccessToken;
        Object           scrollState            = this.scrollState;
        Object          pinnedPlanInfo      = this.pinnedPlanInfo;
        Object            tailCntFramework             = this.tailCntFramework;

        // Only kind 0 has its own branch. Every other byte value, not just 1, takes the default
        // branch.
        return switch (kind) {
            case 0 -> {
                // Kind 0 packs tailCntFramework, mAccessToken, scrollState, pinnedPlanInfo and
                // scrollToBottom into a SuspendTaskLambda, in that order, as the list state, host,
                // scroll position, sheet state and producer. The null and the byte 12 are passed
                // through unchanged.
                SuspendTaskLambda coroutineConfig = new SuspendTaskLambda(
                        (LazyListState) tailCntFramework,
                        (PanelHost)mAccessToken,
                        (ScrollPosition)scrollState,
                        (SheetState)pinnedPlanInfo,
                        (ValueProducer)scrollToBottom,        null, (byte) 12
                );
                // callback must be the CoroutineScope for this kind. The two nulls and the 3 go to
                // CoroutineLauncher.launch as given.
                CoroutineLauncher.launch(
                        (CoroutineScope)callback,
                        null,
                        null,
                        coroutineConfig, 3
                );

                yield unitHolder;
            }
            default -> {
                // The default branch reads the current page value from the GuideSearchHit held in
                // callback at the moment of the call. It passes that value along with one list and
                // four MutableStates.
                ShapeFactory.setup(
                        (SnapshotStateList)tailCntFramework,
                        (MutableState)mAccessToken,
                        (MutableState)scrollState,
                        (MutableState)pinnedPlanInfo,
                        (MutableState)scrollToBottom,
                        ((GuideSearchHit)callback).page.value,
                        null
                );

                yield unitHolder;
            }
        };
    }
}
