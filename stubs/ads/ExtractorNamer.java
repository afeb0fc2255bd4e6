package ads;

import com.google.common.base.Function;

/**
 * Stand-in for a media3 extractor type (media3 is not served): names an extractor by its underlying
 * class.
 */
public final class ExtractorNamer implements Function<StreamExtractor, String> {
    @Override
    public String apply(StreamExtractor extractor) {
        return extractor.getUnderlyingExtractor().getClass().getSimpleName();
    }
}
