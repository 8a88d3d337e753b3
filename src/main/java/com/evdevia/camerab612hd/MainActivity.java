/*
 * Main screen that lets the user take a photo or pick one from the gallery, sends the chosen image
 * to the Aviary editor (FeatherActivity), and opens DisplayImage once editing returns.
 * onActivityResult routes results by request code: a camera or gallery result launches the editor,
 * and the editor's result (request code 1) stores its Uri in Appdata.uri before starting
 * DisplayImage. cameraUri carries the camera's output location from the click handler to the
 * result handler. Three interstitial ads are loaded in onCreate and shown on camera clicks,
 * gallery clicks and the back key.
 */
package com.evdevia.camerab612hd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aviary.android.feather.FeatherActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    private static final String LOG_TAG = "Insta Fiverr";

    /**
     * CONSTANTS used to identify the activity that returns the image
     */
    private static final int CAMERA_REQUEST = 10;
    /**
     * The request codes must differ from each other and from code 1 used for the editor, because
     * onActivityResult tells results apart only by these values.
     */
    private static final int Gallery_Request = 20;

    Typeface myTypeface;
    Typeface myTypeface2;
    TextView text;
    Button Camera ;
    Button Gallery;
    Button Guide;

    /**
     * Each interstitial serves one trigger: camera click (also displayInterstitial), gallery click
     * and back key.
     */
    private InterstitialAd interstitial;
    private InterstitialAd interstitial2;
    private InterstitialAd interstitial3;
    /**
     * Output location for the camera image, set on each camera click and read back when the
     * CAMERA_REQUEST result arrives.
     */
    private Uri cameraUri;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Camera = findViewById(R.id.button1);
       Gallery = findViewById(R.id.button2);
        Guide = findViewById(R.id.button3);
        myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Amadeus.ttf");
        text = findViewById(R.id.textView1);
        text.setTypeface(myTypeface);
       myTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/akbar.ttf");

        Ads.ShowAds(this);


       Camera.setTypeface(myTypeface2);
        Gallery.setTypeface(myTypeface2);
        Guide.setTypeface(myTypeface2);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_publisher_id));
        interstitial2 = new InterstitialAd(this);
        interstitial2.setAdUnitId(getString(R.string.admob_publisher_id));
        interstitial3 = new InterstitialAd(this);
        interstitial3.setAdUnitId(getString(R.string.admob_publisher_id));




        // One request is built and reused for all three loads, with the emulator registered as a
        // test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
       
        // Loading starts in onCreate so an ad may be ready by the first click; the isLoaded checks
        // below skip the ad if it is not.
        interstitial.loadAd(adRequest);
        Camera.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // ACTION_IMAGE_CAPTURE : to launch the camera application
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Inserting an empty row creates a new image entry and returns its content Uri; it
                // must exist before the capture intent starts, since the camera writes into the
                // Uri passed as EXTRA_OUTPUT.
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
               

                
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                
            }
        });


        interstitial2.loadAd(adRequest);
        Gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_PICK : to pick an image from the gallery
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image's Uri comes back in the result intent's data, handled under
                // Gallery_Request.
                startActivityForResult(i,Gallery_Request);
                if (interstitial2.isLoaded()) {
                    interstitial2.show();
                }
            }
        });



        Guide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent webviewme = new Intent(MainActivity.this, WebviewActivity.class);
                startActivity(webviewme);
            }
        });



        interstitial3.loadAd(adRequest);


    }

    @Override
    public void onBackPressed() {
        // When this ad is loaded, pressing back only shows the ad and does not offer to exit.
        if (interstitial3.isLoaded()) {
            interstitial3.show();
        } else {

            //Show popup to exit when user presses back

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Yes finishes this activity; No has a null listener, so the dialog just dismisses.
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Back!")
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {

                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    finish();
                                }
                            }).setNegativeButton("No", null).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Launches the Aviary editor for the given image.
     * 
     * @param uri
     *            : current image uri received either from the camera or from
     *            the gallery
     */
    public void LaunchInstaFiverr(Uri uri) {

        // Request code 1 marks the returning result as the edited image in onActivityResult.
        Intent newIntent = new Intent(this, FeatherActivity.class);

        newIntent.setData(uri);

        // SEND THE KEY SECRET THAT AVIARY SDK PROVIDED YOU WITH
        newIntent.putExtra("extra-api-key-secret", "YOUR_API_KEY_SECRET");

        startActivityForResult(newIntent, 1);

    }

    /**
     * WAIT FOR THE RESULTS
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results of every request are ignored, so backing out of the camera,
        // gallery or editor launches nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {


                case 1 :

                    // Appdata.uri is set before DisplayImage is started, so the edited image's Uri
                    // is already in place when it opens.
                    Appdata.uri = data.getData();

                    Intent displayimage = new Intent(MainActivity.this,DisplayImage.class);
                    startActivity(displayimage);


                    Bundle extra = data.getExtras();
                    if (null != extra) {

                        extra.getBoolean("bitmap-changed");

                    }

                    break;

                // The camera result uses cameraUri from click time rather than the result intent,
                // because the image was written to the Uri given as EXTRA_OUTPUT.
                case CAMERA_REQUEST:


                    LaunchInstaFiverr(cameraUri);

                    break;



                case  Gallery_Request:



                    // The gallery result's data is the picked image's Uri, passed straight to the
                    // editor.
                    LaunchInstaFiverr(data.getData());
                    break;

            }

        }

    }
    /**
     * Shows the first interstitial under the same isLoaded guard as the camera click.
     */
    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
