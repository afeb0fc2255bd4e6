package ads;

import android.net.Uri;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for a media3 extractor type (media3 is not served): picks the extractor for a
 * progressive stream and reads through it.
 */
public interface ExtractorAdapter {
    void init(DataReader dataReader, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output)
            throws IOException;

    void release();

    void disableSeeking();

    long getCurrentInputPosition();

    void seek(long position, long timeUs);

    int read(PositionHolder positionHolder) throws IOException;
}
