/*
 * Loads a contact's attributes from the local database and shapes them into ordered display
 * sections. getContactAttributes calls loadAttributes, which holds the shared read lock while it
 * reads rows and passes them to buildAttributes. buildAttributes runs groupByCategory, then
 * filterByGroups with removeHiddenAttributes, then sortCategories, then dedupeAttributes. Hiding
 * compares each attribute's private group entries with the groups the contact shares with the
 * viewing user. getAttributeTypes separately groups attribute type definitions in the same leading
 * category order, and getPrivateGroups is the lookup the filter depends on.
 */
package app.contact.data;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.util.LockManager;
import model.ContactSection;

/**
 * Contact and group management functions.
 *
 */
public abstract class ContactAttributes {

	/**
	 * Load all attributes for contact.
	 * 
	 * @param contactId Contact identifier.
	 * @return List of ContactSections.
	 */
	public static List<ContactSection> getContactAttributes(Long contactId, Long userContId) {
		// Always passes isFilter as true, so the group-based hiding step runs on every call
		// through this entry point.
		return loadAttributes(contactId, userContId, true);
	}
	private static List<ContactSection> loadAttributes(Long contactId, Long userContactId, boolean isFilter) {
		List<ContactSection> contactSections;
		List<ComplexAttribute> dbList = null;

		try {
			// The lock is taken before the query and released in the finally block even when
			// reading or building fails, so both the database read and the in-memory shaping
			// happen under it.
			LockManager.getInstance().lockRead();
			dbList = AppDatabase.shared().complexAttributeModel().getComplexAttrsByContactId(contactId);
			contactSections = buildAttributes(dbList, contactId, userContactId, isFilter);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("", "" + e.getMessage());
			// The exception is logged and rethrown, so callers still see the failure and
			// contactSections is never returned unassigned.
			throw e;
		} finally {
			LockManager.getInstance().unlockRead();
		}

		return contactSections;

	}
	/**
	 * Order matters: categories are keyed and lowercased first so the filter and sorter can look
	 * them up by name. Hidden attributes are removed before sections are built, so sortCategories
	 * drops categories that filtering emptied. Deduplication runs last, within each finished
	 * section.
	 */
	private static List<ContactSection> buildAttributes(List<ComplexAttribute> attrList,
			Long contactId, Long userContId, boolean isFilter) {
		
		Map<String, List<ComplexAttribute>> attributes = groupByCategory(attrList);
		if (isFilter) {
			attributes = filterByGroups(attributes, contactId, userContId);
		}
		List<ContactSection> sections = sortCategories(attributes);
		sections = dedupeAttributes(sections);

		return sections;
	}

	/**
	 * Sections come out in a fixed order: phone, email, social, address, then any other categories
	 * sorted by name. remove() takes each of the four out of the map, so it is not handled again
	 * with the remaining categories. Empty categories are dropped. Keys are already trimmed and
	 * lowercased by groupByCategory.
	 */
	private static List<ContactSection> sortCategories(
			Map<String, List<ComplexAttribute>> attributes) {
		List<ContactSection> sections = new ArrayList<>(5);

		List<ComplexAttribute> attr;

		// Phones
		attr = attributes.remove("phone");
		if (attr != null && !attr.isEmpty()) {
			sections.add(new ContactSection("phone", attr));
		}
		// Emails
		attr = attributes.remove("email");
		if (attr != null && !attr.isEmpty()) {
			sections.add(new ContactSection("email", attr));
		}
		// Social
		attr = attributes.remove("social");
		if (attr != null && !attr.isEmpty()) {
			sections.add(new ContactSection("social", attr));
		}
		// Addresses
		attr = attributes.remove("address");
		if (attr != null && !attr.isEmpty()) {
			sections.add(new ContactSection("address", attr));
		}

		if (!attributes.isEmpty()) {
			List<ContactSection> otherAttrs = new ArrayList<>(
					attributes.size());
			for (List<ComplexAttribute> list : attributes.values()) {
				if (!list.isEmpty()) {
					// The name is rebuilt from the first attribute's category with the same trim
					// and lowercase as groupByCategory, so it equals the map key; the isEmpty
					// check guards get(0), since filtering can leave a category empty.
					otherAttrs.add(new ContactSection(list.get(0).getCategory().trim().toLowerCase(), list));
				}
			}
			Collections.sort(otherAttrs, new Comparator<ContactSection>() {

                @Override
				public int compare(ContactSection lhs, ContactSection rhs) {
					return lhs.name.compareTo(rhs.name);
				}
			});
			sections.addAll(otherAttrs);
		}

		return sections;
	}

	/**
	 * Rebuilds each section's list through a TreeSet, so the ContactSection objects passed in are
	 * changed and the same list is returned. Two attributes count as equal when hasSameValues is
	 * true, or when their categories (null read as empty) and concatenated values both match; the
	 * first one added is kept. The resulting list is ordered by category, then by concatenated
	 * values, not by database order.
	 */
	private static List<ContactSection> dedupeAttributes(List<ContactSection> sections) {
		for (ContactSection section : sections) {
			// Remove duplicates by using a sorted set
			Set<ComplexAttribute> dedupedAttrs = new TreeSet<>(new Comparator<ComplexAttribute>() {
                @Override
				public int compare(ComplexAttribute lhs,
								   ComplexAttribute rhs) {
					int result = 0;
					if (!lhs.hasSameValues(rhs)) {
						String lhs2 = lhs.getCategory() != null ? lhs
								.getCategory() : "";
						String rhs2 = rhs.getCategory() != null ? rhs
								.getCategory() : "";
						result = lhs2.compareTo(rhs2);
						if (result == 0) {
							
							String lhs3 = lhs.getAllValuesConcatenated();
							String rhs3 = rhs.getAllValuesConcatenated();
							result = lhs3.compareTo(rhs3);
						}
					}
					return result;
				}
			});
			dedupedAttrs.addAll(section.attributes);
			section.attributes = new ArrayList<ComplexAttribute>(dedupedAttrs);
		}

		return sections;
	}

	/**
	 * Without private group entries for the contact, the map is returned untouched. Otherwise the
	 * target set is the contact's groups, narrowed to the groups the viewing user also belongs to
	 * when the user is a different contact; a missing map entry counts as no groups.
	 */
	private static Map<String, List<ComplexAttribute>> filterByGroups(
			Map<String, List<ComplexAttribute>> attributes, Long contactId,
			Long userContactId) {
		List<AttributeGroup> privateGroups = getPrivateGroups(contactId);
		if (privateGroups == null || privateGroups.size() == 0) {
			return attributes;
		}
		Long[] contactIds;
		if (userContactId == null || contactId.equals(userContactId)) {
			contactIds = new Long[] { contactId };
		} else {
			contactIds = new Long[] { contactId, userContactId };
		}
		Map<Long, Set<Long>> contactGroups = GroupHelper.getGroupsByContactIds(contactIds);
		Set<Long> targetIds = contactGroups.get(contactId);
		if (targetIds == null) {
			targetIds = new TreeSet<Long>();
		}
		if (userContactId != null && !contactId.equals(userContactId)) {
			Set<Long> userGroupIds = contactGroups.get(userContactId);
			if (userGroupIds == null) {
				userGroupIds = new TreeSet<Long>();
			}
			targetIds.retainAll(userGroupIds);
		}
		// Indexes the private entries by attribute id so each attribute's group ids are looked up
		// once; several entries for one attribute land in the same list.
		Map<Long, List<AttributeGroup>> groupsByAttrId = new HashMap<Long, List<AttributeGroup>>(
				privateGroups.size());
		for (AttributeGroup group : privateGroups) {
			List<AttributeGroup> privateGroupList = groupsByAttrId.get(group
					.getAttributeId());
			if (privateGroupList == null) {
				privateGroupList = new ArrayList<AttributeGroup>(
						privateGroups.size());
			}
			privateGroupList.add(group);
			groupsByAttrId.put(group.getAttributeId(), privateGroupList);
		}
		attributes = removeHiddenAttributes(attributes, groupsByAttrId,
				targetIds);
		return attributes;
	}

	/**
	 * Removes attributes from the lists inside the map itself. For example, with targets {3, 5},
	 * entries for groups 3, 5 and 9 hide an attribute, while entries for group 3 alone keep it,
	 * because the scan stops at 5. With no target ids the outer loop never runs, hidden stays
	 * false and every attribute is kept.
	 */
	private static Map<String, List<ComplexAttribute>> removeHiddenAttributes(
			Map<String, List<ComplexAttribute>> attributes,
			Map<Long, List<AttributeGroup>> groupsByAttrId, Set<Long> targetIds) {
		List<ComplexAttribute> attrList;
		List<AttributeGroup> groupList;

		Long[] groupIds = targetIds.toArray(new Long[targetIds.size()]);
		boolean hidden;

		for (Iterator<List<ComplexAttribute>> catIter = attributes.values()
				.iterator(); catIter.hasNext();) {
			attrList = catIter.next();
			for (Iterator<ComplexAttribute> attrIter = attrList.iterator(); attrIter
					.hasNext();) {
				groupList = groupsByAttrId.get(attrIter.next().getAttributeId());
				// if attribute is not associated with group (or group list is
				// empty), do not change its visibility
				if (groupList == null || groupList.size() <= 0) {
					continue;
				}

				// otherwise, visiblity is based on whether all attribute
				// ID/group ID pairs correspond to valid pairs
				hidden = false;
				for (Long gid : groupIds) {
					hidden = false;
					for (AttributeGroup attrGroup : groupList) {
						if (gid.equals(attrGroup.getGroupId())) {
							hidden = true;
							break;
						}
					}
					if (!hidden) {
						break;
					}
				}
				// if all attribute ID/group ID pairs match, remove attribute
				if (hidden) {
					attrIter.remove();
				}
			}
		}
		return attributes;
	}

	/**
	 * Attributes with a null category are dropped. Keys are trimmed and lowercased, so "Phone "
	 * and "phone" share one list. A null input yields an empty map.
	 */
	private static Map<String, List<ComplexAttribute>> groupByCategory(List<ComplexAttribute> attrList) {
		Map<String, List<ComplexAttribute>> attrMap = new HashMap<>();
        if (attrList != null) {
            List<ComplexAttribute> catList;
            String cat;
            for (ComplexAttribute attr : attrList) {
                if (attr.getCategory() != null) {
                    if (attr.getCategory().equalsIgnoreCase("email")) {
                        // When email types are hidden, the type name is cleared on the attribute
                        // object itself, so the change is visible to anything else holding that
                        // object.
                        if(DCApplication.getInstance().isEmailTypeHidden()) {
                            attr.setAttributeTypeName(null);
                        }
                    }
                }
                if ((attr.getCategory() != null)) {
                    cat = attr.getCategory().trim().toLowerCase();
                    catList = attrMap.get(cat);
                    if (catList == null) {
                        catList = new ArrayList<ComplexAttribute>(5);
                    }
                    catList.add(attr);
                    attrMap.put(cat, catList);
                }
            }
        }
		return attrMap;
	}

	/**
	 * Groups type definitions by their exact category string, with no trimming or case folding, so
	 * only categories spelled "Phone", "Email", "Social" and "Address" take the leading slots.
	 * Types with no category are skipped. Remaining groups follow in HashMap iteration order,
	 * without the name sort that sortCategories applies. The result is never null and is empty
	 * when no types exist.
	 */
	public static final List getAttributeTypes() {
		List<AttributeType> dbTypes;
		List<List<AttributeType>> types;
		Map<String, List<AttributeType>> typeGroups;
		try {
			LockManager.getInstance().lockRead();
			dbTypes = AppDatabase.shared().attributeTypeModel().getAll();
			types = new ArrayList<List<AttributeType>>(5);
			if (dbTypes != null) {
				typeGroups = new HashMap<String, List<AttributeType>>();
				List<AttributeType> groupedList;
				for (AttributeType type : dbTypes) {
					if (type.getCategory() == null) {
						continue;
					}
					groupedList = typeGroups.get(type.getCategory());
					if (groupedList == null) {
						groupedList = new ArrayList<AttributeType>();
					}
					groupedList.add(type);
					typeGroups.put(type.getCategory(), groupedList);
				}
				if (typeGroups.size() > 0) {
					// phone
					groupedList = typeGroups.remove("Phone");
					if (groupedList != null && groupedList.size() > 0) {
						types.add(groupedList);
					}
					// email
					groupedList = typeGroups.remove("Email");
					if (groupedList != null && groupedList.size() > 0) {
						types.add(groupedList);
					}
					// social
					groupedList = typeGroups.remove("Social");
					if (groupedList != null && groupedList.size() > 0) {
						types.add(groupedList);
					}
					// address
					groupedList = typeGroups.remove("Address");
					if (groupedList != null && groupedList.size() > 0) {
						types.add(groupedList);
					}
					if (typeGroups.size() > 0) {
						types.addAll(typeGroups.values());
					}
				}
			}
			((ArrayList<List<AttributeType>>) types).trimToSize();
		} finally {
			LockManager.getInstance().unlockRead();
		}
		return types;
	}

	/**
	 * Reads under the shared lock; filterByGroups treats a null or empty result as no
	 * restrictions.
	 */
	public static List<AttributeGroup> getPrivateGroups(Long contactId) {
		List<AttributeGroup> groups;
		try {
			LockManager.getInstance().lockRead();
			groups = AppDatabase.shared().attributeGroupModel().getPrivateAttributes(contactId);
		} finally {
			LockManager.getInstance().unlockRead();
		}
		return groups;
	}
}
