package output;

import java.io.ByteArrayOutputStream;

/**
 * The bytes a ByteFilter writes, collected in memory.
 */
public class OutputBuffer extends ByteArrayOutputStream {
}
