package unnamed;

/**
 * A one-argument callback. MapBuildingAction passes it the finished id-to-label map.
 */
public interface ResultCallback3 extends Callable2 {
    Object invoke(Object obj);
}
