/*
 * Exception describing a decoder that failed to start: the decoder or MIME type name, whether a
 * secure decoder was needed, the codec info and diagnostics. The two format-based constructors
 * build the message and diagnostic string and then delegate to the full constructor. copyWith
 * rebuilds an instance field by field from another one.
 */
package ads;

import android.media.MediaCodec;

/** Thrown when a failure occurs instantiating a decoder. */
public final class DecoderInitException extends Exception {

  /**
   * Holds the codec name when built from a CodecInfo, but the format's MIME type when built from
   * the error-code constructor.
   */
  public final String decoderName;

  public final boolean secureDecoderRequired;

  /**
   * Null when the error-code constructor was used.
   */
  public final CodecInfo decoderInfo;

  /** An optional developer-readable diagnostic information string. May be null. */
  public final String diagnosticInfo;

  public DecoderInitException(
      String message,
      Throwable cause,
      String decoderName,
      boolean secureDecoderRequired,
      CodecInfo decoderInfo,
      String diagnosticInfo,
      DecoderInitException fallbackDecoderInitException) {
    super(message, cause);
    this.decoderName = decoderName;
    this.secureDecoderRequired = secureDecoderRequired;
    this.decoderInfo = decoderInfo;
    this.diagnosticInfo = diagnosticInfo;
  }

  /** Creates a copy of the given exception; the fallback exception is not retained. */
  public static DecoderInitException copyWith(
      DecoderInitException decoderInitException,
      DecoderInitException fallbackDecoderInitException) {
    return new DecoderInitException(
        decoderInitException.getMessage(),
        decoderInitException.getCause(),
        decoderInitException.decoderName,
        decoderInitException.secureDecoderRequired,
        decoderInitException.decoderInfo,
        decoderInitException.diagnosticInfo,
        fallbackDecoderInitException);
  }

  /**
   * For errorCode -5 this gives the message "Decoder init failed: [-5], <format>" and a diagnostic
   * string ending in "_neg_5", because Math.abs drops the sign from the suffix.
   */
  public DecoderInitException(
      TrackFormat format, Throwable cause, boolean secureDecoderRequired, int errorCode) {
    this(
        "Decoder init failed: [" + errorCode + "], " + format,
        cause,
        format.mimeType,
        secureDecoderRequired,
        /* decoderInfo= */ null,
        "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_" + Math.abs(errorCode),
        /* fallbackDecoderInitException= */ null);
  }

  public DecoderInitException(
      TrackFormat format,
      Throwable cause,
      boolean secureDecoderRequired,
      CodecInfo decoderInfo) {
    // decoderInfo must be non-null here because its name goes into the message. Diagnostic info is
    // read only when the cause is a MediaCodec.CodecException and is null otherwise.
    this(
        "Decoder init failed: " + decoderInfo.name + ", " + format,
        cause,
        format.mimeType,
        secureDecoderRequired,
        decoderInfo,
        cause instanceof MediaCodec.CodecException
            ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
            : null,
        /* fallbackDecoderInitException= */ null);
  }
}
