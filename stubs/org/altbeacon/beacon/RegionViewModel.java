// Stand-in for org.altbeacon.beacon.RegionViewModel (AltBeacon android-beacon-library >= 2.19, not
// served): the live data of the beacons last ranged in one region.
package org.altbeacon.beacon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collection;

public class RegionViewModel extends ViewModel {
    private final MutableLiveData<Collection<Beacon>> rangedBeacons = new MutableLiveData<>();

    public MutableLiveData<Collection<Beacon>> getRangedBeacons() {
        return rangedBeacons;
    }
}
