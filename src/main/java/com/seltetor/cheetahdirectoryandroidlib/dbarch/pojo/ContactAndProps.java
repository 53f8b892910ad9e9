/*
 * Bundles a Contact with its attributes, attribute types keyed by id, groups, photos and
 * positions, and groups the attributes into ContactSection lists by category.
 * getAttributeContainers reads attributes and attributeTypes together and writes type details back
 * into each ComplexAttribute it keeps. setAttributeTypes must run before that method, with an
 * entry for every attribute's type id, because each type is used without a null check.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import model.ContactSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactAndProps {
    private List<ContactSection> attributeContainers;
    private Map<Long, AttributeType> attributeTypes;
    private List<ComplexAttribute> attributes;
    private List<Group> groups;
    private List<Photo> photos;
    private List<Position> positions;
    public Contact contact = new Contact();

    // Groups attributes by category, skipping duplicate value sets; result is cached.
    public List<ContactSection> getAttributeContainers() {
        // Once built, the list is returned unchanged; setAttributes does not clear it, so later
        // changes to attributes are not seen.
        if (attributeContainers != null) {
            return attributeContainers;
        }
        // A null list returns null without caching anything, so a later call after setAttributes
        // still builds the sections.
        if (attributes == null) {
            return null;
        }
        List<ContactSection> aCns = new ArrayList<ContactSection>(attributes.size());
        Map<String, List<ComplexAttribute>> catMap = new HashMap<>();
        Set<String> existingVals = new HashSet<>();
        List<ComplexAttribute> attrs;
        for (ComplexAttribute att : attributes) {
            // The key is the printed values array, e.g. "[a, null]", so attributes with equal
            // values collapse into the first one, even if their types differ.
            String valString = Arrays.toString(att.getValues());
            if (existingVals.contains(valString)) {
                continue;
            }
            existingVals.add(valString);
            AttributeType typ = attributeTypes.get(att.getAttributeTypeId());
            attrs = catMap.get(typ.getCategory());
            if (attrs == null) {
                attrs = new ArrayList<>();
            }
            att.setCategory(typ.getCategory());
            att.setAttributeTypeName(typ.getName());
            att.setAttributeTypeType(typ.getType());
            att.setAttributeTypeSubtype(typ.getSubtype());
            attrs.add(att);
            catMap.put(typ.getCategory(), attrs);
        }
        // Section order follows HashMap key order, not input order; within a section attributes
        // keep their input order.
        for (String k : catMap.keySet()) {
            aCns.add(new ContactSection(k, catMap.get(k)));
        }
        attributeContainers = aCns;
        return attributeContainers;
    }

    public Map<Long, AttributeType> getAttributeTypes() {
        return attributeTypes;
    }

    public List<ComplexAttribute> getAttributes() {
        return attributes;
    }

    public Contact getContact() {
        return contact;
    }

    public Long getContactId() {
        if (contact != null) {
            return contact.getContactId();
        }
        return null;
    }
    
    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        // Concatenating with an empty string turns a null id into the text null; id 42 gives "42".
        return  "" + getContactId();
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public void setAttributeTypes(Map<Long, AttributeType> attributeTypes) {
        this.attributeTypes = attributeTypes;
    }

    public void setAttributes(List<ComplexAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }
}
