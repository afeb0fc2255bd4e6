/*
 * Replays a scripted session of the app in Robolectric. run installs the manifest's content
 * providers and a primary storage volume, launches the launcher activity, then calls perform,
 * settle and report for each command-line step, in that order. The deque of Entry records is the
 * shared state: start pushes onto it, settle pops finished activities and passes their results
 * down, and find, perform and report all act on its head. settle keeps draining started intents
 * and finished activities until a round changes nothing, so report sees the screen the step led
 * to.
 */
package tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a unit test (surefire's patterns don't match it): StartApp runs it. Starts the manifest's
 * launcher activity through the real Application, then performs the steps given on the command line
 * (see README). After the launch and after each step it prints the resumed activity, the visible
 * texts (a showing dialog first), a new toast or snackbar, and saves target/screens/NN-step.png.
 * Activities that the app starts are started here too, Back finishes the top one, and a finished
 * activity's result goes to the one below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartScreen {
    /**
     * One activity in the back stack, with the request code it was started for (-1 for a plain
     * start); settle delivers the activity's result to the one below only when that code is 0 or
     * more.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /** The request code of an outside screen (a system picker) this one waits for, or -1. */
        int waiting = -1;
        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * push and peek both use the head, so the first element is the newest activity and the one
     * steps act on.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    private Application app;
    /**
     * The toast already printed; ShadowToast keeps returning the latest toast, so comparing
     * against this prints each toast only once.
     */
    private Toast lastToast;
    /**
     * The permission request a grant step already answered, so a later grant does not deliver that
     * same request's result a second time.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Screenshot counter, incremented by report: the launch saves 00-launch.png and the first step
     * 01-….
     */
    private int shot;

    /**
     * Prepares a device-like environment, launches, then replays the steps; the loop stops early
     * once the stack is empty, since no activity is left to act on.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as a device does at the app's start: install the manifest's content providers
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by the name in its ProviderInfo and created with that
            // info, so it answers under the manifest's authority.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
        // and has its primary shared storage (the folder picker starts from it) and its documents provider
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume("emulated;0",
                Environment.getExternalStorageDirectory(), Environment.getExternalStorageDirectory(), "Internal storage",
                true, false, true, false, false, 0L, UserHandle.of(0), null, null, Environment.MEDIA_MOUNTED));
        // Document and tree URIs under the external storage documents authority resolve through
        // StorageProvider to files under external storage.
        Robolectric.buildContentProvider(StorageProvider.class).create("com.android.externalstorage.documents");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no launch intent there is nothing to start, so the run fails here.
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        start(launch, -1);
        settle();
        report("launch");
        String steps = System.getProperty("start.steps", "");
        // StartApp joins the arguments with U+001F, so commas, colons and spaces inside a step
        // survive the split; an empty property yields no steps rather than one empty step.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\u001f")) {
            System.out.println("== step: " + step);
            perform(step);
            settle();
            report(step);
            if (stack.isEmpty()) break;
        }
    }

    /**
     * Splits a step at its first '=' into verb and argument ("click=ok@1" gives verb click and
     * argument ok@1; "back" has an empty argument), then acts on a showing dialog, the top
     * activity, preferences or files; an unknown verb only prints the verb list.
     */
    private void perform(String step) throws Exception {
        int eq = step.indexOf('=');
        String verb = eq < 0 ? step : step.substring(0, eq);
        String arg = eq < 0 ? "" : step.substring(eq + 1);
        switch (verb) {
            case "start": {
                String[] parts = arg.split(",");
                // A class name starting with '.' is relative to the app's package: ".Main" becomes
                // the package name followed by ".Main".
                String cls = parts[0].startsWith(".") ? app.getPackageName() + parts[0] : parts[0];
                // Comma parts after the class become extras, with true and false turned into
                // booleans; request code -1 means no result is expected.
                start(putExtras(new Intent().setClassName(app, cls), parts, true), -1);
                break;
            }
            case "broadcast":
                // The first comma part is the broadcast's action; booleans is false, so every
                // extra stays a string.
                app.sendBroadcast(putExtras(new Intent(arg.split(",")[0]), arg.split(","), false));
                break;
            case "click": {
                View v = find(arg);
                if (v != null) v.performClick();
                break;
            }
            case "type": {
                // The text is everything after the first colon, so it may itself contain colons;
                // the step requires a colon between view name and text.
                int colon = arg.indexOf(':');
                View v = find(arg.substring(0, colon));
                if (v instanceof EditText) ((EditText) v).setText(arg.substring(colon + 1));
                else System.out.println("   (not a text field: " + arg.substring(0, colon) + ")");
                break;
            }
            case "back":
                // A showing dialog takes Back before the activity does, as on a device; if the
                // activity finishes, settle pops it afterwards.
                Dialog d = showingDialog();
                if (d != null) d.onBackPressed();
                else if (!stack.isEmpty()) stack.peek().controller.get().onBackPressed();
                break;
            case "pref": {
                int colon = arg.indexOf(':');
                String key = arg.substring(0, colon), value = arg.substring(colon + 1);
                int slash = key.indexOf('/');
                // Without a slash the key goes into the default preferences as a string:
                // "theme:dark" stores theme = "dark".
                if (slash < 0) {
                    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
                } else if (value.equals("true") || value.equals("false")) {
                    // <file>/<key>:true|false: a boolean in that preferences file
                    app.getSharedPreferences(key.substring(0, slash), 0).edit()
                            .putBoolean(key.substring(slash + 1), Boolean.parseBoolean(value)).commit();
                } else {
                    // Any other value is stored in the named file as a string: "settings/name:x"
                    // stores name = "x" in settings.
                    app.getSharedPreferences(key.substring(0, slash), 0).edit().putString(key.substring(slash + 1), value).commit();
                }
                break;
            }
            case "put": {
                int colon = arg.indexOf(':');
                File from = new File(arg.substring(0, colon));
                // A relative source path resolves against the start.dir property, or the working
                // directory when that is unset.
                if (!from.isAbsolute()) from = new File(System.getProperty("start.dir", "."), from.getPath());
                String path = arg.substring(colon + 1);
                // A path starting with "files/" loses those 6 characters and lands in the app's
                // private files folder; any other path is under external storage.
                File to = path.startsWith("files/") ? new File(app.getFilesDir(), path.substring(6))
                        : new File(Environment.getExternalStorageDirectory(), path);
                // A trailing slash names a folder: "Download/" with source a.mp4 copies it to
                // Download/a.mp4.
                if (path.endsWith("/")) to = new File(to, from.getName());
                // Missing parent folders are created first so the copy has a directory to write
                // into; REPLACE_EXISTING lets a later put overwrite an earlier one.
                to.getParentFile().mkdirs();
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("   put " + to + " (" + to.length() + " bytes)");
                break;
            }
            case "ls": {
                File dir = new File(app.getFilesDir(), arg);
                // Walks the folder recursively and prints each regular file once, sorted, with its
                // path relative to that folder.
                try (Stream<Path> files = Files.walk(dir.toPath())) {
                    files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println(
                            "   " + dir.toPath().relativize(f) + " " + f.toFile().length() + " bytes"));
                }
                break;
            }
            case "row": {
                // The last '@' splits off the row, so "list@1@3" clicks row 3 of the second view
                // with id list.
                int at = arg.lastIndexOf('@');
                View list = find(arg.substring(0, at));
                int n = Integer.parseInt(arg.substring(at + 1));
                if (list instanceof RecyclerView) {
                    RecyclerView r = (RecyclerView) list;
                    // Scrolling alone does not bind the row; measuring and laying out at the
                    // list's current size creates its holder, so the lookup below can find it.
                    r.scrollToPosition(n);
                    r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
                    r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
                    RecyclerView.ViewHolder row = r.findViewHolderForAdapterPosition(n);
                    if (row != null) row.itemView.performClick();
                    else System.out.println("   (no row " + n + " in #" + arg.substring(0, at) + ")");
                }
                break;
            }
            case "tab": {
                List<View> tabs = new ArrayList<>();
                // Only the first visible TabLayout on the top activity is used, and the argument
                // is a tab index from 0.
                if (!stack.isEmpty()) collect(stack.peek().controller.get().getWindow().getDecorView(), TabLayout.class::isInstance, tabs);
                if (!tabs.isEmpty()) ((TabLayout) tabs.get(0)).getTabAt(Integer.parseInt(arg)).select();
                else System.out.println("   (no tabs on screen)");
                break;
            }
            case "grant": {
                // Each grant step grants the one permission named in its argument.
                shadowOf(app).grantPermissions(arg);
                // as the system's dialog does: the top screen's request is answered once all it asks for is granted
                Activity a = stack.isEmpty() ? null : stack.peek().controller.get();
                ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
                // With no request, or one already answered, the step only grants the permission.
                if (r == null || r == answered) break;
                for (String asked : r.requestedPermissions) {
                    // While any requested permission is still denied, the step ends here, just as
                    // the system dialog would stay open.
                    if (app.checkSelfPermission(asked) != PackageManager.PERMISSION_GRANTED) return;
                }
                answered = r;
                stack.peek().waiting = -1; // the system's permission screen closes
                // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every permission
                // is reported as granted.
                a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                break;
            }
            case "overlay":
                ShadowSettings.setCanDrawOverlays(Boolean.parseBoolean(arg));
                break;
            case "pick": {
                Entry top = stack.peek();
                // Answers the outside intent that start recorded in waiting, with RESULT_OK and
                // the argument as the data URI; waiting is cleared first, so a second pick finds
                // nothing to answer.
                if (top == null || top.waiting < 0) {
                    System.out.println("   (no outside request is waiting)");
                    break;
                }
                int code = top.waiting;
                top.waiting = -1;
                shadowOf(top.controller.get()).callOnActivityResult(code, Activity.RESULT_OK, new Intent().setData(Uri.parse(arg)));
                break;
            }
            case "date": {
                String[] ymd = arg.split("-");
                Dialog picker = showingDialog();
                // Steps give months as 1 to 12 but DatePickerDialog counts from 0, so "2024-03-05"
                // sets year 2024, month 2, day 5.
                if (picker instanceof DatePickerDialog) {
                    ((DatePickerDialog) picker).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                } else System.out.println("   (no date picker showing)");
                break;
            }
            case "time": {
                String[] hm = arg.split(":");
                Dialog picker = showingDialog();
                if (picker instanceof TimePickerDialog) ((TimePickerDialog) picker).updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                else System.out.println("   (no time picker showing)");
                break;
            }
            case "idle":
                // Advances the main looper in 50 ms slices and also sleeps for real, so other
                // threads progress alongside it; an argument of 120 runs slices of 50, 50 and 20.
                for (long left = Long.parseLong(arg); left > 0; left -= 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                }
                break;
            default:
                System.out.println("   (unknown step; use start= broadcast= click= type= back pref= idle= put= ls= row= tab="
                        + " grant= overlay= pick= date= time=)");
        }
    }

    /** key=value pairs after the first part become string extras; true or false a boolean where booleans is set. */
    private static Intent putExtras(Intent intent, String[] parts, boolean booleans) {
        // Part 0 is the class or action, so extras start at index 1; each part is split at its
        // first '=', so a value may itself contain '='.
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = parts[i].substring(0, eq), value = parts[i].substring(eq + 1);
            if (booleans && (value.equals("true") || value.equals("false"))) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** "name" or "name@n": the n-th (from 0) view with that id, in a showing dialog first. */
    private View find(String spec) {
        int at = spec.indexOf('@');
        String name = at < 0 ? spec : spec.substring(0, at);
        int index = at < 0 ? 0 : Integer.parseInt(spec.substring(at + 1));
        // The name is tried as an app id and then as a framework id, so both app ids and android
        // ids such as button1 work.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        List<View> found = new ArrayList<>();
        Dialog d = showingDialog();
        final int wanted = id;
        // Views in a showing dialog are collected before the activity's, so index 0 prefers the
        // dialog; an unknown id (0) collects nothing and find returns null.
        if (id != 0 && d != null) collect(d.getWindow().getDecorView(), v -> v.getId() == wanted, found);
        if (id != 0 && !stack.isEmpty()) collect(stack.peek().controller.get().getWindow().getDecorView(), v -> v.getId() == wanted, found);
        // "ok@1" returns the second visible view with id ok.
        if (index < found.size()) return found.get(index);
        System.out.println("   (no view #" + spec + " on screen)");
        return null;
    }

    /** The visible views under v that match, in layout order. */
    private static void collect(View v, Predicate<View> match, List<View> out) {
        // A view that is not VISIBLE hides its whole subtree, so nothing beneath it is matched.
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Children scrolled out of view are skipped, so only the page a pager shows is
            // searched.
            if (!aside((ViewGroup) v, i)) collect(((ViewGroup) v).getChildAt(i), match, out);
        }
    }

    /** True for a child laid out wholly left or right of what its parent shows (another page of a pager). */
    private static boolean aside(ViewGroup parent, int i) {
        View c = parent.getChildAt(i);
        // A parent or child with zero width counts as shown. With a parent 1080 px wide scrolled
        // to 1080, a child spanning 0 to 1080 ends at the scroll start and counts as aside.
        return parent.getWidth() > 0 && c.getWidth() > 0
                && (c.getRight() <= parent.getScrollX() || c.getLeft() >= parent.getScrollX() + parent.getWidth());
    }

    private static Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so a dialog opened over another one is returned; the isShowing
        // check passes over dialogs no longer on screen.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        ComponentName c = intent.getComponent();
        // An intent without an explicit component in this package cannot be built here, so it is
        // only printed; if it was started for a result, the top entry records the request code for
        // a later pick step.
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("   -> outside intent: " + intent);
            if (requestCode >= 0 && !stack.isEmpty()) stack.peek().waiting = requestCode;
            return;
        }
        Class<? extends Activity> cls;
        try {
            // A class that is not on the classpath is reported and skipped instead of failing the
            // run.
            cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("   (" + c.getClassName() + " is not built: it is on the pom's build.excluded list)");
            return;
        }
        // FLAG_ACTIVITY_CLEAR_TASK destroys every activity on the stack before the new one starts;
        // otherwise the current top is only paused and stopped as it goes behind.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        // setup brings the new activity to resumed, and visible attaches its window so its views
        // are laid out and can be drawn and searched.
        stack.push(new Entry(Robolectric.buildActivity(cls, intent).setup().visible(), requestCode));
    }

    /** Runs the main looper and follows started and finished activities until nothing changes. */
    private void settle() throws Exception {
        // Each round handles at most one change and then starts over; the 50-round cap keeps
        // activities that keep starting one another from looping forever.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult next = stack.isEmpty() ? null
                    : shadowOf(stack.peek().controller.get()).getNextStartedActivityForResult();
            if (next != null) {
                // The same start is also queued on the application, and this discards that copy so
                // the plain check below does not start the activity a second time.
                shadowOf(app).getNextStartedActivity();
                start(next.intent, next.requestCode);
                continue;
            }
            Intent plain = shadowOf(app).getNextStartedActivity();
            if (plain != null) {
                start(plain, -1);
                continue;
            }
            // A finishing top activity is popped and destroyed; the activity below it is restarted
            // and resumed, as happens when returning to it.
            if (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
                Entry done = stack.pop();
                Activity a = done.controller.get();
                done.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // Only an activity started for a result passes its result code and data to the
                    // one below.
                    if (done.requestCode >= 0) {
                        shadowOf(stack.peek().controller.get()).callOnActivityResult(done.requestCode,
                                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    stack.peek().controller.restart().resume();
                }
                continue;
            }
            return;
        }
    }

    private void report(String step) throws Exception {
        // With no activity left there is nothing to draw or dump, so only a closing notice is
        // printed.
        if (stack.isEmpty()) {
            System.out.println("== no activity left: the app closed");
            return;
        }
        Activity a = stack.peek().controller.get();
        View root = a.getWindow().getDecorView();
        Dialog d = showingDialog();
        // drawn first: drawing moves running scrolls (a pager's page change) on, so the texts match the picture
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // The dialog is drawn over a black layer at alpha 100 of 255, centred: a 1233×2673
            // root and a 1000 px wide dialog shift it right by 116.5 px.
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        System.out.println("== " + a.getClass().getName());
        if (d != null) {
            System.out.println("  [dialog]");
            dump(d.getWindow().getDecorView(), 2);
        }
        dump(root, 1);
        Toast t = ShadowToast.getLatestToast();
        // A toast is printed only if it differs, by identity, from the one seen at the previous
        // report.
        if (t != null && t != lastToast) System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        lastToast = t;
        // The snackbar's text view is looked up by its Material library id, where 0 means no such
        // id; isShown also requires every ancestor to be visible.
        int snack = a.getResources().getIdentifier("snackbar_text", "id", "com.google.android.material");
        View s = snack == 0 ? null : root.findViewById(snack);
        if (s instanceof TextView && s.isShown()) System.out.println("  snackbar: \"" + ((TextView) s).getText() + "\"");

        File dir = new File(System.getProperty("app.screens", "target/screens"));
        dir.mkdirs();
        // Each run of non-alphanumeric characters becomes one underscore, and %.60s cuts the name
        // to 60 characters: step "click=ok@1" as shot 3 saves 03-click_ok_1.png.
        File png = new File(dir, String.format("%02d-%.60s.png", shot++, step.replaceAll("[^A-Za-z0-9]+", "_")));
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== screenshot: " + png.getPath());
    }

    /** Prints visible TextViews, views with a content description and switches' states; indents by printed ancestors. */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        boolean printed = false;
        // Only ids with a non-zero top byte are looked up, since generated view ids have no
        // resource name; if the lookup fails, the view is simply printed without an id.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        // Switches and checkboxes print their state even without text, which lets the else-branch
        // print them.
        String state = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " (on)" : " (off)") : "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + ": \"" + ((TextView) v).getText() + "\"" + state);
            printed = true;
        } else if (v.getContentDescription() != null || !state.isEmpty()) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id
                    + (v.getContentDescription() != null ? " [" + v.getContentDescription() + "]" : "") + state);
            printed = true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are indented one level deeper only under a view that printed a line, so
            // silent wrapper layouts add no indentation.
            for (int i = 0; i < g.getChildCount(); i++) if (!aside(g, i)) dump(g.getChildAt(i), printed ? depth + 1 : depth);
        }
    }
}
