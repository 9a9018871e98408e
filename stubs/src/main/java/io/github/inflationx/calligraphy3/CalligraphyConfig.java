// Stand-in for io.github.inflationx.calligraphy3.CalligraphyConfig: the default font asset path and the view attribute that names a font.
package io.github.inflationx.calligraphy3;

public class CalligraphyConfig {
    private final String fontPath;
    private final int attrId;

    private CalligraphyConfig(Builder builder) {
        fontPath = builder.fontPath;
        attrId = builder.attrId;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getAttrId() {
        return attrId;
    }

    public static class Builder {
        private String fontPath;
        /**
         * Starts at 0, which makes the interceptor skip the attribute lookup, while the real
         * builder defaults to the library's fontPath attribute.
         */
        private int attrId;

        public Builder setDefaultFontPath(String fontAssetPath) {
            fontPath = fontAssetPath;
            return this;
        }

        public Builder setFontAttrId(int fontAttrId) {
            attrId = fontAttrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
