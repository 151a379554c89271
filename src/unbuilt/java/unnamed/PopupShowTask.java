/*
 * Runnable posted for a ToolbarDecor. Variant 0 flushes queued panel refreshes and clears the
 * pending state. Other variants show the popup and fade the content in when fading is enabled and
 * the anchor is laid out; otherwise they show it at full alpha.
 */
package unnamed;

import android.view.View;

public final class PopupShowTask implements Runnable {
    public final byte variant;
    public final ToolbarDecor owner;

    public PopupShowTask(ToolbarDecor toolbarDecor, byte variant) {
        this.variant = variant;
        this.owner = toolbarDecor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ToolbarDecor toolbarDecor = this.owner;
                // Example: pendingFlags 4097 has both bit 1 and bit 4096 set, so panels 0 and 108
                // both refresh before the flags reset to 0.
                if ((toolbarDecor.pendingFlags & 1) != 0) {
                    toolbarDecor.refreshPanel(0);
                }
                if ((toolbarDecor.pendingFlags & 4096) != 0) {
                    toolbarDecor.refreshPanel(108);
                }
                toolbarDecor.pendingPosted = false;
                toolbarDecor.pendingFlags = 0;
                return;
            default:
                this.owner.popup.showAtLocation(this.owner.contentView, 55, 0, 0);
                // Any earlier fade animation is acted on before a new one replaces it in
                // fadeAnimation.
                vq9 running = this.owner.fadeAnimation;
                if (running != null) {
                    running.b();
                }
                if (this.owner.fadeEnabled) {
                    View view = this.owner.anchorView;
                    if (view != null && view.isLaidOut()) {
                        this.owner.contentView.setAlpha(0.0f);
                        ToolbarDecor decor = this.owner;
                        vq9 animator = aq9.a(decor.contentView);
                        animator.a(1.0f);
                        decor.fadeAnimation = animator;
                        animator.d(new AnimatorEndListener(this, (byte) 0));
                        return;
                    }
                }
                // The 0 passed to setVisibility is View.VISIBLE.
                this.owner.contentView.setAlpha(1.0f);
                this.owner.contentView.setVisibility(0);
                return;
        }
    }
}
