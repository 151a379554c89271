/*
 * Declares an abstract base that adds nothing to the Event interface it implements.
 */
package unnamed;

public abstract class AbstractSubject implements Event {}
