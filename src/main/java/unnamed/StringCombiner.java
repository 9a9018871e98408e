/*
 * Declares one operation that merges two strings into a single resulting string.
 */
package unnamed;

public interface StringCombiner {
    String combine(String elem1, String elem2);
}
