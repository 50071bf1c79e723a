package com.gartemex.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the Gallery51298_Content screen at the tapped grid position.
 */
final class Gallery51298ItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Gallery51298 gallery;

  Gallery51298ItemClickListener(Gallery51298 paramGallery51298)
  {
    this.gallery = paramGallery51298;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    try
    {
      // The class is looked up by name. If it is missing, the tap does nothing and shows no error.
      Class localClass = Class.forName("com.gartemex.app1.Gallery51298_Content");
      Intent localIntent = new Intent(this.gallery, localClass);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The key "index_position" must match the key the content screen uses to read the position.
      localIntent.putExtra("index_position", paramInt);
      ActivityLauncher.startActivity(this.gallery, localIntent);
      return;
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
    }
  }
}
