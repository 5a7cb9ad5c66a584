// Stand-in for the Facebook SDK 3 (com.facebook.Request): a small Graph API replacement with no server.
// It answers me/albums, me/photos and <album id>/photos from the local folder named by the system
// property "facebook.photos.dir": each sub-folder is an album (its name is the album's id and name),
// each image file in it a photo; the image files directly in the folder are the photos of the user
// (me/photos). "picture" and "source" are the photo's file: URL. The parameters offset and limit
// select a page, and paging.next links the page after it. Without the property there are no albums.
// An unknown path, or no open session, gives an error Response.
package com.facebook;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    private static final String FOLDER_PROPERTY = "facebook.photos.dir";
    private static final String PHOTOS = "/photos";

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;

    public Request(Session session, String graphPath) {
        this(session, graphPath, null, HttpMethod.GET);
    }

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public Response executeAndWait() {
        if (session == null || !session.isOpened()) {
            return error("No open session");
        }
        String folder = System.getProperty(FOLDER_PROPERTY);
        File root = folder == null ? null : new File(folder);
        try {
            JSONArray data = new JSONArray();
            if ("me/albums".equals(graphPath)) {
                for (File album : list(root, true)) {
                    data.put(new JSONObject().put("id", album.getName()).put("name", album.getName())
                            .put("count", list(album, false).size()));
                }
            } else if ("me/photos".equals(graphPath)) {
                addPhotos(data, root);
            } else if (graphPath.endsWith(PHOTOS) && root != null) {
                String id = graphPath.substring(0, graphPath.length() - PHOTOS.length());
                File album = new File(root, id);
                if (id.length() == 0 || id.contains("/") || !album.isDirectory()) {
                    return error("Unknown path: " + graphPath);
                }
                addPhotos(data, album);
            } else {
                return error("Unknown path: " + graphPath);
            }
            return new Response(page(data).toString(), null);
        } catch (JSONException e) {
            return error(e.getMessage());
        }
    }

    private JSONObject page(JSONArray all) throws JSONException {
        int offset = Integer.parseInt(parameters.getString("offset", "0"));
        String limitParam = parameters.getString("limit");
        int limit = limitParam == null ? all.length() : Integer.parseInt(limitParam);
        int end = Math.min(all.length(), offset + limit);
        JSONArray data = new JSONArray();
        for (int i = offset; i < end; i++) {
            data.put(all.get(i));
        }
        JSONObject result = new JSONObject().put("data", data);
        if (end < all.length()) {
            result.put("paging", new JSONObject().put("next",
                    graphPath + "?limit=" + limit + "&offset=" + end));
        }
        return result;
    }

    private static void addPhotos(JSONArray data, File folder) throws JSONException {
        for (File photo : list(folder, false)) {
            String url = photo.toURI().toString();
            data.put(new JSONObject().put("id", photo.getName()).put("picture", url).put("source", url));
        }
    }

    /** The sub-folders, or the image files, of a folder, sorted by name. */
    private static List<File> list(File folder, boolean folders) {
        List<File> result = new ArrayList<File>();
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (folders ? file.isDirectory() : file.isFile() && isImage(file.getName())) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    private static Response error(String message) {
        return new Response(null, new FacebookRequestError(message));
    }
}
