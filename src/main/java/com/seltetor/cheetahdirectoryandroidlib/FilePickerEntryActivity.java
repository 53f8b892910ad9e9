package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// forwards the launch intent to DirectoryEntryPoint when this activity starts a new task
public class FilePickerEntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent newIntent = getIntent();
            // The launch intent is reused so its action, data and extras reach DirectoryEntryPoint
            // unchanged; only the target class differs.
            newIntent.setClass(this, DirectoryEntryPoint.class);
            startActivity(newIntent);
            finish();
        } else {
            // a task already exists, nothing to forward
            finish();
        }
    }
}
