package ke.switchtv.switchtv_tv;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The launcher. It starts the cache refresh and shows three rows of cards from the cache as it
 * stands when the screen opens; the refresh's results reach only the database.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AsyncFunctions functions = new AsyncFunctions(this);
        functions.getVideos();
        functions.getShows();
        functions.getSchedule();

        DBHelper db = new DBHelper(this);
        // The schedule stores English day names, such as "Monday".
        String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        ArrayObjectAdapter rows = new ArrayObjectAdapter(new ListRowPresenter());
        rows.add(row(0, R.string.trending, new CardPresenter_Featured(), db.getTrendingVidz()));
        rows.add(row(1, R.string.catch_up, new CardPresenter(), db.getCatchUpShowVideos()));
        rows.add(row(2, R.string.today, new CardPresenter_Schedule(), db.getScheduleToday(today)));

        BrowseSupportFragment browse = new BrowseSupportFragment();
        browse.setTitle(getString(R.string.app_name));
        browse.setAdapter(rows);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, browse).commit();
    }

    private ListRow row(long id, int title, Presenter presenter, List<?> items) {
        ArrayObjectAdapter cards = new ArrayObjectAdapter(presenter);
        cards.addAll(0, items);
        return new ListRow(new HeaderItem(id, getString(title)), cards);
    }
}
