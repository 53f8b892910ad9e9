/*
 * Shows the top-level group screen: newInstance passes only a title, so no group id is set and the
 * inherited loadDirectory queries top-level groups. ensureGroupLoaded always returns true, so
 * having no current group doesn't stop that load. On resume, after the parent's reload, the list
 * is loaded again on the UI thread once SyncStatsHelper reports the sync as complete.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.contact.data.SyncStatsHelper;
import app.fragments.BaseCheetahFragment;
import app.model.ScreenType;

import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

/**
 * Fragment to display group page.
 */
public class GroupListingFragment extends GroupHomeFragment {

	public static GroupListingFragment newInstance(String title) {
		GroupListingFragment fragment = new GroupListingFragment();
		fragment.setArguments(BaseCheetahFragment.bundleWithTitle(title));
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void loadDirectory() throws DCDirectoryException {
		super.loadDirectory();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// While the sync is incomplete, nothing more is loaded here. A RuntimeException thrown
			// by this check or by scheduling the Runnable is swallowed, so resume never fails
			// because of it.
			if (SyncStatsHelper.isSyncIncomplete()) {
				Log.d("GroupListingActivity", "Synchronization in progress, keeping progress dialog alive");
			} else {
				Log.d("GroupListingActivity", "Synchronization stats available from DB, closing progress dialog");
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							loadDirectory();
						} catch (DCDirectoryException loadError) {
							Log.e("GroupListingActivity", loadError.getMessage());
						}
					}
				});
			}
		} catch (RuntimeException ignored) {
		}
	}

	@Override
	public ScreenType getFragmentType() {
		return ScreenType.GroupListing;
	}

	@Override
	protected boolean ensureGroupLoaded() {
		// Returning true lets loadDirectory go on with a null group, which leads to the top-level
		// branch and the list setup.
		return true;
	}
}
