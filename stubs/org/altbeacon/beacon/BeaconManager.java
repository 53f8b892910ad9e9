// Stand-in for org.altbeacon.beacon.BeaconManager (AltBeacon android-beacon-library, not served).
// There is no Bluetooth scanner here: ranging a region keeps it in the ranged set, and beacons
// reach its RegionViewModel only through onBeaconsRanged (e.g. from a test or a simulated scan).
package org.altbeacon.beacon;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeaconManager {
    private static BeaconManager instance;
    private final Map<Region, RegionViewModel> viewModels = new HashMap<>();
    private final Set<Region> rangedRegions = new HashSet<>();

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) instance = new BeaconManager();
        return instance;
    }

    public synchronized RegionViewModel getRegionViewModel(Region region) {
        RegionViewModel vm = viewModels.get(region);
        if (vm == null) {
            vm = new RegionViewModel();
            viewModels.put(region, vm);
        }
        return vm;
    }

    public synchronized void startRangingBeacons(Region region) {
        rangedRegions.add(region);
    }

    public synchronized void stopRangingBeacons(Region region) {
        rangedRegions.remove(region);
    }

    public synchronized Collection<Region> getRangedRegions() {
        return new ArrayList<>(rangedRegions);
    }

    /** Hands one scan's beacons to every ranged region they match. */
    public synchronized void onBeaconsRanged(Collection<Beacon> beacons) {
        for (Region region : rangedRegions) {
            List<Beacon> matching = new ArrayList<>();
            for (Beacon b : beacons) if (region.matchesBeacon(b)) matching.add(b);
            getRegionViewModel(region).getRangedBeacons().postValue(matching);
        }
    }
}
