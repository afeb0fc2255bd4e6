package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): where an extractor puts the tracks
 * it reads.
 */
public interface ExtractorOutput {
}
