package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the ids of the SDK
 * modules.
 */
public final class ModuleIds {
    public final int first;
    public final int second;
    public final int third;

    public ModuleIds(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
