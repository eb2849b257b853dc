/*
 * Builds and fills leanback cards for ScheduleModel items. Each card shows the show's name, its
 * time with "HRS" appended, and a thumbnail fetched by show ID. Cards recolor themselves on
 * selection using colors loaded when each card is created. Those colors are static and shared by
 * all instances of this presenter. Unbinding clears the images so a recycled card holds no
 * drawables.
 */
package ke.switchtv.switchtv_tv;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an Image CardView
 */
public class CardPresenter_Schedule extends Presenter {
    private static final String TAG = "CardPresenter";

    /**
     * Image box in pixels, about 16:9 (313 / 176 ≈ 1.78), the smallest of the card presenters.
     */
    private static final int CARD_WIDTH = 313;
    private static final int CARD_HEIGHT = 176;
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;

    /**
     * Called on each selection change through the overridden setSelected, and once with false when
     * the card is created.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        // Set the color on both the card and its info area.
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Log.d(TAG, "onCreateViewHolder");

        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.default_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.selected_background);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.movie);

        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The adapter must supply ScheduleModel items; any other type fails this cast.
        ScheduleModel show = (ScheduleModel) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        Log.d(TAG, "onBindViewHolder");
        // With a null name, no text, size or image is set on the card.
        if (show.getShowName() != null) {
            cardView.setTitleText(show.getShowName());
            // A show time of "20:00" displays as "20:00HRS", with no space added.
            cardView.setContentText(show.getShowTime()+"HRS");
            cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
            // The thumbnail address is built from the show ID alone; the default image is shown if
            // that file cannot be loaded.
            Glide.with(viewHolder.view.getContext())
                    .load("https://www.broadcaster.example/img/shows/"+show.getShowID()+"-thumb.jpg")
                    .centerCrop()
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        Log.d(TAG, "onUnbindViewHolder");
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
