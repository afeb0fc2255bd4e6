package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the timing label of an ad
 * load and the phases it spans.
 */
public final class LoadTiming {
    public final String label;
    public final LoadPhase from;
    public final LoadPhase to;

    public LoadTiming(String label, LoadPhase from, LoadPhase to) {
        this.label = label;
        this.from = from;
        this.to = to;
    }
}
