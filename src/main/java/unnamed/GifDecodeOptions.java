package unnamed;

/// 该类是显示Gif图像的的配置类
public final class GifDecodeOptions {

  /** Format used to decode the frames of an animated GIF image; defaults to {@link DecodeFormat#DEFAULT}. */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);


  /** Whether animation of GIF images is disabled; defaults to {@code false}. */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          Boolean.FALSE);
}
