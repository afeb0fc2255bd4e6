package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): the decoder a track was to be
 * decoded with.
 */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
