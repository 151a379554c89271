/*
 * Produces a value for a ripple host node, chosen by kind. Kind 0 reconciles the node with the
 * ripple configuration read from its modifier local. A present configuration creates and attaches
 * a RippleNode once. An absent one detaches any existing node and clears the field. Each ripple it
 * builds receives a kind-1 instance of this class as a callback.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

/**
 * A {@link ValueProducer} over a {@link DeferredAttachNode}. {@link #kind} 0 adds or removes the
 * node's ripple to match the current ripple configuration; other kinds read the configuration and
 * return {@link MailScreensKt#NONE}.
 */
public final class ToggleRunnable implements ValueProducer {
    public final byte kind;
    public final DeferredAttachNode owner;

    public ToggleRunnable(DeferredAttachNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        DeferredAttachNode ctx = this.owner;

        switch (b) {
            case 0: {
                RippleConfiguration config = (RippleConfiguration) CommonUtils.readModifierLocal(ctx, RippleLocals.CONFIGURATION);
                RippleNode existing = ctx.rippleNode;
                if (config != null) {
                    // A ripple is created only when none is attached, so repeated calls with a
                    // configuration never add a second one.
                    if (existing == null) {
                        RippleColorProducer rippleImpl = new RippleColorProducer(ctx);
                        // Given to the ripple as a callback. Kind 1 reads the configuration on
                        // each call and returns NONE.
                        ToggleRunnable attach = new ToggleRunnable(ctx, (byte) 1);
                        InteractionSource source = ctx.interactionSource;
                        boolean enabled = ctx.isEnabled;
                        float radius = ctx.radius;
                        ColorSpec color = RippleDefaults.COLOR;
                        RippleNode node = new RippleNode(source, enabled, radius, rippleImpl, attach);
                        ctx.addRipple(node);
                        ctx.rippleNode = node;
                    }
                } else {
                    if (existing != null) {
                        ctx.removeRipple(existing);
                    }
                    // Cleared even when nothing was attached, so the field is null whenever no
                    // configuration is present.
                    ctx.rippleNode = null;
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                RippleConfiguration config = (RippleConfiguration) CommonUtils.readModifierLocal(ctx, RippleLocals.CONFIGURATION);
                return MailScreensKt.NONE;
            }
        }
    }
}
