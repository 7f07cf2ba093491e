package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.example.raccoon.dialogwidget.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The GIF the widget plays (config "gif"): picked with the document picker and copied to the app's
 * files, whose path is stored; each pick gets a new file (the widget reloads on a changed path) and
 * the previous copy is deleted.
 */
public class GifOption extends ImageOption {

    public GifOption() {
        super(DesignConstants.KEY_GIF, R.string.design_gif);
    }

    @Override
    public Intent pickIntent() {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/gif");
    }

    @Override
    public void onPicked(Uri uri) {
        File dir = new File(getHostContext().getFilesDir(), "gif");
        // Makes the folder on the first pick; later picks find it already there.
        dir.mkdirs();
        // A unique name per pick, e.g. widget 12 gives "12_<millis>.gif"; the changed path makes
        // the widget reload.
        File file = new File(dir, host.appWidgetId + "_" + System.currentTimeMillis() + ".gif");
        try (InputStream in = getHostContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            AppLog.error("cannot copy gif " + uri + ": " + e);
            // On failure the config keeps the previous GIF.
            return;
        }
        // Read before it is overwritten, so the previous copy can still be found.
        String old = getConfig().get(key, String.class, null);
        putConfig(key, file.getPath());
        // Deletes only files inside the gif folder, never a path stored from elsewhere.
        if (old != null && dir.equals(new File(old).getParentFile())) {
            new File(old).delete();
        }
    }
}
