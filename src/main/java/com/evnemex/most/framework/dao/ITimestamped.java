package com.evnemex.most.framework.dao;

/**
 * Optimistic lock method interface prepared for
 *
 * <p>
 * ITimestamped interface techniques unify the management of database data
 * access routines to databases performed statement will also be passed more easily.
 * </p>
 *
 * 
 */
public interface ITimestamped {

    /**
     * Gets the current version
     * @return Check the current version
     */
    public String getVersion();

    /**
     * Set the version
     * @param version
     */
    public void setVersion(String version);

    /**
     * Get a new version
     * @return New version
     */
    public String getNewVersion();

    /**
     * Set a new version
     * @param newVersion
     */
    public void setNewVersion(String newVersion);

    /**
     * Get a version of the checksum option
     * @return Check option version
     */
    public boolean getCheckVersionFlag();

    /**
     * Set the version check options
     * @param checkVersion
     */
    public void setCheckVersionFlag(boolean checkVersion);

    /**
     * Get Timestamp value
     * @return Returns data on Timestamp
     */
    public String getTimestamp();

    /**
     * Timestamp values set the data
     * @param timestamp
     */
    public void setTimestamp(String timestamp);
}
