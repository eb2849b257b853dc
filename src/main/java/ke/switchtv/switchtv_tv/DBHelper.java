/*
 * Keeps a local SQLite cache of videos, shows and a weekly schedule, built on the platform's
 * SQLiteOpenHelper. onCreate builds eight tables the first time the "Switch" database is opened,
 * and onUpgrade drops and rebuilds all of them when the version constant rises. The add methods
 * copy one model object's getters into a row and insert it, the delete methods empty a whole
 * table, and the get methods run a SELECT * and rebuild model objects by column position. Every
 * video read hides rows whose expiryDate has already passed. Add and delete methods close the
 * connection afterwards, while read methods close only their cursor.
 */
package ke.switchtv.switchtv_tv;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * SQLiteOpenHelper opens the file lazily: nothing touches disk until the first getWritableDatabase
 * call, and that call is where onCreate or onUpgrade actually run, so a schema error surfaces in
 * whichever add or get method is called first, not in the constructor.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Used as the database file name; changing it makes the helper create a new, empty database
     * under the new name, and the old file stays on the device.
     */
    private static final String DATABASE_NAME = "Switch";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * discards every cached row; edits to the CREATE statements in onCreate only reach existing
     * installs this way.
     */
    private static final int DATABASE_VERSION = 1;

    //Events table
    private static final String TABLE_Event = "Event";
    /**
     * These column names must match the names written literally inside onCreate's CREATE TABLE
     * strings, which do not reuse these constants, so renaming one here without editing that
     * string points the key at a column that does not exist.
     */
    private static final String KEY_eventID = "eventID";
    private static final String KEY_categoryID = "categoryID";
    private static final String KEY_descrptn = "descrptn";
    private static final String KEY_shortDescrptn = "shortDescrptn";
    private static final String KEY_cBy = "cBy";
    private static final String KEY_isActive = "isActive";
    private static final String KEY_cDate = "cDate";
    private static final String KEY_strtDate = "strtDate";
    private static final String KEY_endDate = "endDate";
    private static final String KEY_location = "location";
    private static final String KEY_thumbNail = "thumbNail";
    private static final String KEY_time = "time";
    private static final String KEY_dates = "dates";

    /**
     * Lists the Event columns in the same order as the Event CREATE TABLE statement.
     */
    private static final String[] COLUMNS = {KEY_eventID,KEY_categoryID,KEY_descrptn,
            KEY_shortDescrptn,KEY_cBy,KEY_isActive,KEY_cDate,KEY_strtDate,
            KEY_endDate,KEY_location,KEY_thumbNail,KEY_time,KEY_dates};

    //Attendance
    private static final String TABLE_EventAttendance = "EventAttendance";
    /**
     * Each attendance row ties a userID to an eventId under its own attendID primary key; nothing
     * in the schema stops the same pair from being stored twice.
     */
    private static final String KEY_ATTID  = "attendID";
    private static final String KEY_EVENTID  = "eventId";
    private static final String KEY_USERID  = "userID";

    private static final String[] COLUMNS_EATT = {KEY_ATTID ,KEY_EVENTID,KEY_USERID};


    //Videos
    private static final String TABLE_VIDEOS = "Videos";
    /**
     * These keys name the ContentValues entries in addVideo and the columns in the video WHERE
     * clauses; the read methods do not use them for positions, which come from the CREATE TABLE
     * order instead.
     */
    private static final String KEY_videoID  = "videoID";
    private static final String KEY_catID  = "catID";
    private static final String KEY_showID  = "showID";
    private static final String KEY_image  = "image";
    private static final String KEY_title   = "title";
    private static final String KEY_URL   = "URL";
    private static final String KEY_shortDesc   = "shortDesc";
    private static final String KEY_longDesc   = "longDesc";
    private static final String KEY_IsActive    = "IsActive";
    private static final String KEY_IsTrending    = "IsTrending";
    /**
     * Same text "parent" as KEY_PARENT and KEY_SH_PARENT, but this one belongs to the Videos
     * table; getVidzByType and getRelatedVidz match on it as text.
     */
    private static final String KEY_parent    = "parent";
    private static final String KEY_likes    = "likes";
    private static final String KEY_views    = "views";
    private static final String KEY_isCatchUp    = "isCatchUp";
    private static final String KEY_dislikes    = "dislikes";
    /**
     * Named expiryDate in the table; every video query passes it to strftime('%s', ...), so a
     * value SQLite cannot parse as a time, or a NULL, makes strftime return NULL and the row never
     * appears in any video read.
     */
    private static final String KEY_expiry    = "expiryDate";
    private static final String KEY_VID_SHOWNAME = "showName";
    /**
     * latestVideo is an INTEGER column; getCatchUpShowVideos() keeps only rows where it equals 1.
     */
    private static final String KEY_VID_LATEST_VIDEO = "latestVideo";

    /**
     * The order here differs from the CREATE TABLE order (dislikes and views sit in other places),
     * so it cannot be used to work out the cursor indices the read methods hard-code.
     */
    private static final String[] COLUMNS_VIDEOS = {KEY_videoID ,KEY_catID, KEY_showID,KEY_image,KEY_title,
            KEY_URL, KEY_shortDesc ,KEY_longDesc ,KEY_IsActive ,KEY_IsTrending,KEY_parent ,KEY_likes ,KEY_views,KEY_isCatchUp, KEY_dislikes, KEY_expiry, KEY_VID_SHOWNAME, KEY_VID_LATEST_VIDEO};

    //Video Categories
    private static final String TABLE_VIDEO_CATEGORIES = "VideoCategories";
    /**
     * Among the methods in this class, only deleteVideoCategories touches the VideoCategories
     * table.
     */
    private static final String KEY_vidCatID  = "vidCatID";
    private static final String KEY_name  = "name";
    private static final String KEY_description  = "description";
    private static final String KEY_PARENT  = "parent";

    private static final String[] COLUMNS_VIDEO_CATEGORY = {KEY_vidCatID, KEY_name, KEY_description,KEY_PARENT};

    //Shows
    private static final String TABLE_SHOWS = "Shows";
    /**
     * Shows columns; showPriority drives the ascending sort in getShows, and hasCatchup and
     * categoryID drive the filters in getShowsWithCatchUp and getLocalShows.
     */
    private static final String KEY_SHOWID  = "showID";
    private static final String KEY_SH_NAME  = "name";
    private static final String KEY_SH_DESC  = "description";
    private static final String KEY_SH_PARENT  = "parent";
    private static final String KEY_SH_HASCATCHUP  = "hasCatchup";
    private static final String KEY_SH_CATEGORYID  = "categoryID";
    private static final String KEY_SH_SCHEDULE  = "schedule";
    private static final String KEY_SH_SHOWTIME  = "showTime";
    private static final String KEY_SH_SHOWPRIORITY  = "showPriority";


    /**
     * Holds eight names; showPriority, the ninth column of the Shows table, is not among them.
     */
    private static final String[] COLUMNS_SHOWS = {KEY_SHOWID, KEY_SH_NAME, KEY_SH_DESC, KEY_SH_PARENT,KEY_SH_HASCATCHUP,KEY_SH_CATEGORYID,KEY_SH_SCHEDULE,KEY_SH_SHOWTIME};

    //Likes
    private static final String TABLE_VIDEO_LIKES = "VideoLikes";
    /**
     * Each row links a userID to a videoID under its own likeID; these rows are kept apart from
     * the likes count stored on each Videos row.
     */
    private static final String KEY_LK_ID = "likeID";
    private static final String KEY_LK_VIDEOID = "videoID";
    private static final String KEY_LK_USERID = "userID";
    private static final String[] COLUMNS_LIKES = {KEY_LK_ID, KEY_LK_VIDEOID, KEY_LK_USERID};

    //Dislikes
    private static final String TABLE_VIDEO_DISLIKES = "VideoDisLikes";
    /**
     * Same layout as VideoLikes, keyed by dislikeID, and separate from the dislikes count on
     * Videos.
     */
    private static final String KEY_DLK_ID = "dislikeID";
    private static final String KEY_DLK_VIDEOID = "videoID";
    private static final String KEY_DLK_USERID = "userID";
    private static final String[] COLUMNS_DISLIKES = {KEY_DLK_ID, KEY_DLK_VIDEOID, KEY_DLK_USERID};

    //Schedule
    private static final String TABLE_SCHEDULE = "Schedule";
    /**
     * DOW is matched as exact text by the day-based schedule queries, showTime is cut with substr
     * in getSchedule(dow, showTime), and showID is stored as TEXT here although Shows keeps it as
     * INTEGER.
     */
    private static final String KEY_SCH_ID = "schID";
    private static final String KEY_SCH_DOW = "DOW";
    private static final String KEY_SCH_SHOWTIME = "showTime";
    private static final String KEY_SCH_NAME = "showName";
    private static final String KEY_SCH_DOWID = "DOWID";
    private static final String KEY_SCH_SHOWID = "showID";

    private static final String[] COLUMNS_SCHEDULE = {KEY_SCH_ID, KEY_SCH_DOW,KEY_SCH_SHOWTIME, KEY_SCH_NAME, KEY_SCH_DOWID, KEY_SCH_SHOWID};

    /**
     * Passes a null CursorFactory, so queries return the default cursor type; no database is
     * opened at this point.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper runs this once, only when the database file does not yet exist, and wraps
     * the call in a transaction, so if any execSQL below throws, none of the tables are kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The declared types set SQLite's comparison rules: TEXT columns such as isActive keep
        // flag strings that queries must match exactly, and INTEGER PRIMARY KEY makes the supplied
        // ID the rowid.
        String CREATE_EVENT_TABLE = "CREATE TABLE "+TABLE_Event+" ( " +
                "eventID INTEGER PRIMARY KEY, categoryID INTEGER, descrptn TEXT, shortDescrptn TEXT, cBy INTEGER, isActive INTEGER, " +
                "cDate TEXT, strtDate TEXT, endDate TEXT, location TEXT, thumbNail TEXT, time TEXT, dates TEXT )";

        String CREATE_EVENT_ATTENDANCE_TABLE = "CREATE TABLE "+TABLE_EventAttendance+" ( " +
                "attendID INTEGER PRIMARY KEY, eventId INTEGER, userID INTEGER )";

        // This column order fixes the cursor indices 0 to 17 read by every video getter; for
        // example index 12 is dislikes and 13 is views, so adding a column anywhere but the end
        // shifts every later index those getters use.
        String CREATE_VIDEOS_TABLE = "CREATE TABLE "+TABLE_VIDEOS+" ( " +
                "videoID INTEGER PRIMARY KEY, catID INTEGER, showID INTEGER, image TEXT, title TEXT, URL TEXT, " +
                "shortDesc TEXT, longDesc TEXT, IsActive TEXT, IsTrending TEXT, parent TEXT, likes INTEGER, dislikes INTEGER, " +
                "views INTEGER, isCatchUp TEXT, expiryDate TEXT, showName TEXT, latestVideo INTEGER)";

        // parent is TEXT here, so any comparison against it is a text comparison.
        String CREATE_VIDEO_CATEGORIES_TABLE = "CREATE TABLE "+TABLE_VIDEO_CATEGORIES+" ( " +
                "vidCatID INTEGER PRIMARY KEY, name TEXT, description TEXT, parent TEXT)";

        // showPriority sits ninth, at cursor index 8, and categoryID is TEXT, which decides how
        // getLocalShows's numeric literal is compared.
        String CREATE_SHOWS_TABLE = "CREATE TABLE "+TABLE_SHOWS+" ( " +
                "showID INTEGER PRIMARY KEY, name TEXT, description TEXT, parent TEXT, " +
                "hasCatchup TEXT, categoryID TEXT, schedule TEXT, showTime TEXT, showPriority INTEGER)";

        // No unique constraint on (videoID, userID); only likeID is unique.
        String CREATE_LIKES_TABLE = "CREATE TABLE "+TABLE_VIDEO_LIKES+" ( " +
                "likeID INTEGER PRIMARY KEY, videoID INTEGER, userID INTEGER )";

        String CREATE_DISLIKES_TABLE = "CREATE TABLE "+TABLE_VIDEO_DISLIKES+" ( " +
                "dislikeID INTEGER PRIMARY KEY, videoID INTEGER, userID INTEGER )";

        // Column order gives the schedule getters their indices: 0 schID, 1 DOW, 2 showTime, 3
        // showName, 4 DOWID, 5 showID.
        String CREATE_SCHEDULE_TABLE = "CREATE TABLE "+TABLE_SCHEDULE+" ( " +
                "schID INTEGER PRIMARY KEY, DOW TEXT, showTime TEXT, showName TEXT, DOWID INTEGER, showID TEXT )";

        // The tables have no foreign keys between them, so the order of these statements does not
        // matter for creation.
        db.execSQL(CREATE_EVENT_TABLE);
        db.execSQL(CREATE_EVENT_ATTENDANCE_TABLE);
        db.execSQL(CREATE_VIDEOS_TABLE);
        db.execSQL(CREATE_VIDEO_CATEGORIES_TABLE);
        db.execSQL(CREATE_SHOWS_TABLE);
        db.execSQL(CREATE_LIKES_TABLE);
        db.execSQL(CREATE_DISLIKES_TABLE);
        db.execSQL(CREATE_SCHEDULE_TABLE);

    }

    /**
     * Both version numbers are ignored: every upgrade is a full drop and rebuild, so all cached
     * videos, shows and schedule rows are gone until the add methods fill the tables again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Drop old tables if they exist
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_Event);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_EventAttendance);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_VIDEOS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_VIDEO_CATEGORIES);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_SHOWS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_VIDEO_LIKES);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_VIDEO_DISLIKES);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_SCHEDULE);

        //create new tables
        this.onCreate(db);
    }


    /**
     * Copies each getter of the Videos object into the matching column, one row per call.
     * SQLiteDatabase.insert does not throw on a primary-key clash; it logs the error and returns
     * -1, and that result is ignored here, so adding a video whose videoID is already stored
     * leaves the old row unchanged. Refreshing stored videos therefore needs deleteVideos first.
     */
    public void addVideo(Videos video){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_videoID, video.getVideoID());
        values.put(KEY_catID, video.getCatID());
        values.put(KEY_showID, video.getShowID());
        values.put(KEY_image, video.getImage());
        values.put(KEY_title, video.getTitle());
        values.put(KEY_URL, video.getURL());
        values.put(KEY_shortDesc, video.getShortDesc());
        values.put(KEY_longDesc, video.getLongDesc());
        values.put(KEY_IsActive, video.getIsActive());
        values.put(KEY_IsTrending, video.getIsTrending());
        values.put(KEY_parent, video.getParent());
        values.put(KEY_likes, video.getLikes());
        values.put(KEY_dislikes, video.getDislikes());
        values.put(KEY_views, video.getViews());
        values.put(KEY_isCatchUp, video.getIsCatchUp());
        values.put(KEY_expiry, video.getExpiryDate());
        values.put(KEY_VID_SHOWNAME, video.getShowName());
        values.put(KEY_VID_LATEST_VIDEO, video.getLatestVideo());

        // The null second argument is safe here because values always carries eighteen entries, so
        // the insert is never an empty row.
        db.insert(TABLE_VIDEOS, null, values);

        // Closes the helper's shared connection after every single insert; the next
        // getWritableDatabase call reopens it, so adding many videos in a loop opens and closes
        // the database once per row.
        db.close();
    }

    /**
     * Same pattern as addVideo. showPriority must be set, because getShows turns it back into an
     * int with Integer.parseInt and a stored NULL would make that throw.
     */
    public void addShows(Shows shows){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_SHOWID, shows.getShowID());
        values.put(KEY_SH_NAME, shows.getName());
        values.put(KEY_SH_DESC, shows.getDescription());
        values.put(KEY_SH_PARENT, shows.getParent());
        values.put(KEY_SH_HASCATCHUP, shows.getHasCatchup());
        values.put(KEY_SH_CATEGORYID, shows.getCategoryID());
        values.put(KEY_SH_SCHEDULE, shows.getSchedule());
        values.put(KEY_SH_SHOWTIME, shows.getShowTime());
        values.put(KEY_SH_SHOWPRIORITY, shows.getShowPriority());

        db.insert(TABLE_SHOWS, null, values);

        db.close();
    }

    /**
     * Inserts one schedule row; a duplicate schID is skipped as in addVideo. DOWID must be
     * non-null, since every schedule getter parses it with Integer.parseInt.
     */
    public void addSchedule(ScheduleModel schedule){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_SCH_ID, schedule.getSchID());
        values.put(KEY_SCH_DOW, schedule.getDOW());
        values.put(KEY_SCH_SHOWTIME, schedule.getShowTime());
        values.put(KEY_SCH_NAME, schedule.getShowName());
        values.put(KEY_SCH_DOWID, schedule.getDOWID());
        values.put(KEY_SCH_SHOWID, schedule.getShowID());

        db.insert(TABLE_SCHEDULE, null, values);

        db.close();
    }

    /**
     * Returns unexpired videos whose IsTrending text equals 'True'. The = comparison is
     * case-sensitive, so a stored 'true' does not match, and with no ORDER BY the row order is
     * whatever SQLite produces.
     */
    public List<Videos> getTrendingVidz(){
        List<Videos> videos = new LinkedList<Videos>();

        // The expiry test keeps a row when now minus expiry, in seconds, is zero or less: expiry
        // 600 seconds ahead gives -600 and the row stays, expiry 600 seconds ago gives 600 and it
        // is dropped, and expiry exactly now gives 0 and stays.
        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_IsTrending +" = 'True' AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0";

        // A writable handle is used even for this read; it stays open after the method returns
        // because only the cursor is closed.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        // moveToFirst returns false for an empty result, so the caller gets an empty list, never
        // null.
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                // Numeric columns are read as text and parsed; if catID, showID, likes, dislikes,
                // views or latestVideo is NULL, getString returns null and Integer.parseInt throws
                // NumberFormatException, so every stored video needs all six set.
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        // The list holds plain Videos objects, so it stays usable after the cursor is closed.
        cursor.close();
        return videos;
    }

    /**
     * Finds unexpired videos whose title or showName contains the term, newest videoID first.
     * SQLite's LIKE ignores ASCII case by default, so "goal" also matches a title containing
     * "Goal"; a % or _ inside the term acts as a wildcard rather than a literal character.
     */
    public List<Videos> getSearch(String term){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT * FROM "+TABLE_VIDEOS+" WHERE ("+KEY_title+" LIKE ? OR "+KEY_VID_SHOWNAME+" LIKE ?)" +
                " AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        // With term "goal" the pattern is "%goal%". An empty term gives "%%", which matches every
        // non-null title or showName, so all unexpired videos come back; a null term becomes the
        // text "%null%" through Java string concatenation.
        String pattern = "%"+term+"%";
        // The same pattern is bound twice, once for each ? in the query, in the order title then
        // showName.
        Cursor cursor = db.rawQuery(query, new String[]{pattern, pattern});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns the newest unexpired videos from the two fixed show IDs in the query, sorted by
     * videoID descending; shortList only switches the cap between 8 rows and 20 rows.
     */
    public List<Videos> getNewsVideos(boolean shortList){
        List<Videos> videos = new LinkedList<Videos>();

        //get News Videos
        String query;
        if(shortList){
            query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE ("+KEY_showID +" = 89 OR "+KEY_showID +" = 90) AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC LIMIT 8";
        }
        else{
            query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE ("+KEY_showID +" = 89 OR "+KEY_showID +" = 90) AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC LIMIT 20";
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * type is bound as the value of the parent column. When it is "1", rows with showID 2 are left
     * out and results are sorted newest first; any other value returns every matching row in
     * unspecified order. A null type throws NullPointerException at equals before any query runs.
     */
    public List<Videos> getVidzByType(String type){
        List<Videos> videos = new LinkedList<Videos>();

        String query;
        if(type.equals("1")){
            query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_parent +" = ? AND "+KEY_showID+" != 2 AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC";
        }
        else{
            query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_parent +" = ? AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0";
        }

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf on a String returns the same value, so the bound parameter is exactly
        // type and is compared to the TEXT parent column as text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type)});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns up to 15 other unexpired videos from the same show, newest first, with the given
     * videoID left out. Both IDs arrive as strings; because showID and videoID have INTEGER
     * affinity, SQLite converts bound text such as "42" to the number 42 before comparing, so
     * numeric strings match stored integers.
     */
    public List<Videos> getShowVideos(String showID, String videoID){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_showID +" = ? AND "+KEY_videoID+" != ? AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC LIMIT 15";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(showID), String.valueOf(videoID)});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Keeps only unexpired rows flagged latestVideo = 1 and outside the three fixed show IDs, then
     * GROUP BY showID collapses them to one row per show. For bare columns in a GROUP BY, SQLite
     * takes the values from one row of each group, and the ORDER BY then sorts those chosen rows
     * by videoID descending; two shows with flagged rows give two videos.
     */
    public List<Videos> getCatchUpShowVideos(){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT * FROM "+TABLE_VIDEOS+" WHERE "+KEY_VID_LATEST_VIDEO+" = 1 AND "+KEY_showID+" != 5 " +
                "AND "+KEY_showID+" != 89 AND "+KEY_showID+" != 90 " +
                "AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 GROUP BY "+KEY_showID+" " +
                "ORDER BY "+KEY_videoID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Grouping by showID while filtering on a single showID yields at most one row, so the list
     * holds one unexpired video of that show or is empty when none is left.
     */
    public List<Videos> getCatchUpShowVideos(String showID){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT * FROM "+TABLE_VIDEOS+" WHERE ("+KEY_showID+" = ?) AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 GROUP BY "+KEY_showID+" ORDER BY "+KEY_videoID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        // showID is bound as text; INTEGER affinity on the column converts a numeric string before
        // the comparison.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(showID)});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Finds unexpired videos sharing both parent and catID with the given video, leaving that
     * video itself out; there is no LIMIT or ORDER BY, so every match is returned in unspecified
     * order. parent is compared as text, while catID and videoID are converted to integers through
     * column affinity.
     */
    public List<Videos> getRelatedVidz(String videoID, String parent, String catID){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_videoID +" != ? AND "+KEY_parent+" = ? AND "+KEY_catID+" = ? AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(videoID), String.valueOf(parent), String.valueOf(catID)});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns every unexpired video whose isCatchUp text is exactly 'True', with no sorting or
     * cap.
     */
    public List<Videos> getCatchUpVidz(){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_isCatchUp +" = 'True' AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;

    }

    /**
     * Returns all unexpired videos of the single fixed show ID in the query, newest videoID first,
     * with no cap on the count.
     */
    public List<Videos> getPresenterVideos(){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_showID +" = 6 AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns all unexpired videos with the given catID, newest first; catID arrives as text and
     * is converted through the column's INTEGER affinity.
     */
    public List<Videos> getVidzByCategory(String catID){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE "+KEY_catID +" = ? AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(catID)});

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns at most eight of the newest unexpired videos drawn from the three fixed show IDs in
     * the query together, not eight from each show.
     */
    public List<Videos> getEventVideos(){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE ("+KEY_showID +" = 28 OR "+KEY_showID +" = 32 OR "+KEY_showID +" = 37) AND (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0 ORDER BY "+KEY_videoID+" DESC LIMIT 8";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * The only condition is the expiry test, so this is the full set of playable videos; expired
     * rows stay in the table, just hidden, until deleteVideos removes them.
     */
    public List<Videos> getAllVideos(){
        List<Videos> videos = new LinkedList<Videos>();

        String query = "SELECT  * FROM "+TABLE_VIDEOS+" WHERE (strftime('%s','now') - strftime('%s',"+KEY_expiry+")) <= 0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Videos vids = null;
        if(cursor.moveToFirst()){
            do{
                vids = new Videos();
                vids.setVideoID(Integer.parseInt(cursor.getString(0)));
                vids.setCatID(Integer.parseInt(cursor.getString(1)));
                vids.setShowID(Integer.parseInt(cursor.getString(2)));
                vids.setImage(cursor.getString(3));
                vids.setTitle(cursor.getString(4));
                vids.setURL(cursor.getString(5));
                vids.setShortDesc(cursor.getString(6));
                vids.setLongDesc(cursor.getString(7));
                vids.setIsActive(cursor.getString(8));
                vids.setIsTrending(cursor.getString(9));
                vids.setParent(cursor.getString(10));
                vids.setLikes(Integer.parseInt(cursor.getString(11)));
                vids.setDislikes(Integer.parseInt(cursor.getString(12)));
                vids.setViews(Integer.parseInt(cursor.getString(13)));
                vids.setIsCatchUp(cursor.getString(14));
                vids.setExpiryDate(cursor.getString(15));
                vids.setShowName(cursor.getString(16));
                vids.setLatestVideo(Integer.parseInt(cursor.getString(17)));

                videos.add(vids);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return videos;
    }

    /**
     * Returns every show ordered by showPriority ascending, e.g. priorities 3, 1, 2 come back as
     * 1, 2, 3; shows are not filtered by any date, and equal priorities come back in unspecified
     * order.
     */
    public List<Shows> getShows(){
        List<Shows> shows = new LinkedList<Shows>();

        String query = "SELECT * FROM "+TABLE_SHOWS+" ORDER BY "+KEY_SH_SHOWPRIORITY+" ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Shows shws = null;
        if(cursor.moveToFirst()){
            do{
                shws = new Shows();

                shws.setShowID(Integer.parseInt(cursor.getString(0)));
                shws.setName(cursor.getString(1));
                shws.setDescription(cursor.getString(2));
                shws.setParent(cursor.getString(3));
                shws.setHasCatchup(cursor.getString(4));
                shws.setCategoryID(cursor.getString(5));
                shws.setSchedule(cursor.getString(6));
                shws.setShowTime(cursor.getString(7));
                // Index 8 is showPriority, the last Shows column; a NULL here makes
                // Integer.parseInt throw, which is why addShows always writes it.
                shws.setShowPriority(Integer.parseInt(cursor.getString(8)));

                shows.add(shws);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return shows;
    }

    /**
     * Returns shows whose hasCatchup text equals 'True' exactly, highest showID first.
     */
    public List<Shows> getShowsWithCatchUp(){
        List<Shows> shows = new LinkedList<Shows>();

        String query = "SELECT * FROM "+TABLE_SHOWS+" WHERE "+KEY_SH_HASCATCHUP+" = 'True' ORDER BY "+KEY_SHOWID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Shows shws = null;
        if(cursor.moveToFirst()){
            do{
                shws = new Shows();

                shws.setShowID(Integer.parseInt(cursor.getString(0)));
                shws.setName(cursor.getString(1));
                shws.setDescription(cursor.getString(2));
                shws.setParent(cursor.getString(3));
                shws.setHasCatchup(cursor.getString(4));
                shws.setCategoryID(cursor.getString(5));
                shws.setSchedule(cursor.getString(6));
                shws.setShowTime(cursor.getString(7));
                shws.setShowPriority(Integer.parseInt(cursor.getString(8)));

                shows.add(shws);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return shows;
    }

    /**
     * categoryID has TEXT affinity, so SQLite turns the literal 13 into the text '13' before
     * comparing, and only rows stored with exactly that text match.
     */
    public List<Shows> getLocalShows(){
        List<Shows> shows = new LinkedList<Shows>();

        String query = "SELECT * FROM "+TABLE_SHOWS+" WHERE "+KEY_SH_CATEGORYID+" = 13";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Shows shws = null;
        if(cursor.moveToFirst()){
            do{
                shws = new Shows();

                shws.setShowID(Integer.parseInt(cursor.getString(0)));
                shws.setName(cursor.getString(1));
                shws.setDescription(cursor.getString(2));
                shws.setParent(cursor.getString(3));
                shws.setHasCatchup(cursor.getString(4));
                shws.setCategoryID(cursor.getString(5));
                shws.setSchedule(cursor.getString(6));
                shws.setShowTime(cursor.getString(7));
                shws.setShowPriority(Integer.parseInt(cursor.getString(8)));

                shows.add(shws);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return shows;
    }

    /**
     * Returns every schedule row in unspecified order; schID and DOWID are parsed to ints, while
     * showID stays a String because its column is TEXT.
     */
    public List<ScheduleModel> getSchedule(){
        List<ScheduleModel> scheds = new LinkedList<ScheduleModel>();

        String query = "SELECT  * FROM "+TABLE_SCHEDULE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        ScheduleModel sch = null;
        if(cursor.moveToFirst()){
            do{
                sch = new ScheduleModel();

                sch.setSchID(Integer.parseInt(cursor.getString(0)));
                sch.setDOW(cursor.getString(1));
                sch.setShowTime(cursor.getString(2));
                sch.setShowName(cursor.getString(3));
                sch.setDOWID(Integer.parseInt(cursor.getString(4)));
                sch.setShowID(cursor.getString(5));

                scheds.add(sch);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return scheds;

    }

    /**
     * Returns the rows for day dow whose start or end time is not earlier than the given time,
     * using the first four characters of showTime and the four starting at position 6. For a
     * stored value such as "0800-0930" and argument "0845", the start "0800" is lower but the end
     * "0930" is not, so the row is kept.
     */
    public List<ScheduleModel> getSchedule(String dow, String showTime){
        List<ScheduleModel> scheds = new LinkedList<ScheduleModel>();

        // These are text comparisons, so they follow numeric order only when the times are
        // zero-padded to four characters; "930" compared with "0845" sorts after it as text.
        String query = "SELECT  * FROM "+TABLE_SCHEDULE+" WHERE "+KEY_SCH_DOW +" = ? and (substr("+KEY_SCH_SHOWTIME+",1,4) >= substr(?,1,4) or substr("+KEY_SCH_SHOWTIME+",6,4) >= substr(?,1,4))";

        SQLiteDatabase db = this.getWritableDatabase();
        // dow fills the first placeholder, and showTime fills both of the others because both
        // substr comparisons use the same time.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(dow), String.valueOf(showTime), String.valueOf(showTime)});

        ScheduleModel sch = null;
        if(cursor.moveToFirst()){
            do{
                sch = new ScheduleModel();

                sch.setSchID(Integer.parseInt(cursor.getString(0)));
                sch.setDOW(cursor.getString(1));
                sch.setShowTime(cursor.getString(2));
                sch.setShowName(cursor.getString(3));
                sch.setDOWID(Integer.parseInt(cursor.getString(4)));
                sch.setShowID(cursor.getString(5));

                scheds.add(sch);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return scheds;

    }

    /**
     * Returns every schedule row whose DOW text equals dow exactly (case-sensitive), with no time
     * filter and no sorting.
     */
    public List<ScheduleModel> getScheduleToday(String dow){
        List<ScheduleModel> scheds = new LinkedList<ScheduleModel>();

        String query = "SELECT  * FROM "+TABLE_SCHEDULE+" WHERE "+KEY_SCH_DOW +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(dow)});

        ScheduleModel sch = null;
        if(cursor.moveToFirst()){
            do{
                sch = new ScheduleModel();

                sch.setSchID(Integer.parseInt(cursor.getString(0)));
                sch.setDOW(cursor.getString(1));
                sch.setShowTime(cursor.getString(2));
                sch.setShowName(cursor.getString(3));
                sch.setDOWID(Integer.parseInt(cursor.getString(4)));
                sch.setShowID(cursor.getString(5));

                scheds.add(sch);
            }

            while(cursor.moveToNext());

        }

        cursor.close();
        return scheds;

    }

    //Delete Functions
    public void deleteVideoCategories(){
        // A null where clause makes delete remove every row while keeping the table, so later
        // inserts need no schema work; the connection is then closed like after the add methods.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEO_CATEGORIES, null, null);
        db.close();
    }

    /**
     * Empties Shows; since addShows skips rows whose showID already exists, clearing the table
     * here is how a full reload replaces old show data.
     */
    public void deleteShows(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SHOWS, null, null);
        db.close();
    }

    /**
     * Empties Schedule, so the day and time getters return empty lists until addSchedule runs
     * again.
     */
    public void deleteSchedule(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SCHEDULE, null, null);
        db.close();
    }

    /**
     * Removes every video, expired or not; this is the only method here that removes expired rows,
     * and it is needed before re-adding videos whose videoID is already stored, since addVideo
     * does not replace them.
     */
    public void deleteVideos(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_VIDEOS, null, null);
        db.close();
    }
}
