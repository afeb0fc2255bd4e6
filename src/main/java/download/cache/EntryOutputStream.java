/*
 * Abstract closeable writer for a cache entry that can seek to a byte position, write array ranges
 * and flush.
 */
package download.cache;

import java.io.Closeable;
import java.io.IOException;

public abstract class EntryOutputStream implements Closeable {

    public abstract void seek(long position) throws IOException;

    public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;

    public abstract void flush() throws IOException;
}
