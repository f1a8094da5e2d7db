/*
 * Runs MainActivity through setup in Robolectric with native graphics, lists every page title with
 * a star on the current page, and walks the current page's views. The walk prints one line for
 * each widget that has text or a content description. It then draws the window's decor view into
 * an ARGB bitmap and writes it as a PNG.
 */
package com.zenlalix.fitcut;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: opens MainActivity in Robolectric on page -Dpage (0 by default), prints what
 * the page holds and saves a picture of the screen to target/screen.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its first pages exist.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.pager);
        // Integer.getInteger reads the system property "page" and falls back to 0. Passing false
        // jumps to the page without the scroll animation.
        pager.setCurrentItem(Integer.getInteger("page", 0), false);
        // Runs the queued main-looper work, such as fragment transactions, so the chosen page's
        // view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println((i == pager.getCurrentItem() ? "* " : "  ") + pager.getAdapter().getPageTitle(i));
        }
        // For a position it already holds, FragmentPagerAdapter's instantiateItem returns the
        // fragment already added, so this is the page on screen, not a new one.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        print(page);
        View root = controller.get().getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the PNG shows the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target has to exist before the run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
        controller.pause().stop().destroy();
    }

    private static void print(View view) {
        // A Spinner prints every entry of its adapter and marks the selected one. It is also kept
        // out of the recursion below, so its inner views are not printed again.
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                System.out.println("period: " + spinner.getItemAtPosition(i) + (i == spinner.getSelectedItemPosition() ? " (selected)" : ""));
            }
        } else if (view instanceof CheckBox) {
            // CheckBox is tested before Button, and Button before TextView, because each extends
            // the next. Reordering the checks would print a check box as a button or as plain
            // text.
            System.out.println("row: " + (((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
        } else if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            // Views without text that carry a content description, such as icon buttons, are
            // listed as buttons under that description.
            System.out.println("button: " + view.getContentDescription());
        }
        // The walk is depth-first in child order, so the printed lines follow the layout's order
        // on screen.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
