package barcode.aztec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kf.g_2;

import nf.b_2;

/**
 * This object renders an Aztec code as a matrix of booleans.
 */
public final class AztecWriter implements g_2 {

  /**
   * default constructor
   */
  public AztecWriter() {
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
  public b_2 a(final String contents, final kf.a_2 format, final int width,
               final int height, final Map hints) {
    // Defaults apply when no hint overrides them: ISO-8859-1 bytes, an error correction value of
    // 33 and a layer count of 0, all passed on unchanged.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;

    if (hints != null) {
      if (hints.containsKey(kf.c_2.CHARACTER_SET)) {
        // The hint is read through toString, so either a Charset or its name works; an unknown
        // name makes Charset.forName throw.
        charset = Charset.forName(hints.get(kf.c_2.CHARACTER_SET).toString());
      }

      if (hints.containsKey(kf.c_2.ERROR_CORRECTION)) {
        // A non-numeric hint throws NumberFormatException here, and the layers hint below behaves
        // the same way.
        eccPercent = Integer.parseInt(hints.get(kf.c_2.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(kf.c_2.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(kf.c_2.AZTEC_LAYERS).toString());
      }
    }

    return encodeWithParams(contents, format, width, height, charset, eccPercent, layers);
  }

  public static b_2 encodeWithParams(String contents,
                                     kf.a_2 format,
                                     int width,
                                     int height,
                                     Charset charset,
                                     int eccPercent,
                                     int layers) {
    if (format != kf.a_2.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    // Characters the charset cannot encode are replaced by getBytes, not rejected.
    mf.a_2 aztec = mf.c_2.d(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  public static b_2 renderMatrix(mf.a_2 aztec, int width, int height) {
    b_2 matrix = aztec.a();
    if (matrix == null) {
      throw new IllegalStateException();
    }

    int originalWidth = matrix.i();
    int originalHeight = matrix.g();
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

    b_2 newMatrix = new b_2(actualWidth, actualHeight);

    // Output coordinates start at the padding and advance by scale for each input module.
    for (int inY = 0, outY = topPadding; inY < originalHeight; inY++, outY += scale) {
      for (int inX = 0, outX = leftPadding; inX < originalWidth; inX++, outX += scale) {
        if (matrix.d(inX, inY)) {
          newMatrix.l(outX, outY, scale, scale);
        }
      }
    }
    return newMatrix;
  }
}
