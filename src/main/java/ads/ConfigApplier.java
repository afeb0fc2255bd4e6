/*
 * Puts the stored adapter settings onto the request held by a holder, by converting that request
 * to a builder, setting the field and handing the builder back.
 */
package ads;

public final class ConfigApplier
implements RequestConfigurer {
    public final AdapterSettings config;

    public ConfigApplier(AdapterSettings adapterSettings) {
        this.config = adapterSettings;
    }

    @Override
    public final void apply(RequestHolder requestHolder) {
        RequestBuilder requestBuilder = (RequestBuilder) requestHolder.getRequest().toBuilder();
        requestBuilder.setAdapterSettings(this.config);
        // The builder itself, not a built request, is handed back to the holder.
        requestHolder.setRequest(requestBuilder);
    }
}
