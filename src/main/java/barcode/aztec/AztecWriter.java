package barcode.aztec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

/**
 * This object renders an Aztec code as a matrix of booleans.
 */
public final class AztecWriter implements Writer {

  /**
   * default constructor
   */
  public AztecWriter() {
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Encode the contents following specified format.
   * {@code width} and {@code height} are required size. This method may return bigger size
   * {@code BitMatrix} when specified size is too small.
   * <p>
   * Specify character set, {@code CHARACTER_SET}, error correction level,
   * {@code ERROR_CORRECTION}, or aztec layers, {@code AZTEC_LAYERS}, using hints if desired.
   *
   * @param contents - The contents to encode.
   * @param format   - The format to encode the contents to.
   * @param width    - The preferred width in pixels.
   * @param height   - The preferred height in pixels.
   * @param hints    - Additional parameters for encoding.
   * @return {@code BitMatrix} - The generated {@code BitMatrix}.
   * @throws IllegalArgumentException - If {@code BarCodeFormat} is not {@code AZTEC}.
   */
  @Override
  public BitMatrix encode(final String contents, final BarcodeFormat format, final int width,
               final int height, final Map hints) {
    // Defaults apply when no hint overrides them: ISO-8859-1 bytes, an error correction value of
    // 33 and a layer count of 0, all passed on unchanged.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = Encoder.DEFAULT_EC_PERCENT;
    int layers = Encoder.DEFAULT_AZTEC_LAYERS;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // The hint is read through toString, so either a Charset or its name works; an unknown
        // name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // A non-numeric hint throws NumberFormatException here, and the layers hint below behaves
        // the same way.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }

    return encodeWithParams(contents, format, width, height, charset, eccPercent, layers);
  }

  public static BitMatrix encodeWithParams(String contents,
                                     BarcodeFormat format,
                                     int width,
                                     int height,
                                     Charset charset,
                                     int eccPercent,
                                     int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // Characters the charset cannot encode are replaced by getBytes, not rejected.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  public static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }

    int originalWidth = matrix.getWidth();
    int originalHeight = matrix.getHeight();
    // A requested size smaller than the symbol is raised to the symbol size, so the result is
    // never smaller than the unscaled code.
    int actualWidth = Math.max(width, originalWidth);
    int actualHeight = Math.max(height, originalHeight);

    // An integer scale keeps every module the same square size, and leftover pixels become a
    // centering margin. Example: a 23x23 symbol at 100x80 gives scale min(4, 3) = 3, left padding
    // (100 - 69) / 2 = 15 and top padding (80 - 69) / 2 = 5.
    int scale = Math.min(actualWidth / originalWidth, actualHeight / originalHeight);
    int leftPadding = (actualWidth - (originalWidth * scale)) / 2;
    int topPadding = (actualHeight - (originalHeight * scale)) / 2;

    BitMatrix newMatrix = new BitMatrix(actualWidth, actualHeight);

    // Output coordinates start at the padding and advance by scale for each input module.
    for (int inY = 0, outY = topPadding; inY < originalHeight; inY++, outY += scale) {
      for (int inX = 0, outX = leftPadding; inX < originalWidth; inX++, outX += scale) {
        if (matrix.get(inX, inY)) {
          newMatrix.setRegion(outX, outY, scale, scale);
        }
      }
    }
    return newMatrix;
  }
}
