/*
 * Upload request carrying a target URL, a token, a Filestack Selection, image and attachment
 * lists, title and description, and file counts.
 */
package app.model;

import com.filestack.android.Selection;

import java.util.List;

public class UploadRequest extends BaseModel {
    public String url;
    public String token;
    public Selection selection;

    public List images, attachments;
    public String title, description;
    public int count, maxFiles;
}
