// Stand-in for the image-loading library's internals: the static helpers (sizes, equality, queues) the internals call.
package unnamed;

import android.graphics.Bitmap;

import java.util.Queue;

public final class Util {
    public static boolean isValidDimensions(int width, int height) {
        // Unlike Glide's Util, sizes are never valid here and two nulls never count as equal.
        return false;
    }

    public static boolean bothNullOrEqual(Object a, Object b) {
        return false;
    }

    public static boolean areEqual(Object a, Object b) {
        return false;
    }

    public static <T> Queue<T> createQueue(int size) {
        return null;
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        return 0;
    }
}
