package app.fetcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.Toast;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.helpers.ServerBase;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Facebook post's page (through the server setting) and posts on EventBus either the
 * JSONObject {"sd":{"link","size"},"hd":{"link","size"}} (a quality is left out when the page has
 * no link for it) or the String "private post"; a private post and a page that can't be read are
 * also told to the user. Either way the fetch progress dialog is hidden.
 */
public class VideoFetcher {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern VIDEO_DATA = Pattern.compile("<script[^>]*id=\"video_data\"[^>]*>(.*?)</script>", Pattern.DOTALL);
    private static final String PRIVATE_MARKER = "This content isn't available right now";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VideoFetcher(Context context) {
        this.context = context;
    }

    public void fetch(String url) {
        Request request = new Request.Builder().url(ServerBase.url(context, url)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> deliver(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String page;
                try (Response r = response) {
                    page = r.isSuccessful() ? r.body().string() : null;
                }
                Object result = page == null ? null : read(page);
                main.post(() -> deliver(result));
            }
        });
    }

    /** The links of the page, "private post", or null when the page has neither. */
    private Object read(String page) {
        Matcher matcher = VIDEO_DATA.matcher(page);
        if (!matcher.find()) {
            return page.contains(PRIVATE_MARKER) ? "private post" : null;
        }
        try {
            JSONObject data = new JSONObject(matcher.group(1));
            JSONObject links = new JSONObject();
            for (String quality : new String[]{"sd", "hd"}) {
                if (data.has(quality + "_src")) {
                    links.put(quality, new JSONObject()
                            .put("link", data.getString(quality + "_src"))
                            .put("size", Formatter.formatFileSize(context, data.optLong(quality + "_size"))));
                }
            }
            return links;
        } catch (JSONException e) {
            return null;
        }
    }

    private void deliver(Object result) {
        ProgressHelper.hide();
        if (result == null) {
            Toast.makeText(context, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show();
            return;
        }
        if (result instanceof String) {
            Toast.makeText(context, context.getString(R.string.privatePostMessageStart) + " " + context.getString(R.string.privatePostMessageEnd), Toast.LENGTH_LONG).show();
        }
        EventBus.getDefault().post(result);
    }
}
