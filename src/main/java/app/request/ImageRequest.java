package app.request;

/**
 * The image load that an ImageTarget currently holds.
 */
public class ImageRequest {
}
