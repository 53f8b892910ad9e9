/*
 * Binds contact attributes such as phones, emails and addresses into list rows.
 * InflatingArrayAdapter calls bindView for each row, which hands off to bindAttribute.
 * bindAttribute writes the type caption, delegates the value text and social icon to
 * AttributeViewHelper, toggles favorite icons for phone and email rows, and shows a lock icon from
 * privateStatusMap. For address rows it also installs a click handler that opens directions, using
 * the Activity kept from the constructor to start map activities or show a toast.
 */
package app.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import app.contact.data.SocialAttributeIndex;

import java.util.List;
import java.util.Map;

/**
 * Renders a list of phones/emails/addresses etc.
 */
public class AttributeListAdapter extends InflatingArrayAdapter{

	/**
	 * Maps attribute ids to Boolean private flags. When null, the lock icon is left untouched. Ids
	 * absent from the map get no lock icon, and present ids show the locked or unlocked drawable.
	 */
	private Map privateStatusMap;
	private Activity activity;

	public AttributeListAdapter(Activity activity, int layoutResourceId, List complexAttributes, Map privateStatusMap) {
		super(activity, layoutResourceId, complexAttributes);
		this.privateStatusMap = privateStatusMap;
		this.activity = activity; 
	}
	
	/**
	 * Used when the attribute is not a favorite: it hides the mail icon for email rows and both
	 * the text and phone icons for phone rows. Other categories are left as they are, and
	 * categories are matched against the enum labels ignoring case.
	 */
	private void hideFavIcons(View view, ComplexAttribute attr){
		ImageView icon = null;
		
		if(attr.getCategory().equalsIgnoreCase(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel())){
			icon = (ImageView) view.findViewById(R.id.mail_fav);	
			if(icon.getVisibility() == View.VISIBLE)
				icon.setVisibility(View.GONE);
		}else if(attr.getCategory().equalsIgnoreCase(SocialAttributeIndex.AttributeCategory.PHONE.getLabel())){
			icon = (ImageView) view.findViewById(R.id.text_fav);
			if(icon.getVisibility() == View.VISIBLE)
				icon.setVisibility(View.GONE);
			icon = (ImageView) view.findViewById(R.id.phone_fav);
			if(icon.getVisibility() == View.VISIBLE)
				icon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows each favorite icon only when its own flag is set, so a favorite phone that is only a
	 * text favorite shows just the text icon.
	 */
	private void showFavIcons(View view, ComplexAttribute attr){
		ImageView icon = null;
		
		if(attr.getCategory().equalsIgnoreCase(SocialAttributeIndex.AttributeCategory.PHONE.getLabel())){
			icon = (ImageView) view.findViewById(R.id.phone_fav);
			
			if(attr.isPhoneFav)
				icon.setVisibility(View.VISIBLE);
			else
				icon.setVisibility(View.GONE);
			
			icon = (ImageView) view.findViewById(R.id.text_fav);
			
			if(attr.isTextFav)
				icon.setVisibility(View.VISIBLE);
			else
				icon.setVisibility(View.GONE);
			
		}else if(attr.getCategory().equalsIgnoreCase(SocialAttributeIndex.AttributeCategory.EMAIL.getLabel())){
			icon = (ImageView) view.findViewById(R.id.mail_fav);
			if(attr.isEmailFav)
				icon.setVisibility(View.VISIBLE);
			else
				icon.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void bindView(Object obj, View view, int position) {
		bindAttribute((ComplexAttribute) obj, view, position);
	}
	
	protected void bindAttribute(ComplexAttribute attr, View view, int position){
		TextView typeView = (TextView) view.findViewById(R.id.type);
		
		// Shows only the category when there is no type name, or when the row is an email and the
		// app hides email types; otherwise it joins them, so type "Work" and category "Phone" give
		// "Work Phone".
		if(attr.getAttributeTypeName() == null || (attr.getCategory() != null && attr.getCategory().equalsIgnoreCase("email") && DCApplication.getInstance().isEmailTypeHidden()))
			typeView.setText(attr.getCategory());
		else
			typeView.setText(attr.getAttributeTypeName()+" "+attr.getCategory());
		
		// attrTypes is null here, so bindType leaves the caption set above; only a recognized
		// social network can hide it.
		AttributeViewHelper.bindAttributeView(view, attr, null);

		if(attr.isFavorite)
			showFavIcons(view, attr);
		else
			hideFavIcons(view, attr);
		
		if(privateStatusMap != null){
			ImageView lockView = (ImageView) view.findViewById(R.id.attr_private_status);
			if(privateStatusMap.containsKey(attr.getAttributeId())){
				
				boolean isPrivate = (Boolean) privateStatusMap.get(attr.getAttributeId());
				if(isPrivate)
					lockView.setBackground(ContextCompat.getDrawable(DCApplication.getInstance(), R.drawable.private_locked));
				else
					lockView.setBackground(ContextCompat.getDrawable(DCApplication.getInstance(), R.drawable.private_unlocked));
				
				lockView.setVisibility(View.VISIBLE);
			}else
				lockView.setVisibility(View.GONE);
		}
		
		if(attr.getCategory().equalsIgnoreCase("address")){
			String addr = "";
			
			// Joins the non-empty address parts, each prefixed by a plus: parts "1 Main St", "",
			// "Springfield" give "+1 Main St+Springfield". If every part is empty, no click
			// handler is set.
			for(int i=0; i<attr.getValues().length; i++){
				String temp = attr.getValues()[i];
				
				if(temp != null && temp.length() > 0){
					addr += "+" + temp;
				}
			}
			
			if(addr.length() > 0){
				final String destination = addr;
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						if(arg0 == null)
							return;
						
						if(activity == null)
							return;
						
						// Create a Uri from an intent string. Use the result to create an Intent.
				        Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(destination.replace(" ", "+"), "+"));
				        
				
				        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
				        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
				        // Make the Intent explicit by setting the Google Maps package
				        mapIntent.setPackage("com.google.android.apps.maps");
				
				        // Attempt to start an activity that can handle the Intent
				        try{
				        	activity.startActivity(mapIntent);
				        }catch(ActivityNotFoundException e1){
				        	// The user does not have the Google Maps application installed
				        	
				        	gmmIntentUri = Uri.parse("http://maps.google.com/?daddr="+Uri.encode(destination, "+"));
				        	
				        	mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
					        // Make the Intent explicit by setting the Google Maps package
					        mapIntent.setClassName("com.google.android.apps.maps",
					                        "com.google.android.maps.MapsActivity");
				
					        // Attempt to start an activity that can handle the Intent
					        try{
					        	activity.startActivity(mapIntent);
					        }catch(ActivityNotFoundException e2){
					        	
					        	// Last attempt: a geo query with no package set, so any app that
					        	// handles geo URIs can open it; if none does, a toast reports that
					        	// no maps app is available.
					        	gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(destination, "+"));
					        	mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
					        	
					        	try{
					        		activity.startActivity(mapIntent);
					        	}catch(ActivityNotFoundException e3){
					        		// The user does not have any maps installed
					        		Toast.makeText(activity,
					        			      R.string.err_no_maps, Toast.LENGTH_LONG).show();
					        	}
					        }
				        }
					}
				});
			}
		}
	}
}
