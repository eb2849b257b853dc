package ke.switchtv.switchtv_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.Portal;

/** Starts the app against the portal stand-in and its sample data, as README says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp")
public class MainActivityTest {

    /** Each card as "image width: title / content"; the width tells the presenter. */
    private static void cards(View view, List<String> cards) {
        if (view instanceof ImageCardView) {
            ImageCardView card = (ImageCardView) view;
            cards.add(card.getMainImageView().getLayoutParams().width + ": " + card.getTitleText()
                    + " / " + card.getContentText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }

    @Test
    public void reopenedAppShowsTheRefreshedCacheInThreeRows() throws Exception {
        HttpServer portal = Portal.start(0, Path.of("stubs", "data"));
        System.setProperty("portal.url", "http://localhost:" + portal.getAddress().getPort() + Portal.BASE);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AsyncFunctionsTest.finishTasks();
            MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> cards = new ArrayList<>();
            cards(reopened.getWindow().getDecorView(), cards);
            String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
            ScheduleModel entry = new DBHelper(reopened).getScheduleToday(today).get(0);
            assertEquals(List.of(
                    "547: Morning Express / Sunrise headlines", "547: Sports Desk / Derby highlights",
                    "391: Talk Lounge / Guest hour", "391: Sports Desk / Marathon special",
                    "391: Morning Express / Sunrise headlines",
                    "313: " + entry.getShowName() + " / " + entry.getShowTime() + "HRS"), cards);
        } finally {
            AsyncFunctionsTest.finishTasks();
            portal.stop(0);
            System.clearProperty("portal.url");
        }
    }

    @Test
    public void videoCardsWithoutAnImageStillShowTheirTextAndAPlaceholder() {
        Videos video = new Videos(1, 0, 12, null, "Sunrise headlines", "u", "s", "l", "True", "True", "0",
                0, 0, "True", 0, "2099-01-01", "Morning Express", 1);
        for (Presenter presenter : List.of(new CardPresenter(), new CardPresenter_Featured())) {
            Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(
                    new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Leanback)));
            presenter.onBindViewHolder(holder, video);

            ImageCardView card = (ImageCardView) holder.view;
            assertEquals("Morning Express / Sunrise headlines", card.getTitleText() + " / " + card.getContentText());
            assertNotNull(card.getMainImage());
        }
    }
}
