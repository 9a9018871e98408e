/*
 * Frames numbered fields inside an Android Parcel as an int size, an int field id, then the data.
 * writeField closes the open field and reserves a zero size slot, which finishField later
 * overwrites with the length from that slot to the current position. hasField walks forward frame
 * by frame from position, jumping by each stored size until it meets the wanted id or runs out of
 * range. createSubParcel shares the three caches and starts at the current data position.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends IndexedParcel {
    public final SparseIntArray positions = new SparseIntArray();
    public int pendingStart = -1;
    public int position = 0;
    public int currentField = -1;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new BaseMap<String, Method>(), new BaseMap<String, Method>(), new BaseMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String indent, BaseMap<String, Method> readMethodCache, BaseMap<String, Method> writeMethodCache, BaseMap<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public boolean hasField(int fieldId) {
        while (position < endPosition) {
            if (currentField == fieldId) {
                return true;
            }
            if (String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            currentField = parcel.readInt();
            // Jumping by size lands on the next frame's header, because the stored size also
            // counts the two header ints.
            position += size;
        }
        return currentField == fieldId;
    }

    @Override
    public void writeField(int fieldId) {
        finishField();
        pendingStart = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void finishField() {
        int start = pendingStart;
        if (start >= 0) {
            int offset = positions.get(start);
            int end = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // Example: a slot at 100 and data ending at 124 store 24, which is 8 header bytes plus
            // 16 data bytes.
            parcel.writeInt(end - offset);
            parcel.setDataPosition(end);
        }
    }

    @Override
    public IndexedParcel createSubParcel() {
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                position == startPosition ? endPosition : position, indent + "  ", readMethodCache, writeMethodCache, classCache);
    }
}
