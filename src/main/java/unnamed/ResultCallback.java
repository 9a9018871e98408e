/*
 * Base for callbacks that receive one result of type R through onResult.
 */
package unnamed;

public abstract class ResultCallback<R> {
	public abstract void onResult(R r);
}
