/*
 * Builds a new dialog with an empty text field on each show. The callback and bound view are read
 * when OK is pressed, not when the dialog is shown. The dialog has only the OK button; closing it
 * any other way calls nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * A dialog with one text field: OK hands the bound view and the typed text to the callback.
 */
public class TextInputDialog {
    public interface Callback {
        void onTextSet(View bindTo, String text);
    }

    public final Context context;
    public Callback callback;
    public View boundView;

    public TextInputDialog(Context context) {
        this.context = context;
    }

    public void bindView(View view) {
        boundView = view;
    }

    public void show() {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (callback != null)
                            callback.onTextSet(boundView, input.getText().toString());
                    }
                })
                .show();
    }
}
