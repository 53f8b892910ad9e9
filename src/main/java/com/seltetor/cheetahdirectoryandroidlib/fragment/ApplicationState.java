/*
 * Holds an application record together with an integer position and a label as a plain model
 * object. Each field has a getter and a setter with no checks, so any value, including null, is
 * stored exactly as given.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import app.model.BaseModel;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

public final class ApplicationState extends BaseModel {
    private RApplication application;
    private int position;
    private String label;

    public final RApplication getApplication() {
        return application;
    }

    public final int getPosition() {
        return position;
    }

    public final String getLabel() {
        return label;
    }

    public final void setApplication(RApplication application) {
        this.application = application;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
