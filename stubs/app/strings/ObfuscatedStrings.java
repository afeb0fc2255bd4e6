// Stand-in for the app's hidden-string decoder. The app hides its own strings behind numeric ids;
// they are not decoded here. Each id gives a stable placeholder made from the id alone, so a key
// written and read under the same id still matches, but a hidden text, intent action, system
// service name or separator does not take its real value (README, "Hidden strings").
package app.strings;

public final class ObfuscatedStrings {
    private ObfuscatedStrings() {
    }

    public static String decodeString(long id) {
        return Long.toString(id);
    }
}
