/*
 * Shows crop options as a list of cards and keeps track of one selected option. Each bind sets the
 * card's title and loads its icon from the app's crop assets. It can also give the card a fixed
 * size from the model, then paints the card as selected or not by comparing its position with the
 * shared selected index. A click reports the option's id and position to the OnClickedCrop
 * callback given at construction, stores the new selection and redraws every row, so only that one
 * position keeps the highlight.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gg.imagine.ai.avtar.art.generator.CropOptionsModel;
import com.gg.imagine.ai.avtar.art.generator.OnClickedCrop;
import com.gg.imagine.ai.avtar.art.generator.R;

import java.util.List;

import simplecropview.CropImageView;

public class Adapter_Rv_CropFragment extends RecyclerView.Adapter<Adapter_Rv_CropFragment.ViewHolder> {

    private OnClickedCrop onClickedCrop;
    private final Context context;
    private final List<CropOptionsModel> cropOptionsList;
    private final CropImageView mCropView;
    /**
     * Adapter position of the highlighted card; -1 means no click has happened yet, and the first
     * bind turns it into 1.
     */
    private int selected = -1;

    public Adapter_Rv_CropFragment(Context context, List<CropOptionsModel> cropOptionsList, CropImageView mCropView, OnClickedCrop onClickedCrop) {
        this.context = context;
        this.cropOptionsList = cropOptionsList;
        this.mCropView = mCropView;
        this.onClickedCrop = onClickedCrop;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, and RecyclerView only reuses a holder for the
        // same type, so card sizes and radii set for one row never carry over to another position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_crop_fragment, parent, false));
    }


    @Override
    public int getItemCount() {
        return this.cropOptionsList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CropOptionsModel cropModel = cropOptionsList.get(position);
        holder.tv_title.setText(cropModel.getTitle());

        // An icon named exactly ".png" is not loaded and the view keeps whatever image it already
        // has; any other name is read from the crop folder of the app assets.
        if (!cropModel.getIcon().equals(".png")) {
            Glide.with(context).load("file:///android_asset/crop/" + cropModel.getIcon()).into(holder.iv_icon);
        }

        // The card gets a fixed size in pixels from the model only when both dimensions are
        // non-zero; a zero in either keeps the size from the layout.
        if ((cropModel.getWidth() != 0) && (cropModel.getHeight() != 0)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.cv_bg.getWidth(), holder.cv_bg.getHeight());
            params.height = cropModel.getHeight();
            params.width = cropModel.getWidth();
            holder.cv_bg.setLayoutParams(params);
        }

        if (selected == -1) {
            // Until the first click, position 1, the second option, is shown as selected.
            selected = 1;
        }

        // Highlight the selected option
        if (selected == position) {
            // The chosen card and its title take the accent colour and its icon is tinted white;
            // every other card and title is white with a black icon.
            int color = context.getResources().getColor(R.color.colorAccent);
            holder.cv_bg.setCardBackgroundColor(color);
            holder.tv_title.setTextColor(color);
            holder.iv_icon.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        } else {
            int color = context.getResources().getColor(R.color.colorWhite);
            holder.cv_bg.setCardBackgroundColor(color);
            holder.tv_title.setTextColor(color);
            holder.iv_icon.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        }

        // Circle
        if (cropModel.getTitle().equals("Circle")) {
            // Only an option titled exactly "Circle" gets its corner radius set to 52 pixels;
            // other cards keep the radius from the layout.
            holder.cv_bg.setRadius(52);
        }

        // Handle click
        holder.itemView.setOnClickListener(view -> {
            // The position is read from the holder at click time rather than taken from the bind,
            // so it stays current if rows moved since binding; notifyDataSetChanged then rebinds
            // every row to move the highlight.
            onClickedCrop.itemId(cropModel.getId(), holder.getAdapterPosition());
            selected = holder.getAdapterPosition();
            cropModel.setSelected(true);
            notifyDataSetChanged();
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        CardView cv_bg;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.iv_icon = itemView.findViewById(R.id.iv_bg_row_crop);
            this.cv_bg = itemView.findViewById(R.id.cv_bg_row_crop);
            this.tv_title = itemView.findViewById(R.id.tv_bg_row_crop);
        }
    }

}
