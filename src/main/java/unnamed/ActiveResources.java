/*
 * Tracks resources in use under their cache keys through weak references registered on a shared
 * reference queue, so a handle that is garbage collected gets enqueued there. activate registers
 * or replaces the reference for a key. onResourceReleased removes the entry and, when the resource
 * was kept and is cacheable, wraps it in a new handle and passes it to listener. The constructor
 * hands this instance to a QueueConsumer on a single background-priority thread. Both methods lock
 * on this instance while touching the map.
 */
package unnamed;

import android.os.Process;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResources {
    public final Map<CacheKey, ResourceWeakReference> activeResources = new HashMap();
    public final ReferenceQueue<ResourceHandle<?>> resourceQueue = new ReferenceQueue();
    public final boolean isMemoryCacheable;
    public ResourceHandle.ReleaseListener listener;

    /**
     * Holds the handle weakly but keeps a strong reference to its underlying resource only when
     * the handle is cacheable and retention was requested, so the resource survives the handle's
     * collection.
     */
    public static final class ResourceWeakReference extends WeakReference<ResourceHandle<?>> {
        public final CacheKey key;
        public final boolean cacheable;
        public Resource<?> resource;

        public ResourceWeakReference(CacheKey cacheKey, ResourceHandle<?> resourceHandle, ReferenceQueue<? super ResourceHandle<?>> referenceQueue, boolean retainResource) {
            super(resourceHandle, referenceQueue);
            Preconditions.checkNotNull(cacheKey, "Argument must not be null");
            this.key = cacheKey;
            Resource<?> retained;
            // Example: with isCacheable true and retainResource false, resource stays null, and
            // onResourceReleased later returns without notifying the listener.
            if (resourceHandle.isCacheable && retainResource) {
                retained = resourceHandle.resource;
                Preconditions.checkNotNull(retained, "Argument must not be null");
            } else {
                retained = null;
            }
            this.resource = retained;
            this.cacheable = resourceHandle.isCacheable;
        }
    }

    public ActiveResources(boolean isActiveResourceRetentionAllowed) {
        // Each thread this factory creates lowers itself to background priority before it runs its
        // task.
        Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {
                    public void run() {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }
                }, "glide-active-resources");
            }
        });
        this.isMemoryCacheable = isActiveResourceRetentionAllowed;
        // The consumer is started as the constructor's last step, after isMemoryCacheable is set.
        newSingleThreadExecutor.execute(new QueueConsumer(this));
    }

    public synchronized void activate(CacheKey cacheKey, ResourceHandle<?> resourceHandle) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(cacheKey, resourceHandle, this.resourceQueue, this.isMemoryCacheable);
        ResourceWeakReference previous = this.activeResources.put(cacheKey, resourceWeakReference);
        // Activating a key again drops the old reference's resource and clears it; a manual clear
        // does not enqueue the reference, so the old entry is not reported later.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public void onResourceReleased(ResourceWeakReference resourceWeakReference) {
        synchronized (this) {
            this.activeResources.remove(resourceWeakReference.key);
            // Entries that are not cacheable or hold no retained resource stop here, after
            // removal, with nothing passed on.
            if (!resourceWeakReference.cacheable || resourceWeakReference.resource == null) {
                return;
            }
        }
        // The listener is notified outside the lock.
        ResourceHandle resourceHandle = new ResourceHandle<>(resourceWeakReference.resource, true, false, resourceWeakReference.key, this.listener);
        this.listener.onResourceReleased(resourceWeakReference.key, resourceHandle);
    }
}
