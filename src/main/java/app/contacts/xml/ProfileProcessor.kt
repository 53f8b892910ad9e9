/*
 * Builds a contact with its photos, attributes and positions from SAX-style start and end element
 * callbacks, and saves it when the profile element closes. A parser calls handleStartElement and
 * handleEndElement in document order. Both return whether the caller should collect text for the
 * element, and the end handler receives that text. Flags record which section (photos, attrs,
 * positions or hide) is open. Inside a section, a single current item gathers child fields until
 * its closing tag adds it to that section's list. Attribute types seen along the way are kept in a
 * map keyed by type id.
 */
package app.contacts.xml

import android.util.Log
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position
import java.util.HashMap

class ProfileProcessor {
    /**
     * Null until a profile start tag. While it is null, start tags request no content, and end
     * tags other than token and profile return false.
     */
    var contactProps: ContactAndProps? = null
        private set
    /**
     * Set when profile closes and not cleared by a later profile start tag. Once it is set, field
     * end tags return false without being applied.
     */
    private var finished = false
    private var inAttributes = false
    private var inPhotos = false
    private var inPositions = false
    private var inHide = false
    private var photos: MutableList<Photo>? = null
    private var photo: Photo? = null
    private var attributes: MutableList<ComplexAttribute>? = null
    private var attribute: ComplexAttribute? = null
    private var position: Position? = null
    private var positions: MutableList<Position>? = null
    /**
     * Shared by all attributes and never cleared, so every type seen is kept. It is attached to
     * the contact each time one is saved.
     */
    private val attributeTypes = HashMap<Long, AttributeType>()

    /**
     * Handle end of opening xml tag
     *
     * @param localName Name of already open xml tag
     */
    fun handleStartElement(localName: String): Boolean {
        var catchContent = true
        if ("profile" == localName) {
            contactProps = ContactAndProps()
        } else if (contactProps != null) {
            // Section tags are recognized only while no section is open, so a section tag inside
            // another section does not switch sections.
            if (!inAttributes && !inPhotos && !inPositions && !inHide) {
                if ("photos" == localName) {
                    inPhotos = true
                } else if ("hide" == localName) {
                    // Content of hide and of all its child tags is never collected.
                    inHide = true
                    catchContent = false
                } else if ("attrs" == localName) {
                    inAttributes = true
                } else if ("positions" == localName) {
                    inPositions = true
                }
            } else if (inPhotos) {
                // A new item starts only when none is open. A nested tag with the same item name
                // keeps filling the item that is already open.
                if (photo == null && "photo" == localName) {
                    photo = Photo()
                }
            } else if (inAttributes) {
                if (attribute == null && "attr" == localName) {
                    attribute = ComplexAttribute()
                }
            } else if (inPositions) {
                if (position == null && "position" == localName) {
                    position = Position()
                    // The position gets the contact id known at this moment, so cid or id must
                    // come before the positions section for the position to carry it.
                    position!!.setContactId(contactProps!!.contactId.toLong())
                }
            } else if (inHide) {
                catchContent = false
            }
        } else {
            catchContent = false
        }
        return catchContent
    }

    /**
     * Handle closing xml tag
     *
     * @param localName Name of closing xml tag
     * @param content String builder instance with xml tag content
     */
    fun handleEndElement(localName: String, content: StringBuilder): Boolean {
        var catchContent = true
        if ("token" == localName) {
            catchContent = false
        } else if ("profile" == localName) {
            // The contact is saved only when its id is above -1. Each list is attached only when
            // it is non-empty, while the type map is attached every time. Section state is reset
            // whether or not the contact is saved.
            if (contactProps != null && contactProps!!.contactId.toLong() > -1) {
                if (photos != null && photos!!.size > 0 && contactProps != null) {
                    contactProps!!.setPhotos(photos)
                }
                if (attributes != null && this.attributes!!.size > 0 && contactProps != null) {
                    contactProps!!.setAttributes(this.attributes)
                }
                if (positions != null && this.positions!!.size > 0 && contactProps != null) {
                    contactProps!!.setPositions(this.positions)
                }

                if(contactProps != null) {
                    contactProps!!.setAttributeTypes(attributeTypes)
                    DCApplication.getInstance().saveContactAndProps((contactProps)!!)
                }
            }
            finished = true
            inAttributes = false
            inPhotos = false
            inPositions = false
            photo = null
            photos = null
            attribute = null
            attributes = null
            position = null
            positions = null
        } else {
            if (contactProps == null) return false

            if (this.finished) return false

            if (!this.inAttributes && !this.inPhotos && !inPositions && !inHide) {
                // Only children of profile that sit outside any section reach here. Empty text is
                // skipped, so an empty field tag leaves the value unchanged.
                var value = if (content.length > 0) content.toString() else null
                if (value != null) {
                    applyContactField(contactProps!!, localName, value)
                }
            } else if (inPhotos) {
                if ("photo".equals(localName, ignoreCase = true) && photo != null) {
                    // A photo whose id is not above -1 stays as the open item and is not added to
                    // the list. Its closing tag still returns true.
                    if (photo!!.photoId > -1) {
                        if (photos == null) {
                            photos = ArrayList(5)
                        }
                        photos!!.add(photo!!)
                        photo = null
                    }
                    return true
                }
                if ("photos".equals(localName, ignoreCase = true)) {
                    inPhotos = false
                } else {
                    // Any other tag inside photos fills the open photo. With no open photo, the
                    // values have no effect beyond the unknown-tag log.
                    var value = if (content.length > 0) content.toString() else null
                    if (value != null) {
                        applyPhotoField(photo, localName, value)
                    }
                }
            } else if (inAttributes) {
                if ("attr".equals(localName, ignoreCase = true) && attribute != null) {
                    if (attribute!!.attributeId > -1) {
                        if (attributes == null) {
                            attributes = ArrayList(10)
                        }
                        attributes!!.add(attribute!!)
                        attribute = null
                    }
                    return true
                }
                if ("attrs".equals(localName, ignoreCase = true)) {
                    inAttributes = false
                } else {
                    var value = if (content.length > 0) content.toString() else null
                    if (value != null) {
                        applyAttributeField(attribute, localName, value)
                    }
                }
            } else if (inPositions) {
                if ("position".equals(localName, ignoreCase = true) && position != null) {
                    if (position!!.positionId > -1) {
                        if (positions == null) {
                            positions = ArrayList(10)
                        }
                        positions!!.add(position!!)
                        position = null
                    }
                    return true
                }
                if ("positions".equals(localName, ignoreCase = true)) {
                    inPositions = false
                } else {
                    var value = if (content.length > 0) content.toString() else null
                    if (value != null) {
                        applyPositionField(position, localName, value)
                    }
                }
            } else if (inHide) {
                // Every end tag inside hide returns false. The hide closing tag also leaves the
                // section.
                if ("hide".equals(localName, ignoreCase = true)) {
                    inHide = false
                }
                return false
            }
        }
        return catchContent
    }

    private fun applyContactField(contactProps: ContactAndProps, localName: String, content: String) {
        // Both cid and id set the contact id. Numeric fields use toLong, so non-numeric text
        // throws NumberFormatException out of handleEndElement.
        if ("cid".equals(localName, true) || "id".equals(localName, true)) {
            contactProps.contact.setContactId(content.toLong())
        } else if ("preferredName".equals(localName, true)) {
            contactProps.contact.setPreferredName(content)
        } else if ("firstName".equals(localName, true)) {
            contactProps.contact.setFirstName(content)
        } else if ("middleName".equals(localName, true)) {
            contactProps.contact.setMiddleName(content)
        } else if ("lastName".equals(localName, true)) {
            contactProps.contact.setLastName(content)
        } else if ("suffix".equals(localName, true)) {
            contactProps.contact.setSuffix(content)
        } else if ("photoid".equals(localName, true)) {
            contactProps.contact.setPhotoId(content.toLong())
        } else {
            Log.d("ProfileProcessor", "Cannot recognize contact xml tag name [$localName]")
        }
    }

    private fun applyPhotoField(photo: Photo?, localName: String, content: String) {
            if ("pid".equals(localName, ignoreCase = true) || "id".equals(localName, ignoreCase = true)) {
                photo?.photoId = content.toLong()
                // The photo takes the contact's id at the moment its own id arrives.
                if (contactProps != null && photo != null) {
                    photo.setContactId(contactProps!!.contactId.toLong())
                }
            } else if ("url".equals(localName, ignoreCase = true)) {
                photo?.setPhotoUrl(content)
            } else if ("uploadDateTime".equals(localName, ignoreCase = true)) {
                photo?.setUploadDateTime(content)
            } else {
                Log.d("ProfileProcessor", "Cannot recognize photo xml tag name [$localName]")
            }

    }

    private fun applyAttributeField(attribute: ComplexAttribute?, localName: String, content: String) {
        if ("aid".equals(localName, ignoreCase = true) || "id".equals(localName, ignoreCase = true)) {
            attribute?.attributeId = content.toLong()
            if (contactProps != null && attribute != null) {
                attribute.setContactId(contactProps!!.contactId.toLong())
            }
        } else if ("typeId".equals(localName, ignoreCase = true)) {
            val typeId = content.toLong()
            attribute?.attributeTypeId = typeId

            // The first time a type id appears, an AttributeType holding only that id is
            // registered. Later attributes with the same id share it.
            if (attributeTypes[typeId] == null) {
                val type = AttributeType()
                type.attributeTypeId = typeId
                attributeTypes[typeId] = type
            }

        } else if ("typeName".equals(localName, ignoreCase = true)) {
            // The shared type is looked up by the type id the attribute already holds, so typeName
            // only names the type correctly when typeId came earlier in the same attr.
            val type = attributeTypes.get(attribute?.attributeTypeId)
            attribute?.setAttributeTypeName(content)
            type?.name = content
        } else if ("typeCategory".equals(localName, ignoreCase = true)) {
            attribute?.setCategory(content)

            val type = attributeTypes.get(attribute?.attributeTypeId)
            type?.setCategory(content)

        } else if ("vms_md".equals(localName, ignoreCase = true)) {
            attribute?.vms_modified_date = content
        } else if ("validated".equals(localName, ignoreCase = true)) {
            // yes or no, in any case, decide directly. Other text goes through parseBoolean, so
            // TRUE gives true and 1 gives false.
            var c = if ("yes".equals(content, ignoreCase = true) || "no".equals(content, ignoreCase = true))
                "yes".equals(content, ignoreCase = true) else java.lang.Boolean.parseBoolean(content)
            attribute?.setValidated(c)
        } else if (localName.startsWith("value")) {
            // For example, value3 gives sub 3 and sets value 3. value0 and value11 are dropped
            // silently, and a bare value tag does nothing.
            val sub = localName.substring(5)
            if (sub.isNotEmpty()) {
                try {
                    val idx = sub.toInt()
                    if (1 <= idx && idx < 11) {
                        attribute?.setValue(idx, content)
                    }
                } catch (e: NumberFormatException) {
                    Log.d("ProfileProcessor", "Wrong attribute value index [$sub]")
                }

            }
        } else if (localName.startsWith("v")) {
            // Short form: v7 sets value 7. Any other tag starting with v that is not followed by a
            // number, such as vx, only logs.
            val sub = localName.substring(1)
            if (sub.length > 0) {
                try {
                    val idx = sub.toInt()
                    if (1 <= idx && idx < 11) {
                        attribute?.setValue(idx, content)
                    }
                } catch (e: NumberFormatException) {
                    Log.d("ProfileProcessor", "Wrong attribute value index [$sub]")
                }

            }
        } else {
            Log.d("ProfileProcessor", "Cannot recognize attribute xml tag name [$localName]")
        }
    }

    private fun applyPositionField(position: Position?, localName: String, content: String) {
        if ("id".equals(localName, ignoreCase = true)) {
            if (position != null) {
                position.positionId = content.toLong()
            }
            // The id tag sets the position's contact id again from the current contact, replacing
            // the one stamped at its start tag.
            if (contactProps != null && position != null) {
                position.setContactId(contactProps!!.contactId.toLong())
            }
        } else if ("type".equals(localName, ignoreCase = true)) {
            if (position != null) {
                position.setPositionTypeId(content.toLong())
            }
        } else if ("startDate".equals(localName, ignoreCase = true)) {
            if (position != null) {
                position.setStartDate(content)
            }
        } else if ("endDate".equals(localName, ignoreCase = true)) {
            if (position != null) {
                position.setEndDate(content)
            }
        } else {
            Log.d("ProfileProcessor", "Cannot recognize attribute xml tag name [$localName]")
        }
    }
}
