// Stand-in for the resource ids of the filestack-android AAR (com.filestack.android.R, not served).
// The AAR's icons, labels and colours are not in this build: each source points at a framework
// resource of the same kind (camera and gallery icons, an upload icon for the cloud sources).
package com.filestack.android;

public final class R {
    public static final class drawable {
        public static final int filestack__ic_source_amazon_drive = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_box = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_camera = android.R.drawable.ic_menu_camera;
        public static final int filestack__ic_source_device = android.R.drawable.ic_menu_gallery;
        public static final int filestack__ic_source_dropbox = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_facebook = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_github = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_gmail = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_google_drive = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_google_photos = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_instagram = android.R.drawable.ic_menu_upload;
        public static final int filestack__ic_source_onedrive = android.R.drawable.ic_menu_upload;
    }
    public static final class string {
        public static final int filestack__source_amazon_drive = android.R.string.untitled;
        public static final int filestack__source_box = android.R.string.untitled;
        public static final int filestack__source_camera = android.R.string.untitled;
        public static final int filestack__source_device = android.R.string.untitled;
        public static final int filestack__source_dropbox = android.R.string.untitled;
        public static final int filestack__source_facebook = android.R.string.untitled;
        public static final int filestack__source_github = android.R.string.untitled;
        public static final int filestack__source_gmail = android.R.string.untitled;
        public static final int filestack__source_google_drive = android.R.string.untitled;
        public static final int filestack__source_google_photos = android.R.string.untitled;
        public static final int filestack__source_instagram = android.R.string.untitled;
        public static final int filestack__source_onedrive = android.R.string.untitled;
    }
    public static final class color {
        public static final int filestack__theme_source_amazon_drive = android.R.color.darker_gray;
        public static final int filestack__theme_source_box = android.R.color.darker_gray;
        public static final int filestack__theme_source_camera = android.R.color.darker_gray;
        public static final int filestack__theme_source_device = android.R.color.darker_gray;
        public static final int filestack__theme_source_dropbox = android.R.color.darker_gray;
        public static final int filestack__theme_source_facebook = android.R.color.darker_gray;
        public static final int filestack__theme_source_github = android.R.color.darker_gray;
        public static final int filestack__theme_source_gmail = android.R.color.darker_gray;
        public static final int filestack__theme_source_google_drive = android.R.color.darker_gray;
        public static final int filestack__theme_source_google_photos = android.R.color.darker_gray;
        public static final int filestack__theme_source_instagram = android.R.color.darker_gray;
        public static final int filestack__theme_source_onedrive = android.R.color.darker_gray;
    }
}
