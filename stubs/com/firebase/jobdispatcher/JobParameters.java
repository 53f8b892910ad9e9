// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher, not served): the
// tag and extras of one job.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
