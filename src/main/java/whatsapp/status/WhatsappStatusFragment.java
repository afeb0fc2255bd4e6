/*
 * Lists status media files as a two-column grid, taking .mp4 files for the video page and .png or
 * .jpg files otherwise. On API levels above Q it reads the children of a document tree whose URI
 * is saved in preferences; on older levels it lists a fixed folder under external storage. Both
 * paths fill the shared statuses list and build the grid and adapter, then loadStatuses shows the
 * empty view when nothing matched. onCreateView must set mediaType, folderUri and statuses before
 * loadStatuses runs, since both paths read them.
 */
package whatsapp.status;

import prefs.PrefsProvider;

import app.adapter.AdManager;
import app.adapter.BaseActivity;
import app.binding.ListBinding;
import app.status.StatusAdapter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.model.WhatsappModel;

import java.io.File;
import java.util.ArrayList;

import fragment.BaseFragment;

public class WhatsappStatusFragment extends BaseFragment {
    public ListBinding binding;
    public StatusAdapter adapter;
    /**
     * Filled only on the direct-file path; documentUris is filled only on the tree path.
     */
    public File[] statusFiles;
    public Uri treeUri;
    public Uri[] documentUris;
    public String mediaType, folderUri;
    public ArrayList statuses;

    /**
     * "SelectFragVideo" selects .mp4 files; any other value selects .png and .jpg files. It is kept
     * in the arguments, so that the fragment manager can make the page again (no-arg constructor).
     */
    public WhatsappStatusFragment(String mediaType) {
        this.mediaType = mediaType;
        Bundle args = new Bundle();
        args.putString("mediaType", mediaType);
        setArguments(args);
    }

    public WhatsappStatusFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container, false);
        // Taken from the arguments rather than the field, which stays null after the no-arg
        // constructor.
        mediaType = requireArguments().getString("mediaType");

        // The saved tree URI string; empty when none is stored.
        folderUri = PrefsProvider.getPreferences(requireContext()).getString("whatsapp", "");
        // Created fresh on each view creation, before either loading path adds to it.
        statuses = new ArrayList();
        loadStatuses();
        return binding.getRoot();
    }

    public final void loadStatuses() {

        // Above Q the folder is reached through a granted document tree instead of a file path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Uri folderTreeUri = Uri.parse(folderUri);
            // Turns the tree URI into the document URI of its root, so loadDocumentUris can list
            // its children.
            treeUri = DocumentsContract.buildDocumentUriUsingTree(folderTreeUri, DocumentsContract.getTreeDocumentId(folderTreeUri));
            loadDocumentUris();

        } else {
            // listFiles gives null if the folder is missing or unreadable; the loop below then
            // throws and the catch leaves the list empty.
            statusFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses").listFiles();

            try {
                for (int i = 0; i < statusFiles.length; i++) {
                    File file = statusFiles[i];
                    if (mediaType.equals("SelectFragVideo")) {
                        if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                            // The label number is the index in the whole listing, not among
                            // matches: with a.jpg, b.mp4 and c.png on the image page, the labels
                            // are 1 and 3.
                            statuses.add(new WhatsappModel("WhatsStatus: " + (i + 1), Uri.fromFile(file), statusFiles[i].getAbsolutePath(), file.getName()));
                        }
                    } else {
                        if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg")) {
                            statuses.add(new WhatsappModel("WhatsStatus: " + (i + 1), Uri.fromFile(file), statusFiles[i].getAbsolutePath(), file.getName()));
                        }
                    }
                }
            } catch (Exception e) {
                // A failure partway through keeps the entries added before it.
                e.printStackTrace();
            }
            GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 1 spans the full row
                    switch (adapter.getItemViewType(position)) {
                        case 1:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });

            binding.itemList.setLayoutManager(layoutManager);
            // An odd count is doubled and capped at 8, so 3 gives 6 and 5 gives 8; an even count
            // such as 4 is used as is.
            int nativeCount = AdManager.remoteConfig.listNativeCount;
            if (nativeCount % 2 != 0) {
                if (nativeCount * 2 > 8) {
                    nativeCount = 8;
                } else {
                    nativeCount = nativeCount * 2;
                }
            }
            // The adapter is created after the span lookup is set, because the lookup reads it
            // only when the grid lays out rows.
            adapter = new StatusAdapter((BaseActivity) requireActivity(), statuses, nativeCount);
            binding.itemList.setAdapter(adapter);

        }
        // Runs after either path has filled statuses, so it reflects only the filtered matches.
        if (statuses.size() != 0) {
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public Uri[] loadDocumentUris() {

        // Cleared so that a repeated call does not append the same entries twice.
        if (statuses != null) {
            statuses.clear();
        }
        String[] columns = new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID};
        ContentResolver contentResolver = getActivity().getContentResolver();
        // The children URI lists the direct entries of the tree's root document.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList result = new ArrayList();
        Cursor c = null;

        try {
            // A failed query or a null cursor ends in the catch below, leaving result with
            // whatever was gathered.
            c = contentResolver.query(childrenUri, columns, null, null, null);

            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                // Each child's document ID is joined to the tree URI to address that child.
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        documentId);
                result.add(documentUri);
            }
        } catch (Exception e) {
            // ignored: whatever was collected so far is used
        } finally {
            try {
                if (c != null)

                    c.close();
            } catch (RuntimeException rethrown) {
                // Runtime errors from closing are passed on; other exceptions from close are
                // dropped.
                throw rethrown;
            } catch (Exception e) {
                // ignored
            }
        }
        documentUris = (Uri[]) result.toArray(new Uri[result.size()]);

        for (int i = 0; i < documentUris.length; ++i) {

            // The file is built from the URI path only so that its name and extension can be
            // checked; it is never opened.
            File file = new File(documentUris[i].getPath());
            if (mediaType.equals("SelectFragVideo")) {
                if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                    // Unlike the older-API path, the model keeps the content URI itself, with the
                    // URI path as its absolute path.
                    statuses.add(new WhatsappModel("WhatsStatus: " + (i + 1), documentUris[i], new File(documentUris[i].getPath()).getAbsolutePath(), file.getName()));
                }
            } else {
                if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg")) {
                    statuses.add(new WhatsappModel("WhatsStatus: " + (i + 1), documentUris[i], new File(documentUris[i].getPath()).getAbsolutePath(), file.getName()));
                }
            }

        }

        // Same grid and ad-count setup as the older-API path, applied to the tree entries.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 spans the full row
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        binding.itemList.setLayoutManager(layoutManager);
        int nativeCount = AdManager.remoteConfig.listNativeCount;
        if (nativeCount % 2 != 0) {
            if (nativeCount * 2 > 8) {
                nativeCount = 8;
            } else {
                nativeCount = nativeCount * 2;
            }
        }
        adapter = new StatusAdapter((BaseActivity) requireActivity(), statuses, nativeCount);
        binding.itemList.setAdapter(adapter);

        // The returned array holds every child, matched or not.
        return documentUris;
    }


}
