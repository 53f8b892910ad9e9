/*
 * Turns raw profile values into view intents and starts them from the given context with
 * FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context launch them. No method here catches
 * the ActivityNotFoundException startActivity throws when nothing handles the intent.
 */
package app.contact.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class SocialIntentHelper {

    public static void openTwitterProfile(String twitterProfile, Context ctx) {
        String url = twitterProfile.trim();
        if(url.startsWith("/") || url.startsWith("#")) {
            url = "https://twitter.com/" + url.substring(1, url.length());
        } else if(url.contains("http://twitter.com") || url.contains("https://twitter.com")) {
            // nothing to do.
        } else if (url.contains("twitter.com")){
            url = "https://" + url;
        } else if (url.length() > 0){
            url = "https://twitter.com/" + url;
        } else {
            url = "";
        }

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void openLinkedInProfile(String linkedinProfile, Context ctx) {
        // Default to trying to open profile in linkedin app.
        if(linkedinProfile.contains("linkedin.com")) {
            String url = linkedinProfile;
            if(!url.contains("http://") && !url.contains("https://")){
                url = "http://" + url;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClassName("com.linkedin.android",
                    "com.linkedin.android.profile.ViewProfileActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("memberId", linkedinProfile);
            ctx.startActivity(intent);
        }
    }

    public static void openSkypeChat(String event, Context ctx) {
        // Default to trying to open profile in skype app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The value is appended to the skype: scheme as is, without encoding.
        intent.setData(Uri.parse("skype:" + event));
        ctx.startActivity(intent);
    }

    public static void openFacebookProfile(String facebookProfileId, Context ctx) {
        // The id is concatenated into the query string without encoding.
        String url = "https://www.facebook.com/profile.php?id=" + facebookProfileId;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }
}
