/*
 * Fills the home grid with filter cards that flip on their own between two images, and passes a
 * tapped filter to the hosting activity. Each bind sets both image views to the filter's grid
 * height, loads the two logos and the title, and starts the flip loop. The holder's flip runnable
 * and the flip listener keep that loop going every 2000 ms. Clicks take the position stored as the
 * card's tag, fetch the filter from the list and call MainGGIActivity.handleFilterClick, so the
 * context must be that activity.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gg.imagine.ai.avtar.art.generator.AIFilter;
import com.gg.imagine.ai.avtar.art.generator.EasyFlipView;
import com.gg.imagine.ai.avtar.art.generator.MainGGIActivity;
import com.gg.imagine.ai.avtar.art.generator.R;

import java.util.ArrayList;

public class MainFiltersAdapter extends RecyclerView.Adapter<MainFiltersAdapter.ViewHolder> {
    /**
     * Holds the filter of the latest bind; it is shared across rows and replaced on every bind.
     */
    AIFilter aiFilter;
    int clickedFilterPosition;
    private String filterType;
    private ArrayList<AIFilter> aiFiltersList;
    private Context context;
    AIFilter clickedAIFilter;

    public MainFiltersAdapter(Context context, ArrayList<AIFilter> aiFiltersList, String filterType) {
        this.context = context;
        this.aiFiltersList = aiFiltersList;
        this.filterType = filterType;
    }

    @NonNull
    @Override
    public MainFiltersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_home_templates, parent, false);
        return new MainFiltersAdapter.ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainFiltersAdapter.ViewHolder holder, int position) {
        aiFilter = aiFiltersList.get(position);
        holder.ivLogo.getLayoutParams().height = aiFilter.getGridCalculatedHeight();
        // Both image views get the same height, so the card keeps its size whichever image is
        // showing.
        holder.ivLogo2.getLayoutParams().height = aiFilter.getGridCalculatedHeight();
        // ivLogo2 takes the filter's original logo and ivLogo the one from getLogoID, so the two
        // images are two versions of the same filter.
        Glide.with(context).load(aiFilter.getLogoIDOriginal()).into(holder.ivLogo2);

        Glide.with(context).load(aiFilter.getLogoID()).into(holder.ivLogo);
        holder.tvTitle.setText(aiFilter.getTitle());

        // The flip is posted to the card itself, on the UI thread: it waits while the card is off the
        // screen and ends with the screen. A rebind drops the flip still pending on the card.
        holder.easyFlipView.removeCallbacks(holder.flip);
        holder.easyFlipView.postDelayed(holder.flip, 2000);

        // This listener closes the loop: every completed flip posts the next flip 2000 ms later, in
        // place of any still pending, so a card bound again keeps a single loop.
        holder.easyFlipView.setOnFlipListener(new EasyFlipView.OnFlipAnimationListener() {
            @Override
            public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
                easyFlipView.removeCallbacks(holder.flip);
                easyFlipView.postDelayed(holder.flip, 2000);
            }
        });


        // The tag holds the position as of the last bind of this card, and the click below looks
        // the filter up by it.
        holder.parentView.setTag(position);
        holder.parentView.setOnClickListener(view -> {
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
        ImageView ivLogo, ivLogo2;
        ConstraintLayout parentView;
        TextView tvTitle;
        EasyFlipView easyFlipView;
        /**
         * The lambda reads easyFlipView only when it runs, which is after the constructor has
         * assigned it. Each holder has a single Runnable instance, so removeCallbacks can find and
         * cancel the one already posted.
         */
        final Runnable flip = () -> easyFlipView.flipTheView();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = (ConstraintLayout) itemView;
            ivLogo = itemView.findViewById(R.id.ivLogo);
            ivLogo2 = itemView.findViewById(R.id.ivLogo2);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            easyFlipView = itemView.findViewById(R.id.easyFlipView);
        }
    }

}
