package unnamed;

/**
 * Passes itself as zp's type argument, so members typed by it yield SelfTypedBase.
 */
public class SelfTypedBase extends zp<SelfTypedBase> {
}
