/*
 * Common parent of the activities. Subclasses must call super.onCreate before reading their route
 * fields, because that is where injection runs.
 */
package com.rd.basic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.Router;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Route extras are copied into the fields before subclass onCreate code reads them.
        Router.getInstance().inject(this);
    }
}
