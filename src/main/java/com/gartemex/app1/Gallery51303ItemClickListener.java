package com.gartemex.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Defines what should happen when the user clicks on an item in the gallery.
 * In this case, it pass an intent launch a photo content for the index position that was clicked
 */
final class Gallery51303ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery51303 gallery;

    Gallery51303ItemClickListener(Gallery51303 g) {
        gallery = g;
    }

    @Override
    public final void onItemClick(AdapterView<?> a, View v, int p, long l)
    {
        try {
            // The content activity is looked up by name at run time. If the class cannot be found,
            // the click does nothing.
            Class<?> c = Class.forName("com.gartemex.app1.Gallery51303_Content");
            Intent intent = new Intent(gallery, c);
			// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the
			// target in the task.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The clicked position is passed under "index_position".
            intent.putExtra("index_position", p);
            ActivityLauncher.startActivity(gallery, intent);
        } catch (ClassNotFoundException e) {
            // ignore
        }
    }
}
