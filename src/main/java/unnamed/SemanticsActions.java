package unnamed;

/** ui's semantics actions the scroll-capture walk reads: scrolling by an offset, as a two-argument suspend function. */
public final class SemanticsActions {
    public static final SemanticsKey scrollBy = new SemanticsKey(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getScrollByOffset(),
            action -> (Lambda2) (offset, continuation) -> ((kotlin.jvm.functions.Function2) action).invoke(offset, continuation));

    private SemanticsActions() {
    }
}
