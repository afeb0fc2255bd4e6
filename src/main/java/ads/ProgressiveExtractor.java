/*
 * Adapts a set of candidate stream extractors to progressive reads. init wraps the data reader in
 * a position-tracking input and picks an extractor by sniffing, unless exactly one candidate is
 * offered. read and seek forward to the chosen extractor and need init to have run first. The
 * chosen extractor survives later init calls until release, so re-initializing only replaces the
 * input.
 */
package ads;

import android.net.Uri;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.EOFException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ProgressiveExtractor implements ExtractorAdapter {
    public final ExtractorSetFactory extractorsFactory;
    public StreamExtractor extractor;
    public TimeBase input;

    public ProgressiveExtractor(ExtractorSetFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final long getCurrentInputPosition() {
        // Returns -1 before init or after release, when there is no input.
        TimeBase timeBase = this.input;
        if (timeBase != null) {
            return timeBase.getPosition();
        }
        return -1L;
    }

    @Override
    public final void disableSeeking() {
        StreamExtractor current = this.extractor;
        if (current != null) {
            StreamExtractor underlying = current.getUnderlyingExtractor();
            // Seeking can be disabled only on a seekable underlying extractor; other extractors
            // are left unchanged.
            if (underlying instanceof SeekableStreamExtractor) {
                ((SeekableStreamExtractor) underlying).disableSeeking();
            }
        }
    }

    @Override
    public final void release() {
        StreamExtractor current = this.extractor;
        if (current != null) {
            current.release();
            this.extractor = null;
        }
        this.input = null;
    }

    @Override
    public final int read(PositionHolder positionHolder) throws IOException {
        StreamExtractor current = this.extractor;
        // getClass works as a null check and fails fast if init has not chosen an extractor.
        current.getClass();
        TimeBase timeBase = this.input;
        timeBase.getClass();
        return current.read(timeBase, positionHolder);
    }

    @Override
    public final void init(DataReader dataReader, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        TimeBase timeBase = new DefaultTimeBase(dataReader, position, length);
        this.input = timeBase;
        // An extractor chosen by an earlier init is reused, and sniffing is skipped.
        if (this.extractor != null) {
            return;
        }
        StreamExtractor[] extractors = this.extractorsFactory.createExtractors(uri, responseHeaders);
        int count = extractors.length;
        ImmutableList.Builder sniffFailures = ImmutableList.builderWithExpectedSize(count);
        // A single candidate is used without sniffing. With zero candidates the loop does nothing
        // and the unreadable-stream exception is thrown.
        if (count != 1) {
            for (StreamExtractor candidate : extractors) {
                try {
                    if (candidate.sniff(timeBase)) {
                        this.extractor = candidate;
                        break;
                    }
                    // Failure details are recorded only for candidates whose sniff returns false;
                    // a candidate that hits end of input adds nothing.
                    sniffFailures.add(candidate.sniffFailureDetails());
                } catch (EOFException e) {
                    // The input ended while sniffing; try the next extractor.
                } finally {
                    // Sniffing must leave the read position untouched unless an extractor was chosen.
                    Preconditions.checkState(this.extractor != null || timeBase.getPosition() == position);
                    // Resetting the peek position lets the next candidate sniff from the same
                    // starting point.
                    timeBase.resetPeekPosition();
                }
            }
            if (this.extractor == null) {
                // The message names every candidate, joined by commas, for example "None of the
                // available extractors (A, B) could read the stream."
                Iterator iterator = Lists.transform(ImmutableList.copyOf(extractors), new ExtractorNamer()).iterator();
                StringBuilder builder = new StringBuilder();
                Joiner.on(", ").appendTo(builder, iterator);
                String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
                ImmutableList failures = sniffFailures.build();
                throw new UnreadableStreamException(message, uri, failures);
            }
        } else {
            this.extractor = extractors[0];
        }
        // Output is bound only once, when an extractor is first chosen.
        this.extractor.init(output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        StreamExtractor current = this.extractor;
        current.getClass();
        current.seek(position, timeUs);
    }
}
