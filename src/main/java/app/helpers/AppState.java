/*
 * Global mutable state: the last text, which starts empty, and two flags.
 */
package app.helpers;

public abstract class AppState {
   public static String lastText = "";
   public static boolean isActive;
   public static boolean loading;
}
