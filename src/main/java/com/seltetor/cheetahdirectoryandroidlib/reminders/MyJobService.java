/*
 * Reads the job's extras, and the "launch_auto_checkin" flag picks the path. When the flag is set,
 * the same bundle is enqueued for AutoCheckInIntentService under NavigationActivity's job id. When
 * it is not set, the title, subtitle and reminder type are logged and ReminderDispatcher gets the
 * bundle.
 */
package com.seltetor.cheetahdirectoryandroidlib.reminders;

import android.os.Bundle;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.scheduler.ReminderDispatcher;
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInIntentService;
import com.seltetor.cheetahdirectoryandroidlib.utils.IntentUtils;
import com.seltetor.cheetahdirectoryandroidlib.utils.LogUtils;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.orhanobut.logger.Logger;

/**
 * Handles jobs delivered by the job dispatcher: either starts the auto check-in service or
 * dispatches a reminder built from the job extras.
 */

public class MyJobService extends JobService {

	public static final String TAG = LogUtils.tagFor( MyJobService.class );

	@Override
	public boolean onStartJob(JobParameters job) {
		Bundle bundle = job.getExtras();

		if(bundle == null)
		{
			Log.d( TAG, "received job without extras" );
			Logger.d("received job without extras");
			// Without extras neither path can run, so the job ends at once.
			return false ;
		}


		boolean trigger_auto_checkin = bundle.getBoolean( "launch_auto_checkin",  false ) ;
		if(trigger_auto_checkin)
		{
			Log.d( TAG, "received job auto checkin job" );
			Logger.d("received job auto checkin job");
			IntentUtils.enqueueWork( this.getApplicationContext(), NavigationActivity.getJobId(),  AutoCheckInIntentService.class , bundle );
		}
		else
		{
			String title = bundle.getString( "title" );
			String subtitle = bundle.getString( "subtitle" );
			// A missing type falls back to AppSubItem, but it is used here only for the log line.
			int type = bundle.getInt( "reminder_type", ReminderType.Type.AppSubItem.getValue() );
			String toast = "received job title: " + title + " subtitle: " + subtitle + " type: " + ReminderType.Type.fromValue( type );
			Log.v( TAG, toast );
			Logger.d(toast);

			ReminderDispatcher.dispatch( bundle );
		}

		// Both handoffs have been made before this returns false, which tells the dispatcher that
		// no work is still running for this job.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters job) {
		return false;
	}
}
