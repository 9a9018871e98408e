package unnamed;

/**
 * Base for nq implementations; k() does nothing, so subclasses may skip it.
 */
@Deprecated
public abstract class AbstractResourceTarget<Z> implements nq<Z> {
  @Override
  public void k() {}
}
