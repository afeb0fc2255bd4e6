package ads;

/** Stand-in for a media3 extractor type (media3 is not served): a media timeline. */
public interface TimelineSnapshot {
}
