package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): an extractor input, by its read,
 * peek and end positions.
 */
public interface TimeBase {
    long getPosition();

    long getPeekPosition();

    long getLength();

    void resetPeekPosition();
}
