/*
 * Block parser that always continues and accepts only ScrollEvent children. After a start request
 * it counts the requests that follow. When a ScrollEvent arrives after exactly one such request,
 * it clears the state machine's scrolling flag, and it does this only once per start.
 */
package unnamed;

public final class ScrollEventFilter extends BlockParserBase {
    public boolean pendingReset;
    public int resetCount;
    public final ScrollStateMachine stateMachine;

    public ScrollEventFilter(ScrollStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final BlockNode getBlock() {
        return stateMachine;
    }

    @Override
    public final TryResult tryStart(ClientRequest request) {
        // A start request arms the reset and zeroes the count. Later requests are counted only
        // while the reset is armed.
        if (request.isStart) {
            pendingReset = true;
            resetCount = 0;
        } else if (pendingReset) {
            resetCount++;
        }
        return TryResult.of(request.payload);
    }

    @Override
    public final boolean canContinue() {
        return true;
    }

    @Override
    public final boolean canContain(BlockNode block) {
        if (block instanceof ScrollEvent) {
            // Example: a start, one other request, then a ScrollEvent gives a count of 1, so
            // scrolling is set to false and the reset is disarmed. With a count of 0 or 2 the flag
            // is left alone.
            if (pendingReset && resetCount == 1) {
                stateMachine.scrolling = false;
                pendingReset = false;
            }
            return true;
        }
        return false;
    }
}
