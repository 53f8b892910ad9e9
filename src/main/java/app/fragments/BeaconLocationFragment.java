package app.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.model.BaseModel;
import app.ui2.MainView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.BeaconCheckinViewModel;

/**
 * Base of the check-in screens that use beacons and the device location. It shares the activity's
 * BeaconCheckinViewModel, follows the location while the screen is resumed (when the screen
 * allows it and fine location is granted), and binds the retained state once the host restored it.
 */
public abstract class BeaconLocationFragment<T extends BaseModel> extends BaseCheetahFragment<T> {

    private BeaconCheckinViewModel viewModel;

    private FusedLocationProviderClient locationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            Location location = result.getLastLocation();
            if (location != null) {
                onLocationChanged(location);
            }
        }
    };

    /**
     * The view model is scoped to the activity, so every check-in screen of it sees the same ids,
     * beacons and location.
     */
    public BeaconCheckinViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(BeaconCheckinViewModel.class);
        }
        return viewModel;
    }

    /**
     * The host the screen is shown in; null before onActivityCreated and after onDestroyView.
     */
    @Nullable
    public MainView getMainView() {
        return fragmentController;
    }

    public String getTitle() {
        return getSubtitle();
    }

    /**
     * Screens that don't use the location return false.
     */
    public boolean isLocationAllowed() {
        return true;
    }

    public void readArguments(@Nullable Bundle args) {

    }

    /**
     * Called once the view exists and the retained state is restored; the state is never null.
     */
    public void onStateBound(BaseModel state) {

    }

    protected void bindTopBar(T state) {

    }

    public void onLocationChanged(@NonNull Location location) {
        getViewModel().setLastLocation(location);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void restoreState(BaseModel stateWrapper) {
        super.restoreState(stateWrapper);
        BaseModel state = stateWrapper != null ? stateWrapper : createStateWrapper();
        onStateBound(state);
        bindTopBar((T) state);
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onPermissionResult(@NonNull String permission, boolean permissionGranted) {
        super.onPermissionResult(permission, permissionGranted);
        if (permissionGranted && Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) && isResumed()) {
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        if (!isLocationAllowed() || ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        }
        locationClient.requestLocationUpdates(getViewModel().getLocationRequest(), locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }
}
