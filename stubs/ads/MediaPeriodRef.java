package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): the media source whose timeline
 * changed.
 */
public interface MediaPeriodRef {
}
