package app.map

import android.util.Log
import com.seltetor.cheetahdirectoryandroidlib.fragment.eventmap.eventbase.Coordinate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

fun GoogleMap.moveCameraToBounds(markers: List<MarkerOptions>, padding: Int){
	// LatLngBounds.Builder.build throws when no point was included, so an empty list leaves the
	// camera unchanged.
	if (markers.isEmpty()) {
		return
	}
	// Create a bounds builder and add points to include in the camera movement
	val builder        = LatLngBounds.Builder()
	markers.forEach{ builder.include(it.position)}
	
	// Padding (in pixels) around the bounds, at least 5
	val paddingPixels = Integer.max(5, padding)
	
	// Create a CameraUpdate object that will move the camera to include all markers within the bounds
	val cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), paddingPixels)
	
	
	// Move the camera to the bounds
	try {
		// newLatLngBounds without a size throws if the map has not been laid out yet. In that case
		// the camera stays put and the error is only logged.
		moveCamera(cameraUpdate)
	} catch (e: IllegalStateException) {
		Log.e("GoogleMap", "IllegalStateException: ${e.message}", e)
	}
	
}

fun LatLng.toCoordinate() : Coordinate {
    return Coordinate(this.latitude, this.longitude)
}
