/*
 * Holds a map from MultiClassKey to converter chains, an atomic pending key, and a shared
 * EMPTY_CHAIN whose single step passes Object through unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoaderRegistry {
    public static final ConverterChain<?, ?, ?> EMPTY_CHAIN = new ConverterChain<>(Object.class, Object.class, Object.class, Collections.singletonList(new ConverterStep<>(Object.class, Object.class, Object.class, Collections.emptyList(), new PassThroughConverter<Object>(), null)), null);
    public final BaseMap<MultiClassKey, ConverterChain<?, ?, ?>> loaders = new BaseMap<>();
    public final AtomicReference<MultiClassKey> pendingKey = new AtomicReference<>();
}
