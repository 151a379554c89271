/*
 * Renderer subclass with one shared instance; its constructor only forwards three ints to
 * Renderer.
 */
package unnamed;

/**
 * 占位实现：只向输出写入 0。
 */
public final class NoopRenderer extends Renderer {
    /** 共享实例。 */
    public static final NoopRenderer NONE = new NoopRenderer(0, 0, 3);

    @Override
    public final void render(Canvas2 canvas, Paint2 paint, OutputBuffer output, ClipRegion clip, DrawState state) {
        // Canvas, paint, clip and state are ignored.
        output.write(0);
    }

    public NoopRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
