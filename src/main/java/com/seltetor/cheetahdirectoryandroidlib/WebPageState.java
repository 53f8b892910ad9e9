package com.seltetor.cheetahdirectoryandroidlib;

import app.contact.data.DialogController;

/**
 * What the advanced settings screen keeps across recreation: whether the user asked for a reload,
 * and the controller of the dialog that was open.
 */
public class WebPageState extends app.directory.BaseModel {

    public boolean loading;

    public DialogController listener;
}
