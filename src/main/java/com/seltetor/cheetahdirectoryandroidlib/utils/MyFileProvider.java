/*
 * FileProvider that reports "image/png" for any URI whose string contains "my_images", and
 * otherwise returns the base class's type.
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    @Override
    public String getType(Uri uri) {
        if (uri.toString().contains("my_images")) {
            super.getType(uri);
            return "image/png";
        }
        return super.getType(uri);
    }
}
