package unnamed;

/**
 * Base for ResourceTarget implementations; k() does nothing, so subclasses may skip it.
 */
@Deprecated
public abstract class AbstractResourceTarget<Z> implements ResourceTarget<Z> {
  @Override
  public void k() {}
}
