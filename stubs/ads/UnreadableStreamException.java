package ads;

import android.net.Uri;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for a media3 extractor type (media3 is not served): no extractor could read the stream.
 */
public final class UnreadableStreamException extends IOException {
    public final Uri uri;
    public final List sniffFailures;

    public UnreadableStreamException(String message, Uri uri, List sniffFailures) {
        super(message);
        this.uri = uri;
        this.sniffFailures = sniffFailures;
    }
}
