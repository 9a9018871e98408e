/*
 * Self-typed base for request builders that starts with a shared empty transition factory and
 * offers two shallow copies: clone returns an Object, copy returns the builder's own subtype.
 */
package unnamed;

public abstract class RequestBuilder<CHILD extends RequestBuilder<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {

  public TransitionFactory<? super TranscodeType> transition = (TransitionFactory<? super TranscodeType>) EmptyHolder.EMPTY_FACTORY;

  @SuppressWarnings("unchecked")
  public Object clone() {
    try {
      // super.clone copies fields shallowly, so the copy shares the transition factory with the
      // original.
      return (RequestBuilder) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a clone of this object.
   */
  @SuppressWarnings({"CheckResult", "unchecked"})
  public final CHILD copy() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Never happens for this class.
      throw new RuntimeException(e);
    }
  }
}
