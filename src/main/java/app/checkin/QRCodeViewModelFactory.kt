/*
 * Builds QRCodeViewModel from the three fixed values given to this factory. Any other requested
 * class throws IllegalArgumentException.
 */
package app.checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QRCodeViewModelFactory(
    private val firstName: String,
    private val lastName: String,
    private val extUserId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QRCodeViewModel::class.java)) {
            return QRCodeViewModel(firstName, lastName, extUserId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
