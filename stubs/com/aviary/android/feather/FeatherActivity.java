package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the Aviary photo editor: it hands the image Uri it was given back unedited. */
public class FeatherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().setData(getIntent().getData()).putExtra("bitmap-changed", false);
        setResult(RESULT_OK, result);
        finish();
    }
}
