/*
 * Shows the activity_add_address_info layout and does nothing else: it reads no extras and sets up
 * no views or listeners.
 */
package com.valvador.ericsson.mvp.invoice.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvador.ericsson.R;

public class AddAddressInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_info);
    }

}
