/*
 * Shows one level of the group tree: the top-level groups when no group id was passed, otherwise
 * the subgroups of that group, handed to FragmentHelper.setupGroupList. readTitleArgument reads
 * the id and name that newInstance stored, and loadDirectory first resolves the current Group
 * through ensureGroupLoaded, then queries its children once and caches them in groups. The group
 * and groups fields are shared state: reloadData clears both so the next load refetches them, and
 * packNonConfigurationData and loadNonConfigurationData carry them across configuration changes in
 * a GroupListState. Tapping a row checks with ContactGroupDao that the group exists, then opens
 * that group's contacts or pushes another GroupHomeFragment for it.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.contact.data.GroupHelper;
import app.db.ContactGroupDao;
import app.fragments.BaseCheetahFragment;
import app.fragments.DirectoryFragment;
import app.model.BaseModel;
import app.model.ScreenType;
import app.network.request.TaskResult;
import app.ui.FragmentHelper;
import app.util.AnalyticsTracker;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import syncstate.SyncStatus;

import java.util.List;

public class GroupHomeFragment extends DirectoryFragment<GroupListState>
		implements AdapterView.OnItemClickListener {

	private boolean initialized = false, paused = false;
	protected Long groupId;
	protected String groupName;
    protected Group group;
    protected List groups;
	private ContactGroupDao groupChecker = null;

	/**
	 * The keys "groupId" and "group_name" must match the ones readTitleArgument reads back.
	 * groupId must be non-null, because putLong unboxes it.
	 */
	public static GroupHomeFragment newInstance(Long groupId, String groupName) {
		GroupHomeFragment fragment = new GroupHomeFragment();
		Bundle arguments = BaseCheetahFragment.bundleWithTitle(groupName);
		arguments.putLong("groupId", groupId);
		arguments.putString("group_name", groupName);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected int getTitleMaxWidth() {
		return super.getTitleMaxWidth() - 55;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_group_home;
	}

	@Override
	protected void readTitleArgument(Bundle arguments) {

		super.readTitleArgument(arguments);
        // A missing key yields -1, which becomes a null groupId, and loadDirectory takes a null
        // groupId to mean top-level groups. For example, GroupListingFragment passes only a title,
        // so it ends up here with null.
        long id = getArguments().getLong("groupId", -1);
		groupId = id > -1 ? id : null;
		groupName = getArguments().getString("group_name");
	}

	@Override
	protected void loadDirectory() throws DCDirectoryException {

        // If the current group can't be resolved, nothing is drawn and the cached list is left as
        // it was; subclasses can override ensureGroupLoaded to skip this gate.
        if (!ensureGroupLoaded()) {
            return;
        }

        // The query runs only while groups is null, so a cached or restored list is reused, and
        // callers must null it (as reloadData does) to force a fresh read.
        if (groups == null) {
            if (groupId == null) {
                groups = AppDatabase.shared().groupModel().getTopLevelGroups();
            } else {
                groups = AppDatabase.shared().groupModel().getSubGroups(groupId);
            }
        }

		// A loaded group with no children clears the list and runs the existence check.
		if (group != null && (groups == null || groups.size() == 0)) {
			ListView listView = getListView();
			listView.setAdapter(null);
			verifyGroupExists(listView);
		} else {
			// The subtitle comes from the group's own name first; the inherited subtitle is
			// applied only when the controller has none yet, so an existing subtitle is not
			// overwritten.
			if (groupName != null) {
				setActionBarSubTitle(groupName);
			} else {
				if (fragmentController.getSubtitle() == null) {
					setActionBarSubTitle(subtitle);
				}
			}

            FragmentHelper.setupGroupList(this, R.layout.group_item, group, groups);
		}
	}

	@Override
	protected void loadDirectorySafely() {

        // do nothing here
	}

	@Override
	protected GroupListState createStateWrapper() {

		return new GroupListState();
	}

	@Override
	protected GroupListState packNonConfigurationData() {

		// The cast holds because createStateWrapper supplies a GroupListState.
		GroupListState state = (GroupListState) super.packNonConfigurationData();

        // Keeping the cached children and group in the retained state lets
        // loadNonConfigurationData restore them without touching the database.
        state.groups = groups;
        state.group = group;

		return state;
	}

	public Group getGroup() {
		return group;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (fragmentController == null) {
			return;
		}

		// Adapter items are treated as either RApplication or Group; any other type would throw
		// ClassCastException at the cast below.
		Object entity = parent.getAdapter().getItem(position);
        if (entity instanceof RApplication) {
			openApplication((RApplication) entity);
        } else {
			Group group = (Group) entity;
			onGroupSelected(group);
        }
	}

	private void openApplication(RApplication application) {
	}

    private void onGroupSelected(Group group) {
        if (groupChecker == null) {
            groupChecker = new ContactGroupDao();
        }
        // The tap proceeds only if ContactGroupDao still knows this group id; otherwise the "group
        // does not exist" toast is shown.
        boolean hasUpdate = groupChecker.hasGroup(group.getGroupId());
        if (hasUpdate) {
            // loadAndOpenGroup returns false only when GroupHelper could not load the group, and
            // in that case a nested GroupHomeFragment is pushed for the group instead of its
            // contact list.
            boolean shouldOpenGroup = !loadAndOpenGroup(group.getGroupId());
            if (shouldOpenGroup) {
                BaseCheetahHostActivity hActivity = (BaseCheetahHostActivity) getActivity();
                Bundle b = hActivity.buildState();
                b.putLong("groupId", group.getGroupId());
                b.putString("group_name", group.getName());
                BaseCheetahFragment next = GroupHomeFragment.newInstance(group.getGroupId(), group.getName());
                fragmentController.addFragment(next, next.getSubtitle());
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG).show();
        }
    }

	@Override
	public ScreenType getFragmentType() {

		return ScreenType.GroupHome;
	}

	public ListView getListView() {

		// Each call re-attaches this fragment as the click listener, and it needs the fragment's
		// view to exist already.
		ListView listView = (ListView) getView().findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public String getName() {

		return "GroupHomeFragment";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public void onPause() {

		super.onPause();
		paused = false;
	}

	@Override
	public void onResume() {

		super.onResume();
		// reloadData discards the cached group and children, so this resume reloads from the
		// database instead of reusing retained state.
		if (!paused) {
			reloadData();
		}
	}

	@Override
	public void onStart() {

		super.onStart();
		// The "sync-reload" extra is read under SyncStatus.LOCK, so the choice between spinner and
		// empty text can't interleave with other code holding that lock. A pending sync reload
		// shows the progress bar; otherwise the empty text shows.
		synchronized (SyncStatus.LOCK) {
			Bundle args = fragmentController.getExtras();
			if (args != null && args.getBoolean("sync-reload")) {
				getView().findViewById(R.id.empty_info).setVisibility(View.GONE);
				getView().findViewById(R.id.loading_pbar).setVisibility(View.VISIBLE);
			} else {
				getView().findViewById(R.id.empty_info).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.loading_pbar).setVisibility(View.GONE);
			}
		}
	}

    @Override
    public void onSyncCompletedUIThread(Intent intent) {
        super.onSyncCompletedUIThread(intent);
        // Once sync finishes, the list is rebuilt from the fresh data and the spinner shown by
        // onStart is swapped back for the empty text.
        reloadData();
        getView().findViewById(R.id.empty_info).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.loading_pbar).setVisibility(View.GONE);
    }

	@Override
	public void onTaskCompleted(TaskResult result) {
	}

	private void reloadData() {

		// Clearing both fields makes ensureGroupLoaded fetch the group again and loadDirectory
		// query the children again. A load failure is only printed.
		group = null;
        groups = null;
		try {
			loadDirectory();
		} catch (DCDirectoryException couldnt) {
			couldnt.printStackTrace();
		}
	}

	public void verifyGroupExists(View view) {
		boolean hasData = true;
		// The ContactGroupDao check runs only when a group id is set and a sync is running;
		// otherwise hasData stays true and no toast is shown.
		if (groupId != null) {
			boolean syncInProcess = SyncHelper.isSyncing(getActivity());
			if (syncInProcess) {
				if (groupChecker == null) {
					groupChecker = new ContactGroupDao();
				}
				hasData = groupChecker.hasGroup(groupId);
			}
			if (!hasData) {
				Toast.makeText(getActivity(), getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Contacts open only when the count is above 0. A group with no contacts shows the
	 * no_contacts_on_device toast.
	 */
	public void openGroupContacts(Group group, Long newGroupId) {
		if (newGroupId != null) {
			boolean hasData = true;
			boolean syncInProcess = SyncHelper.isSyncing(getActivity());
			if (syncInProcess) {
				if (groupChecker == null) {
					groupChecker = new ContactGroupDao();
				}
				hasData = groupChecker.hasGroup(newGroupId);
			}
			// The count is queried even when no sync is running, and only that count decides
			// between opening the list and the no-contacts toast. During a sync, a group missing
			// from ContactGroupDao takes the first branch whatever its count.
			int nbOfContacts = AppDatabase.shared().contactModel().countContactsInGroup(newGroupId);
			boolean hasContactToDisplay = nbOfContacts > 0;
			if (!hasData) {
				Toast.makeText(getActivity(), getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG).show();
			} else if (hasContactToDisplay) {
				BaseCheetahHostActivity hActivity = (BaseCheetahHostActivity) getActivity();
				Bundle b = hActivity.buildState();
				b.putString("title", group.getName());
				b.putLong("groupId", newGroupId);
				b.putString("group_name", group.getName());
				b.putBoolean("show_groups", true);

				BaseCheetahFragment next = ContactListingFragment.newInstanceFromArgs(b);
				fragmentController.addFragment(next, next.getSubtitle());

			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.no_contacts_on_device), Toast.LENGTH_LONG).show();
			}
		}
	}

    protected boolean loadAndOpenGroup(Long newGroupId) {

        if (newGroupId == null) {
            return false;
        }

        Group group = null;
        try {
            // A thrown error is logged to analytics and logcat and then treated like a missing
            // group, so the caller gets false.
            group = GroupHelper.getGroup2(newGroupId);
        } catch (Exception loadGroupError) {
            AnalyticsTracker.logStackFrame("GroupHomeFragment", loadGroupError.getMessage() != null ? loadGroupError.getMessage() : "load group", loadGroupError);
            Log.e("GroupHomeFragment", "Failed to load group data", loadGroupError);
        }

        if (group == null) {
            return false;
        }
        // true is returned once the group loads, even when openGroupContacts only shows a toast.
        openGroupContacts(group, newGroupId);
        return true;
    }

    protected boolean ensureGroupLoaded() {

        // A cached group whose id matches groupId is reused; anything else triggers a fresh
        // GroupHelper lookup.
        if (group != null && group.getGroupId() != null && group.getGroupId() == groupId) {
            return true;
        }

        try {
            group = GroupHelper.getGroup2(groupId);
        } catch (Exception loadGroupError) {
            AnalyticsTracker.logStackFrame("GroupHomeFragment", loadGroupError.getMessage() != null ? loadGroupError.getMessage() : "load group", loadGroupError);
            Log.e("GroupHomeFragment", "Failed to load group data", loadGroupError);
        }
        // false covers both a thrown error and a null result from GroupHelper.
        return group != null;
    }

    @Override
    protected void loadNonConfigurationData(BaseModel stateWrapper) {

        super.loadNonConfigurationData(stateWrapper);
        GroupListState fragmentState = (GroupListState) stateWrapper;

        // These fields restore what packNonConfigurationData stored, so a later loadDirectory
        // reuses the list instead of querying.
        groups = fragmentState.groups;
        group = fragmentState.group;
    }
}
