package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Binds a node to its view's shared InsetsHolder, counting attached nodes so the last detach
 * releases the view's listeners.
 */
public final class ComposeViewAttachment extends InsetsModifierNode {
    public Lambda1 provider;
    public InsetsHolder boundInfo;

    @Override
    public final void onAttach() {
        View view = CloseUtils.requireView(this);
        WeakHashMap holders = InsetsHolder.viewMap;
        InsetsHolder holder = InsetsHolders.current(view);
        // Each attach adds one accessor; onDetach removes one.
        holder.incrementAccessors(view);
        IntrinsicSizeProvider newProvider = (IntrinsicSizeProvider) provider.invoke(holder);
        // onInsetsChanged runs only when the provider yields a different value.
        if (!Objects2.areEqual(newProvider, insets)) {
            insets = newProvider;
            onInsetsChanged();
        }
        // Kept so onDetach decrements the same holder that was incremented.
        this.boundInfo = holder;
        super.onAttach();
    }

    @Override
    public final void onDetach() {
        View view = CloseUtils.requireView(this);
        InsetsHolder info = this.boundInfo;
        // Listeners are removed only when the count reaches exactly zero.
        if (info != null && --info.accessCount == 0) {
            WeakHashMap registry = ViewCompatState.viewRegistry;
            WindowInsetsApi.setOnApplyWindowInsetsListener(view, null);
            InsetsAnimationHolder.setAnimationCallback(view, null);
            view.removeOnAttachStateChangeListener(info.attachListener);
        }
        super.onDetach();
    }

    public ComposeViewAttachment(IntrinsicSizeProvider insets) {
        super(insets);
    }
}
