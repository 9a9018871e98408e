/*
 * Declares a single no-argument check that answers with a boolean whenever it is called.
 */
package unnamed;

public interface ConditionCheck {
    public boolean check();
}
