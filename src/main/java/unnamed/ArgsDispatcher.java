/*
 * Callback contract that receives an int of flags and an array of positional arguments.
 */
package unnamed;

public interface ArgsDispatcher {

    void dispatch(int flags, Object[] args);
}
