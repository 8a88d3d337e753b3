/*
 * Decodes the image at Appdata.uri, opened through the content resolver, and shows it as the
 * activity's only view.
 */
package com.evdevia.camerab612hd;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows the edited image, whose Uri MainActivity stores in Appdata.uri. */
public class DisplayImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // On an IOException the error is logged and an empty ImageView is still shown;
        // try-with-resources closes the stream either way.
        try (InputStream in = getContentResolver().openInputStream(Appdata.uri)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("DisplayImage", "Cannot read " + Appdata.uri, e);
        }
        setContentView(image);
    }
}
