package ads;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): holds the current ad
 * request; configurers replace it with an edited copy.
 */
public class RequestHolder {
    private RequestBuilder request = new RequestBuilder();

    public RequestBuilder getRequest() {
        return request;
    }

    public void setRequest(RequestBuilder request) {
        this.request = request;
    }
}
