package titles

import app.contact.data.ContactHelper
import com.seltetor.cheetahdirectoryandroidlib.DCApplication

/**
 * The two lines a host activity shows as its title: the app's name, then the signed-in user's
 * name (null when the contact is unknown or not stored yet).
 */
object TitleProvider {

    @JvmStatic
    fun getTitles(contactId: Long?): Pair<String?, String?> {
        val appName = DCApplication.getInstance().getAppName()
        if (contactId == null) {
            return Pair(appName, null)
        }
        val names = ContactHelper.getPairById(contactId)
        val userName = listOfNotNull(names?.first as String?, names?.second as String?).joinToString(" ")
        return Pair(appName, userName.ifEmpty { null })
    }
}
