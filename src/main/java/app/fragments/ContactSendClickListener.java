/*
 * Checks that the contact form's subject and message are filled in and, when both are, passes them
 * to an email app through a chooser. Only the first empty field gets an error, and subject is
 * checked before message.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ContactSendClickListener implements View.OnClickListener{

    public final ContactUsFragment fragment;

    public ContactSendClickListener(ContactUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The check is on length, so a field holding only spaces passes.
        if (fragment.subjectInput.getText().toString().length() == 0) {
            fragment.subjectInput.setError("Subject is Empty");
        } else if (fragment.messageInput.getText().toString().length() == 0) {
            fragment.messageInput.setError("Message is Empty");
        } else {

            String to = "support@mail.example";
            String subject = fragment.subjectInput.getText().toString();
            String message = fragment.messageInput.getText().toString();

            // ACTION_SENDTO with a bare "mailto:" URI limits the choice to apps that handle mail;
            // recipient, subject and body travel as extras.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse("mailto:"));

            email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
            email.putExtra(Intent.EXTRA_TEXT, message);

            Intent chooser = Intent.createChooser(email, "Send Via");
            // start the chooser through the fragment's host; without a host this throws
            fragment.startActivity(chooser);
        }

    }
}
