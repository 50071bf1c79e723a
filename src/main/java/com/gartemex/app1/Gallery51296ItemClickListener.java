/*
 * Handles a tap on a gallery grid cell by opening the matching photo content screen at the tapped
 * position. The target class is looked up by name, and the launch goes through ActivityLauncher
 * with the gallery as the starting context.
 */
package com.gartemex.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery51296ItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Gallery51296 gallery;

  Gallery51296ItemClickListener(Gallery51296 gallery)
  {
    this.gallery = gallery;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    try
    {
      // If this class cannot be found, the exception is swallowed and the tap has no effect.
      Class contentClass = Class.forName("com.gartemex.app1.Gallery51296_Content");
      Intent intent = new Intent(this.gallery, contentClass);
      // With CLEAR_TOP, an instance of the content screen already in the task is brought forward
      // and the activities above it are finished, instead of a second copy being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("index_position", position);
      ActivityLauncher.startActivity(this.gallery, intent);
      return;
    }
    catch (ClassNotFoundException e)
    {
    }
  }
}
