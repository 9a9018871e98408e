/*
 * Key of up to three classes for hashed lookups, with equals and hashCode both using all three
 * fields. The first and second classes must be non-null; the third may be null.
 */
package unnamed;

public class MultiClassKey {
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    /**
     * Leaves all fields null; they must be set before equals or hashCode is used, because both
     * dereference the first two.
     */
    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly this class, so a subclass instance is never equal to a MultiClassKey.
        if (object == null || MultiClassKey.class != object.getClass()) {
            return false;
        }
        MultiClassKey key = (MultiClassKey) object;

        if (!firstClass.equals(key.firstClass)) {
            return false;
        }

        if (!secondClass.equals(key.secondClass)) {
            return false;
        }

        if (!Util.bothNullOrEqual(thirdClass, key.thirdClass)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int firstHash = firstClass.hashCode();

        // Combines the hashes as (h1*31 + h2)*31 + h3, where a null third class counts as 0; for
        // example h1=1, h2=2, h3=3 gives (31+2)*31+3 = 1026.
        int result = (firstHash * 31 + secondClass.hashCode()) * 31;
        Class<?> thirdClass = this.thirdClass;
        int thirdHash = (thirdClass != null) ? thirdClass.hashCode() : 0;

        return result + thirdHash;
    }

    @Override
    public String toString() {
        // Only the first and second classes are printed; the third is left out of the text.
        return IntentUtils.newBuilder("MultiClassKey{first=").append(this.firstClass).append(", second=").append(this.secondClass).append('}').toString();
    }
}
