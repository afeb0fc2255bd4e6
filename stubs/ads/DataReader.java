package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): the stream an extractor input reads
 * from.
 */
public interface DataReader {
}
