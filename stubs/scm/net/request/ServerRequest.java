// Stand-in for scm.net.request.ServerRequest, a request to the maker's servers: the protobuf message and
// the action path it is sent to.
package scm.net.request;

import com.google.protobuf.GeneratedMessageLite;

public class ServerRequest {
    public final GeneratedMessageLite message;
    public final String path;

    public ServerRequest(GeneratedMessageLite message, String path) {
        this.message = message;
        this.path = path;
    }
}
