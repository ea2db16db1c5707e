/*
 * Picasso completion callback for a category row: success reveals the image and removes the
 * spinner from the layout, while failure puts the placeholder drawable back and hides the spinner
 * but keeps its space.
 */
package app.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class CategoryImageCallback implements Callback
{

    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryImageCallback(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder){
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
