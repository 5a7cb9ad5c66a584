// Stand-in for common.ServerAddress, the address of one of the maker's servers (AppBrain ad server):
// a plain value of server URL and request path, made by RequestFactory.forServer.
package common;

public final class ServerAddress {
    public final String server;
    public final String path;

    public ServerAddress(String server, String path) {
        this.server = server;
        this.path = path;
    }
}
