package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): an extractor whose seeking can be
 * turned off.
 */
public interface SeekableStreamExtractor extends StreamExtractor {
    void disableSeeking();
}
