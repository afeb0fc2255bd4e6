package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the settings of an ad
 * request; toBuilder gives an editable copy.
 */
public class RequestBuilder {
    private AdapterSettings adapterSettings;

    public RequestBuilder toBuilder() {
        RequestBuilder copy = new RequestBuilder();
        copy.adapterSettings = adapterSettings;
        return copy;
    }

    public void setAdapterSettings(AdapterSettings adapterSettings) {
        this.adapterSettings = adapterSettings;
    }
}
