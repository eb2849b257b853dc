/*
 * Builds and fills the leanback cards that show Videos items. onCreateViewHolder loads two colors
 * and a default image, then creates a focusable ImageCardView whose background follows its
 * selection. onBindViewHolder writes the show name, title and thumbnail into the card, and
 * onUnbindViewHolder clears its images when the card is recycled. The two colors are static, so
 * all instances share whatever the latest onCreateViewHolder loaded.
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
public class CardPresenter extends Presenter {
    private static final String TAG = "CardPresenter";

    /**
     * Main image box in pixels, about 16:9 (391 / 220 ≈ 1.78); Glide center-crops each thumbnail
     * to fill it.
     */
    private static final int CARD_WIDTH = 391;
    private static final int CARD_HEIGHT = 220;
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;

    /**
     * Called on every selection change through the overridden setSelected, and once with false
     * when the card is made, so each card starts in the default color.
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

        // Reloaded on every card creation and stored in static fields shared by every instance of
        // this presenter.
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.default_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.selected_background);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.switch_white);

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
        // The adapter must supply Videos items; any other type fails this cast.
        Videos movie = (Videos) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        Log.d(TAG, "onBindViewHolder");
        // A card without an image still gets its title and text, and shows the default image.
        cardView.setTitleText(movie.getShowName());
        cardView.setContentText(movie.getTitle());
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // If Glide fails to load the thumbnail, error() shows the same default image a null image
        // gets.
        if (movie.getImage() != null) {
            Glide.with(viewHolder.view.getContext())
                    .load(movie.getImage())
                    .centerCrop()
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        } else {
            cardView.setMainImage(mDefaultCardImage);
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
