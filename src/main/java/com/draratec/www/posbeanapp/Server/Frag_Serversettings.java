/*
 * Shows and saves the server connection settings on a settings screen. onCreateView finds the six
 * input fields, opens the settings database and calls viewdata, which fills the fields from the
 * stored row, or with default values when none exists. Pressing the add button checks the fields
 * in order. It then replaces the stored settings by deleting all rows and inserting one, and calls
 * serverconfiguration so the shared singleton holds the new connection values at once.
 */
package com.draratec.www.posbeanapp.Server;

import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.draratec.www.posbeanapp.R;

public class Frag_Serversettings extends Fragment implements  View.OnClickListener {
    /**
     * Inputs in table column order: customer id, server, user, password, database and link.
     */
    private EditText editcus,editserver,edituser,userpass,useerdata,serlink;

    Global_Serversettingvariable is = Global_Serversettingvariable.getInstance();

Database_ServerSetting mydb;
View myview;
private Button btnAdd;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         myview = inflater.inflate(R.layout.frag_serversettings,container,false);

        getActivity().setTitle("SERVER");

        // This policy detects all thread violations, such as disk reads on the main thread, and
        // only logs them instead of stopping the app.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        editcus = (EditText) myview.findViewById(R.id.editTextName);
        editserver = (EditText) myview.findViewById(R.id.editTextAddress);
        edituser = (EditText) myview.findViewById(R.id.editname);
        userpass = (EditText) myview.findViewById(R.id.editpass);
        useerdata = (EditText) myview.findViewById(R.id.editdata);
        serlink = (EditText) myview.findViewById(R.id.linkserver);
        btnAdd = (Button) myview.findViewById(R.id.btnAdd);
        mydb = new Database_ServerSetting(getActivity());

        btnAdd.setOnClickListener(this);
        viewdata();

        return  myview;
    }
    //Fetch data from the database and display them on respective Textfield
    public void viewdata()
    {
        Cursor res = mydb.getAllData();
        // An empty table means nothing has been saved yet, so defaults are shown and a dialog asks
        // for setup; nothing is written until the button is pressed.
        if(res.getCount() ==0)
        {
            editcus.setText("POS001");
            editserver.setText("192.168.2.122");
            edituser.setText("sa");
            userpass.setText("YOUR_DB_PASSWORD");
            useerdata.setText("EBILLINGV2");
            serlink.setText("192.168.2.14");
            showmessage("NOTE:","CONFIG REQUIRED");
            res.close();
            return;
        }
        StringBuffer buffer = new StringBuffer();

        // Column indices 1 to 6 map to the six fields; if several rows existed, the last one read
        // would be shown.
        while (res.moveToNext())
        {
            editcus.setText(res.getString(1));
            editserver.setText(res.getString(2));
            edituser.setText(res.getString(3));
            userpass.setText(res.getString(4));
            useerdata.setText(res.getString(5));
            serlink.setText(res.getString(6));
        }
        res.close();
    }


    @Override
    public void onClick(View v) {
        if (v == btnAdd) {
            // Checks stop at the first empty field and mark it with an error, so each press flags
            // at most one field.
            if(editcus.getText().toString().length() == 0)
            {
                editcus.setError("KINDLY ENTER CUSTOMER ID");
                return;
            }
            if(editserver.getText().toString().length() == 0)
            {
                editserver.setError("KINDLY ENTER SERVERNAME");
                return;
            }
            if(edituser.getText().toString().length() == 0)
            {
                edituser.setError("KINDLY ENTER USERNAME");
                return;
            }
            if(userpass.getText().toString().length() == 0)
            {
                userpass.setError("KINDLY ENTER PASSWORD");
                return;
            }
            if(useerdata.getText().toString().length() == 0)
            {
                useerdata.setError("KINDLY ENTER DATABASE NAME");
                return;
            }
            if(serlink.getText().toString().length() == 0)
            {
                serlink.setError("KINDLY ENTER DATABASE NAME");
                return;
            }

                // Clearing before inserting keeps POSSetting at a single row, which is the row
                // serverconfiguration reads.
                if(mydb.deletedata() == false)
                {
                    Toast.makeText(getActivity(),"FUNCTION FAILED",Toast.LENGTH_LONG).show();
                }
                if (mydb.insertData(editcus.getText().toString(), editserver.getText().toString(), edituser.getText().toString(), userpass.getText().toString(), useerdata.getText().toString(),serlink.getText().toString()) == true) {
                    Toast.makeText(getActivity(), "Setting Saved", Toast.LENGTH_LONG).show();
                    // Refreshes the singleton right after saving, so later connections use the new
                    // values without reopening this screen.
                    mydb.serverconfiguration();
                } else {
                    Toast.makeText(getActivity(), "Error on Server", Toast.LENGTH_LONG).show();
                }
          }
    }

    public void  showmessage(String title,String message)
    {
        // Cancelable dialog with no buttons, so the user leaves it with the back key.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();

    }
}
