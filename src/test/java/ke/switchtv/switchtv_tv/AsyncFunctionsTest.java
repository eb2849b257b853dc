package ke.switchtv.switchtv_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Portal;

/** The portal refreshes and email request, through AsyncFunctions as the app calls it, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AsyncFunctionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    private HttpServer portal;
    private Context context;
    private DBHelper db;
    private AsyncFunctions functions;

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot().toPath();
        portal = Portal.start(0, data);
        System.setProperty("portal.url", "http://localhost:" + portal.getAddress().getPort() + Portal.BASE);
        context = RuntimeEnvironment.getApplication();
        db = new DBHelper(context);
        functions = new AsyncFunctions(context);
    }

    @After
    public void tearDown() {
        portal.stop(0);
        System.clearProperty("portal.url");
    }

    /** Waits until the AsyncTasks started so far have run doInBackground, then runs onPostExecute. */
    static void finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String video(String id, String isYT, String thumb, String latest) {
        return "{\"VideoID\":\"" + id + "\",\"VideoShowID\":\"12\",\"VideoThumbNail\":\"" + thumb + "\","
                + "\"VideoTitle\":\"Title " + id + "\",\"VideoSrcID\":\"src" + id + "\",\"VideoShortDescr\":\"s\","
                + "\"ShowSynopsis\":\"l\",\"VideoIsActive\":\"True\",\"VideoIsTrending\":\"True\","
                + "\"VideoLikes\":\"3\",\"VideoIsYT\":\"" + isYT + "\",\"VideoViews\":\"9\","
                + "\"VideoIsCatchup\":\"True\",\"ShowEventID\":\"77\",\"VideoExpDate\":\"05 March 2099\","
                + "\"ShowName\":\"Morning\",\"latestVideo\":\"" + latest + "\"}";
    }

    @Test
    public void refreshVideosBuildsUrlsPerSourceAndReplacesTheCache() throws Exception {
        String lacksShowName = video("3", "True", "", "True").replace(",\"ShowName\":\"Morning\"", "");
        Files.writeString(data.resolve("videos.json"), "[" + video("1", "True", "", "True") + ","
                + video("2", "False", "t2.jpg", "False") + "," + lacksShowName + "]");

        functions.getVideos();
        finishTasks();

        List<Videos> videos = db.getAllVideos();
        assertEquals(2, videos.size());
        Videos youTube = videos.get(0);
        assertEquals("https://i.ytimg.com/vi/src1/maxresdefault.jpg", youTube.getImage());
        assertEquals("https://www.youtube.com/watch?v=src1", youTube.getURL());
        assertEquals("2099-03-05", youTube.getExpiryDate());
        assertEquals(1, youTube.getLatestVideo());
        Videos livestream = videos.get(1);
        assertEquals("https://img.new.livestream.com/videos/t2.jpg", livestream.getImage());
        assertEquals("https://livestreamapis.com/v3/accounts/ACCOUNT_ID/events/77/videos/src2.m3u8", livestream.getURL());
        assertEquals(0, livestream.getLatestVideo());

        Files.writeString(data.resolve("videos.json"), "[" + video("4", "True", "", "True") + "]");
        functions.getVideos();
        finishTasks();

        videos = db.getAllVideos();
        assertEquals(1, videos.size());
        assertEquals(4, videos.get(0).getVideoID());
    }

    @Test
    public void refreshVideosReadsEnglishMonthNamesWhateverTheDeviceLanguage() throws Exception {
        Files.writeString(data.resolve("videos.json"), "[" + video("1", "True", "", "True") + "]");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            functions.getVideos();
            finishTasks();
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals("2099-03-05", db.getAllVideos().get(0).getExpiryDate());
    }

    @Test
    public void refreshesSkipOnlyTheEntriesWithANonNumericField() throws Exception {
        Files.writeString(data.resolve("videos.json"), "[" + video("1", "True", "", "True").replace("\"VideoLikes\":\"3\"",
                "\"VideoLikes\":null") + "," + video("2", "True", "", "True") + "]");
        String show = "{\"ShowID\":\"12\",\"ShowName\":\"Morning\",\"ShowDesc\":\"d\",\"ShowHasCatchUp\":\"True\","
                + "\"ShowCategory\":\"13\",\"ShowSchedule\":\"Weekdays\",\"ShowTime\":\"0600\",\"ShowPriority\":\"2\"}";
        Files.writeString(data.resolve("shows.json"), "[" + show.replace("\"2\"", "null") + ","
                + show.replace("\"12\"", "\"14\"") + "]");
        String entry = "{\"SchID\":\"7\",\"SchDOW\":\"Sunday\",\"SchTime\":\"2000\",\"SchShow\":\"Morning\","
                + "\"SchDOWID\":\"7\",\"SchShowID\":\"12\"}";
        Files.writeString(data.resolve("schedule.json"), "[" + entry.replace("\"SchID\":\"7\"", "\"SchID\":\"\"")
                + "," + entry + "]");

        functions.getVideos();
        functions.getShows();
        functions.getSchedule();
        finishTasks();

        List<Videos> videos = db.getAllVideos();
        assertEquals(1, videos.size());
        assertEquals(2, videos.get(0).getVideoID());
        List<Shows> shows = db.getShows();
        assertEquals(1, shows.size());
        assertEquals(14, shows.get(0).getShowID());
        assertEquals(1, db.getSchedule().size());
    }

    @Test
    public void refreshShowsAndScheduleReplaceTheOldRows() throws Exception {
        db.addShows(new Shows(1, "Old show", "d", "True", "True", "4", "s", "0600", 1));
        db.addSchedule(new ScheduleModel(1, "Monday", "0600", "Old show", 1, "1"));
        Files.writeString(data.resolve("shows.json"), "[{\"ShowID\":\"12\",\"ShowName\":\"Morning\","
                + "\"ShowDesc\":\"d\",\"ShowHasCatchUp\":\"True\",\"ShowCategory\":\"13\","
                + "\"ShowSchedule\":\"Weekdays\",\"ShowTime\":\"0600\",\"ShowPriority\":\"2\"}]");
        Files.writeString(data.resolve("schedule.json"), "[{\"SchID\":\"7\",\"SchDOW\":\"Sunday\","
                + "\"SchTime\":\"2000\",\"SchShow\":\"Morning\",\"SchDOWID\":\"7\",\"SchShowID\":\"12\"}]");

        functions.getShows();
        functions.getSchedule();
        finishTasks();

        List<Shows> shows = db.getShows();
        assertEquals(1, shows.size());
        assertEquals("Morning", shows.get(0).getName());
        assertEquals("True", shows.get(0).getHasCatchup());
        List<ScheduleModel> schedule = db.getScheduleToday("Sunday");
        assertEquals(1, db.getSchedule().size());
        assertEquals("12", schedule.get(0).getShowID());
    }

    @Test
    public void portalDownKeepsTheCachedRows() throws Exception {
        db.addVideo(new Videos(1, 0, 12, "i", "t", "u", "s", "l", "True", "True", "0", 0, 0, "True", 0, "2099-01-01", "n", 1));
        db.addShows(new Shows(1, "Old show", "d", "True", "True", "4", "s", "0600", 1));
        db.addSchedule(new ScheduleModel(1, "Monday", "0600", "Old show", 1, "1"));
        portal.stop(0);

        functions.getVideos();
        functions.getShows();
        functions.getSchedule();
        finishTasks();

        assertEquals(1, db.getAllVideos().size());
        assertEquals(1, db.getShows().size());
        assertEquals(1, db.getSchedule().size());
    }

    @Test
    public void sendEmailReachesThePortalAndShowsAToast() throws Exception {
        functions.sendEmail("jane.doe+tv@example.com", "42");
        finishTasks();

        assertEquals("jane.doe+tv@example.com\t42\n", Files.readString(data.resolve("outbox.txt")));
        assertEquals("Check your email for more details", ShadowToast.getTextOfLatestToast());
    }
}
