/*
 * Indexes a contact's sections by lowercased name and answers lookups by category and by social
 * network. The constructor stores each ContactSection's attribute list in attributesByType, and
 * getAttributesByNetwork narrows the social section by attribute type name. The enums supply the
 * lowercase keys used for matching, with the X network matched by the name "twitter".
 */
package app.contact.data;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.ContactSection;

/**
 * Provides convenient access to various categories of contact attributes.
 *
 */
public class SocialAttributeIndex {

    /**
     * A later section with the same lowercased name replaces an earlier one. The map is already
     * created here because field initializers run before the constructor body, even though the
     * field is declared at the end.
     */
    public SocialAttributeIndex(List<ContactSection> sections) {
        for (ContactSection section : sections) {
            attributesByType.put(section.name.toLowerCase(), section.attributes);
        }
    }

    public enum SocialNetwork {
        FACEBOOK("facebook"),
        SKYPE("skype"),
        X("twitter"),
        LINKEDIN("linkedin");

        private final String networkName;

        SocialNetwork(String networkName) {
            this.networkName = networkName;
        }

        public String getNetworkName() {
            return networkName;
        }

        /**
         * Case-insensitive lookup that returns null when no network matches.
         */
        public static SocialNetwork fromName(String networkName) {
            for (SocialNetwork network : SocialNetwork.values()) {
                if (network.getNetworkName().equalsIgnoreCase(networkName)) {
                    return network;
                }
            }
            return null;
        }
    }

    public enum AttributeCategory {
        PHONE("phone"),
        EMAIL("email"),
        SOCIAL("social"),
        ADDRESS("address");

        private final String label;

        AttributeCategory(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Returns null, never an empty list, when the category is missing or empty, so callers need
     * only a null check.
     */
    public List<ComplexAttribute> getAttributesByCategory(AttributeCategory category) {
        List<ComplexAttribute> attributes = (List<ComplexAttribute>) attributesByType.get(category.getLabel());
        if (attributes == null || attributes.isEmpty()) {
            return null;
        } else {
            return attributes;
        }
    }

    /**
     * Matches attribute type names case-insensitively against the network name and skips
     * attributes with no type name; returns null when nothing matches.
     */
    public List<ComplexAttribute> getAttributesByNetwork(SocialNetwork network) {
        List<ComplexAttribute> allSocialAttrs = getAttributesByCategory(AttributeCategory.SOCIAL);
        if (allSocialAttrs != null && !allSocialAttrs.isEmpty()) {
            ArrayList<ComplexAttribute> attributes = new ArrayList<>(allSocialAttrs.size());
            for (ComplexAttribute attr : allSocialAttrs) {
                if (attr.getAttributeTypeName() != null && attr.getAttributeTypeName().equalsIgnoreCase(network.getNetworkName())) {
                    attributes.add(attr);
                }
            }
            attributes.trimToSize();
            return attributes.isEmpty() ? null : attributes;
        }
        return null;
    }

    /**
     * Applies the same matching as fromName to the attribute's type name, and returns null when
     * the attribute, its type name or a match is missing.
     */
    public static SocialNetwork getSocialNetwork(ComplexAttribute attr) {
        SocialNetwork network = null;
        if (attr != null && attr.getAttributeTypeName() != null) {
            if (attr.getAttributeTypeName().equalsIgnoreCase(SocialNetwork.FACEBOOK.getNetworkName())) {
                network = SocialNetwork.FACEBOOK;
            } else if (attr.getAttributeTypeName().equalsIgnoreCase(SocialNetwork.SKYPE.getNetworkName())) {
                network = SocialNetwork.SKYPE;
            } else if (attr.getAttributeTypeName().equalsIgnoreCase(SocialNetwork.X.getNetworkName())) {
                network = SocialNetwork.X;
            } else if (attr.getAttributeTypeName().equalsIgnoreCase(SocialNetwork.LINKEDIN.getNetworkName())) {
                network = SocialNetwork.LINKEDIN;
            }
        }
        return network;
    }


    /**
     * Raw map from lowercased section name to that section's attribute list; the cast in
     * getAttributesByCategory relies on the constructor storing only such lists.
     */
    private final Map attributesByType = new HashMap<>();
}
