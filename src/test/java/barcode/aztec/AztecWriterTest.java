/*
 * Checks AztecWriter's output through ZXing's BitMatrix. A requested size of zero returns the bare
 * symbol, and a larger size scales it by a whole number of pixels and centres it. Longer text or
 * an AZTEC_LAYERS hint gives a larger symbol. A non-numeric hint value or a format other than
 * AZTEC throws.
 */
package barcode.aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

import org.junit.Test;

public class AztecWriterTest {
    private final AztecWriter writer = new AztecWriter();

    @Test
    public void encodesShortTextScaledAndCentred() {
        BitMatrix symbol = writer.encode("ABC", BarcodeFormat.AZTEC, 0, 0);
        assertEquals(15, symbol.getWidth());
        assertEquals(15, symbol.getHeight());

        // 100x80 holds the 15x15 symbol 5 times over, with 12 pixels left and 2 on top.
        BitMatrix scaled = writer.encode("ABC", BarcodeFormat.AZTEC, 100, 80);
        assertEquals(100, scaled.getWidth());
        assertEquals(80, scaled.getHeight());
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                // The scale is min(100/15, 80/15) = 5 and the symbol spans 75 pixels, so the
                // margins are (100-75)/2 = 12 and (80-75)/2 = 2; offset 0 and offset 4 test the
                // first and last pixel of each 5x5 cell.
                assertEquals(symbol.get(x, y), scaled.get(12 + 5 * x, 2 + 5 * y));
                assertEquals(symbol.get(x, y), scaled.get(16 + 5 * x, 6 + 5 * y));
            }
        }
        // Column 11 lies just left of the 12-pixel margin, so it must be blank.
        assertEquals(false, scaled.get(11, 40));
    }

    @Test
    public void encodesLongerTextAndHonoursHints() {
        String longer = "https://example.com/some/longer/path?x=1";
        assertEquals(23, writer.encode(longer, BarcodeFormat.AZTEC, 0, 0).getWidth());
        // Two compact layers give a 19x19 symbol even for a short text.
        Map<EncodeHintType, String> layers = Map.of(EncodeHintType.AZTEC_LAYERS, "-2");
        assertEquals(19, writer.encode("ABC", BarcodeFormat.AZTEC, 0, 0, layers).getWidth());
        // The hint value is parsed as a number, so "x" fails with NumberFormatException rather
        // than being ignored.
        assertThrows(NumberFormatException.class,
                () -> writer.encode("ABC", BarcodeFormat.AZTEC, 0, 0, Map.of(EncodeHintType.ERROR_CORRECTION, "x")));
        IllegalArgumentException wrongFormat = assertThrows(IllegalArgumentException.class,
                () -> writer.encode("ABC", BarcodeFormat.QR_CODE, 0, 0));
        // The message names the rejected format, here QR_CODE.
        assertEquals("Can only encode AZTEC, but got QR_CODE", wrongFormat.getMessage());
    }
}
