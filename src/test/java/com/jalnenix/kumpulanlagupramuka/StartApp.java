package com.jalnenix.kumpulanlagupramuka;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The launcher's part in Robolectric, the app's host here: starts Splash_Activity, follows it to MainActivity
// and prints the songs that the grid shows. Run it with the README's start command.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts the splash with the launcher's MAIN/LAUNCHER intent.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Unlike the test, this has no time limit, so it waits forever if the splash never
        // finishes.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the intent the splash started, so MainActivity gets exactly what was sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // A null convertView inflates a new cell for each song, because the GridView holds
            // children only for visible rows.
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
            System.out.println((i + 1) + ". " + title.getText());
        }
        System.out.println(grid.getCount() + " songs in " + next.getComponent().getShortClassName());
    }
}
