package ke.switchtv.switchtv_tv;

/**
 * One schedule entry, in the column order of DBHelper's COLUMNS_SCHEDULE.
 */
public class ScheduleModel {
    private int schID;
    private String DOW;
    private String showTime;
    private String showName;
    private int DOWID;
    private String showID;

    public ScheduleModel() {
    }

    public ScheduleModel(int schID, String DOW, String showTime, String showName, int DOWID, String showID) {
        this.schID = schID;
        this.DOW = DOW;
        this.showTime = showTime;
        this.showName = showName;
        this.DOWID = DOWID;
        this.showID = showID;
    }

    public int getSchID() {
        return schID;
    }

    public void setSchID(int schID) {
        this.schID = schID;
    }

    public String getDOW() {
        return DOW;
    }

    public void setDOW(String DOW) {
        this.DOW = DOW;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getDOWID() {
        return DOWID;
    }

    public void setDOWID(int DOWID) {
        this.DOWID = DOWID;
    }

    public String getShowID() {
        return showID;
    }

    public void setShowID(String showID) {
        this.showID = showID;
    }
}
