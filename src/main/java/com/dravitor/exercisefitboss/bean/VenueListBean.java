/*
 * Describes one venue: a name, an int id and a venueIp string.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 场馆
 */
public class VenueListBean {

    private String venueName;
    /**
     * Numeric, unlike the String IDs in the other beans, so it reads 0 if never set.
     */
    private int venueId;
    private String venueIp;

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getVenueIp() {
        return venueIp;
    }

    public void setVenueIp(String venueIp) {
        this.venueIp = venueIp;
    }
}
