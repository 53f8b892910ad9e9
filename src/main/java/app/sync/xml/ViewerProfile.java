package app.sync.xml;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of an application's profile list (the request class that XmlHandlerFactory maps to
 * SimpleXmlHandler): the profile's attributes, and the group of the application it came from.
 */
public class ViewerProfile {
    private Long groupId;
    private final List<Attribute> attributes = new ArrayList<>();

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
