/*
 * Shows an alert with an icon, a title and a message from string resources, plus an inflated
 * layout whose detail area opens the policy page in a browser. Agreeing only closes the dialog,
 * while declining closes it and also finishes the host activity, so declining leaves the screen
 * that showed it. Each button and the detail click is handled by its own inner listener class.
 */
package welrato.group.name3Dtext.texteditor.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RelativeLayout;

import welrato.group.name3Dtext.texteditor.R;

public class privacy_dialog extends DialogFragment {

    public static final String TAG = "fragment_dialog";
    int activity_tag;
    Context context;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated without a parent because the dialog, not a view group, hosts this layout; the
        // message set below is shown along with it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.ayout, null);
        builder.setView(view);
        builder.setIcon(R.drawable.logo);
        builder.setTitle(getActivity().getResources().getString(R.string.privacy_text_title));
        builder.setMessage(getActivity().getResources().getString(R.string.privacy_text_message));
        builder.setPositiveButton(getActivity().getResources().getString(R.string.privacy_text_yes), new PositiveClickListener())
                .setNegativeButton(getActivity().getResources().getString(R.string.privacy_text_no), new NegativeClickListener());
        ((RelativeLayout) view.findViewById(R.id.detail_click)).setOnClickListener(new WebsiteClickListener());
        return builder.create();
    }

    public void Dismiss() {
        getDialog().dismiss();
    }

    class WebsiteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Hands the fixed policy address to whichever installed app handles viewing web links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy.html/")));
        }
    }

    class NegativeClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int id) {

            Dismiss();
            // The dialog is dismissed first, then the host activity finishes, ending the screen
            // that showed it.
            getActivity().finish();
        }
    }

    class PositiveClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int id) {

            Dismiss();

        }
    }

}
