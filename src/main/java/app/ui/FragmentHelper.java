/*
 * Static helpers that build list adapters for the contact and group-home screens and swap
 * fragments into the content frame. setupContactList and setupGroupList add separator views and
 * child adapters to a CompositeAdapter in display order, then install it on the fragment's list.
 * The three replace methods each run one FragmentTransaction on R.id.content_frame with chosen
 * animations. They differ in how they record history: always on the back stack, on the back stack
 * only when a flag is set, or on the app's FragmentStack instead.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupHomeFragment;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import app.contact.data.GroupHelper;

import model.ContactSection;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapters.AttributeListAdapter;
import app.adapters.CompositeAdapter;
import app.adapters.GroupListAdapter;
import app.adapters.TypeLabelAdapter;
import app.directory.FragmentStack;
import app.util.GroupFeatureQueries;
import fragments.BaseFragment;

/**
 * Has only static members, so callers use it without creating instances.
 */
public abstract class FragmentHelper {
    /**
     * Items are added in display order: one AttributeListAdapter per section that has attributes,
     * then a positions header and one TypeLabelAdapter per position. An empty sections list or
     * empty positions map adds nothing for that part. The adapter is installed even when it ends
     * up empty.
     */
    public static void setupContactList(ContactFragment fragment, List sections, List departments, Map positions) {
        CompositeAdapter adapter = new CompositeAdapter();
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        // create attributes
        if (sections != null) {
            // Unchecked cast: a sections item that is not a ContactSection throws
            // ClassCastException. Sections with null or empty attributes add nothing.
            for (ContactSection sect : (List<ContactSection>) sections) {
                List atts = sect.attributes;
                if (atts != null && atts.size() > 0) {
                    adapter.addAdapter(new AttributeListAdapter(fragment.getActivity(), R.layout.contact_attribute_item, atts, null));
                }
            }
        }
        // create positions groups
        Set featuredGroups = GroupFeatureQueries.getContactsShowPositions();
        if (featuredGroups.size() > 0) {
            //obtenemos los tipos para ese contacto
            if (positions != null && positions.size() > 0) {
                View sep = inflater.inflate(R.layout.border_contact, null);
                TextView separatortl = (TextView) sep.findViewById(R.id.alpha_contact);
                separatortl.setText(fragment.getResources().getString(R.string.contact_separator_positions));
                adapter.addView(sep);
                // The keys are copied to an array and sorted, so positions appear in lexical key
                // order. For example, "b##2" and "a##7" show "a##7" first. Every key must be a
                // String, or toArray throws ArrayStoreException.
                int poscount = positions.size();
                String[] titles = new String[poscount];
                positions.keySet().toArray(titles);
                Arrays.sort(titles);
                for (int i = 0; i < poscount; i++) {
                    String keyData = titles[i];
                    String gextId = extractExtId(keyData);
                    // Each key's value is the map that its TypeLabelAdapter renders.
                    Map data = (Map) positions.get(keyData);
                    if (featuredGroups.contains(gextId)) {
                        adapter.addAdapter(new TypeLabelAdapter(fragment.getActivity(), data, R.layout.contact_positions_item));
                    } else {
                        adapter.addAdapter(new TypeLabelAdapter(fragment.getActivity(), data, R.layout.contact_positions_item));
                    }
                }
            }
        }
        fragment.setListAdapter(adapter);
    }

    /**
     * Takes the piece after the first "##". "Sales##42" gives "42", and "a##b##c" gives "b".
     * "Sales" has no second piece, so the index throws and null is returned; a null key also ends
     * in null.
     */
    private static String extractExtId(String keyValue) {
        String gextId = null;
        try {
            gextId = keyValue.split("##")[1];
        } catch (Exception e) {
            // key without an ext id part
        }
        return gextId;
    }

    /**
     * Fill contact groups list
     *
     * @param mainGroup main group
     * @param subGroups list of groups
     */
    public static void setupGroupList(GroupHomeFragment fragment, int extGroupId, Group mainGroup, List subGroups) {
        // With a mainGroup, it adds one header titled with fragment.getGroup()'s name, not
        // mainGroup's, then one adapter over all subGroups. Without one, each entry in subGroups
        // gets its own block of children loaded through GroupHelper.
        Resources res = fragment.getActivity().getResources();
        LayoutInflater minflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CompositeAdapter adapt = new CompositeAdapter();
        // A null or empty subGroups list adds nothing, so the list falls back to the empty view
        // set at the end.
        if (subGroups != null && subGroups.size() > 0) {
            if (mainGroup != null) {
                View sep = minflater.inflate(R.layout.list_item_separator, null);
                ((TextView) sep.findViewById(R.id.item_title)).setText(res.getString(R.string.group_home_list) + " " + fragment.getGroup().getName());
                adapt.addView(sep);
                adapt.addAdapter(new GroupListAdapter(fragment.getActivity(), true, subGroups, extGroupId));
            } else {
                // This flag is true when there is more than one top entry, and it is passed to
                // each child lookup.
                boolean hasMore = subGroups.size() > 1;
                for (Group gp : (List<Group>) subGroups) {
                    List subs = GroupHelper.getSubGroups(gp.getGroupId(), hasMore);
                    // An entry with no children gets a colored header plus a second row. That row
                    // reads "please wait" while a sync is running and "no groups" otherwise.
                    if (subs == null || subs.size() <= 0) {
                        View noGroups = minflater.inflate(R.layout.list_item_separator_colored, null);
                        ((TextView) noGroups.findViewById(R.id.item_title)).setText(res.getString(R.string.group_home_list) + " " + gp.getName());
                        adapt.addView(noGroups);
                        View noGroups2 = minflater.inflate(R.layout.list_item_separator2, null);
                        TextView title = (TextView) noGroups2.findViewById(R.id.item_title);
                        if (SyncHelper.isSyncing(fragment.getActivity())) {
                            title.setText(res.getString(R.string.sync_please_wait));
                        } else {
                            title.setText(res.getString(R.string.groups_no_groups));
                        }

                        adapt.addView(noGroups2);
                    } else {
                        // A header is added only when there are several entries, so a single
                        // entry's children appear with no title above them.
                        if (subGroups.size() > 1) {
                            View sep = minflater.inflate(R.layout.list_item_separator_colored, null);
                            ((TextView) sep.findViewById(R.id.item_title)).setText(res.getString(R.string.group_home_list) + " " + gp.getName());
                            adapt.addView(sep);
                        }
                        adapt.addAdapter(new GroupListAdapter(fragment.getActivity(), false, subs, extGroupId, R.layout.group_sub_item_mc));
                    }
                }
            }
        }
        ListView mlv = fragment.getListView();
        mlv.setAdapter(adapt);
        // getView() must already exist, so this must be called after the fragment's view is
        // created. The empty view is looked up by android.R.id.empty inside it.
        mlv.setEmptyView(fragment.getView().findViewById(android.R.id.empty));
    }

    /**
     * Replace the content frame with a new fragment adding the transaction to the back stack
     *
     * @param fragment     {Fragment}
     * @param fragmentTag  {String}
     * @param pushFragment {BaseFragment}
     */
    public static void replaceFragment(Fragment fragment, FragmentManager fragmentManager, String fragmentTag, BaseFragment pushFragment) {

        // Always records the transaction on the back stack under fragmentTag, so Back restores the
        // previous content, and uses the activity open/close animators.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.activity_open_enter, R.animator.activity_open_exit, R.animator.activity_close_enter, R.animator.activity_close_exit);

        transaction.replace(R.id.content_frame, fragment, fragmentTag);

        transaction.addToBackStack(fragmentTag);

        // commit() schedules the change rather than applying it at once, and it throws
        // IllegalStateException if called after the activity's state has been saved.
        transaction.commit();
    }

    /**
     * Replace the content frame with a new fragment, adding the transaction to the back stack when avoidBackStackPush is true
     *
     * @param fragment           {Fragment}
     * @param fragmentTag        {String}
     * @param inLeftRightAnim    {boolean}
     * @param avoidBackStackPush {boolean}
     */
    public static void replaceFragmentWithAnimation(Fragment fragment, FragmentManager fragmentManager, String fragmentTag, boolean inLeftRightAnim, boolean avoidBackStackPush) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The left-right mode has no enter or exit animation going forward and only fades when the
        // fragment is popped.
        if (inLeftRightAnim) {
            transaction.setCustomAnimations(0, 0, R.animator.fade_in_pop, R.animator.fade_out_pop);
        } else {
            transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in_pop, R.animator.fade_out_pop);
        }


        transaction.replace(R.id.content_frame, fragment, fragmentTag);

        // A back-stack entry is added only when avoidBackStackPush is true.
        if (avoidBackStackPush) {
            transaction.addToBackStack(fragmentTag);
        }

        transaction.commit();
    }

    /**
     * Replace the content frame with a new fragment, pushing pushFragment to the fragment stack when avoidBackStackPush is true
     *
     * @param fragment           {Fragment}
     * @param fragmentTag        {String}
     * @param inLeftRightAnim    {boolean}
     * @param avoidBackStackPush {boolean}
     * @param pushFragment       {BaseFragment}
     */
    public static void replaceFragmentWithCallback(Fragment fragment, FragmentManager fragmentManager, String fragmentTag, boolean inLeftRightAnim, boolean avoidBackStackPush, FragmentStack fragmentStack, BaseFragment pushFragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (inLeftRightAnim) {
            transaction.setCustomAnimations(0, 0, R.animator.fade_in_pop, R.animator.fade_out_pop);
        } else {
            transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in_pop, R.animator.fade_out_pop);
        }


        transaction.replace(R.id.content_frame, fragment, fragmentTag);

        // This method never touches the FragmentManager back stack. Instead it pushes onto the
        // app's FragmentStack, and only when the flag is set and both objects are non-null. The
        // push happens before the commit.
        if (avoidBackStackPush && pushFragment != null && fragmentStack != null) {
            fragmentStack.push(pushFragment);
        }

        transaction.commit();

    }

}
