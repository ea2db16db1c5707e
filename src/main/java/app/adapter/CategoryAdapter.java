/*
 * Binds a list of Favorite entries to rows that show a remote image and a title, and opens a
 * detail screen for the tapped row's name. The list is held by reference, so the owner fills or
 * clears it and then calls notifyDataSetChanged; the adapter only reads it. Each bind starts a
 * Picasso load whose CategoryImageCallback switches the row's image and progress views when the
 * load ends.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Favorite;

import com.zentafen.activity.WallpaperViewActivity;
import com.zentafen.utils.MyApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list instance the caller passed in; item count and binding read it live, so changes
     * appear only after the owner notifies the adapter.
     */
    public List<Favorite> categories;
    public Context context;

    public CategoryAdapter(List<Favorite> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;

        // A new callback is made on every bind, tied to this holder, so a recycled holder's views
        // are updated by the load started for its current row.
        RequestCreator request = Picasso.get().load(categories.get(position).url);
        // placeholder shown while the image loads
        request.placeholder(R.drawable.ic_image);
        request.into(viewHolder.image, new CategoryImageCallback(this, viewHolder));

        viewHolder.title.setText(categories.get(position).name);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.categoryitem, parent, false);

        return new CategoryViewHolder(itemView);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public ProgressBar progressBar;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);



            image = itemView.findViewById(R.id.ImageviewCat);
            title = itemView.findViewById(R.id.catTitle);
            progressBar = itemView.findViewById(R.id.progressCat);

            // Only taps on the image open WallpaperViewActivity. The position is read at click
            // time, so the name matches the row the holder shows now.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, WallpaperViewActivity.class);
                    i.putExtra("name", categories.get(getAdapterPosition()).name);
                    context.startActivity(i);
                    MyApplication.showInterstitial();

                }
            });
        }

        /**
         * Builds the same intent as the image listener, but without the showInterstitial call.
         */
        @Override
        public void onClick(View v) {
            Intent i = new Intent(context, WallpaperViewActivity.class);
            i.putExtra("name", categories.get(getAdapterPosition()).name);
            context.startActivity(i);

        }
    }
}
