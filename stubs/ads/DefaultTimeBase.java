package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): the input over a stream from a
 * position, of a given length.
 */
public final class DefaultTimeBase implements TimeBase {
    private final long position;
    private final long length;
    private long peekPosition;

    public DefaultTimeBase(DataReader dataReader, long position, long length) {
        this.position = position;
        this.length = length;
        this.peekPosition = position;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }
}
