/*
 * Holds a contact picker's retained data: a filter string that starts empty, a selected index
 * starting at 0 and a selected-items array left null, plus a contact, a list, two flags, a
 * position, a dialog and a callback.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import androidx.appcompat.app.AlertDialog;

import app.contact.data.DialogController;
import app.model.BaseModel;
import app.util.ClickEventType;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;

import java.util.List;

class ContactPickerState extends BaseModel {
    String filter = "";
    int selectedIndex = 0;
    ComplexContact contact;
    List comments;
    boolean flagOne;
    boolean flagTwo;
    int position;
    ClickEventType contactHelper;
    AlertDialog dialog;
    DialogController callback;
    boolean[] selectedItems = null;
}
