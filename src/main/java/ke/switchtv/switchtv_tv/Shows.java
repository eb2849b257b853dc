package ke.switchtv.switchtv_tv;

/**
 * One cached show, in the column order of DBHelper's COLUMNS_SHOWS, then its priority.
 */
public class Shows {
    private int showID;
    private String name;
    private String description;
    private String parent;
    private String hasCatchup;
    private String categoryID;
    private String schedule;
    private String showTime;
    private int showPriority;

    public Shows() {
    }

    public Shows(int showID, String name, String description, String parent, String hasCatchup, String categoryID, String schedule, String showTime, int showPriority) {
        this.showID = showID;
        this.name = name;
        this.description = description;
        this.parent = parent;
        this.hasCatchup = hasCatchup;
        this.categoryID = categoryID;
        this.schedule = schedule;
        this.showTime = showTime;
        this.showPriority = showPriority;
    }

    public int getShowID() {
        return showID;
    }

    public void setShowID(int showID) {
        this.showID = showID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getHasCatchup() {
        return hasCatchup;
    }

    public void setHasCatchup(String hasCatchup) {
        this.hasCatchup = hasCatchup;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getShowPriority() {
        return showPriority;
    }

    public void setShowPriority(int showPriority) {
        this.showPriority = showPriority;
    }
}
