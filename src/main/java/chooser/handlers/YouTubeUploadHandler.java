/*
 * Handles video shares aimed at one specific target package or at a component whose class name
 * ends in YouTubeSettingsActivity. If requested, it redirects the share to one of two in-app
 * upload activities, and it copies the youtube_text extra into the outgoing text when present. It
 * returns false in every case.
 */
package chooser.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import chooser.ShareHandler;

public final class YouTubeUploadHandler implements ShareHandler {
    
    private static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    @Override
    public final boolean handle(Context context, String targetId, Intent input, Intent output) {
        // getType is called before any other check, so the output intent must carry a MIME type
        // when this runs.
        boolean isYouTube = output.getType().startsWith("video/") && 
            ((targetId.equals("com.google.android.youtube") || 
                output.getComponent() != null && 
                output.getComponent().getClassName().endsWith("YouTubeSettingsActivity")));

        if (isYouTube) {
            if (input.getBooleanExtra("use_youtube_scm_activity", false)) {
                // All three account permissions must be granted to choose the account-manager
                // upload activity; if any one is missing, the other activity is used.
                boolean hasAccountPermissions = hasPermission(context, "android.permission.GET_ACCOUNTS") &&
                                    hasPermission(context, "android.permission.MANAGE_ACCOUNTS") &&
                                    hasPermission(context, "android.permission.USE_CREDENTIALS");

                String uploadActivity = hasAccountPermissions
                    ? "com.appspot.swisscodemonkeys.video.upload.YoutubeUploadAmActivity"
                    : "com.appspot.swisscodemonkeys.video.upload.YoutubeUploadOwnOAuthActivity";
                    
                output.setClassName(context, uploadActivity);
            }
    
            if (input.hasExtra("youtube_text")) {
               output.putExtra(Intent.EXTRA_TEXT, input.getStringExtra("youtube_text"));
            }
        }
        return false;
    }
    
}
