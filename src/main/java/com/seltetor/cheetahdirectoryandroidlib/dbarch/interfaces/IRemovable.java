/*
 * Contract for an object that can clear all of its data in one call.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

public interface IRemovable {
    void removeAllData();
}
