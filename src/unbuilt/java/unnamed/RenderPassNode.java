/*
 * Render step that takes the context's first object and moves it from the state's object set into
 * its cache vector.
 */
package unnamed;


public final class RenderPassNode extends AbstractOp {
	public static final RenderPassNode instance = new RenderPassNode(0, 1, 1);

	@Override
	public final void render(Canvas2 ctx, Paint2 paint, OutputBuffer out, ClipRegion state, DrawState target) {
		Primitive dc = (Primitive) ctx.getObject(0);
		((ObjectSet) state.objects).remove(dc);
		((MutableVector) state.cache).add(dc);
	}

	public RenderPassNode(int i, int j, int k) {
		super(i, j, k);
	}
}
