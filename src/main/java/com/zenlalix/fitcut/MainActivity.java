/*
 * Hosts a ViewPager whose pages are the share screens, each taken from its fragment class's
 * getInstance. The screens string array sets both how many pages there are and their titles. The
 * adapter's switch maps positions to screens in a fixed order.
 */
package com.zenlalix.fitcut;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zenlalix.fitcut.share.InstagramFragment;
import com.zenlalix.fitcut.share.LineFragment;
import com.zenlalix.fitcut.share.TwitterShareFragment;
import com.zenlalix.fitcut.share.WhatsappShareFragment;
import com.zenlalix.fitcut.share.YoutubeShareFragment;

/**
 * Shows the five cleaner screens, one page each.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the pager can be found by id; called earlier,
        // findViewById would return null.
        setContentView(R.layout.activity_main);
        // Final so the anonymous adapter can read it. Its length and order must stay in step with
        // the switch below, since titles and pages are matched only by position.
        final String[] titles = getResources().getStringArray(R.array.screens);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 each get their own screen, and every higher position gets the
                // YouTube screen. A titles array longer than five would therefore repeat that
                // screen under the extra titles.
                switch (position) {
                    case 0:
                        return InstagramFragment.getInstance();
                    case 1:
                        return LineFragment.getInstance();
                    case 2:
                        return TwitterShareFragment.getInstance();
                    case 3:
                        return WhatsappShareFragment.getInstance();
                    default:
                        return YoutubeShareFragment.getInstance();
                }
            }

            @Override
            public int getCount() {
                // With a five-entry array, positions run 0 to 4 and each position reaches a
                // distinct case of the switch.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
