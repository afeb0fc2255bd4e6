/*
 * Builds six save folders under the app's internal files directory and keeps them, along with the
 * context, in static fields shared across the app. The constructor must run before
 * createDirectories or any path field is used, because both depend on the values it sets. Also
 * offers a check for blank or placeholder strings.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class DownloadPaths {
    public static Context appContext;
    public static File instagramDir;
    public static File whatsappDir;
    public static File facebookDir;
    public static File twitterDir;
    public static File dpSaveDir;
    public static File tiktokDir;
    /**
     * Points to the same folder as whatsappDir, but as a string ending in a slash so callers can
     * append a file name.
     */
    public static String whatsappPath;

    public static HashMap cache = new HashMap();

    /**
     * Sets the static fields and creates the save folders, so it must run before any path field
     * is read.
     */
    public DownloadPaths(Context context) {
        appContext = context;
        instagramDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/ENSTAGRAM");
        whatsappDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/WHATSAP");
        facebookDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/FASEBOOK");
        twitterDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/TWITAR");
        dpSaveDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/DPSAVE");
        tiktokDir = new File(appContext.getFilesDir() + "/AllDownloaderVideoLink/TEEKTOK");
        whatsappPath = appContext.getFilesDir() + "/AllDownloaderVideoLink/WHATSAP/";
        createDirectories();
    }

    /**
     * Creates only the folders that are missing; mkdirs also makes the shared parent, and its
     * result is ignored. If the constructor has not run, the first exists() call is made on null.
     */
    public static void createDirectories() {
        if (!instagramDir.exists()) {
            instagramDir.mkdirs();
        }
        if (!whatsappDir.exists()) {
            whatsappDir.mkdirs();
        }
        if (!facebookDir.exists()) {
            facebookDir.mkdirs();
        }
        if (!twitterDir.exists()) {
            twitterDir.mkdirs();
        }
        if (!dpSaveDir.exists()) {
            dpSaveDir.mkdirs();
        }
        if (!tiktokDir.exists()) {
            tiktokDir.mkdirs();
        }
    }

    /**
     * Case-insensitive, so "NULL" and "0" return true, while "00" and " " return false.
     */
    public static boolean isInvalid(String str) {
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.equalsIgnoreCase("0");
    }
}
