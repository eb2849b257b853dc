/*
 * Fetches videos, shows and the broadcast schedule from a web portal, replaces the matching rows
 * in the local database with what comes back, and asks the portal to email a user. Each public
 * method starts a new background task. In each task, doInBackground performs one GET and returns
 * the body, or "UNDEFINED" when the request or read throws an IOException. Then onPostExecute runs
 * back on the UI thread, parses the JSON and writes rows through DBHelper, or shows a toast for
 * the email request. All tasks share the Context passed to the constructor.
 */
package ke.switchtv.switchtv_tv;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFunctions {
    /**
     * Used by every task, for DBHelper and for the email toast; the inner task classes read it
     * through the enclosing instance.
     */
    Context context;

    public AsyncFunctions(Context context){
        this.context = context;
    }

    /**
     * The portal's base address, read at each request. The system property "portal.url" points it
     * at another portal.
     */
    private static String portalUrl(){
        return System.getProperty("portal.url", "https://admin.broadcaster.example/RecruitementPortal.svc/");
    }



    /**
     * Each call creates a fresh task because an AsyncTask can be executed only once. Calling this
     * twice starts two independent downloads, and each clears and refills the stored videos when
     * it finishes.
     */
    public void getVideos(){
        new VideosAsync().execute();
    }

    public void getShows(){
        new ShowsAsync().execute();
    }

    public void getSchedule(){
        new ScheduleAsync().execute();
    }


    /**
     * The arguments reach doInBackground as params[0] (the email) and params[1] (the recruitment
     * ID), in that order.
     */
    public void sendEmail(String email, String recruitmentId){
        new SendEmailAsync().execute(email,recruitmentId);
    }


    /**
     * The toast in onPostExecute tells the user to check their email, or, when the request failed
     * and the result is still "UNDEFINED", that it could not be sent.
     */
    private class SendEmailAsync extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            // Returned unchanged when opening, sending or reading throws; onPostExecute compares
            // against it to choose the failure toast.
            String response="UNDEFINED";

            try {
                // Both values are URL-encoded as UTF-8 and joined by a comma in the path, so an
                // email of "x y" with ID "7" becomes sendEmail/x+y,7. A comma inside either value
                // is encoded as %2C, so it cannot be mistaken for the separator.
                String urlString = portalUrl() + "sendEmail/" +  URLEncoder.encode(params[0], "UTF-8") + ","+URLEncoder.encode(params[1], "UTF-8");
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // getInputStream sends the GET and throws an IOException for an HTTP error status
                // of 400 or above, which lands in the catch and leaves the sentinel in place.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                // readLine drops line terminators and the pieces are appended with no separator,
                // so a body of "ab" and "cd" on two lines becomes "abcd"; JSON parsing is not
                // affected by the joined lines.
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                response = total.toString();
                urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            Toast.makeText(context,s.equals("UNDEFINED") ? "Could not send the email, please try again" : "Check your email for more details",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads the schedule and, if the response parses, replaces the stored schedule rows with
     * the received entries.
     */
    private class ScheduleAsync extends AsyncTask<String,Void,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String response="UNDEFINED";

            try {
                // Same request-and-read steps as SendEmailAsync, against the Schedule endpoint
                // with no parameters.
                String urlString = portalUrl() + "Schedule" ;
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                response = total.toString();
                urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so the parsing and every database
         * write below happen on that thread.
         */
        @Override
        protected void onPostExecute(String response) {                 //stores the received schedule in the local database
            String obj = response;
            // When the download failed, nothing is deleted or stored, and the previously saved
            // schedule stays as it was.
            if(!response.equals("UNDEFINED")) {
                JSONArray schArray = null;
                try {
                    // The body is an object whose ScheduleResult value is read as text and then
                    // parsed a second time as a JSON array. If any of these steps throws, schArray
                    // stays null and the stored rows are kept.
                    JSONObject scheduleObject = new JSONObject(response);
                    obj = scheduleObject.getString("ScheduleResult");
                    schArray =  new JSONArray(obj);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only with a parsed array, so an empty array "[]" still gets here and
                // clears the stored schedule without adding anything.
                if(schArray != null && obj.length()!=0) {
                    DBHelper db = new DBHelper(context);
                    // One slot per entry. Each slot is written and read only in its own loop pass,
                    // so an entry that fails leaves its slots null without affecting the others.
                    String schIDRcv[] = new String[schArray.length()];
                    String schDOWRcv[] = new String[schArray.length()];
                    String schTimeRcv[] = new String[schArray.length()];
                    String schShowRcv[] = new String[schArray.length()];
                    String schDOWIDRcv[] = new String[schArray.length()];
                    String schShowIDRcv[] = new String[schArray.length()];

                    // Old rows are removed only after the new array has parsed and before any
                    // insert, so the table ends up holding just this response's entries that
                    // converted without error.
                    if (db.getSchedule().size() != 0) {
                        db.deleteSchedule();
                    }

                    for (int i = 0; i < schArray.length(); i++) {
                        // A missing key throws JSONException before addSchedule is reached, so a
                        // bad entry adds no partial row and the loop moves on to the next index.
                        try {
                            schIDRcv[i] = schArray.getJSONObject(i).getString("SchID");
                            schDOWRcv[i] = schArray.getJSONObject(i).getString("SchDOW");
                            schTimeRcv[i] = schArray.getJSONObject(i).getString("SchTime");
                            schShowRcv[i] = schArray.getJSONObject(i).getString("SchShow");
                            schDOWIDRcv[i] = schArray.getJSONObject(i).getString("SchDOWID");
                            schShowIDRcv[i] = schArray.getJSONObject(i).getString("SchShowID");
                            // SchID and SchDOWID must be numeric. A non-numeric value, like a
                            // missing key, skips only that entry.
                            ScheduleModel scheduleModel = new ScheduleModel(Integer.parseInt(schIDRcv[i]),schDOWRcv[i],schTimeRcv[i],schShowRcv[i],Integer.parseInt(schDOWIDRcv[i]),schShowIDRcv[i]);
                            db.addSchedule(scheduleModel);
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                        catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

        }
    }

    /**
     * Downloads the show list and replaces the stored shows, with the same two-stage parse and the
     * same rules for failure and empty input as the schedule task.
     */
    private class ShowsAsync extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String response="UNDEFINED";

            try {
                String urlString = portalUrl() + "Shows" ;
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                response = total.toString();
                urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        /**
         * Runs on the UI thread; a failed download leaves the stored shows unchanged.
         */
        @Override
        protected void onPostExecute(String response) {                 //stores the received shows in the local database
            String obj = response;
            if(!response.equals("UNDEFINED")) {
                JSONArray showsArray = null;
                try {
                    JSONObject showsObject = new JSONObject(response);
                    // ShowsResult holds the array as text, so it is parsed again; a JSONException
                    // here keeps the existing rows.
                    obj = showsObject.getString("ShowsResult");
                    showsArray = new JSONArray(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty array still reaches this block and clears the stored shows.
                if (showsArray != null && obj.length() != 0) {
                    DBHelper db = new DBHelper(context);
                    String showIDRcv[] = new String[showsArray.length()];
                    String showNameRcv[] = new String[showsArray.length()];
                    String showDescRcv[] = new String[showsArray.length()];
                    String showParentRcv[] = new String[showsArray.length()];
                    String showCatchRcv[] = new String[showsArray.length()];
                    String showCategoryRcv[] = new String[showsArray.length()];
                    String showScheduleRcv[] = new String[showsArray.length()];
                    String showTimeRcv[] = new String[showsArray.length()];
                    String showPriorityRcv[] = new String[showsArray.length()];

                    // Deletion comes before any insert, so only entries from this response remain
                    // afterwards.
                    if (db.getShows().size() != 0) {
                        db.deleteShows();
                    }

                    for (int i = 0; i < showsArray.length(); i++) {
                        try {
                            showIDRcv[i] = showsArray.getJSONObject(i).getString("ShowID");
                            showNameRcv[i] = showsArray.getJSONObject(i).getString("ShowName");
                            showDescRcv[i] = showsArray.getJSONObject(i).getString("ShowDesc");
                            // Both the parent slot and the catch-up slot are filled from
                            // "ShowHasCatchUp".
                            showParentRcv[i] = showsArray.getJSONObject(i).getString("ShowHasCatchUp");
                            showCatchRcv[i] = showsArray.getJSONObject(i).getString("ShowHasCatchUp");
                            showCategoryRcv[i] = showsArray.getJSONObject(i).getString("ShowCategory");
                            showScheduleRcv[i] = showsArray.getJSONObject(i).getString("ShowSchedule");
                            showTimeRcv[i] = showsArray.getJSONObject(i).getString("ShowTime");
                            showPriorityRcv[i] = showsArray.getJSONObject(i).getString("ShowPriority");
                            // ShowID and ShowPriority must parse as integers. An entry where either
                            // does not is skipped.
                            Shows showModel = new Shows(Integer.parseInt(showIDRcv[i]), showNameRcv[i], showDescRcv[i], showParentRcv[i], showCatchRcv[i], showCategoryRcv[i], showScheduleRcv[i], showTimeRcv[i], Integer.parseInt(showPriorityRcv[i]));
                            // Reached only after every key has been read and both integers have
                            // parsed, so each stored show has all nine fields filled.
                            db.addShows(showModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }




    /**
     * Downloads the video list, turns each entry's source ID into thumbnail and stream addresses,
     * reformats its expiry date, and replaces the stored videos.
     */
    private class VideosAsync extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String response="UNDEFINED";

            try {
                String urlString = portalUrl() + "Videos" ;
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                response = total.toString();
                urlConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        /**
         * Runs on the UI thread; a failed download leaves the stored videos unchanged.
         */
        @Override
        protected void onPostExecute(String response) {                 //stores the received videos in the local database
            String obj = response;
            if(!response.equals("UNDEFINED")) {
                JSONArray vidArray = null;
                try {
                    JSONObject videosObject = new JSONObject(response);
                    // VideosResult holds the array as text and is parsed a second time; a parse
                    // failure keeps the existing rows.
                    obj = videosObject.getString("VideosResult");
                    vidArray =  new JSONArray(obj);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty array still reaches this block and clears the stored videos.
                if(vidArray != null && obj.length()!=0){
                    DBHelper db = new DBHelper(context);
                    String videoIDRcv[] = new String[vidArray.length()];
                    String videoShowIDRcv[] = new String[vidArray.length()];
                    String videoCatIDRcv[] = new String[vidArray.length()];
                    String videoThumbRcv[] = new String[vidArray.length()];
                    String videoTitleRcv[] = new String[vidArray.length()];
                    String videoShortDescRcv[] = new String[vidArray.length()];
                    String videoLongDescRcv[] = new String[vidArray.length()];
                    String videoURLRcv[] = new String[vidArray.length()];
                    String videoActiveRcv[] = new String[vidArray.length()];
                    String videoTrendingRcv[] = new String[vidArray.length()];
                    String videoParentRcv[] = new String[vidArray.length()];
                    String videoLikesRcv[] = new String[vidArray.length()];
                    String videoIsYTRcv[] = new String[vidArray.length()];
                    String videoViewsRcv[] = new String[vidArray.length()];
                    String videoIsCatchRcv[] = new String[vidArray.length()];
                    String videoEventIDRcv[] = new String[vidArray.length()];
                    String videoDateRcv[] = new String[vidArray.length()];
                    String videoShowNameRcv[] = new String[vidArray.length()];
                    String videoLatestRcv[] = new String[vidArray.length()];

                    // Rows are deleted before the loop, so an entry that is skipped later is
                    // simply absent afterwards and its older copy is not kept.
                    if(db.getAllVideos().size()!=0){
                        db.deleteVideos();
                    }

                    // Output format for expiry dates, built once and reused for every entry: a
                    // four-digit year, then a two-digit month and a two-digit day, joined by
                    // hyphens.
                    SimpleDateFormat appFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    for (int i = 0; i < vidArray.length(); i++) {
                        try {
                            videoIDRcv[i] = vidArray.getJSONObject(i).getString("VideoID");
                            // Category and parent are not in the payload; they are fixed at "0", so
                            // Integer.parseInt of the category below succeeds.
                            videoCatIDRcv[i] = "0";
                            videoShowIDRcv[i] = vidArray.getJSONObject(i).getString("VideoShowID");
                            videoThumbRcv[i] = vidArray.getJSONObject(i).getString("VideoThumbNail");
                            videoTitleRcv[i] = vidArray.getJSONObject(i).getString("VideoTitle");
                            videoURLRcv[i] = vidArray.getJSONObject(i).getString("VideoSrcID");
                            videoShortDescRcv[i] = vidArray.getJSONObject(i).getString("VideoShortDescr");
                            videoLongDescRcv[i] = vidArray.getJSONObject(i).getString("ShowSynopsis");
                            videoParentRcv[i] = "0";
                            videoActiveRcv[i] = vidArray.getJSONObject(i).getString("VideoIsActive");
                            videoTrendingRcv[i] = vidArray.getJSONObject(i).getString("VideoIsTrending");
                            videoLikesRcv[i] = vidArray.getJSONObject(i).getString("VideoLikes");
                            videoIsYTRcv[i] = vidArray.getJSONObject(i).getString("VideoIsYT");
                            videoViewsRcv[i] = vidArray.getJSONObject(i).getString("VideoViews");
                            videoIsCatchRcv[i] = vidArray.getJSONObject(i).getString("VideoIsCatchup");
                            videoEventIDRcv[i] = vidArray.getJSONObject(i).getString("ShowEventID");
                            videoDateRcv[i] = vidArray.getJSONObject(i).getString("VideoExpDate");
                            videoShowNameRcv[i] = vidArray.getJSONObject(i).getString("ShowName");
                            videoLatestRcv[i] = vidArray.getJSONObject(i).getString("latestVideo");

                            // Keeps the raw source ID, because videoURLRcv[i] is overwritten with
                            // a full stream address below and both branches build their addresses
                            // from this raw ID.
                            String sourceID = videoURLRcv[i];

                            // Only the exact text "True" marks the latest video; "true" or any
                            // other value gives 0.
                            int isLatest = 0;
                            if(videoLatestRcv[i].equals("True")){
                                isLatest = 1;
                            }
                            //build thumbnail and stream URLs from the source ID, either for Livestream or for YouTube
                            if(videoIsYTRcv[i].equals("False")){
                                videoThumbRcv[i] = "https://img.new.livestream.com/videos/" + videoThumbRcv[i];
                                videoURLRcv[i] = "https://livestreamapis.com/v3/accounts/ACCOUNT_ID/events/" + videoEventIDRcv[i] + "/videos/" + sourceID + ".m3u8";

                            }
                            else {
                                videoThumbRcv[i] = "https://i.ytimg.com/vi/"+sourceID+"/maxresdefault.jpg";
                                videoURLRcv[i] = "https://www.youtube.com/watch?v="+sourceID;
                            }

                            //Change format of database date
                            // The server sends English month names, like "March", whatever the
                            // device language. A ParseException skips only that video.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
                            // SimpleDateFormat is lenient by default, so an out-of-range day such
                            // as 32 rolls into the next month instead of throwing.
                            Date expDate = dateFormat.parse(videoDateRcv[i]);

                            // Overwrites the received text, so every stored expiry date uses the
                            // yyyy-MM-dd form with a zero-padded month and day.
                            videoDateRcv[i] = appFormat.format(expDate);

                            //Add video to database
                            Videos videoModel = new Videos(Integer.parseInt(videoIDRcv[i]), Integer.parseInt(videoCatIDRcv[i]), Integer.parseInt(videoShowIDRcv[i]), videoThumbRcv[i], videoTitleRcv[i], videoURLRcv[i], videoShortDescRcv[i], videoLongDescRcv[i], videoActiveRcv[i], videoTrendingRcv[i], videoParentRcv[i], Integer.parseInt(videoLikesRcv[i]), Integer.parseInt(videoViewsRcv[i]), videoIsCatchRcv[i], 0, videoDateRcv[i], videoShowNameRcv[i], isLatest);
                            db.addVideo(videoModel);

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                        catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
