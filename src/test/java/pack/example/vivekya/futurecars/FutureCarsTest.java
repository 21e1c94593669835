/*
 * Drives the app's activities under Robolectric with native graphics, tapping real views and
 * idling the main looper so that dialogs, started intents and Glide loads take effect before each
 * assertion. Each test builds getstarted, slideshow or fullscreen fresh. openFullScreen starts
 * fullscreen from the intent slideshow recorded, and returnResult hands fullscreen's result back
 * to slideshow, which stands in for the system's activity round trip. Pictures are recognised by
 * colour rather than by resource id: shown samples the centre pixel a view displays and picks the
 * drawable whose top-left pixel is nearest, so every picture must have a clearly different colour.
 */
package pack.example.vivekya.futurecars;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test a job of the app, through the real activities, buttons, intents and results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FutureCarsTest {

    /**
     * Index i here matches column i of a car's row in ImageAdapter.GalImages and the selected
     * index that assertSlide checks.
     */
    static final int[] THUMBNAILS = {R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView14};

    @Test
    public void startScreenShowsTipsOnceThenOpensSlideshow() throws Exception {
        getstarted start = Robolectric.buildActivity(getstarted.class).setup().get();
        assertEquals(R.drawable.homepage_11, shown(start.findViewById(R.id.imageView)));

        click(start.findViewById(R.id.getStarted));
        // The first tap only raises the tips dialog, and nothing is started until its positive
        // button is pressed.
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tips", title(tips));
        assertNull(shadowOf(start).getNextStartedActivity());
        click(tips.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(slideshow.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        click(start.findViewById(R.id.getStarted));
        // On the second tap the latest dialog is still the first one, so no new tips dialog
        // appears and the slideshow starts at once.
        assertSame(tips, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(slideshow.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextAndPrevBrowseTheCarsAndStopAtBothEnds() throws Exception {
        slideshow show = Robolectric.buildActivity(slideshow.class).setup().get();
        assertSlide(show, "CHEVROLET FNR", 0, R.drawable.chevrolet_fnr_c_1, 0);

        // Going back from the first car raises a dialog and leaves car 0 showing.
        click(show.findViewById(R.id.prev));
        AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Start of Slide Show", title(start));
        assertSlide(show, "CHEVROLET FNR", 0, R.drawable.chevrolet_fnr_c_1, 0);
        click(show.findViewById(R.id.next));
        assertSlide(show, "LAZARETH WAZUMA GT", 1, R.drawable.lazareth_wazuma_gt_c_1, 0);
        click(show.findViewById(R.id.prev));
        assertSlide(show, "CHEVROLET FNR", 0, R.drawable.chevrolet_fnr_c_1, 0);

        // Twelve taps move from car 0 to car 12, the last one, and the unchanged latest dialog
        // proves that none appeared along the way.
        for (int car = 1; car <= 12; car++) {
            click(show.findViewById(R.id.next));
        }
        assertSlide(show, "MERCEDES SILVER ARROW", 12, R.drawable.mercedes_silver_arrow_1, 0);
        assertSame(start, ShadowAlertDialog.getLatestAlertDialog());
        click(show.findViewById(R.id.next));
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("End of Slide Show", title(end));
        assertSlide(show, "MERCEDES SILVER ARROW", 12, R.drawable.mercedes_silver_arrow_1, 0);
        // The negative button keeps the slideshow open, and the positive button on a fresh end
        // dialog finishes it.
        click(end.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(show.isFinishing());
        click(show.findViewById(R.id.next));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(show.isFinishing());
    }

    @Test
    public void thumbnailTapShowsThatPictureLarge() throws Exception {
        slideshow show = Robolectric.buildActivity(slideshow.class).setup().get();
        click(show.findViewById(R.id.next));
        // imageView13 is the third thumbnail, so index 2 becomes both the large picture and the
        // highlight.
        click(show.findViewById(R.id.imageView13));
        assertSlide(show, "LAZARETH WAZUMA GT", 1, R.drawable.lazareth_wazuma_gt_c_3, 2);
    }

    @Test
    public void fullScreenOpensOnTheChosenPictureAndSwipes() throws Exception {
        slideshow show = Robolectric.buildActivity(slideshow.class).setup().get();
        click(show.findViewById(R.id.next));
        click(show.findViewById(R.id.imageView13));
        // fullscreen must open on the picture chosen in slideshow, here index 2 of car 1.
        ViewPager pager = openFullScreen(show).findViewById(R.id.view_pager);
        assertEquals(R.drawable.lazareth_wazuma_gt_c_3, shown(page(pager)));

        pager.beginFakeDrag();
        // Dragging left by 70% of the width, more than half a page, moves the pager forward one
        // page, from index 2 to 3.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.drawable.lazareth_wazuma_gt_c_4, shown(page(pager)));

        // Each car has four pictures, and jumping without smooth scrolling visits every one in
        // turn.
        assertEquals(4, pager.getAdapter().getCount());
        int[] pictures = {R.drawable.lazareth_wazuma_gt_c_1, R.drawable.lazareth_wazuma_gt_c_2,
                R.drawable.lazareth_wazuma_gt_c_3, R.drawable.lazareth_wazuma_gt_c_4};
        for (int picture = 0; picture < 4; picture++) {
            pager.setCurrentItem(picture, false);
            assertEquals(pictures[picture], shown(page(pager)));
        }
    }

    @Test
    public void carButtonsInFullScreenChangeCarAndStopAtBothEnds() throws Exception {
        slideshow show = Robolectric.buildActivity(slideshow.class).setup().get();
        click(show.findViewById(R.id.next));
        click(show.findViewById(R.id.imageView13));
        fullscreen full = openFullScreen(show);
        ViewPager pager = full.findViewById(R.id.view_pager);
        // From car 1, prevcar jumps to car 0 and shows its first picture.
        click(full.findViewById(R.id.prevcar));
        assertEquals(R.drawable.chevrolet_fnr_c_1, shown(page(pager)));
        pager.setCurrentItem(2, false);
        // At car 0, prevcar only raises the start dialog and leaves the page at index 2.
        click(full.findViewById(R.id.prevcar));
        assertEquals("Start of Slide Show", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(R.drawable.chevrolet_fnr_c_3, shown(page(pager)));

        // slideshow never received a result, so it is still on car 1 and the new fullscreen opens
        // there; nextcar reaches car 2, and ten more taps reach car 12.
        full = openFullScreen(show);
        pager = full.findViewById(R.id.view_pager);
        click(full.findViewById(R.id.nextcar));
        assertEquals(R.drawable.chevrolet_chaparral_2x_1, shown(page(pager)));
        for (int car = 3; car <= 12; car++) {
            click(full.findViewById(R.id.nextcar));
        }
        assertEquals(R.drawable.mercedes_silver_arrow_1, shown(page(pager)));
        pager.setCurrentItem(1, false);
        // At the last car, nextcar only raises the end dialog and keeps page index 1.
        click(full.findViewById(R.id.nextcar));
        assertEquals("End of Slide Show", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(R.drawable.mercedes_silver_arrow_2, shown(page(pager)));
    }

    @Test
    public void closeAndBackReturnThePositionToSlideshow() throws Exception {
        slideshow show = Robolectric.buildActivity(slideshow.class).setup().get();
        click(show.findViewById(R.id.next));
        fullscreen full = openFullScreen(show);
        ((ViewPager) full.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        click(full.findViewById(R.id.close));
        // Close must finish fullscreen with a result that moves slideshow to car 1, picture index
        // 3.
        returnResult(full, show);
        assertSlide(show, "LAZARETH WAZUMA GT", 1, R.drawable.lazareth_wazuma_gt_c_4, 3);

        full = openFullScreen(show);
        click(full.findViewById(R.id.nextcar));
        ((ViewPager) full.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Back returns the position the same way as close: car 2, picture index 2.
        full.onBackPressed();
        returnResult(full, show);
        assertSlide(show, "CHEVROLET CHAPARRAL 2X", 2, R.drawable.chevrolet_chaparral_2x_3, 2);
    }

    @Test
    public void homeAndBackCloseSlideshow() {
        getstarted start = Robolectric.buildActivity(getstarted.class).setup().get();
        click(start.findViewById(R.id.getStarted));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // This is the intent getstarted sends, so the slideshow is built the way the app launches
        // it.
        Intent intent = shadowOf(start).getNextStartedActivity();

        slideshow show = Robolectric.buildActivity(slideshow.class, intent).setup().get();
        click(show.findViewById(R.id.home));
        assertTrue(show.isFinishing());
        show = Robolectric.buildActivity(slideshow.class, intent).setup().get();
        show.onBackPressed();
        assertTrue(show.isFinishing());
        // Finishing the slideshow leaves getstarted open underneath.
        assertFalse(start.isFinishing());
    }

    /** Shows the car's name and the picture large, its four thumbnails, and the highlight. */
    static void assertSlide(slideshow show, String name, int car, int large, int selected) throws Exception {
        assertEquals(name, ((TextView) show.findViewById(R.id.textviewcarname)).getText().toString());
        assertEquals(large, shown(show.findViewById(R.id.imageView2)));
        // The expected thumbnails are the car's row of four drawables in ImageAdapter's table.
        int[] row = new ImageAdapter(show, car).GalImages[car];
        for (int i = 0; i < 4; i++) {
            ImageView thumbnail = show.findViewById(THUMBNAILS[i]);
            assertEquals(row[i], shown(thumbnail));
            // The highlight is drawn as a left padding of 3 on the selected thumbnail; every other
            // thumbnail has 0.
            assertEquals(i == selected ? 3 : 0, thumbnail.getPaddingLeft());
        }
    }

    /** Taps Full screen and starts the activity that slideshow asked for, with its intent. */
    static fullscreen openFullScreen(slideshow show) {
        click(show.findViewById(R.id.fullscreen));
        // slideshow starts fullscreen for a result; building fullscreen from this very intent
        // gives it whatever slideshow put in.
        ShadowActivity.IntentForResult started = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(fullscreen.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(fullscreen.class, started.intent).setup().get();
    }

    /** Hands fullscreen's result to slideshow as Android would after fullscreen finished. */
    static void returnResult(fullscreen full, slideshow show) {
        // fullscreen must already have finished, by close or back, before its result exists.
        assertTrue(full.isFinishing());
        // Robolectric matches this intent against the one slideshow started for a result to find
        // the request code, then calls slideshow's onActivityResult with fullscreen's code and
        // data.
        shadowOf(show).receiveResult(new Intent(show, fullscreen.class), shadowOf(full).getResultCode(),
                shadowOf(full).getResultIntent());
    }

    static String title(AlertDialog dialog) {
        // AlertDialog offers no title getter, so the shadow's record of the set title is read.
        return shadowOf(dialog).getTitle().toString();
    }

    static void click(View view) {
        view.performClick();
        // Work that the click posted to the main thread runs only when the looper idles, so this
        // makes its effects visible to the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The pager's page that lies at its scroll position, once layout and scrolling are done. Robolectric
     * draws no frames, so the frames' computeScroll calls are made here.
     */
    static ImageView page(ViewPager pager) {
        // Sixty 16 ms frames, about one second, let a smooth scroll or a drag settle; each
        // computeScroll advances the scroller as a drawn frame would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages lie side by side, so the current page is the child whose left edge equals the
            // pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    /** The picture, among the start picture and the car pictures, whose colour the view shows. */
    static int shown(ImageView view) throws InterruptedException {
        // The drawable is null until Glide delivers, and the cast below expects Glide's bitmap
        // drawable.
        Start.await(view);
        Bitmap bitmap = ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The start picture is the first candidate, so the start screen's image can be recognised
        // too.
        int best = R.drawable.homepage_11;
        int bestDistance = distance(pixel, best, view);
        for (int[] car : new ImageAdapter(view.getContext(), 0).GalImages) {
            for (int picture : car) {
                int d = distance(pixel, picture, view);
                // The strict comparison keeps the earlier candidate on a tie, with the start
                // picture first of all.
                if (d < bestDistance) {
                    best = picture;
                    bestDistance = d;
                }
            }
        }
        return best;
    }

    static int distance(int pixel, int drawable, View view) {
        // The resource is decoded again on every call, and only its top-left pixel counts, so each
        // picture is treated as one flat colour.
        int colour = BitmapFactory.decodeResource(view.getResources(), drawable).getPixel(0, 0);
        int r = Color.red(pixel) - Color.red(colour);
        int g = Color.green(pixel) - Color.green(colour);
        int b = Color.blue(pixel) - Color.blue(colour);
        // Squared RGB distance with alpha ignored; for example, pixel (200, 0, 0) against colour
        // (190, 10, 0) gives 100 + 100 + 0 = 200.
        return r * r + g * g + b * b;
    }
}
