/*
 * Caches a contact row's views for an adapter. clearDetails resets the name, favourite marker,
 * groups and image so a recycled row shows nothing from its previous contact, while
 * clearAlphaContact clears the letter header separately; neither touches the separator.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView userIcon;
    public TextView firstName;
    public ImageView favOn;
    public TextView groups;
    public TextView alphaContact;

    public View separator;

    public ContactHolder(View itemView) {
        super(itemView);
        this.userIcon = itemView.findViewById(R.id.user_icon);
        this.firstName = itemView.findViewById(R.id.first_name);
        this.favOn = itemView.findViewById(R.id.fav_on);
        this.groups = itemView.findViewById(R.id.groups);
        this.alphaContact = itemView.findViewById(R.id.alpha_contact);
        this.separator = itemView.findViewById(R.id.separator);
    }

    public void clearDetails(){
        firstName.setText(null);
        favOn.setSelected(false);
        groups.setText(null);
        // The cast picks the String overload of setImageURI, since a bare null would match more
        // than one overload.
        userIcon.setImageURI((String)null);
    }

    public void clearAlphaContact(){
        alphaContact.setText(null);
    }
}
