/*
 * startNext first works out which resource classes the model can be decoded into and then
 * transcoded to the requested class, memoized per class triple in the registry's shared cache. It
 * then walks every pair of source key and resource class, builds a ResourceCacheKey and asks the
 * disk cache for a file. On the first hit it tries the File model loaders in order until one
 * yields LoadData whose data class has a load path, and starts that fetcher with this object as
 * callback. The indices are fields, so a later startNext resumes after the last pair and loader
 * tried. Results are reported with RESOURCE_DISK_CACHE as the source.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks up transformed resources of the current request in the disk cache and starts loading
 * the first cached file that one of the registered model loaders can handle.
 */
public class CachedResourceGenerator implements FetcherGenerator,
    DataFetcher.DataCallback<Object> {
  public final DecodeHelper<?> helper;
  public final Cancellable.FetcherCallback callback;

  public int sourceIndex;
  public List<ModelLoader<File, ?>> loaders;
  public int loaderIndex;
  public File cacheFile;

  /**
   * Starts at -1 so the first increment in the search loop selects class 0.
   */
  public int resolvedIndex = -1;
  public CacheKey sourceKey;
  public volatile ModelLoader.LoadData<?> currentLoadData;
  public ResourceCacheKey dataKey;

  public CachedResourceGenerator(DecodeHelper<?> helper, Cancellable.FetcherCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public boolean startNext() {
    List<CacheKey> sourceKeys = helper.getSourceKeys();
    if (sourceKeys.isEmpty()) {
      return false;
    }

    // 查找模型可转换得到的资源类：先查缓存，未命中时通过注册表计算并写入缓存
    Class<?> modelClass = helper.model.getClass();
    Class<?> requestedResourceClass = helper.resourceClass;
    Class<?> transformedClass = helper.transformedResourceClass;
    Registry registry = helper.glideContext.registry;
    ResourceClassCache classCache = registry.modelToResourceClassCache;
    // The reusable key is taken out with getAndSet(null) so no other thread mutates it during the
    // lookup; it is put back after the lookup.
    MultiClassKey classKey = classCache.keyRef.getAndSet(null);
    if (classKey == null) {
      classKey = new MultiClassKey(modelClass, requestedResourceClass, transformedClass);
    } else {
      classKey.firstClass = modelClass;
      classKey.secondClass = requestedResourceClass;
      classKey.thirdClass = transformedClass;
    }
    List resourceClasses;
    // Copied out under the map's lock; on a miss the list is computed and stored below.
    synchronized (classCache.resourceClasses) {
      resourceClasses = classCache.resourceClasses.getOrDefault(classKey, null);
    }
    classCache.keyRef.set(classKey);
    if (resourceClasses == null) {
      List foundClasses = new ArrayList<>();
      resourceClasses = foundClasses;
      List dataClasses;
      synchronized (registry.modelLoaderRegistry) {
        dataClasses = registry.modelLoaderRegistry.loaderRegistry.getDataClasses(modelClass);
      }
      for (Object dataClass : dataClasses) {
        for (Object registeredClass : registry.decoderRegistry
            .getResourceClasses((Class<?>) dataClass, requestedResourceClass)) {
          // A class is kept only if a transcoder to transformedClass exists; duplicates are
          // skipped, so two data classes decoding to the same resource class add it once.
          if (!registry.transcoderRegistry
              .findConverters((Class<?>) registeredClass, transformedClass).isEmpty()
              && !foundClasses.contains(registeredClass)) {
            foundClasses.add(registeredClass);
          }
        }
      }
      ResourceClassCache resultCache = registry.modelToResourceClassCache;
      List cachedClasses = Collections.unmodifiableList(resourceClasses);
      synchronized (resultCache.resourceClasses) {
        // A fresh key is stored because the shared reusable key is mutated by later lookups.
        resultCache.resourceClasses.put(
            new MultiClassKey(modelClass, requestedResourceClass, transformedClass), cachedClasses);
      }
    }

    if (resourceClasses.isEmpty()) {
      // With a File target an empty list ends the search quietly instead of throwing.
      if (File.class.equals(helper.transformedResourceClass)) {
        return false;
      }
      throw new IllegalStateException(
          "Failed to find any load path from " + helper.model.getClass() + " to "
              + helper.transformedResourceClass);
    }

    // Runs while there is no loader list or the current one is exhausted. Example: 2 source keys
    // and 3 classes visit (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), then return false.
    while (loaders == null || !hasNextModelLoader()) {
      resolvedIndex++;

      // 当 resourceClasses 遍历完毕
      if (resolvedIndex >= resourceClasses.size()) {
        sourceIndex++;
        if (sourceIndex >= sourceKeys.size()) {
          // 当所有的已经遍历完毕 返回 false
          return false;
        }
        resolvedIndex = 0;
      }

      CacheKey sourceKey = sourceKeys.get(sourceIndex); // 逐个取出sourceKeys
      Class<?> resourceClass = (Class<?>) resourceClasses.get(resolvedIndex);  // 逐个取出 resourceClasses

      // 根据 resourceClass 取出对应转换所需的转换类
      Transformation<?> transformation = helper.getTransformation(resourceClass);

      dataKey =
          new ResourceCacheKey(
              helper.glideContext.arrayPool,
              sourceKey,
              helper.signature,
              helper.width,
              helper.height,
              transformation,
              resourceClass,
              helper.options);
      cacheFile = helper.getDiskCache().getFile(dataKey);


      // A miss leaves loaders untouched, so the loop condition still holds and the next pair is
      // tried.
      if (cacheFile != null) {  // 当 cacheFile != null
        this.sourceKey = sourceKey; // 保存 sourceKey
        // An empty loader list makes hasNextModelLoader false, so the search moves on to the next
        // pair.
        loaders = helper.glideContext.registry.getModelLoaders(cacheFile); // 获取可能的 ModelLoader
        loaderIndex = 0;
      }
      // 当 cacheFile == null 则继续下次循环
    }

    // 先判断是否 符合要求的 modelLoaders.size() > loaderIndex
    // 循环
    currentLoadData = null;
    // Stays false if no loader for this file builds LoadData with a load path; the loaders are
    // then exhausted, and the next call resumes with the next pair.
    boolean started = false;
    // 当 没有开始 且还有 dataFetcher 可以使用
    while (!started && hasNextModelLoader()) {
      // 首次循环为 0
      ModelLoader<File, ?> modelLoader = loaders.get(loaderIndex++);
      // 创建 LoadData
      currentLoadData =
          modelLoader.buildLoadData(cacheFile, helper.width, helper.height,
              helper.options);
      // 当 currentLoadData != null 且其 fetcher 的 dataClass 有可用的加载路径
      if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
        started = true;
        currentLoadData.fetcher.loadData(helper.priority, this);
      }
    }
    return started;
  }

  private boolean hasNextModelLoader() {
    return loaderIndex < loaders.size();
  }

  @Override
  public void cancel() {
    // The volatile field is read once so the null check and cancel act on the same LoadData.
    ModelLoader.LoadData<?> local = currentLoadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onFetcherReady(sourceKey, data, currentLoadData.fetcher, DataSource.RESOURCE_DISK_CACHE,
        dataKey);
  }

  @Override
  public void onLoadFailed(Exception e) {
    callback.onFetcherFailed(dataKey, e, currentLoadData.fetcher,
        DataSource.RESOURCE_DISK_CACHE);
  }
}
