/*
 * Drives MainActivity under Robolectric and checks its buttons, ads and result handling.
 * Interstitial state is read by reflection, relying on InterstitialAd.loadAd marking an ad loaded
 * at once and show() clearing the mark, so a false isLoaded proves that ad was shown. Started
 * intents are taken from the activity's shadow, and the activities they name are built from them
 * to check what they display.
 */
package com.evdevia.camerab612hd;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import com.aviary.android.feather.FeatherActivity;
import com.google.android.gms.ads.InterstitialAd;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test object for each test, so each test gets a freshly set up activity and
     * no shown ad carries over.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * setAccessible lets a non-public field be read; a wrong name throws NoSuchFieldException and
     * fails the test.
     */
    private boolean loaded(String field) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((InterstitialAd) f.get(main)).isLoaded();
    }

    /**
     * The first child of the content frame is the view the activity passed to setContentView.
     */
    private static View shown(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void start() throws Exception {
        assertEquals(main.getString(R.string.app_name), main.text.getText().toString());
        assertEquals("Camera Gallery Guide", main.Camera.getText() + " " + main.Gallery.getText() + " " + main.Guide.getText());
        assertSame(main.myTypeface, main.text.getTypeface());
        assertSame(main.myTypeface2, main.Camera.getTypeface());
        assertTrue(((ViewGroup) main.findViewById(R.id.adLayout)).getChildAt(0).isShown());
        // All three interstitials must be loaded right after setup, before any button is pressed.
        assertTrue(loaded("interstitial") && loaded("interstitial2") && loaded("interstitial3"));
        assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
    }

    @Test
    public void backShowsAdThenAsks() throws Exception {
        // The first back press is expected to use up the third interstitial and open no dialog.
        main.onBackPressed();
        assertFalse(loaded("interstitial3"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Each later press opens the "Back!" dialog: the negative button must leave the activity
        // running, as the next pass checks, and the positive one finishes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(main.isFinishing());
            main.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Back!", shadowOf(dialog).getTitle());
            dialog.getButton(button).performClick();
            // Runs any work the click posted to the main looper before the finishing state is
            // checked.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void displayInterstitialShowsFirstAdOnce() throws Exception {
        // The second call passes only if displayInterstitial does not call show() on the now
        // unloaded ad, which would throw IllegalStateException.
        main.displayInterstitial();
        assertFalse(loaded("interstitial"));
        main.displayInterstitial();
    }

    /**
     * Clicks a button, checks the request code, action and data of the intent it starts for a
     * result, and that the named ad was shown; returns that intent so callers can read its extras.
     */
    private Intent picked(int button, int request, String ad, String action, Uri from) throws Exception {
        main.findViewById(button).performClick();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(request, pick.requestCode);
        assertEquals(action, pick.intent.getAction());
        assertEquals(from, pick.intent.getData());
        assertFalse(loaded(ad));
        return pick.intent;
    }

    /**
     * A successful result for the request must start FeatherActivity with request code 1; the Uri
     * given to it is returned.
     */
    private Uri edited(int request, Intent result) {
        main.onActivityResult(request, RESULT_OK, result);
        IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, edit.requestCode);
        assertEquals(FeatherActivity.class.getName(), edit.intent.getComponent().getClassName());
        return edit.intent.getData();
    }

    @Test
    public void camera() throws Exception {
        // The result intent is null for the camera, so the editor must get the Uri that was put in
        // EXTRA_OUTPUT.
        Uri photo = picked(R.id.button1, 10, "interstitial", MediaStore.ACTION_IMAGE_CAPTURE, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        assertEquals(photo, edited(10, null));
    }

    @Test
    public void gallery() throws Exception {
        picked(R.id.button2, 20, "interstitial2", Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // For the gallery the picked Uri comes back as the result's data and must reach the editor
        // unchanged.
        Uri image = Uri.parse("content://media/external/images/media/7");
        assertEquals(image, edited(20, new Intent().setData(image)));
    }

    @Test
    public void editedImageIsDisplayed() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 6 by 4 PNG gives DisplayImage a file it can decode; the width 6 is checked at
            // the end.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.LaunchInstaFiverr(Uri.fromFile(file));
        // FeatherActivity sets RESULT_OK with its input Uri and finishes in onCreate, so its
        // shadow's result is fed back as request 1.
        FeatherActivity editor = Robolectric.buildActivity(FeatherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        main.onActivityResult(1, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Appdata.uri must hold the edited Uri before DisplayImage starts, since DisplayImage
        // reads it from there.
        assertEquals(Uri.fromFile(file), Appdata.uri);
        Intent display = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayImage.class.getName(), display.getComponent().getClassName());
        ImageView image = (ImageView) shown(Robolectric.buildActivity(DisplayImage.class, display).setup().get());
        assertEquals(6, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void cancelledResultsAreIgnored() {
        // Requests 1, 10 and 20 are the editor, camera and gallery; with RESULT_CANCELED none of
        // them may start an activity.
        for (int request : new int[] {1, 10, 20}) {
            main.onActivityResult(request, RESULT_CANCELED, null);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void guide() throws Exception {
        main.Guide.performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), guide.getComponent().getClassName());
        WebView page = (WebView) shown(Robolectric.buildActivity(WebviewActivity.class, guide).setup().get());
        assertEquals("file:///android_asset/guide.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws IOException if guide.html is not packaged, which the loaded-URL
        // check alone would not catch.
        main.getAssets().open("guide.html").close();
    }
}
