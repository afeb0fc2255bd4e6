/*
 * Checks DeprecatedEventFilter against app settings parsed straight from JSON. The SDK is
 * initialised with an application id and client token, and settings for that id are parsed in
 * which restrictive_data_filter_params marks old_event as deprecated and card as a deprecated
 * parameter of purchase. After enable, removeDeprecatedEvents must drop old_event from the list in
 * place, and removeDeprecatedParams must remove only card.
 */
package analytics.filter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEvent;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeprecatedEventFilterTest {
    @Test
    public void removesDeprecatedEventsAndParameters() throws Exception {
        // The SDK's background work (settings fetches over the network) is not run.
        FacebookSdk.setExecutor(command -> { });
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        String config = "{\"old_event\":{\"is_deprecated_event\":true},"
                + "\"purchase\":{\"deprecated_param\":[\"card\"]}}";
        // The settings are stored under "1234", the same id given to setApplicationId above.
        FetchedAppSettingsManager.INSTANCE.parseAppSettingsFromJSON$facebook_core_release(
                "1234", new JSONObject().put("restrictive_data_filter_params", config));

        DeprecatedEventFilter.enable();

        // The list is an ArrayList because the filter removes events from the list it receives.
        // Each event gets an empty Bundle and a fresh UUID.
        List<AppEvent> events = new ArrayList<>();
        for (String name : new String[] {"old_event", "purchase"}) {
            events.add(new AppEvent("ctx", name, null, new Bundle(), false, false, UUID.randomUUID()));
        }
        DeprecatedEventFilter.removeDeprecatedEvents(events);
        assertEquals(1, events.size());
        assertEquals("purchase", events.get(0).getName());

        // Map.of returns an immutable map, so the parameters are copied into a HashMap that
        // removeDeprecatedParams can change. Only card is listed for purchase, so amount stays.
        Map<String, Object> parameters = new HashMap<>(Map.of("card", "visa", "amount", 3));
        DeprecatedEventFilter.removeDeprecatedParams(parameters, "purchase");
        assertEquals(Map.of("amount", 3), parameters);
    }
}
