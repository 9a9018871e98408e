/*
 * Static helpers that build strings from class names, numbers, URIs, files, fragments, parser
 * positions and preference values, plus small shortcuts for logging, layout inflation, copying map
 * values into intents and text views, and filling RequestParams. None keeps state; the
 * builder-based methods append to the caller's StringBuilder and return its whole contents, so
 * earlier text in the builder is kept.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small helper methods for string building, logging, views and intents.
 */
public class IntentUtils {

    /**
     * The builder is changed in place and the result includes anything it held before; for a
     * builder holding "x: " and String.class it returns "x: java.lang.String".
     */
    public static String appendClassName(Class cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }

    public static String appendClassNameAndText(Class cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
        return builder.toString();
    }

    /**
     * Subtracts offset, multiplies by scale, then adds extra; for value 10, offset 2, scale 3 and
     * extra 1 the result is (10 - 2) * 3 + 1 = 25.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float extra) {
        return (value - offset) * scale + extra;
    }

    /**
     * String.valueOf turns null into "null", so a null str counts as length 4; for null and add 2
     * it returns 6.
     */
    public static int lengthPlus(String str, int add) {
        return String.valueOf(str).length() + add;
    }

    public static String appendObjectClassName(Object obj, StringBuilder builder, String suffix) {
        builder.append(obj.getClass().getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * String concatenation prints a null uri as "null", and the same holds for the fragment and
     * file helpers below.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Gives the same text as joining with +, built through a StringBuffer.
     */
    public static String concatFile(String prefix, File file, String suffix) {
        return new StringBuffer().append(prefix).append(file).append(suffix).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndText(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    /**
     * Only parent supplies the context for the inflater; root and attach decide where the new view
     * is attached, so parent and root may differ.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilder(String a, int n, String b, int m, String c) {
        return new StringBuilder().append(a).append(n).append(b).append(m).append(c);
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * capacity only presizes the builder and never truncates the message; the three parts are
     * joined without separators and logged at warning level under tag.
     */
    public static void logWarning(int capacity, String p1, String p2, String p3, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(p1).append(p2).append(p3).toString());
    }

    /**
     * Unlike appendClassNameAndText, returns nothing; the caller reads the builder afterwards.
     */
    public static void appendClassNameTo(Class cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
    }

    /**
     * map.get(key) must be non-null, since toString is called on it directly; the value is stored
     * as a string extra under extraKey, which may differ from key.
     */
    public static void putExtraFromMap(HashMap map, String key, Intent intent, String extraKey) {
        intent.putExtra(extraKey, map.get(key).toString());
    }

    /**
     * Same non-null requirement as above; the map value's toString becomes the view's text.
     */
    public static void setTextFromMap(HashMap map, String key, TextView view) {
        view.setText(map.get(key).toString());
    }

    public static RequestParams requestParams(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    public static RequestParams requestParams(String k1, String v1, String k2, String v2) {
        RequestParams params = new RequestParams();
        params.put(k1, v1);
        params.put(k2, v2);
        return params;
    }

    public static String concatWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * SharedPreferences returns defValue when key is absent, so that default is what gets appended
     * for an unset key.
     */
    public static String appendPreference(SharedPreferences prefs, String key, String defValue, StringBuilder builder, String suffix) {
        builder.append(prefs.getString(key, defValue));
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }
}
