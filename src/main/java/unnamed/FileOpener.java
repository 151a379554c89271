/*
 * Single-method interface that turns a string argument into a Database through open.
 */
package unnamed;

public interface FileOpener {

    Database open(String str);
}
