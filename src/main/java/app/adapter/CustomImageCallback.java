/*
 * Same completion handling as CategoryImageCallback, but for a WallpaperAdapter row: success makes
 * the image visible and collapses the progress bar with GONE, while failure shows the placeholder
 * drawable and hides the bar with INVISIBLE, which keeps its space in the layout.
 */
package app.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

 public   class CustomImageCallback implements Callback{
        public final WallpaperAdapter.CustomImageViewHolder holder;

        public CustomImageCallback(WallpaperAdapter adapter, WallpaperAdapter.CustomImageViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess() {
            holder.image.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            holder.image.setImageResource(R.drawable.ic_image);
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }
