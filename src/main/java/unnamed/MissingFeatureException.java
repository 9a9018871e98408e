/*
 * Unsupported-operation error that carries the absent Feature. Each getMessage call builds
 * "Missing " plus the feature's string form, or "null". The capacity 8 matches the prefix length.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
	public final Feature feature;

	public MissingFeatureException(Feature feature) {
		this.feature = feature;
	}

	@Override
	public final String getMessage() {
		String name = String.valueOf(this.feature);
		return new StringBuilder(8 + name.length()).append("Missing ").append(name).toString();
	}
}
