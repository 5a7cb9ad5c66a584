// Stand-in for scm.net.request.ServerRequest, a request to the maker's servers: the protobuf message and
// the action path it is sent to.
package scm.net.request;

public class ServerRequest {
    public final com.google.a.k message;
    public final String path;

    public ServerRequest(com.google.a.k message, String path) {
        this.message = message;
        this.path = path;
    }
}
