// Stand-in for the versioned parcelable library's internals: the versioned parcel base that the renamed parcel-backed parcel extends.
package unnamed;

import java.lang.reflect.Method;

public abstract class IndexedParcel {
    public final BaseMap<String, Method> readMethodCache;
    public final BaseMap<String, Method> writeMethodCache;
    public final BaseMap<String, Class> classCache;

    public IndexedParcel(BaseMap<String, Method> readMethodCache, BaseMap<String, Method> writeMethodCache, BaseMap<String, Class> classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    public abstract boolean hasField(int fieldId);

    public abstract void writeField(int fieldId);

    public abstract void finishField();

    public abstract IndexedParcel createSubParcel();
}
