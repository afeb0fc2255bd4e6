/*
 * Maps document ids of the form primary:<path> onto files under external storage. query lists a
 * folder's entries as child document ids, and openFile opens the mapped file itself. The remaining
 * operations return null or 0.
 */
package tools;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import java.io.File;
import java.io.FileNotFoundException;

/** Stands in for the system's shared-storage documents provider: ids "primary:<path>" under external storage. */
public class StorageProvider extends ContentProvider {
    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // The "primary:" prefix is dropped: id "primary:Android/media" maps to Android/media under
        // external storage.
        return new File(Environment.getExternalStorageDirectory(), id.substring("primary:".length()));
    }

    /** The children of a tree's document. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection);
        // Only the document id column is filled, as the parent id plus "/" and the entry name; any
        // other requested column stays null.
        for (String name : file(uri).list()) {
            c.newRow().add(Document.COLUMN_DOCUMENT_ID, DocumentsContract.getDocumentId(uri) + "/" + name);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A mode string such as "r" is converted into ParcelFileDescriptor open flags.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
