/*
 * Default INumId implementation in which contact, group and numeric ids are all -1, for entities
 * to override with their own columns. The model name is derived from the runtime class.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

public class BaseAbsPOJO implements INumId
{
    @Override
    public long getContactId()
    {
        return -1;
    }

    @Override
    public long getGroupId()
    {
        return -1;
    }

    /**
     * Lower-cases the runtime class's simple name, so AttributeGroup gives "attributegroup",
     * matching that entity's tableName.
     */
    @Override
    public String getModelName()
    {
        return ( "" + this.getClass().getSimpleName()).toLowerCase();
    }

    @Override
    public long getNumId()
    {
        return -1;
    }
}
