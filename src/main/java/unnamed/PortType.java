package unnamed;

/**
 * The kind of port a port row is added as (ConsentUiTask kind 12 hands the row's chosen type on
 * to its add callback); the first commit names the type and no member of it.
 */
public interface PortType {
}
