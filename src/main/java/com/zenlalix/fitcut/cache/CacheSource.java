/*
 * Base for the per-app cache helpers, holding the context that subclasses assign, the external
 * storage root their paths start from, and the creation time that each cleanup cutoff is measured
 * back from.
 */
package com.zenlalix.fitcut.cache;

import android.content.Context;
import android.os.Environment;

import com.zenlalix.fitcut.R;
import com.zenlalix.fitcut.model.Cycle;

import java.util.Date;

public abstract class CacheSource {

    Context context;

    static final String externalRoot = Environment.getExternalStorageDirectory().getPath();

    final Date startTime = new Date();

    // durations in milliseconds
    public Cycle[] buildCycles() {
        // Needs context set first. The first entry, 604800000 ms, is seven days, and the 0
        // duration puts the cutoff at startTime itself.
        return new Cycle[] {
                new Cycle(context.getString(R.string.cycle_001), 604800000L),
                new Cycle(context.getString(R.string.cycle_002), 1209600000L),
                new Cycle(context.getString(R.string.cycle_003), 2592000000L),
                new Cycle(context.getString(R.string.cycle_005), 7776000000L),
                new Cycle(context.getString(R.string.cycle_006), 15552000000L),
                new Cycle(context.getString(R.string.cycle_004), 0)
        };
    }
}
