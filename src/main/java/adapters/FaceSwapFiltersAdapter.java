/*
 * Fills a grid of face-swap templates, one image per filter, and hands a tapped filter to the
 * hosting activity. Each bind sizes the image to the filter's precomputed grid height, loads the
 * filter's original logo with Glide and tags the card with its position. The click listener reads
 * that tag back, looks the filter up in the same list and calls MainGGIActivity.handleFilterClick.
 * The context passed in must therefore be a MainGGIActivity, or a tap throws ClassCastException.
 */
package adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gg.imagine.ai.avtar.art.generator.AIFilter;
import com.gg.imagine.ai.avtar.art.generator.MainGGIActivity;
import com.gg.imagine.ai.avtar.art.generator.R;

import java.util.ArrayList;

public class FaceSwapFiltersAdapter extends RecyclerView.Adapter<FaceSwapFiltersAdapter.ViewHolder> {
    /**
     * Holds the filter of the most recent bind; every bind overwrites it, so it does not stand for
     * any particular row.
     */
    AIFilter aiFilter;
    int clickedFilterPosition;
    private String filterType;
    private ArrayList<AIFilter> aiFiltersList;
    private Context context;
    AIFilter clickedAIFilter;
    private Handler handler;

    public FaceSwapFiltersAdapter(Context context, ArrayList<AIFilter> aiFiltersList, String filterType) {
        this.context = context;
        this.aiFiltersList = aiFiltersList;
        this.filterType = filterType;
        handler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    @Override
    public FaceSwapFiltersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_face_swap_templates, parent, false);
        return new FaceSwapFiltersAdapter.ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FaceSwapFiltersAdapter.ViewHolder holder, int position) {
        aiFilter = aiFiltersList.get(position);
        // The height is set before the image is requested, so the cell already has its grid height
        // while the image loads.
        holder.ivLogo.getLayoutParams().height = aiFilter.getGridCalculatedHeight();

        Glide.with(context).load(aiFilter.getLogoIDOriginal()).into(holder.ivLogo);
        // The tag holds the position as of this bind, and the click looks the filter up by it.
        holder.parentView.setTag(position);
        holder.parentView.setOnClickListener(view -> {
            // clickedFilterPosition and clickedAIFilter keep the last tapped filter in the adapter
            // after the activity has been called.
            clickedFilterPosition = (int) view.getTag();
            clickedAIFilter = aiFiltersList.get(clickedFilterPosition);
            ((MainGGIActivity) context).handleFilterClick(clickedAIFilter);

        });

    }

    @Override
    public int getItemCount() {
        return aiFiltersList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        ConstraintLayout parentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = (ConstraintLayout) itemView;
            ivLogo = itemView.findViewById(R.id.ivLogo);
        }
    }

}
