/*
 * Keeps a list of converter entries and answers which targets a source type can be converted to.
 * findConverters holds the registry's lock while it scans the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {
    public final List<ConverterEntry<?, ?>> converters = new ArrayList();

    public static final class ConverterEntry<Z, R> {
        public final Class<Z> source;
        public final Class<R> target;
        public final ResourceTranscoder<Z, R> converter;

        public ConverterEntry(Class<Z> sourceClass, Class<R> targetClass, ResourceTranscoder<Z, R> converter) {
            this.source = sourceClass;
            this.target = targetClass;
            this.converter = converter;
        }

        public boolean accepts(Class<?> sourceFilter, Class<?> targetFilter) {
            // The entry's source must be the requested source or a supertype of it, and the
            // requested target must be the entry's target or a supertype of it.
            return this.source.isAssignableFrom(sourceFilter) && targetFilter.isAssignableFrom(this.target);
        }
    }

    public synchronized <Z, R> List<Class<R>> findConverters(Class<Z> sourceClass, Class<R> targetClass) {
        ArrayList<Class<R>> matches = new ArrayList<>();
        // A source that already is the target short-circuits. Example: String to CharSequence
        // returns [CharSequence] without checking any entry.
        if (targetClass.isAssignableFrom(sourceClass)) {
            matches.add(targetClass);
            return matches;
        }
        for (ConverterEntry<?, ?> entry : converters) {
            if (entry.accepts(sourceClass, targetClass)) {
                // targetClass is added once per matching entry, so two matching entries give two
                // equal elements.
                matches.add(targetClass);
            }
        }
        return matches;
    }
}
