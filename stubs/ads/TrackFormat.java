package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): a track's format, by its MIME type.
 */
public class TrackFormat {
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return "Format(" + mimeType + ")";
    }
}
