/*
 * Shows Wallpaper entries as an image grid in reverse list order, and opens a full view of the
 * tapped image's URL. Adapter position p maps to list index size − 1 − p both in binding and in
 * click handling. The two must stay in step, or a tap opens a different image than the one shown.
 * The list is the caller's instance and is read live.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Wallpaper;

import com.zentafen.activity.ViewActivity;
import com.zentafen.utils.MyApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Wallpaper> items;
    public Context context;

    public WallpaperAdapter(List<Wallpaper> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomImageViewHolder viewHolder = (CustomImageViewHolder)holder;

        // items are shown in reverse order, last one first
        RequestCreator request = Picasso.get().load(items.get(getItemCount() - 1 - position).url);
        // placeholder shown while the image loads
        request.placeholder(R.drawable.ic_image);
        request.into(viewHolder.image, new CustomImageCallback(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.custom_image, parent, false);

        return new CustomImageViewHolder(itemView);
    }

    public class CustomImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;

        public ProgressBar progressBar;

        public CustomImageViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and this holder's onClick handles it.
            itemView.setOnClickListener(this);

            progressBar = itemView.findViewById(R.id.progressbarView);
            image = itemView.findViewById(R.id.Imageviewcustom);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(context, ViewActivity.class);
            // Same reversed mapping as in binding, applied to the position at click time; the URL
            // is passed under the "images" extra.
            i.putExtra("images", items.get(WallpaperAdapter.this.getItemCount() - 1 - getAdapterPosition()).url);
            context.startActivity(i);
            MyApplication.showInterstitial();
        }
    }
}
