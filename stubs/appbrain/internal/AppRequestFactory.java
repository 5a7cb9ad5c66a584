// Stand-in for the AppBrain SDK's request factory of an app (used by AdServerClient): makes the request
// of a protobuf message for an action path.
package appbrain.internal;

import android.content.Context;

import com.google.protobuf.GeneratedMessageLite;

import scm.net.request.ServerRequest;

public class AppRequestFactory extends RequestFactory {
    public AppRequestFactory(Context context) {
    }

    @Override
    ServerRequest createRequest(GeneratedMessageLite request, String path) {
        return new ServerRequest(request, path);
    }
}
