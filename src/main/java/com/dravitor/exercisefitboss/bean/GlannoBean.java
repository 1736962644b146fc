/*
 * Holds one announcement: an id kept as text, a numeric value named announcementData, and the
 * announcement text.
 */
package com.dravitor.exercisefitboss.bean;

public class GlannoBean {


    /**
     * announcementId : 43
     * announcementData : 1464335509000
     * announcementText : 1111
     */

    private String announcementId;
    /**
     * long is needed because the sample 1464335509000 is larger than the int maximum 2147483647,
     * so an int field could not hold it.
     */
    private long announcementData;
    private String announcementText;

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public long getAnnouncementData() {
        return announcementData;
    }

    public void setAnnouncementData(long announcementData) {
        this.announcementData = announcementData;
    }

    public String getAnnouncementText() {
        return announcementText;
    }

    public void setAnnouncementText(String announcementText) {
        this.announcementText = announcementText;
    }
}
