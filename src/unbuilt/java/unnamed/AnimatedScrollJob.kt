/*
 * Coroutine body that scrolls a ScrollController to an item index with an animation, written as an
 * explicit state machine. create copies the parameters into a new instance bound to the DragState
 * receiver, and invoke creates that instance and starts it. The first invokeSuspend sets the
 * target, may snap closer to it, and hands the remaining distance to ScrollAnimations.animate. A
 * resumed call only rethrows a failure carried in the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class AnimatedScrollJob(
    val scrollState: ScrollController,
    val lastIndex: Int,
    val offset: Float,
    val animationSpec: AnimationSpec,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var scope: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        val job =
            AnimatedScrollJob(
                scrollState = this.scrollState,
                lastIndex = this.lastIndex,
                offset = this.offset,
                animationSpec = this.animationSpec,
                continuation = continuation,
            )
        job.scope = value
        return job
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver as DragState, completion as Continuation<*>?) as AnimatedScrollJob).invokeSuspend(Unit)
    }

    var started = false

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val coroutineSingletons = COROUTINE_SUSPENDED
        // started is set before animate can suspend, so a resume takes this branch and does not
        // run the scroll a second time.
        if (started) {
            if (started) {
                ResultKt.throwOnFailure(result)
                return unit
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        ResultKt.throwOnFailure(result)
        val boxedScrollingLogic = ScrollHelper(scope as DragState, scrollState, 1)
        this.started = true
        val viewPortInfo = ViewStructureHelper.DEFAULT
        val targetIndex =
            scrollState.resolveIndex(Integer(this.lastIndex))
        // Publishes the resolved target before any movement, so the controller knows where the
        // animation is headed.
        scrollState.animationTarget.set(targetIndex)
        val forward = this.lastIndex > scrollState.currentIndex
        // Visible item count, including both ends; with currentIndex 5 and lastVisibleIndex 9 it
        // is 5.
        val visibleCount = boxedScrollingLogic.lastVisibleIndex() - scrollState.currentIndex + 1
        // Jump close to the target first when it is far outside the visible range.
        val maxItemsForAnimation = 3
        if (((forward && lastIndex > boxedScrollingLogic.lastVisibleIndex()) ||
                    (!forward && lastIndex < scrollState.currentIndex)) &&
            Math.abs(lastIndex - scrollState.currentIndex) >= maxItemsForAnimation
        ) {
            // Lands one screen short of the target but never behind the current position. Forward
            // with lastIndex 20, currentIndex 5 and visibleCount 5 gives 15. Backward with
            // lastIndex 2, currentIndex 10 and visibleCount 5 gives 7.
            val i: Int =
                if (forward) {
                    val i3 = this.lastIndex - visibleCount
                    val previousIndex = scrollState.currentIndex
                    if (i3 < previousIndex) previousIndex else i3
                } else {
                    val i4 = this.lastIndex + visibleCount
                    val lastIndex = scrollState.currentIndex
                    if (i4 > lastIndex) lastIndex else i4
                }
            boxedScrollingLogic.snapToIndex(i)
        }
        // Distance is measured after any snap, so the animation covers only the remaining gap plus
        // the requested offset.
        val target = this.offset + boxedScrollingLogic.distanceTo(this.lastIndex)
        val scrollingLogic = Ref.FloatRef()
        val frameBlock: ComposeLambda3 = ComposeLambda3(scrollingLogic, boxedScrollingLogic, 14)
        val spec = this.animationSpec
        // Passing this as the continuation lets animate suspend and later resume this same object.
        if (ScrollAnimations.animate(
                target,
                spec,
                frameBlock,
                this,
                4,
            ) === coroutineSingletons
        ) {
            return coroutineSingletons
        }
        return unit
    }
}
