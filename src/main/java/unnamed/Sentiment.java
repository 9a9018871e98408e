package unnamed;

/**
 * Possible sentiment values.
 */
public enum Sentiment {
    /**
     * Declaration order fixes ordinal(): POSITIVE 0, NEUTRAL 1, NEGATIVE 2.
     */
    POSITIVE, NEUTRAL, NEGATIVE
}
