/*
 * Bridges PlaybackListener callbacks to the owner: onShown and onHidden both call refresh, and
 * onReset does nothing.
 */
package unnamed;

public final class PlaybackListenerAdapter implements PlaybackListener {
    public final RefreshTarget owner;

    public PlaybackListenerAdapter(RefreshTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onHidden() {
        this.owner.refresh();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShown() {
        this.owner.refresh();
    }
}
