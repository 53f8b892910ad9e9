package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

/**
 * Implemented by models having a numerical PK
 */
public interface INumId {

    long getContactId();
    long getGroupId();
    String getModelName();
    /**
     * Numeric primary key value; AccessType returns its accessTypeId here.
     */
    long getNumId();
}
