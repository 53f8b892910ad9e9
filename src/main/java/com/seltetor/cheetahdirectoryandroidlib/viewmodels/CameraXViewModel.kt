/*
 * Requests the process-wide CameraX provider when the view model is created and publishes it
 * through processCameraProvider once the request finishes.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.util.Log

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.ExecutionException

class CameraXViewModel (application: Application) : AndroidViewModel(application) {

    // holds the ProcessCameraProvider once cameraProviderFuture completes
    var processCameraProvider: MutableLiveData<ProcessCameraProvider> = MutableLiveData()
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(application)

    init {
        // The listener runs on the main executor, which setting LiveData.value requires.
        cameraProviderFuture.addListener(
            Runnable {
                try {
                    // get the ProcessCameraProvider from cameraProviderFuture and keep as LiveData
                    processCameraProvider.value = cameraProviderFuture.get()
                } catch (e: ExecutionException) {
                    // On failure the error is only logged, so processCameraProvider never receives
                    // a value and its observers get nothing.
                    Log.e(TAG, "Unhandled exception", e)
                } catch (e: InterruptedException) {
                    Log.e(TAG, "Unhandled exception", e)
                }
            },
            ContextCompat.getMainExecutor(application)
        )
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }

}
