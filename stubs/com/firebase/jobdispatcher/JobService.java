// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher 0.8.5, not served):
// a Service whose subclasses answer onStartJob/onStopJob for the parameters of one job.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
