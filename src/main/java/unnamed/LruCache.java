/*
 * Bounded map that evicts the least recently accessed entries first. The access-ordered
 * LinkedHashMap keeps the oldest entry at the head of its iterator, so trimToSize removes entries
 * from there until currentSize fits the limit. Each item counts as size 1 unless getSize is
 * overridden.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public final Map<T, Y> cache = new LinkedHashMap<T, Y>(100,0.75f,true);
    public long maxSize;
    public long currentSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Y get(T key){
        return cache.get(key);
    }

    public synchronized Y put(T key, Y value){
        long itemSize = getSize(value);
        // An item as large as the whole cache is never stored. It is reported as evicted at once
        // and null is returned, so with maxSize 1 and the default size of 1 nothing is kept.
        if(itemSize>=maxSize){
           onItemEvicted(key,value);
           return null;
        }
        if(value!=null)
            currentSize+=itemSize;
        Y oldItem=cache.put(key,value);
        if(oldItem!=null){
            currentSize-=getSize(oldItem);
            if(!oldItem.equals(value))
                onItemEvicted(key,oldItem);
        }
        trimToSize(maxSize);
        return oldItem;
    }

    public int getSize(Y item){
        return 1;
    }

    public void onItemEvicted(T key, Y item) {
        // optional to override
    }

    public synchronized void trimToSize(long size){
        while (currentSize>size){
            Iterator<Map.Entry<T, Y>> iterator = cache.entrySet().iterator();
            Map.Entry<T, Y> next = iterator.next();
            Y value = next.getValue();
            currentSize-=getSize(value);

            T key = next.getKey();
            iterator.remove();
            onItemEvicted(key,value);
        }
    }
}
