package model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.List;

/**
 * One category of a contact's attributes (phone, email, social, address, ...), named by the
 * category, as the contact screen lists them.
 */
public class ContactSection {
    public String name;
    public List<ComplexAttribute> attributes;

    public ContactSection(String name, List<ComplexAttribute> attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
