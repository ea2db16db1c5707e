/*
 * Hosts the contact form. It inflates the layout, keeps the subject and message fields in public
 * fields, and connects the send button to ContactSendClickListener, which reads those fields when
 * clicked and starts the chooser through this fragment. The host activity must implement
 * ContactUsListener.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class ContactUsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach to the host activity; the interface declares no methods.
     */
    public ContactUsListener listener;
    public View rootView;
    public Button sendButton;
    public TextInputEditText subjectInput;
    public TextInputEditText messageInput;

    public interface ContactUsListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement ContactUsListener throws a RuntimeException,
        // so the fragment can't be shown there.
        if (context instanceof ContactUsListener) {
            this.listener = (ContactUsListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_contect_us, container, false);
        // The send listener reads subjectInput and messageInput when clicked, so they are assigned
        // before the button gets its listener.
        this.subjectInput = (TextInputEditText) this.rootView.findViewById(R.id.subject);
        this.messageInput = (TextInputEditText) this.rootView.findViewById(R.id.message);
        this.sendButton = (Button) this.rootView.findViewById(R.id.send);
        // The listener holds this fragment, reads its input fields and starts the chooser through
        // it.
        this.sendButton.setOnClickListener(new ContactSendClickListener(this));



        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
