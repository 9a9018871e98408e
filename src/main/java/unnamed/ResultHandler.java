/*
 * Callbacks for a load's outcome: onResult gets the loaded resource and its data source, and
 * onFailure gets the exception.
 */
package unnamed;

public interface ResultHandler<R> {
    public boolean onResult(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    public boolean onFailure(LoadException exception, Object model, Target<R> target, boolean isFirstResource);
}
