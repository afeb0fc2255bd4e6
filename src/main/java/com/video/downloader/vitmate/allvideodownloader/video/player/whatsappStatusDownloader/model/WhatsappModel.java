/*
 * Holds one status file so it can travel through Intents and Bundles as a Parcelable.
 * writeToParcel writes name, uri, path and filename in that order, and the Parcel constructor
 * reads them back in the same order. The two methods must therefore change together.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One status file: its label, its URI (file or tree document), its path and its file name. */
public class WhatsappModel implements Parcelable {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    public WhatsappModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    protected WhatsappModel(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow the order that
        // writeToParcel writes in.
        this(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readString());
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(filename);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds CREATOR by this exact name when it rebuilds a WhatsappModel or an array of
     * them.
     */
    public static final Creator<WhatsappModel> CREATOR = new Creator<WhatsappModel>() {
        @Override
        public WhatsappModel createFromParcel(Parcel in) {
            return new WhatsappModel(in);
        }

        @Override
        public WhatsappModel[] newArray(int size) {
            return new WhatsappModel[size];
        }
    };
}
