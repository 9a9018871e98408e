/*
 * Pairs a model-loader registry, built from a pool of throwable lists, with a per-class table of
 * loader entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
	public final ModelEntries entries;
	public final ModelLoaderRegistry loaderRegistry;

	public ModelRegistry(Pool<List<Throwable>> throwableListPool) {
		this.loaderRegistry = new ModelLoaderRegistry(throwableListPool);
		this.entries = new ModelEntries();
	}

	public static class ModelEntries {
		/**
		 * Keyed by model class, so each class has at most one Entry.
		 */
		public final Map<Class<?>, Entry<?>> entriesByClass = new HashMap<>();

		public static class Entry<Model> {
			public final List<ModelLoader<Model, ?>> loaders;

			/**
			 * Keeps the caller's list reference, so later changes to that list show here.
			 */
			public Entry(List<ModelLoader<Model, ?>> loaders) {
				this.loaders = loaders;
			}
		}
	}
}
