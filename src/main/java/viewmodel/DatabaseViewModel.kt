package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase

/**
 * A view model that reads the app's Room database.
 */
open class DatabaseViewModel(app: Application) : AndroidViewModel(app) {
    protected val db: AppDatabase = AppDatabase.shared()
}
