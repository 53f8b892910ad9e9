/*
 * Static helpers that fill the value label, social network icon and type caption of an attribute
 * row. bindAttributeView sets the label, calls bindSocialIcon for social-category rows, then calls
 * bindType. socialIcons maps each of four networks to its drawable and is built once when the
 * class loads.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import app.contact.data.SocialAttributeIndex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AttributeViewHelper {

	final static Map socialIcons;
	
	static{
		socialIcons = new HashMap();
		socialIcons.put(SocialAttributeIndex.SocialNetwork.FACEBOOK,  R.drawable.icon_fb_trans);
		socialIcons.put(SocialAttributeIndex.SocialNetwork.SKYPE,  R.drawable.icon_skype);
		socialIcons.put(SocialAttributeIndex.SocialNetwork.X, R.drawable.icon_x);
		socialIcons.put(SocialAttributeIndex.SocialNetwork.LINKEDIN, R.drawable.icon_linkedin);
	}

	static void bindAttributeView(View view, ComplexAttribute attr, List attrTypes){
		
		TextView labelView = (TextView) view.findViewById(R.id.label);
		labelView.setText(attr.getValue());
		
		//show a social icon
		if(attr.getCategory() != null && attr.getCategory().equalsIgnoreCase(SocialAttributeIndex.AttributeCategory.SOCIAL.getLabel()))
			bindSocialIcon(view, attr);
		
		bindType(view, attr,attrTypes);
	}

	static void bindType(View view, ComplexAttribute attr, List attrTypes) {
		
		if(attrTypes != null){
			
			TextView typeView = (TextView) view.findViewById(R.id.type);
			
			// Skips the lookup for emails when the app hides email types. Otherwise the caption
			// takes the name of the first type whose id matches, and stays unchanged if none does.
			if(attr.getCategory() == null || !attr.getCategory().equalsIgnoreCase("email") || !DCApplication.getInstance().isEmailTypeHidden()){
				for(Object o : attrTypes){
					AttributeType at = (AttributeType) o;
					
					if(at.getAttributeTypeId() == attr.getAttributeTypeId()){
						typeView.setText(at.getName());
						break;
					}
				}
			}
		}
	}

	static void bindSocialIcon(View view, ComplexAttribute attr) {
		
		// Rows without a type name, or whose name fromName does not resolve, keep their text
		// caption and get no icon.
		if(attr.getAttributeTypeName() == null)
			return;
		
		final String domain = attr.getAttributeTypeName();
		SocialAttributeIndex.SocialNetwork enumVal = SocialAttributeIndex.SocialNetwork.fromName(domain);
			
		if(enumVal != null){
			
			Integer iconId = (Integer) socialIcons.get(enumVal);
			
			if(iconId != null){
				
				TextView typeVw = (TextView) view.findViewById(R.id.type);
				// INVISIBLE rather than GONE keeps the caption's space in the layout while the
				// icon is shown in its place.
				typeVw.setVisibility(View.INVISIBLE);
				ImageView battr = (ImageView) view.findViewById(R.id.attr_social);
				battr.setBackground(ContextCompat.getDrawable(DCApplication.getInstance(), iconId));
				battr.setVisibility(View.VISIBLE);
			}
			
			// For these two networks the value text is replaced by the contact_profile_facebook
			// string.
			if(enumVal == SocialAttributeIndex.SocialNetwork.FACEBOOK || enumVal == SocialAttributeIndex.SocialNetwork.X){
				TextView labelView = (TextView) view.findViewById(R.id.label);
				labelView.setText(view.getContext().getResources().getString(R.string.contact_profile_facebook));
			}
		}
	}
	
}
