/*
 * Interface for objects that hand out a DataBuffer through getBuffer.
 */
package unnamed;

public interface DataSourceProvider {
    DataBuffer getBuffer();
}
