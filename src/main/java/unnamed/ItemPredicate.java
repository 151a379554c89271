/*
 * Tests one Event and answers with a boxed Boolean.
 */
package unnamed;

public interface ItemPredicate {
    Boolean test(Event t1);
}
