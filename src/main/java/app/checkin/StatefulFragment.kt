package app.checkin

import app.model.BaseSettings

/**
 * Retained state of the check-in list screens (the member's list and the admin list), kept by the
 * host under the screen's name between configuration changes.
 */
object StatefulFragment {
    class UploadRequest : BaseSettings()
}
