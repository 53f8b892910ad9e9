/*
 * Plain holder of a maintenance flag and a message, defaulting to false and null; toString prints
 * both, for example "MaintenanceInfo(true, back soon)".
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

public class MaintenanceInfo {

    public boolean maintenance = false;
    public String message = null;

    public MaintenanceInfo() {
    }

    public MaintenanceInfo(boolean isMaintenance, String info) {
        this.maintenance = isMaintenance;
        this.message = info;
    }

    public String toString() {
        return "MaintenanceInfo(" + Boolean.toString(this.maintenance) + ", " + this.message + ")";
    }
}
