package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): an input that passes on the
 * positions of another one.
 */
public class TimeSource {
    private final TimeBase timeBase;

    public TimeSource(TimeBase timeBase) {
        this.timeBase = timeBase;
    }

    public long getStart() {
        return timeBase.getPosition();
    }

    public long getDuration() {
        return timeBase.getPeekPosition();
    }

    public long getLimit() {
        return timeBase.getLength();
    }
}
