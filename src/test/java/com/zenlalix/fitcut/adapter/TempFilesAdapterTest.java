/*
 * Builds one row through TempFilesAdapter over a single checked folder. It checks that the check
 * box shows the folder's name and state, that a size set later on the model reaches the size text,
 * and that tapping the check box flips the model's checked flag both ways.
 */
package com.zenlalix.fitcut.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlalix.fitcut.model.TempFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TempFilesAdapterTest {

    @Test
    public void rowShowsItsFolderAndFlipsItsCheckWhenTapped() {
        Context context = RuntimeEnvironment.getApplication();
        TempFiles folder = new TempFiles("Videos", "video", true);
        TempFilesAdapter adapter = new TempFilesAdapter(context, Collections.singletonList(folder));
        // The FrameLayout only serves as the parent the row is inflated against, and 0 is the view
        // type passed.
        TempFilesViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // The row layout has to keep the check box as child 0 and the size text as child 1 for
        // these lookups to work.
        CheckBox checkBox = (CheckBox) ((ViewGroup) holder.itemView).getChildAt(0);
        TextView size = (TextView) ((ViewGroup) holder.itemView).getChildAt(1);
        assertEquals("Videos", checkBox.getText().toString());
        assertTrue(checkBox.isChecked());

        folder.setFsize("2.0KB");
        // executePendingBindings applies the model change now rather than on the next frame, so
        // the text can be read on the next line.
        holder.binding.executePendingBindings();
        assertEquals("2.0KB", size.getText().toString());

        // Two taps prove the binding writes back in both directions, true to false and then back
        // to true.
        checkBox.performClick();
        assertFalse(folder.getChecked());
        checkBox.performClick();
        assertTrue(folder.getChecked());
    }
}
