/*
 * Array-pool strategy for int arrays: a length is an element count, each element counts as 4
 * bytes, and new arrays start zero-filled.
 */
package unnamed;

public final class IntegerArrayPool implements ArrayPoolStrategy<int[]> {


    @Override
    public int getElementLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeBytes() {
        return 4;
    }

    @Override
    public String getPoolName() {
        return "IntegerArrayPool";
    }
}
