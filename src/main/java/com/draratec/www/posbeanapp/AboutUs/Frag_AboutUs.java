/*
 * Builds the about screen. It inflates the layout, sets the host activity's title and looks up the
 * layout's views. It then turns two text views into tappable web links. The inflated root is kept
 * in the `view` field and returned to the fragment framework.
 */
package com.draratec.www.posbeanapp.AboutUs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratec.www.posbeanapp.R;

public class Frag_AboutUs extends Fragment {
    View view;
    private TextView textview1;
    private TextView textview2;
    private TextView textview4;
    private EditText edit1;
    private EditText edit2;
    private TextView textview7;
    private TextView textview8;
    private TextView textview9;
    private ImageView image;
    private TextView textview5;
    private TextView textview6;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_aboutus, container, false);
        // The title is set again each time the view is recreated. `getActivity()` returns the host
        // here because `onCreateView` runs while the fragment is attached.
        getActivity().setTitle("ABOUT US");
        textview1 = (TextView) view.findViewById(R.id.about);
        textview2 = (TextView) view.findViewById(R.id.textView12);
         textview4 = (TextView) view.findViewById(R.id.textView15);
        textview7 = (TextView) view.findViewById(R.id.textView17);
        // The ids name `EditText` views, but casting them to `TextView` works because `EditText`
        // extends `TextView`.
        textview8 = (TextView) view.findViewById(R.id.editText2);
        textview9 = (TextView) view.findViewById(R.id.editText3);
        image = (ImageView) view.findViewById(R.id.imageView);

        textview5 = (TextView) view.findViewById(R.id.editText4);
        textview5.setClickable(true);
        // Without `LinkMovementMethod`, the anchor would be drawn as link text but taps on it
        // would do nothing.
        textview5.setMovementMethod(LinkMovementMethod.getInstance());
        String link1 = "<a href= 'http://www.vendorapp.example'>vendor </a>";
        // `Html.fromHtml` turns the anchor markup into a span whose visible text is only the
        // anchor label, including its trailing space.
        textview5.setText(Html.fromHtml(link1));

        textview6 = (TextView) view.findViewById(R.id.textView16);
        textview6.setClickable(true);
        textview6.setMovementMethod(LinkMovementMethod.getInstance());
        // Same link setup as above, applied to the second view with its own target page.
        String link = "<a href= 'http://www.vendorapp.example/support.html'>vendorsys </a>";
        textview6.setText(Html.fromHtml(link));


        return view;
    }
}
