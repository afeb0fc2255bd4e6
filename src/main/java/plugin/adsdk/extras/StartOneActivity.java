package plugin.adsdk.extras;

import android.content.Intent;
import android.os.Bundle;

import app.adapter.AdManager;
import app.adapter.BaseActivity;
import app.strings.ObfuscatedStrings;

/**
 * The start-screen step of the launch (LaunchActivity starts it while fewer start screens were
 * shown than remoteConfig.startScreenRepeatCount). It takes the extras the launch puts, under the
 * same keys, counts one shown start screen and continues the launch at the main intent, then the
 * optional next intent.
 */
public class StartOneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent main = getIntent().getParcelableExtra(ObfuscatedStrings.decodeString(-24036097948747L));
        Intent next = getIntent().getParcelableExtra(ObfuscatedStrings.decodeString(-24057572785227L));
        int layout = getIntent().getIntExtra(ObfuscatedStrings.decodeString(-24233666444363L), 0);
        if (layout != 0) setContentView(layout);
        AdManager.startScreenShownCount++;
        if (main != null) startActivity(main);
        if (next != null) startActivity(next);
        finish();
    }
}
