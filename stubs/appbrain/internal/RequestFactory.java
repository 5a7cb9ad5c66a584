// Stand-in for the AppBrain SDK's request factory: the ad-server address and the requests sent to it
// (used by AdServerClient).
package appbrain.internal;

import com.google.protobuf.GeneratedMessageLite;

import common.ServerAddress;

import scm.net.request.ServerRequest;

public abstract class RequestFactory {
    static ServerAddress forServer(String server, String path) {
        return new ServerAddress(server, path);
    }

    abstract ServerRequest createRequest(GeneratedMessageLite request, String path);
}
