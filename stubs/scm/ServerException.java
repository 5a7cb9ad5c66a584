// Stand-in for scm.ServerException, the error of the maker's server client (scm.net.ServerClient).
package scm;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
