package unnamed;

/**
 * Passes itself as BaseRequestOptions's type argument, so members typed by it yield SelfTypedBase.
 */
public class SelfTypedBase extends BaseRequestOptions<SelfTypedBase> {
}
