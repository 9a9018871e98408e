// Stand-in for the analytics-measurement library's internals: the measurement utilities: value and name checks, and the hand-over of results to callbacks.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzw;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every check answers false, every method returning an object gives null, and the rest do nothing,
 * so no value passes validation and no callback receives a result.
 */
public class MeasurementUtils {
    public static boolean isReportableValue(Object value) {
        return false;
    }

    public static boolean isInvalidName(String name) {
        return false;
    }

    public static ArrayList<Bundle> toBundleList(List<zzw> properties) {
        return null;
    }

    public boolean isValidValue(String kind, String name, int maxLength, Object value) {
        return false;
    }

    public void putValue(Bundle bundle, String key, Object value) {
    }

    public void reportError(int error, String name, String value, int length) {
    }

    public Random getRandom() {
        return null;
    }

    public void sendString(BundleReceiver callback, String value) {
    }

    public void returnBundleList(BundleReceiver callback, ArrayList<Bundle> list) {
    }

    public void deliver(BundleReceiver callback, byte[] bytes) {
    }
}
