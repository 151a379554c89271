package unnamed;

public interface ChunkReader {
  long calculate(IntBounds bounds, long size, LayoutDirectionKind direction, long contentSize);
}
