package ke.switchtv.switchtv_tv;

/**
 * One cached video, in the column order of DBHelper's COLUMNS_VIDEOS.
 */
public class Videos {
    private int videoID;
    private int catID;
    private int showID;
    private String image;
    private String title;
    private String URL;
    private String shortDesc;
    private String longDesc;
    private String isActive;
    private String isTrending;
    private String parent;
    private int likes;
    private int views;
    private String isCatchUp;
    private int dislikes;
    private String expiryDate;
    private String showName;
    private int latestVideo;

    public Videos() {
    }

    public Videos(int videoID, int catID, int showID, String image, String title, String URL, String shortDesc, String longDesc, String isActive, String isTrending, String parent, int likes, int views, String isCatchUp, int dislikes, String expiryDate, String showName, int latestVideo) {
        this.videoID = videoID;
        this.catID = catID;
        this.showID = showID;
        this.image = image;
        this.title = title;
        this.URL = URL;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.isActive = isActive;
        this.isTrending = isTrending;
        this.parent = parent;
        this.likes = likes;
        this.views = views;
        this.isCatchUp = isCatchUp;
        this.dislikes = dislikes;
        this.expiryDate = expiryDate;
        this.showName = showName;
        this.latestVideo = latestVideo;
    }

    public int getVideoID() {
        return videoID;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public int getShowID() {
        return showID;
    }

    public void setShowID(int showID) {
        this.showID = showID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsTrending() {
        return isTrending;
    }

    public void setIsTrending(String isTrending) {
        this.isTrending = isTrending;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getIsCatchUp() {
        return isCatchUp;
    }

    public void setIsCatchUp(String isCatchUp) {
        this.isCatchUp = isCatchUp;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getLatestVideo() {
        return latestVideo;
    }

    public void setLatestVideo(int latestVideo) {
        this.latestVideo = latestVideo;
    }
}
