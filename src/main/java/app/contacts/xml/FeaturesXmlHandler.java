/*
 * Builds the feature list from a directory features reply. A Feature opens at each feature tag,
 * and the text of each nested tag is applied when that tag ends. The feature is kept at its
 * closing tag only if its id is above -1, and startDocument makes a fresh list for each parse.
 */
package app.contacts.xml;

import android.util.Log;

import app.util.AppUtils;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.SAXException;

class FeaturesXmlHandler extends ResettingXmlHandler {

    private Feature feature;
    private List features;

    public FeaturesXmlHandler() {
        super(ResponseTag.FEATURE_TAG_NAME, true);
    }

    private void applyField(Feature feature, String fieldName, String value) {

        // startItem here does not clear the buffer, so text since the last end tag, such as
        // indentation, is part of the value. Numeric fields are therefore trimmed before parsing.
        if(fieldName.equals("id")) {
            feature.setFeatureId(Long.parseLong(value.trim()));
        } else if(fieldName.equals("gid")) {
            feature.setGroupId(Long.parseLong(value.trim()));
        } else if(fieldName.equals("name")) {
            feature.setName(AppUtils.unescapeHtml(value));
        } else if(fieldName.equals("enabled")) {
            // Only 1 enables the feature; 0, 2 or -1 all disable it, and non-numeric text throws
            // NumberFormatException.
            if (Integer.parseInt(value.trim()) == 1) {
                feature.setEnabled(Boolean.TRUE);
            } else {
                feature.setEnabled(Boolean.FALSE);
            }
        }
        else if(fieldName.equals("value")) {
            // Stored as read, without trimming or unescaping.
            feature.setValue(value);
        } else {
            Log.d("FeaturesXMLHandler", "Cannot recognize feature xml tag name [" + fieldName + "]");
        }
    }

    @Override
    protected boolean endItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            if (feature != null && feature.getFeatureId() > -1) {
                if (features != null){
                    features.add(feature);
                }
            }
            feature = null;
            buffer.setLength(0);
            return true;
        } else if (feature != null) {
            String value = null;
            if (buffer.length() > 0) {
                value = buffer.toString();
            }
            if (value != null) {
                applyField(feature, qName, value);
                buffer.setLength(0);
            }
            return true;
        } else {
            // A features response whose flag text contains "No features found" sets the boolean
            // value to true.
            if (qName.equalsIgnoreCase("directoryFeaturesResponse")) {
                String text = getTextValue();
                if (text != null && text.contains("No features found")) {
                    setBooleanValue(true);
                }
            }
            buffer.setLength(0);
            return false;
        }
    }

    @Override
    protected boolean startItem(String qName) {

        if (qName.equalsIgnoreCase(itemTagName)) {
            feature = new Feature();
            return true;
        } else if (feature != null) {
            // inside a feature: its fields are read in endItem
            return true;
        }
        return false;
    }

    public List getFeatures() {
        return features;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        features = new LinkedList();
    }
}
