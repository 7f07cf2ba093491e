/*
 * Pairs an AlertDialog subclass with a small builder that holds a context, a theme style and a
 * content view, and creates the dialog from them.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog: an appcompat AlertDialog whose builder returns this type.
 */
public class AppDialog extends AlertDialog {

    public AppDialog(Context context, int style) {
        // style is passed to AlertDialog as its theme resource id.
        super(context, style);
    }

    public static class DialogBuilder {
        public final Context context;
        public final int style;
        public View view;

        public DialogBuilder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public AppDialog create() {
            AppDialog dialog = new AppDialog(context, style);
            // If setView was never called on the builder, null is passed here.
            dialog.setView(view);
            return dialog;
        }
    }
}
