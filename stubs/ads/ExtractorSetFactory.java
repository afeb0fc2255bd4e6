package ads;

import android.net.Uri;
import java.util.Map;

/**
 * Stand-in for a media3 extractor type (media3 is not served): makes the extractors to try on a
 * stream.
 */
public interface ExtractorSetFactory {
    StreamExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
