package ads;

/**
 * Stand-in for a media3 extractor type (media3 is not served): the position an extractor asks to
 * seek to.
 */
public final class PositionHolder {
}
