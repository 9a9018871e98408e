package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
	public final Feature feature;

	public MissingFeatureException(Feature paramFeature) {
		this.feature = paramFeature;
	}

	@Override
	public final String getMessage() {
		String str1 = String.valueOf(this.feature);
		String str2 = new StringBuilder(8 + str1.length()).append("Missing ").append(str1).toString();
		return str2;
	}
}
