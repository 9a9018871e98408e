package unnamed;

/**
 * Holds a state store together with a stored timestamp.
 */
public final class TimestampHolder {

  public TimestampHolder(StateStore stateStore) {
    Preconditions.checkNotNull(stateStore);
    this.stateStore = stateStore;
  }

  /**
   * Fixed at construction; timestamp starts at 0 until assigned.
   */
  public final StateStore stateStore;
  /** Stored timestamp */
  public long timestamp;
}
