/*
 * Confirm handler for a create-folder dialog. Blank input only puts an error on the field.
 * Otherwise it hides the keyboard and creates a folder named by the input under an app-named
 * directory inside external Pictures. It then closes the dialog, refreshes MainActivity's document
 * list and opens MyDocumentsActivity with the folder's name and path.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;
import bratanix.info.detailappvahan.MainActivity;
import bratanix.info.detailappvahan.MyDocumentsActivity;
import bratanix.info.detailappvahan.R;

import java.io.File;

public final class CreateFolderClickListener implements View.OnClickListener {

    public final EditText editText;
    public final Dialog dialog;
    public final MainActivity activity;

    public CreateFolderClickListener(final MainActivity activity, final EditText editText, final Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Because of trim(), input made only of spaces counts as empty, but the untrimmed text is
        // what names the folder and fills the extra.
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError(StringDecoder.decode(-42463160048992L));
        } else {
            ((InputMethodManager) activity.getSystemService(StringDecoder.decode(-42514699656544L)))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // The base path is the external storage root, then the Pictures directory, then the
            // app_name string resource, joined by decoded separators.
            String folderPath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + StringDecoder.decode(-42570534231392L) + Environment.DIRECTORY_PICTURES)
                    .append(StringDecoder.decode(-42579124165984L))
                    .append(activity.getResources().getString(R.string.app_name)).toString();
            File folder = new File(new StringBuilder(folderPath).append(StringDecoder.decode(-42587714100576L))
                    .append(editText.getText().toString()).toString());
            // mkdirs also creates any missing parent directories, and an existing folder is reused
            // as it is, so entering a name twice opens the same folder.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            dialog.dismiss();
            activity.refreshDocumentList();
            Intent intent = new Intent(activity, MyDocumentsActivity.class);
            // The two extras carry the typed name and the folder's absolute path.
            intent.putExtra(StringDecoder.decode(-66106955013472L), editText.getText().toString());
            intent.putExtra(StringDecoder.decode(-66145609719136L), folder.getAbsolutePath());
            activity.startActivity(intent);
        }
    }
}
