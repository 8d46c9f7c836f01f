/*
 * Serves two generated PNGs from the test server's file map. It opens the image viewer first with
 * a list of pictures and a start index, then with a single URL. For each, it checks the indicator
 * text, the current page and the width-to-height ratio of each picture once it has loaded.
 */
package com.nordevex.medical.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.MedicalServer;

public class ImageViewerTest extends AppTestCase {

    /** The viewer opens at the picture asked for, counts the pictures and shows the one loaded. */
    @Test
    public void viewerShowsTheServersPictures() throws Exception {
        String base = com.nordevex.medical.network.ServerUrl.HTTP;
        // A 30×20 picture has a ratio of 1.5, and a 40×10 picture has a ratio of 4.0.
        MedicalServer.store().files.put("/files/viewer1.png", png(30, 20));
        MedicalServer.store().files.put("/files/viewer2.png", png(40, 10));
        // A bare Activity serves only as the screen that starts the viewer.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // Start index 1 is the second picture, so the one-based indicator reads "2/2".
        ImageActivity.start(from, new ArrayList<>(Arrays.asList(base + "/files/viewer1.png", base + "/files/viewer2.png")), 1);
        ImageActivity viewer = opened(from, ImageActivity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_image_indicator)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.vp_image_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
        waitUntil(() -> ratio(pager.getChildAt(0)) > 0 && ratio(pager.getChildAt(1)) > 0);
        // The ratios are summed, so the check holds whichever pager child shows which picture.
        assertEquals(4.0 + 1.5, ratio(pager.getChildAt(0)) + ratio(pager.getChildAt(1)), 0.1);

        ImageActivity.start(from, base + "/files/viewer1.png");
        ImageActivity single = opened(from, ImageActivity.class);
        // A viewer opened with one URL shows an empty indicator.
        assertEquals("", ((TextView) single.findViewById(R.id.tv_image_indicator)).getText().toString());
        View one = ((ViewPager) single.findViewById(R.id.vp_image_pager)).getChildAt(0);
        waitUntil(() -> ratio(one) > 0);
        assertEquals(1.5, ratio(one), 0.1);
    }

    /** Width to height of the picture a page shows, 0 while none. */
    private static double ratio(View page) {
        Drawable picture = ((ImageView) page).getDrawable();
        // Returns 0 while no drawable is set, so waitUntil keeps polling until the picture
        // arrives.
        return picture == null ? 0 : (double) picture.getIntrinsicWidth() / picture.getIntrinsicHeight();
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image is enough, since only its size is checked.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
