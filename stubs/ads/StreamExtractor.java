package ads;

import java.io.IOException;

/** Stand-in for a media3 extractor type (media3 is not served): reads one container format. */
public interface StreamExtractor {
    StreamExtractor getUnderlyingExtractor();

    boolean sniff(TimeBase input) throws IOException;

    /** Why the last sniff said no. */
    Object sniffFailureDetails();

    void init(ExtractorOutput output);

    int read(TimeBase input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
