package ke.switchtv.switchtv_tv;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DBHelper as the app fills it: rows put in with addVideo, addShows and addSchedule. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private static final String LATER = "2099-12-31";
    private static final String PAST = "2000-01-01";

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
    }

    private void video(int id, int catID, int showID, String parent, String trending, String expiry,
                       String title, String showName, int latest) {
        db.addVideo(new Videos(id, catID, showID, "img" + id, title, "url" + id, "short", "long", "True",
                trending, parent, 0, 0, "True", 0, expiry, showName, latest));
    }

    private static List<Integer> ids(List<Videos> videos) {
        List<Integer> ids = new ArrayList<>();
        for (Videos v : videos) ids.add(v.getVideoID());
        return ids;
    }

    @Test
    public void searchMatchesTitleOrShowNameNewestFirst() {
        video(1, 0, 10, "0", "False", LATER, "Evening News Live", "Sports", 0);
        video(2, 0, 11, "0", "False", LATER, "Match day", "Weekend news", 0);
        video(3, 0, 12, "0", "False", LATER, "Cooking", "Kitchen", 0);

        assertEquals(List.of(2, 1), ids(db.getSearch("news")));
    }

    @Test
    public void videoListsFollowTheirRules() {
        video(1, 7, 10, "1", "True", LATER, "a", "A", 1);
        video(2, 7, 10, "1", "True", PAST, "b", "A", 1);
        video(3, 7, 2, "1", "False", LATER, "c", "B", 1);
        video(4, 7, 11, "1", "False", LATER, "d", "C", 1);
        video(5, 8, 10, "1", "False", LATER, "e", "A", 0);
        video(6, 7, 5, "0", "False", LATER, "f", "D", 1);
        video(7, 7, 89, "0", "False", LATER, "g", "News", 1);
        video(8, 7, 90, "0", "False", LATER, "h", "News", 1);

        assertEquals(List.of(1), ids(db.getTrendingVidz()));
        assertEquals(List.of(5, 4, 1), ids(db.getVidzByType("1")));
        // One latest row per show, shows 5, 89 and 90 left out.
        assertEquals(List.of(4, 3, 1), ids(db.getCatchUpShowVideos()));
        assertEquals(List.of(5), ids(db.getShowVideos("10", "1")));
        assertEquals(List.of(3, 4), ids(db.getRelatedVidz("1", "1", "7")));
    }

    @Test
    public void newsVideosHaveAShortAndALongLimit() {
        for (int id = 1; id <= 25; id++) {
            video(id, 0, 89 + id % 2, "0", "False", LATER, "n" + id, "News", 0);
        }

        List<Videos> shortList = db.getNewsVideos(true);
        assertEquals(8, shortList.size());
        assertEquals(25, shortList.get(0).getVideoID());
        assertEquals(20, db.getNewsVideos(false).size());
    }

    @Test
    public void expiredVideosAreLeftOutOfSearchNewsAndEvents() {
        video(1, 0, 10, "0", "False", PAST, "Old news", "Sports", 0);
        video(2, 0, 89, "0", "False", PAST, "n", "News", 0);
        video(3, 0, 28, "0", "False", PAST, "e", "Event", 0);
        video(4, 0, 32, "0", "False", LATER, "f", "Event", 0);

        assertEquals(List.of(), ids(db.getSearch("news")));
        assertEquals(List.of(), ids(db.getNewsVideos(true)));
        assertEquals(List.of(4), ids(db.getEventVideos()));
    }

    @Test
    public void showListsFollowPriorityCatchUpAndCategory() {
        db.addShows(new Shows(1, "Morning", "d", "0", "True", "13", "Mon", "0600", 3));
        db.addShows(new Shows(2, "Sports", "d", "0", "False", "4", "Tue", "1800", 1));
        db.addShows(new Shows(3, "Music", "d", "0", "True", "4", "Wed", "2000", 2));

        List<Integer> byPriority = new ArrayList<>();
        for (Shows s : db.getShows()) byPriority.add(s.getShowID());
        assertEquals(List.of(2, 3, 1), byPriority);

        List<Integer> catchUp = new ArrayList<>();
        for (Shows s : db.getShowsWithCatchUp()) catchUp.add(s.getShowID());
        assertEquals(List.of(3, 1), catchUp);

        assertEquals(1, db.getLocalShows().size());
        assertEquals("Morning", db.getLocalShows().get(0).getName());
    }

    @Test
    public void scheduleFromATimeComparesStartOrEndAndTodayGivesTheWholeDay() {
        db.addSchedule(new ScheduleModel(1, "Monday", "0500-0600", "Early", 1, "21"));
        db.addSchedule(new ScheduleModel(2, "Monday", "0600-0700", "Breakfast", 1, "22"));
        db.addSchedule(new ScheduleModel(3, "Monday", "0900-1000", "Midday", 1, "23"));
        db.addSchedule(new ScheduleModel(4, "Tuesday", "0900-1000", "Other", 2, "24"));

        List<String> fromTime = new ArrayList<>();
        for (ScheduleModel s : db.getSchedule("Monday", "0630")) fromTime.add(s.getShowName());
        assertEquals(List.of("Breakfast", "Midday"), fromTime);

        List<ScheduleModel> today = db.getScheduleToday("Monday");
        assertEquals(3, today.size());
        assertEquals("21", today.get(0).getShowID());
    }
}
