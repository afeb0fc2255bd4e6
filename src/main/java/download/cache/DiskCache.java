/*
 * String-keyed disk cache contract: derive keys from editors, check and touch entries, resolve
 * paths, and open entry writers.
 */
package download.cache;

import java.io.IOException;

public interface DiskCache {

    String keyOf(Cache.Editor editor);

    boolean contains(String key);

    boolean touch(String key, long now) throws IOException;

    String resolvePath(String key, boolean silent) throws IOException;

    EntryOutputStream openWriter(Cache.Editor editor) throws IOException;

}
